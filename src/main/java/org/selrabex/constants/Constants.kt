/*
 * Gathers top-level compile-time constants: timers, extra keys for passing data between screens,
 * page selector codes, and the strings compared against metadata, cue points and custom fields.
 */
package org.selrabex.constants

const val SPLASH_TIMER = 3000L
const val SCHEDULE_ITEM_TIMER = 1000L

// Argument passed between Screens
const val OFFLINE_EXTRA_IS_HD = "OFFLINE_EXTRA_IS_HD"
const val OFFLINE_EXTRA_IMAGE_URL = "OFFLINE_EXTRA_IMAGE_URL"
const val OFFLINE_EXTRA_NODE_JSON = "OFFLINE_EXTRA_NODE_JSON"
const val OFFLINE_EXTRA_PERFORMANCE_DATE = "OFFLINE_EXTRA_PERFORMANCE_DATE"
const val OFFLINE_EXTRA_HAS_CC = "OFFLINE_EXTRA_HAS_CC"
const val OFFLINE_EXTRA_HAS_AD = "OFFLINE_EXTRA_HAS_AD"

/**
 * FQA, TERMS and POLICY are distinct integers, so a when or equality check can tell the three
 * apart.
 */
const val FQA = 1
const val TERMS = 2
const val POLICY = 3

const val CUEPOINT_ARTISTS = "artists"
const val CUEPOINT_TITLE = "title"

const val AUDIO_MEDIA_TYPE = "AUDIO"

const val HD = "HD"

const val PRE_ROLL = "Pre-roll"
const val POST_ROLL = "Post-roll"

/**
 * Whole-number percentages in the range 0 to 100, not fractions.
 */
const val PERCENT_25 = 25
const val PERCENT_50 = 50
const val PERCENT_75 = 75

const val LIBRETTIST = "LIBRETTIST"
const val COMPOSER = "COMPOSER"
const val BOLD = "bold"

const val UTC: String = "utc"
const val COOKIE: String = "cookie"

const val COMPOSER_LAST = "composerlast"

const val CUSTOM_FIELDS = "customFields"
const val MOBILE_TILE = "mobileTile"
const val TILE_TYPE = "tile_type"

const val METADATA = "metadata"

const val NORMAL = "normal"

/**
 * Scheme prefix that turns supportEmail into an email link when put in front of it.
 */
const val MAILTO = "mailto:"

const val supportEmail = "ondemand@company.example"

const val FORGOT_PASSWORD = "https://www.company.example/account/forgot-password/"

/**
 * Holds the whole key=value text, so a match needs both the key and the value.
 */
const val CUE_POINT_METADATA_FREE_PREVIEW = "isFree=true"
