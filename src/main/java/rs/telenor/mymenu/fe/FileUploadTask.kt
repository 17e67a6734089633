/*
 * Runnable that uploads one file as a multipart form part named "file" with a wildcard media type,
 * through the gateway's activity API service, to the URL resolved from tag and the stored baseUrl.
 */
package rs.telenor.mymenu.fe

import java.io.File
import app.navigation.UriHandler
import com.quavelia.frontengine.core.gateway.FEGateway
import com.quavelia.frontengine.core.main.FrontEngine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploadTask(
    val gateway: Gateway,
    val file: File,
    val tag: String,
    val callback: UriHandler
) : Runnable {

    override fun run() {

        val mediaType = "*/*".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)

        val filename = file.name
        val key = "file"

        val body = MultipartBody.Part.createFormData(key, filename, requestFile)

        // enqueue returns at once, and the response reaches callback through GatewayCallback.
        gateway.activity.apiService.postMultipart(gateway.currentHeaders(), body, FEGateway.resolveUrl(tag, FrontEngine.instance.preferences.getString("baseUrl"))).enqueue(GatewayCallback(callback))
    }
}
