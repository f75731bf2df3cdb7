/*
 * Turns server date strings and millisecond durations into display text. Each date helper parses
 * with one pattern and formats with another, and start times are read as UTC and shown in the
 * device's zone. A parse failure is logged and gives an empty string, so null, empty or malformed
 * input never throws; parseSimuliveStartEndDate is the exception, giving null for null input and
 * passing parse errors up.
 */
package org.selrabex.util

import android.content.Context
import org.selrabex.R
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

const val MIDDLEWARE_DATE_FORMAT: String = "yyyy-MM-dd"

const val DISPLAY_DATE_FORMAT: String = "MMM. dd, yyyy"

const val SCHEDULE_ITEM_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

const val START_DATE_TIME_FORMAT: String = "MMM dd | h:mmaa"

const val START_DATE_TIME_FORMAT_WITH_SPACE: String = "MMM dd | h:mm aa"

const val DATE_FORMAT_YEAR = "yyyy"


/**
 * Turns a "yyyy-MM-dd" date into display form, so "2021-03-05" becomes "Mar. 05, 2021" in an
 * English locale.
 */
fun convertDateFormat(date: String?): String {
    var finalDate = ""

    if (!date.isNullOrEmpty()) {
        try {
            //parse date in proper format
            val dateFormat = SimpleDateFormat(MIDDLEWARE_DATE_FORMAT, Locale.getDefault())
            val parsedDate = dateFormat.parse(date)

            //format date for display
            val displayDateFormat = SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.getDefault())
            displayDateFormat.timeZone = TimeZone.getDefault()

            finalDate = displayDateFormat.format(parsedDate)

        } catch (e: Exception) {
            Timber.e("Error parsing date: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    return finalDate
}

/**
 * Takes the four-digit year, so "1968-07-12" gives "1968"; both formatters use the default zone,
 * so the day cannot shift across a year boundary.
 */
fun convertDateToYear(date: String?): String {
    var finalDate = ""

    if (!date.isNullOrEmpty()) {
        try {
            //parse date in proper format
            val dateFormat = SimpleDateFormat(MIDDLEWARE_DATE_FORMAT, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            val parsedDate = dateFormat.parse(date)

            //convert date to year
            val displayDateFormat = SimpleDateFormat(DATE_FORMAT_YEAR, Locale.getDefault())
            displayDateFormat.timeZone = TimeZone.getDefault()
            finalDate = displayDateFormat.format(parsedDate)

        } catch (e: Exception) {
            Timber.e("Error parsing date: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    return finalDate
}

/**
 * Splits milliseconds into whole hours and leftover minutes, so 5,400,000 ms gives 1 hour and 30
 * minutes; seconds are dropped.
 */
fun convertRunTime(context: Context, runTime: Long): String {
    val hours: Long = TimeUnit.MILLISECONDS.toHours(runTime)
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(runTime) - TimeUnit.HOURS.toMinutes(hours)
    return context.getString(R.string.running_time_value, hours, minutes)
}

fun convertStartDateTime(context: Context, date: String?, withSpace: Boolean = false): String {
    var finalDate = ""

    if (!date.isNullOrEmpty()) {
        try {
            //parse date in proper format
            val dateFormat = SimpleDateFormat(SCHEDULE_ITEM_DATE_FORMAT, Locale.getDefault())
            // The trailing 'Z' is matched as a literal, so the zone must be set here for the time
            // to be read as UTC.
            dateFormat.timeZone = TimeZone.getTimeZone("utc")
            val parsedDate = dateFormat.parse(date)

            //convert date to local time zone
            val startDateTimeFormat = if (withSpace) START_DATE_TIME_FORMAT_WITH_SPACE else START_DATE_TIME_FORMAT
            val displayDateFormat = SimpleDateFormat(startDateTimeFormat, Locale.getDefault())
            displayDateFormat.timeZone = TimeZone.getDefault() // converts UTC time to local time

            finalDate = displayDateFormat.format(parsedDate)

        } catch (e: Exception) {
            Timber.e("Error parsing date: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    return finalDate
}

/**
 * Formats milliseconds as mm:ss with zero padding, so 125,000 ms gives "02:05"; minutes do not
 * wrap at 60, so 3,900,000 ms gives "65:00".
 */
fun convertCuePointTime(time: Long): String {
    var seconds = TimeUnit.MILLISECONDS.toSeconds(time)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
    seconds -= minutes * 60

    return "${if (minutes < 10) "0" else ""}$minutes:${when {
        (seconds in 1..9) -> "0$seconds"
        (seconds >= 10) -> "$seconds"
        else -> "00"
    }}"
}

/**
 * Unlike the other parsers, this one lets a ParseException from a malformed string reach the
 * caller.
 */
fun parseSimuliveStartEndDate(nodeDate: String?): Date? {
    val dateFormat = SimpleDateFormat(SCHEDULE_ITEM_DATE_FORMAT, Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("utc")
    return nodeDate?.let {
        dateFormat.parse(it)
    }
}
