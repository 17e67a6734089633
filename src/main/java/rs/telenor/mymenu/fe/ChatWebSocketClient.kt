/*
 * Chat client that drives an OkHttp WebSocket through three steps held in state, each reached by
 * resending the buffered lastMessage. With no socket, sendMessage stores the text and connects.
 * onOpen moves to SESSION and resends, which sends a configureSession request carrying
 * sessionToken. A connected SessionResponse moves to TALK and resends again, so the stored text
 * finally goes out as an onMessage request. Incoming StructuredMessage frames become JsonObjects
 * with "text" and "time" for listener, or a "typing" string for typingListener, while disconnect
 * and server-side session mismatches clear the token and close the socket.
 */
package rs.telenor.mymenu.fe

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonObject
import com.quavelia.frontengine.core.gateway.FEChatClient
import com.quavelia.frontengine.core.util.json.JsonParser
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import app.loader.ChatMessageHandler
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket

open class ChatWebSocketClient : WebSocketListener(), FEChatClient {

    /**
     * Replaced by every connect(); onClosed and onFailure compare against it so callbacks from an
     * older socket leave state alone.
     */
    var webSocket: WebSocket? = null

    lateinit var httpClient: OkHttpClient

    var url: String? = null

    var listener: ChatMessageHandler? = null

    var typingListener: ChatMessageHandler? = null

    /**
     * Holds one of the State constants. disconnect(), a session mismatch and a closed or failed
     * socket reset it to NONE.
     */
    var state = 0

    /**
     * Text buffered by sendMessage so that onOpen and a connected SessionResponse can resend it
     * once the next state is reached.
     */
    var lastMessage: String? = null

    /**
     * Minted as a random UUID on the first configureSession and reused on later handshakes until
     * disconnect or a session mismatch sets it back to null.
     */
    var sessionToken: String? = null

    var msisdn: String? = null

    var firstName: String? = null

    var agentDisconnected = false

    /**
     * Reset in onOpen and set true only when this client minted a fresh token during the
     * handshake; compared with the server's newSession flag to detect a lost session.
     */
    var newSession = false

    private object State {

        const val NONE = 0
        const val SESSION = 1
        const val TALK = 2

    }

    /**
     * Every call builds a new OkHttpClient; url!! throws if no url was set, and shutting down the
     * dispatcher's executor afterwards still lets already submitted tasks run but makes the client
     * reject new calls.
     */
    fun connect() {
        httpClient = OkHttpClient.Builder().build()
        val request = Request.Builder().url(url!!).build()
        webSocket = httpClient.newWebSocket(request, this)

        httpClient.dispatcher.executorService.shutdown()
    }

