package rs.telenor.mymenu.net

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Each call builds a new OkHttpClient, with its own connection pool, and a new Retrofit; nothing
 * is cached between calls.
 */
object APIClient {
    @JvmStatic
    fun createRetrofit(): Retrofit {
        //Create persistent HTTP client to use for requests
        var HttpClient = OkHttpClient.Builder();

        //Set interceptor to execute our code before request
        HttpClient.interceptors().add(object : Interceptor {
            // As an application interceptor this may call proceed() more than once, provided each
            // earlier response is closed first.
            private fun proceedOrRetry(chain: Interceptor.Chain, request: Request, retries: Int): Response {
                try {
                    return chain.proceed(request);
                } catch (e: IOException) {
                    if (retries <= 0) throw e;
                    return proceedOrRetry(chain, request, retries - 1);
                }
            }

            override fun intercept(chain: Interceptor.Chain): Response {
                //Get request object from chain
                val request = chain.request();

                //Build new request with old
                val builder = request.newBuilder();
                // Keeps the original method and body, so every retry resends the same request.
                builder.method(request.method, request.body);
                val build = builder.build();

                // Counts retries only, so with the limit of 3 there are at most 4 calls in total.
                var retryCounter = 0;
                //Call Chain to handle request, this will make HTTP call to server
                var response = proceedOrRetry(chain, build, 3);

                //Create loop until we get a response code from server or we reach max number of retries
                while (response.code == 0 && retryCounter < 3) {
                    //Close response before retry
                    response.close();

                    //Increase retry counter
                    retryCounter++;

                    //Call Chain again, retry request
                    response = chain.proceed(build);
                }

                //Return server response
                return response;
            }
        });
        //Set read and write timeouts
        HttpClient.readTimeout(60, TimeUnit.SECONDS);
        // These limits apply to each socket read or write, not to the whole call.
        HttpClient.writeTimeout(60, TimeUnit.SECONDS);

        //Create new GSON object
        val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .serializeNulls()
                .create();

        //Create RetroFit client for http requests and pass persistent OKHTTP client
        val builder = Retrofit.Builder();

        //Set server url to send requests to
        builder.baseUrl("https://backend.example/");

        //Set gson as converter from JAVA to JSON
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        //Use OKHTTP Client
        builder.client(HttpClient.build());

        //Build Retrofit client and return it
        return builder.build();
    }
}
