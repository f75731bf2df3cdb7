/*
 * Declares a form-encoded endpoint for reporting play information to the Tessitura player service.
 * createTessitura builds its own Retrofit client with header logging only. The middleware client's
 * cookie jar, platform header, maintenance check and tile parameter do not apply here, and
 * Set-Cookie headers are not redacted in its logs.
 */
package org.selrabex.network

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

interface TessituraRestService {
    companion object {
        fun createTessitura(): TessituraRestService {
            // The base URL comes from the selrabex.tessitura.url system property when that is set.
            // The endpoint name is resolved relative to it, which is why the trailing slash is
            // needed.
            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(
                            OkHttpClient.Builder()
                                    .addInterceptor(
                                            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
                                    )
                                    .build()
                    )
                    .baseUrl(System.getProperty("selrabex.tessitura.url", "https://www.media-house.example/ondemand/svc/player.asmx/"))
                    .build()
            return retrofit.create(TessituraRestService::class.java)
        }
    }

    /**
     * Each field is sent as a form pair using its toString value. Retrofit skips fields whose
     * value is null, so callers can leave any of them out.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("SubscriptionRecordPlayInformationChannel")
    fun postToTessitura(@Field("channel")                   channel: Int?,
                        @Field("sessionKey")                sessionKey: String?,
                        @Field("upc")                       upc: String?,
                        @Field("chapterId")                 chapterId: Int?,
                        @Field("percentPlayed")             percentPlayed: Int?,
                        @Field("stopped")                   stopped: Boolean?,
                        @Field("useTessituraSessionKey")    useTessituraSessionKey: Boolean?
                        ): Observable<ResponseBody>
}
