/*
 * These are mutable holders for chat messages, with every field nullable or defaulted so that an
 * empty instance is valid. ResponseData keeps its body as an untyped JsonElement, so one class can
 * carry any message class named in responseClass. The outgoing ConfigureSessionData and
 * SendMessageData each carry an action and a token. MessageData nests channel, metadata,
 * attributes and events.
 */
package rs.telenor.mymenu.fe

import com.google.gson.JsonElement

// Messages of the chat websocket (ChatWebSocketClient); the JSON keys are the property names.

class ResponseData {
    var responseClass: String? = null
    var body: JsonElement? = null
}

class ConfigureSessionResponseData {
    var connected = false
    var newSession = false
}

class StructuredMessageData {
    var direction: String? = null
    var type: String? = null
    var text: String? = null
    var channel: ChannelData? = null
    var events: List<EventData>? = null
}

class ConfigureSessionData {
    var action: String? = null
    var deploymentId: String? = null
    var token: String? = null
    var startNew = false
}

class SendMessageData {
    var action: String? = null
    var token: String? = null
    var message: MessageData? = null
}

class MessageData {
    var type: String? = null
    var text: String? = null
    var channel: ChannelData? = null
    /**
     * This is a MutableList, unlike the read-only List in StructuredMessageData, so events can be
     * appended to an outgoing message after it is built.
     */
    var events: MutableList<EventData>? = null
}

class ChannelData {
    var metadata: MetadataData? = null
    var time: String? = null
}

class MetadataData {
    var customAttributes: AttributesData? = null
}

class AttributesData {
    var PD_MSISDN: String? = null
    var contextFirstName: String? = null
}

class PresenceData {
    var type: String? = null
}

class EventData {
    var eventType: String? = null
    var presence: PresenceData? = null
}
