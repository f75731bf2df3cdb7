package org.selrabex.player

/**
 * Audio focus and ducking state of BackgroundAudioService: while ducked, the stream volume steps
 * from currentVolume towards targetVolume, and originalVolume is the level to restore.
 */
class AudioManagerHelper {
    var currentVolume = 0
    var targetVolume = 0
    var stepDownIncrement = 0
    var stepUpIncrement = 0
    var originalVolume = 0
    var audioDucked = false
    var hasAudioFocus = false
}
