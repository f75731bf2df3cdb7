/*
 * Initializes the download manager and the local preferences when the process starts, so they are
 * ready before other components read them, and frees Glide's in-memory image cache when the system
 * reports memory pressure.
 */
package org.selrabex

import android.app.Application

import com.brightcove.backer.bgs.offline.sdk.BgsDownloadManager
import com.bumptech.glide.Glide

import timber.log.Timber

/**
 * Application class to initialize some required tools.
 */
class SelraBexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        BgsDownloadManager.init(this)
        LocalPreferences.init(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Timber.w("onTrimMemory called. Trimming Glide memory")
        // Passes the system trim level on so Glide decides how much cached memory to drop, then
        // asks the VM for garbage collection.
        Glide.get(this).trimMemory(level)
        System.gc()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.w("onLowMemory called. Clearing Glide memory")
        // Clears Glide's memory cache entirely instead of trimming it by level.
        Glide.get(this).clearMemory()
        System.gc()
    }
}
