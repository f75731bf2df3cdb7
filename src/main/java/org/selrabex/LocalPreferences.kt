/*
 * Stores per-user app state in two private SharedPreferences files. One holds account data: the
 * access token, middleware cookies, user info, the subscription flag and a queue of offline
 * Tessitura analytics requests. The other holds playback progress keyed by content. Gson turns the
 * user info and the request queue into JSON strings. init must run before any getter or setter,
 * because both preference handles are lateinit.
 */
package org.selrabex

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.selrabex.data.model.TessituraRequest
import org.selrabex.data.model.UserInfo

/**
 * A [SharedPreferences] wrapper keeping local [Boolean], [String], [Float] or [Int] data
 * specific to the current user profile.
 *
 * @see [init] initialize it once per the app run
 */
object LocalPreferences {

    /**
     * Resolves to the package name, org.selrabex, so the main file takes that name and the
     * playback file becomes org.selrabex.vcs.
     */
    @JvmStatic
    val FILE_NAME = LocalPreferences::class.java.`package`!!.name
    @JvmStatic
    private val VCS_FILE_NAME = "$FILE_NAME.vcs"

    /**
     * Profile id put into playback keys when no profile id has been stored.
     */
    private const val GUEST_ID: String = "GUEST"
    /**
     * Takes the profile id and then the item id; for profile GUEST and item 42 the key is
     * vcsPosition.GUEST.42.
     */
    private const val VCS_POSITION = "vcsPosition.%s.%s"
    private const val VCS_DURATION = "vcsDuration.%s.%s"
    private const val KEY_ACCESS_TOKEN = "keyAccessToken"
    private const val KEY_MIDDLEWARE_COOKIES = "keyMiddlewareCookies"
    private const val KEY_TESSITURA_OFFLINE_ANALYTICS = "keyTessitursOfflineAnalytics"
    private const val KEY_USER_INFO = "keyUserInfo"
    private const val KEY_USER_SUBSCRIBED = "keyUserSubscribed"
    /**
     * Keyed only by content id, with no profile id, so the progress for content 42 is stored under
     * vcsPosition.42.
     */
    private const val KEY_PROGRESS_PERCENTAGE = "vcsPosition.%s"
    private const val KEY_PROFILE_ID = "profileId"

    /**
     * Both handles are set only by init; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var vcsPrefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        vcsPrefs = context.getSharedPreferences(VCS_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Loads the whole stored list, appends one request and writes the full list back as JSON, so
     * the queue keeps growing until clearOfflineTessituraRequests removes the key; apply writes to
     * disk asynchronously.
     */
    fun setTessituraOfflineAnalytics(tessituraRequest: TessituraRequest) {
        val gson = Gson()

        val tessituraOfflineAnalytics = getTessituraOfflineAnalytics()
        tessituraOfflineAnalytics.add(tessituraRequest)

        val json = gson.toJson(tessituraOfflineAnalytics)
        prefs.edit().putString(KEY_TESSITURA_OFFLINE_ANALYTICS, json).apply()
    }

    /**
     * Returns a new empty list when nothing is stored; the TypeToken keeps the generic element
     * type so Gson builds TessituraRequest objects.
     */
    fun getTessituraOfflineAnalytics(): ArrayList<TessituraRequest> {
        val gson = Gson()
        val json = prefs.getString(KEY_TESSITURA_OFFLINE_ANALYTICS, null)
        return if (json == null) ArrayList() else {
            val type = object : TypeToken<ArrayList<TessituraRequest>>() {}.type
            gson.fromJson(json, type)
        }
    }

    fun clearOfflineTessituraRequests() {
        prefs.edit().remove(KEY_TESSITURA_OFFLINE_ANALYTICS).apply()
    }

    fun setProgressPercentage(contentId: String, percentage: Float) {
        vcsPrefs.edit().putFloat(String.format(KEY_PROGRESS_PERCENTAGE, contentId), percentage).apply()
    }

    /**
     * Yields 0 for content that has no saved percentage.
     */
    fun getProgressPercentage(contentId: String): Float {
        return vcsPrefs.getFloat(String.format(KEY_PROGRESS_PERCENTAGE, contentId), 0f)
    }

    fun setAccessToken(accessToken: String) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply()
    }

    /**
     * Yields an empty string rather than null when no token has been saved.
     */
    fun getAccessToken(): String? {
        return prefs.getString(KEY_ACCESS_TOKEN, "")
    }

    fun setMiddlewareCookies(cookies: MutableSet<String>) {
        prefs.edit().putStringSet(KEY_MIDDLEWARE_COOKIES, cookies).apply()
    }

    /**
     * Falls back to a fresh empty set when the key is missing or the lookup gives null.
     */
    fun getMiddlewareCookies(): MutableSet<String> {
        return prefs.getStringSet(KEY_MIDDLEWARE_COOKIES, mutableSetOf()) ?: mutableSetOf()
    }

    fun setUserInfo(userInfo: UserInfo) {
        prefs.edit().putString(KEY_USER_INFO, Gson().toJson(userInfo)).apply()
    }

    /**
     * Any exception thrown while parsing is swallowed and reported as null; the return inside let
     * leaves the function directly with the parsed object.
     */
    fun getUserInfo(): UserInfo? {
        return try {
            prefs.getString(KEY_USER_INFO, "")?.let {
                return Gson().fromJson(it, UserInfo::class.java)
            }
        } catch (ignored: Exception) {
            return null
        }
    }

    fun setUserSubscribed(subscribed: Boolean) {
        prefs.edit().putBoolean(KEY_USER_SUBSCRIBED, subscribed).apply()
    }

    fun getUserSubscribed(): Boolean {
        return prefs.getBoolean(KEY_USER_SUBSCRIBED, false)
    }

    /**
     * Gives the stored profile id, or GUEST when none is saved; the VCS position and duration keys
     * are built from it.
     */
    fun getProfileId(): String? {
        return prefs.getString(KEY_PROFILE_ID, GUEST_ID)
    }

    // VCS
    fun setVcsPosition(itemId: String?, position: Int) {
        vcsPrefs.edit().putInt(
            String.format(VCS_POSITION, getProfileId(), itemId),
            position
        ).apply()
    }

    fun setVcsDuration(itemId: String?, duration: Int) {
        vcsPrefs.edit().putInt(
            String.format(VCS_DURATION, getProfileId(), itemId),
            duration
        ).apply()
    }

    /**
     * Returns 0 when no position is saved for this profile and item.
     */
    fun getVcsPosition(itemId: String?): Int {
        return vcsPrefs.getInt(String.format(VCS_POSITION, getProfileId(), itemId), 0)
    }

    /**
     * Returns -1 when nothing is saved, unlike the position getter, which returns 0.
     */
    fun getVcsDuration(itemId: String?): Int {
        return vcsPrefs.getInt(String.format(VCS_DURATION, getProfileId(), itemId), -1)
    }
}
