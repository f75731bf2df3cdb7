/*
 * Measures storage for display: one formatter turns a byte count into a unit string, and the other
 * functions return gigabyte floats. Device figures come from StatFs on the data partition. The
 * downloaded size adds the offline catalog's download folder to the saved image folder, each
 * walked recursively.
 */
package com.brightcove.backer.bgs.offline.sdk.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs

import com.brightcove.backer.bgs.offline.sdk.offlineImageDirectory
import com.brightcove.player.edge.OfflineCatalog

import java.io.File
import java.util.Locale

/**
 * Storage figures for the offline screen. The three space figures are all in gigabytes.
 */
object DeviceSpaceUtils {

    /**
     * 1024 × 1024 × 1024 = 1,073,741,824 bytes per gigabyte.
     */
    private const val BYTES_PER_GB = 1024f * 1024f * 1024f
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun formatFileSize(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is under 1024 or the unit reaches TB; 5,242,880 ends as
        // 5.0 with unit MB.
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes and KB are truncated to whole numbers, so 1536 gives "1 KB"; larger units keep one
        // decimal.
        return if (unit < 2) {
            String.format(Locale.getDefault(), "%d %s", value.toLong(), UNITS[unit])
        } else {
            String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit])
        }
    }

    /**
     * The downloaded videos and their saved images.
     */
    @JvmStatic
    fun getTotalDownloadedContentSize(context: Context): Float =
        (sizeOf(OfflineCatalog.getDownloadDirectory(context)) + sizeOf(offlineImageDirectory(context))) / BYTES_PER_GB

    @JvmStatic
    fun getInternalUsedSpace(): Float {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Used space is total minus the bytes still available to apps.
        return (stat.totalBytes - stat.availableBytes) / BYTES_PER_GB
    }

    @JvmStatic
    fun getInternalStorageSpace(): Float = StatFs(Environment.getDataDirectory().path).totalBytes / BYTES_PER_GB

    /**
     * Directories are summed recursively; an unreadable listing counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
