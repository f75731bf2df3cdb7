package com.brightcove.backer.bgs.offline.sdk

/**
 * Receives the answer of a download-database query on the main thread. A null result means no
 * record.
 */
interface DatabaseQueryListener<T> {
    fun onResult(result: T?)
}
