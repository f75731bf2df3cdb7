/*
 * Declares the middleware REST API for Retrofit and builds its client. create() assembles an
 * OkHttp client whose application interceptors run in the order added: header logging with
 * Set-Cookie redacted, a user-platform header, a 503 watcher that posts a MaintenanceModeEvent,
 * and one that appends the tile-type query parameter. MiddlewareCookieJar then stores and replays
 * the JWT cookie through LocalPreferences. Each interface method maps one endpoint to an RxJava
 * Observable, so no request is sent until that Observable is subscribed.
 */
package org.selrabex.network

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.selrabex.constants.MOBILE_TILE
import org.selrabex.constants.TILE_TYPE
import org.selrabex.data.model.FavoriteRequestBody
import org.selrabex.data.model.FilterItems
import org.selrabex.data.model.LoginRequest
import org.selrabex.data.model.MWEvent
import org.selrabex.data.model.MaintenanceResponse
import org.selrabex.data.model.Node
import org.selrabex.data.model.Screen
import org.selrabex.data.model.ScreenResponse
import org.selrabex.data.model.SearchResult
import org.selrabex.data.model.UserEntitlements
import org.selrabex.data.model.UserInfo
import org.selrabex.event.MaintenanceModeEvent
import org.selrabex.util.postEvent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Observable
import timber.log.Timber

