package rs.telenor.mymenu.fe

import app.navigation.UriHandler
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ends an upload (FileUploadTask): whatever the answer, the handler gets the response body text,
 * or null when the call failed, on the UI thread, since it updates the screen.
 */
class GatewayCallback(val callback: UriHandler) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = (response.body() ?: response.errorBody())?.string()
        callback.controller.activity.runOnUiThread { callback.accept(body) }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.controller.activity.runOnUiThread { callback.accept(null) }
    }
}
