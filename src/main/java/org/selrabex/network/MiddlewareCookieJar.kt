/*
 * Keeps the middleware JWT cookie across requests by storing it in LocalPreferences.
 * saveFromResponse stores the cookie's full Set-Cookie text, both as the access token and as the
 * persisted cookie set. loadForRequest reads that set back for every outgoing request.
 */
package org.selrabex.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.selrabex.LocalPreferences
import timber.log.Timber

/**
 * OkHttp CookieJar that persists the middleware JWT cookie in LocalPreferences
 */
class MiddlewareCookieJar: CookieJar {
    companion object {
        const val JWT = "tJwt"
    }

    override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
        var jarContentsString = "${cookieList.size} Cookies are in the jar:\n"
        var cookiesToPersist = HashSet<String>()
        cookieList.forEachIndexed { index, cookie ->
            jarContentsString += "$index: ${cookie.name}\n"
            // Only this cookie name is kept; every other cookie from the response is logged and
            // dropped.
            if (cookie.name == JWT) {
                val tokenString = cookie.toString()
                cookiesToPersist.add(tokenString)
                LocalPreferences.setAccessToken(tokenString)
                Timber.d("Access Token set from cookie")
            }
        }
        Timber.d(jarContentsString)
        // Skipping an empty set means a response without the JWT cookie leaves the earlier stored
        // cookie in place.
        if (!cookiesToPersist.isEmpty()) LocalPreferences.setMiddlewareCookies(cookiesToPersist)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookiesToAdd = LocalPreferences.getMiddlewareCookies()
        var listFromSetOfStrings = ArrayList<Cookie>()
        if (!cookiesToAdd.isEmpty()) {
            cookiesToAdd.forEach {
                // Parsing against the request URL yields null when the stored cookie does not
                // apply to it, so such entries are skipped.
                var cookie = Cookie.parse(url, it)
                if (cookie != null) listFromSetOfStrings.add(cookie)
            }
        }
        Timber.d("Adding ${listFromSetOfStrings.size} cookies to request: ${listFromSetOfStrings.map { it.name }}")
        return listFromSetOfStrings
    }
}
