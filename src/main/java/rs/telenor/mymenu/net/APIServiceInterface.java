/*
 * Retrofit declarations for the app's HTTP calls, each returning the raw ResponseBody so callers
 * parse the reply themselves. No base path is fixed here: every method takes the full target as a
 * @Url argument, and every method takes a header map that is merged into the request headers. The
 * methods differ only in body shape: form fields, none, named token fields, one multipart part, or
 * a GET.
 */
package rs.telenor.mymenu.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIServiceInterface {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@HeaderMap Map<String, String> headers, @Url String url, @FieldMap Map<String, String> fields);

    /**
     * Sends a POST with no body, carrying only the given headers plus the Authorization value.
     */
    @POST
    Call<ResponseBody> postAuthorized(@HeaderMap Map<String, String> headers, @Header("Authorization") String authorization, @Url String url);

    /**
     * Form-encodes the six named arguments under their fixed field names and also sets
     * Content-Type explicitly from the contentType argument.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postToken(@HeaderMap Map<String, String> headers,
                                 @Header("Content-Type") String contentType,
                                 @Url String url,
                                 @Field("grant_type")  String grantType,
                                 @Field("client_id") String clientId,
                                 @Field("code_verifier")  String verifier,
                                 @Field("code") String code,
                                 @Field("code_challenge_method")  String challenge_method,
                                 @Field("redirect_uri")  String redirect_uri);


    /**
     * Sends exactly one multipart part, such as a file, as the body.
     */
    @Multipart
    @POST
    Call<ResponseBody> postMultipart(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part partFile, @Url String url);


    /**
     * Plain GET to the given full URL with the supplied headers.
     */
    @GET
    Call<ResponseBody> get(@HeaderMap Map<String, String> headers,  @Url String url);
}