interface MiddlewareRestService {
    companion object {
        const val USER_PLATFORM_HEADER = "user-platform"
        const val USER_PLATFORM_VALUE = "Android"
        const val REFERENCE_ID = "reference_id"
        /**
         * HTTP 503 Service Unavailable is read as the maintenance mode signal; responses with
         * other codes pass through untouched.
         */
        const val MAINTENANCE_MODE_ERROR_CODE = 503

        /**
         * Every call builds a new Retrofit instance, OkHttp client and cookie jar; the jars still
         * share cookies because they all read and write LocalPreferences.
         */
        fun create(): MiddlewareRestService {

            // The RxJava adapter reports non-2xx responses as Observable errors, while Gson
            // converts JSON bodies into the model types.
            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(
                            OkHttpClient.Builder()
                                    .addInterceptor(
                                            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
                                                    .apply { redactHeader("Set-Cookie") }
                                    )
                                    .addInterceptor(
                                            object: okhttp3.Interceptor {
                                                // Adds the platform header to every request; because
                                                // the logger was added before this interceptor, the
                                                // header does not appear in the logged request.
                                                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                                                    val request = chain.request().newBuilder()
                                                            .addHeader(USER_PLATFORM_HEADER,
                                                                    USER_PLATFORM_VALUE)
                                                            .build()
                                                    return chain.proceed(request)
                                                }
                                            }
                                    )
                                    .addInterceptor(
                                            object : okhttp3.Interceptor {
                                                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                                                    val response = chain.proceed(chain.request())
                                                    // The response is returned unchanged after the event
                                                    // is posted, so the subscriber still receives the
                                                    // 503 as an error.
                                                    if (response.code == MAINTENANCE_MODE_ERROR_CODE) {
                                                        try {
                                                            val gson = Gson()
                                                            // peekBody reads a copy of the 503 body, so callers
                                                            // can still read it. An empty body gives a null
                                                            // result, and taking message from it throws into the
                                                            // catch below.
                                                            val maintenanceResponse = gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), MaintenanceResponse::class.java)
                                                            postEvent(MaintenanceModeEvent(maintenanceResponse.message))
                                                        } catch (e: Exception) {
                                                            Timber.e("Error processing maintenance mode response body: ${e.localizedMessage}")
                                                            e.printStackTrace()
                                                            // A missing or unparsable body still posts the event
                                                            // with a null message, so maintenance mode is
                                                            // signalled either way.
                                                            postEvent(MaintenanceModeEvent(null))
                                                        }
                                                    }
                                                    return response
                                                }
                                            }
                                    )
                                    .addInterceptor(object : okhttp3.Interceptor {
                                        // Appends the tile-type parameter to every URL, including
                                        // POST and DELETE calls. addQueryParameter adds rather
                                        // than replaces, so a URL that already has this parameter
                                        // ends up with two copies.
                                        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                                            val url = chain.request()
                                                    .url
                                                    .newBuilder()
                                                    .addQueryParameter(TILE_TYPE, MOBILE_TILE)
                                                    .build()
                                            val request = chain.request()
                                                    .newBuilder()
                                                    .url(url)
                                                    .build()
                                            return chain.proceed(request)
                                        }
                                    })
                                    .cookieJar(MiddlewareCookieJar())
                                    .build()
                    )
                    .baseUrl(System.getProperty("selrabex.middleware.url", "https://middleware.media-house.example/"))
                    .build()
            // Retrofit resolves each relative endpoint path against the base URL. That URL can be
            // overridden through the selrabex.middleware.url system property, and it has to end
            // with a slash.
            return retrofit.create(MiddlewareRestService::class.java)
        }
    }

    @GET("client/user/entitlements")
    fun getUserEntitlements(): Observable<UserEntitlements>

    @GET("client/audio_broadcast/{id}")
    fun fetchAudioBroadcastDetails(@Path("id") id: String): Observable<Screen>

    @GET("client/broadcast/{id}")
    @Headers("Content-Type:application/json")
    fun fetchBroadcastDetails(@Path("id") id: String): Observable<Screen>

    @GET("client/screen/{id}")
    @Headers("Content-Type:application/json")
    fun fetchScreen(@Path("id") id: String): Observable<ScreenResponse>

    @GET("client/user_info")
    @Headers("Content-Type: application/json")
    fun fetchUserInfo(): Observable<UserInfo>

    /**
     * Retrofit percent-encodes the path value, so spaces or slashes in the query stay within one
     * path segment.
     */
    @GET("client/search/{param}")
    fun search(@Path("param") query: String): Observable<SearchResult>

    /**
     * Each map entry becomes a query parameter, alongside the tile-type parameter that the
     * interceptor appends.
     */
    @GET("client/mobile_filter/performance")
    fun fetchDeepFilter(@QueryMap filters: Map<String, String>): Observable<ArrayList<FilterItems>>

    /**
     * Type and name are each sent as one encoded path segment; fetchFilter makes the same call
     * without the name.
     */
    @GET("client/mobile_filter/{type}/{name}")
    fun fetchDetails(@Path("type") type: String, @Path("name") name: String): Observable<ArrayList<FilterItems>>

    @GET("client/mobile_filter/{type}")
    fun fetchFilter(@Path("type") type: String): Observable<ArrayList<FilterItems>>

    @GET("client/performance/{id}")
    fun fetchPerformanceDetails(@Path("id") id: String): Observable<Node>

    @GET("client/person/{id}")
    fun fetchPersonDetailScreen(@Path("id") id: String): Observable<Screen>

    @GET("client/user/favorite")
    fun fetchFavorites(): Observable<ArrayList<Node>>

    /**
     * The body is read as Void, so only success or an error reaches the subscriber. A tJwt cookie
     * set on this response is saved by MiddlewareCookieJar.
     */
    @Headers("Content-Type: application/json")
    @POST("client/login")
    fun login(@Body signIn: LoginRequest): Observable<Void>

    /**
     * Retrofit buffers the raw body in memory and leaves any parsing to the caller.
     */
    @GET("client/logout")
    fun logout(): Observable<ResponseBody>

    /**
     * The reference ID is sent as the reference_id query parameter, next to the tile-type
     * parameter.
     */
    @GET("client/authorization")
    fun authorizeUserForId(@Query(REFERENCE_ID) referenceId: String): Observable<ResponseBody>

    /**
     * The MWEvent is sent as a Gson-encoded JSON body, and no response value is read.
     */
    @POST("client/event") fun postMiddlewareEvent(@Body mwEvent: MWEvent) : Observable<Void>

    @POST("client/user/favorite")
    fun addToFavorites(@Body favoriteRequestBody: FavoriteRequestBody): Observable<Void>

    /**
     * Removing a favorite names the content only in the path, whereas adding one sends a JSON
     * body.
     */
    @DELETE("client/user/favorite/{contentId}")
    fun removeFromFavorites(@Path("contentId") contentId: String): Observable<Void>
}