    /**
     * newSession is cleared before the resend so that sendMessage, now in SESSION, sets it true
     * only if it has to mint a token.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        state = State.SESSION
        newSession = false
        sendMessage(lastMessage)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // The cast throws ClassCastException if the socket is not OkHttp's RealWebSocket.
        handleResponse(text, webSocket as RealWebSocket)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket === this.webSocket) {
            state = State.NONE
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (webSocket === this.webSocket) {
            state = State.NONE
        }
    }

    /**
     * The envelope is parsed once and dispatched on responseClass, ignoring case; any other class
     * is dropped.
     */
    fun handleResponse(json: String, webSocket: RealWebSocket) {
        var response = JsonParser.fromJson(ResponseData::class.java, json)
        var data: ConfigureSessionResponseData
        var structuredMessage: StructuredMessageData

        when {
            response.responseClass.equals("SessionResponse", ignoreCase = true) -> {
                data = JsonParser.fromJsonElement(response.body, ConfigureSessionResponseData::class.java) as ConfigureSessionResponseData

                // A SessionResponse that is not connected leaves state unchanged, so the client
                // stays in SESSION.
                if (data.connected) {

                    state = State.TALK

                    // The server's session state differs from the expected one: close the socket and notify the listener
                    if (data.newSession != newSession) {
                        agentDisconnected = false
                        sessionToken = null
                        state = State.NONE
                        this.webSocket?.close(1000, "Bye")
                        // The listener is told with text "agentdisconnect" and an empty time, and
                        // ?. skips the call when no listener is set.
                        val mJsonObject = JsonObject()
                        mJsonObject.addProperty(
                            "text",
                            "agentdisconnect"
                        )
                        mJsonObject.addProperty("time", "")
                        listener?.accept(mJsonObject)
                    } else {
                        // state is already TALK here, so the resend goes out as an onMessage
                        // request; an empty buffer sends nothing.
                        sendMessage(lastMessage)
                    }
                }
            }
            response.responseClass.equals("StructuredMessage", ignoreCase = true) -> {
                structuredMessage = JsonParser.fromJsonElement(response.body, StructuredMessageData::class.java) as StructuredMessageData
                // Only frames with direction Outbound are handled; others are ignored.
                if (structuredMessage.direction.equals("Outbound", ignoreCase = true)) {
                    when {
                        structuredMessage.type.equals("Text", ignoreCase = true) -> {
                            val mJsonObject = JsonObject()
                            mJsonObject.addProperty(
                                "text",
                                structuredMessage.text
                            )

                            // channel!! throws if the frame has no channel.
                            var mChatTime = structuredMessage.channel!!.time

                            var mCurrentDate: Date? = null
                            // Parses a UTC timestamp with milliseconds and a literal Z, which is
                            // then reformatted as day.month.year. hour:minute in the device time
                            // zone.
                            val dateFormat: DateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            // A parse failure leaves mCurrentDate null, so the raw time string is
                            // forwarded unchanged.
                            try {
                                mCurrentDate = dateFormat.parse(mChatTime)
                            } catch (e: Exception) {
                            }

                            if (mCurrentDate != null) {
                                val tzdate: DateFormat = SimpleDateFormat("dd.MM.yyyy. HH:mm")
                                val currentTZ: TimeZone = TimeZone.getDefault()
                                tzdate.timeZone = currentTZ
                                mChatTime = tzdate.format(mCurrentDate)
                            }
                            mJsonObject.addProperty("time", mChatTime)
                            listener!!.accept(mJsonObject)
                        }
                        structuredMessage.type.equals("Event", ignoreCase = true) -> {
                            // events!! throws if the list is missing; each event is handled in
                            // turn and unknown types are skipped.
                            for (event in structuredMessage.events!!) {
                                when {
                                    event.eventType.equals("Typing", ignoreCase = true) -> {
                                        typingListener!!.accept("typing")
                                    }
                                    event.eventType.equals("Presence", ignoreCase = true)
                                            && event.presence!!.type.equals("Disconnect", ignoreCase = true) -> {
                                        // Setting this flag makes disconnect() skip sending the
                                        // presence Clear event; unlike text messages, the time
                                        // here is forwarded unformatted.
                                        agentDisconnected = true
                                        val mJsonObject = JsonObject()
                                        mJsonObject.addProperty(
                                            "text",
                                            "agentdisconnect"
                                        )
                                        mJsonObject.addProperty("time", structuredMessage.channel!!.time)
                                        listener!!.accept(mJsonObject)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The text is stored before dispatching, because in NONE and SESSION it is sent only later,
     * after the state changes.
     */
    fun sendMessage(text: String?) {
        lastMessage = text

        when (state) {
            State.NONE -> {
                agentDisconnected = false
                // Each call while in NONE opens a new socket.
                connect()
            }
            State.SESSION -> {
                if (TextUtils.isEmpty(sessionToken)) {
                    sessionToken = UUID.randomUUID().toString()
                    newSession = true
                }

                val action = "configureSession"
                val deploymentId = "640ba1e6-ffa8-4453-8625-5826a151a2f8"
                val token = sessionToken
                // startNew is always false; an existing token is sent again to resume that
                // session.
                val startNew = false

                val data = ConfigureSessionData()
                data.action = action
                data.deploymentId = deploymentId
                data.token = token
                data.startNew = startNew

                val toJson = JsonParser.toJson(data)
                // send returns a Boolean, so the log fires only when webSocket is null, not when
                // send returns false.
                webSocket?.send(toJson) ?: Log.e("ChatWebSocket", "WebSocket not connected")
            }
            State.TALK -> {
                // A null or empty buffer, such as a resend before any text was given, sends
                // nothing.
                if (!TextUtils.isEmpty(lastMessage)) {
                    val token = sessionToken
                    val message = lastMessage
                    val msisdn = this@ChatWebSocketClient.msisdn
                    val firstName = this@ChatWebSocketClient.firstName

                    val data = SendMessageData()
                    data.action = "onMessage"
                    data.token = token

                    val messageBodyData = MessageData()
                    messageBodyData.type = "Text"
                    messageBodyData.text = message
                    data.message = messageBodyData

                    // Channel metadata is attached only when msisdn or firstName is non-empty, and
                    // it is then stamped with the current UTC time in the same format that
                    // handleResponse parses.
                    if (!TextUtils.isEmpty(msisdn) || !TextUtils.isEmpty(firstName)) {
                        val channel = ChannelData()
                        val metadata = MetadataData()
                        val customAttributes = AttributesData()

                        metadata.customAttributes = customAttributes
                        channel.metadata = metadata

                        data.message!!.channel = channel
                        if (!TextUtils.isEmpty(msisdn)) {
                            data.message!!.channel!!.metadata!!.customAttributes!!.PD_MSISDN = msisdn
                        }
                        if (!TextUtils.isEmpty(firstName)) {
                            data.message!!.channel!!.metadata!!.customAttributes!!.contextFirstName = firstName
                        }
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        data.message!!.channel!!.time = sdf.format(Date())
                    }

                    val toJson = JsonParser.toJson(data)
                    webSocket?.send(toJson) ?: Log.e("ChatWebSocket", "WebSocket not connected")
                }
            }
        }
    }

    fun disconnect() {
        // The presence Clear event is sent only mid-conversation and only if the agent has not
        // already disconnected.
        if (state == State.TALK
            && agentDisconnected == false
        ) {

            val action = "onMessage"
            val token = sessionToken

            val presenceData = PresenceData()
            presenceData.type = "Clear"
            val eventData = EventData()
            eventData.eventType = "Presence"
            eventData.presence = presenceData
            val messageData = MessageData()
            messageData.type = "Event"
            messageData.events = mutableListOf(eventData)

            val data = SendMessageData()
            data.action = action
            data.token = token
            data.message = messageData

            val request = JsonParser.toJson(data)


            webSocket?.send(request) ?: Log.e("ChatWebSocket", "WebSocket not connected")
        }

        // These resets run whatever the state, so the next sendMessage starts again from connect
        // with a fresh token.
        agentDisconnected = false
        sessionToken = null
        state = State.NONE
        // 1000 is the normal-closure code; onClosed for this socket will set NONE again.
        webSocket?.close(1000, "Bye")
    }
}
