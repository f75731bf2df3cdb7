/*
 * Checks the conversion helpers that turn server date strings, playback positions and cue times
 * into display text, decade labels and colours, and checks a few older model classes. Each test
 * forces the default zone to America/New_York, which differs from UTC, so any result that must not
 * follow the device zone is tested where it would show. restoreZone puts back the zone held in the
 * zone field.
 */
package org.selrabex

import android.content.Context
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Parcel
import androidx.core.content.ContextCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.selrabex.auth.MetUserModel
import org.selrabex.data.database.table.MetSearchTable
import org.selrabex.data.model.BccVideo
import org.selrabex.data.model.Component
import org.selrabex.data.model.MetFavorite
import org.selrabex.data.model.Node
import org.selrabex.util.convertCuePointTime
import org.selrabex.util.convertDateFormat
import org.selrabex.util.convertDateToYear
import org.selrabex.util.convertRunTime
import org.selrabex.util.convertStartDateTime
import org.selrabex.util.getAudioColorByYear
import org.selrabex.util.getCurrentSimuliveList
import org.selrabex.util.getDecadeByYear
import org.selrabex.util.parseSimuliveStartEndDate
import org.simpleframework.xml.core.Persister
import java.util.Date
import java.util.TimeZone

/** The date, time and decade rules the cards, slides and schedules show. */
@RunWith(RobolectricTestRunner::class)
class ConversionRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a fresh instance for each test before newYork runs, so this holds the zone that
     * was in effect before the test and restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    @get:Rule
    val appRun = AppRun.Fresh()

    @Before
    fun newYork() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun performanceDatesShowTheirCalendarDayWhateverTheZone() {
        assertEquals("Mar. 12, 1977", convertDateFormat("1977-03-12T19:30:00Z"))
        // In New York this instant is 21:00 on Dec 31, yet the UTC calendar day, Jan. 01, 2020, is
        // shown.
        assertEquals("Jan. 01, 2020", convertDateFormat("2020-01-01T02:00:00Z"))
        assertEquals("Dec. 31, 1959", convertDateFormat("1959-12-31"))
        // Null, empty and unparsable input each give an empty string instead of throwing.
        assertEquals(listOf("", "", ""), listOf(null, "", "not a date").map { convertDateFormat(it) })
        assertEquals("1960", convertDateToYear("1960-01-01T01:00:00Z"))
        // A bare year without month and day is rejected and yields an empty string.
        assertEquals("", convertDateToYear("1960"))
    }

    @Test
    fun audioNodesGetTheirDecadeAndColourOthersGrayAndNoDecade() {
        fun audio(date: String?) = Node(mediaType = "AUDIO", performanceDate = date)
        // Covers both ends of the range, 1930 and 2029, and decade edges such as 1949/1950,
        // 1979/1980 and 1999/2000.
        val decades = listOf(1930, 1949, 1950, 1965, 1979, 1980, 1999, 2000, 2010, 2029)
        assertEquals(listOf("1930s", "1940s", "1950s", "1960s", "1970s", "1980s", "1990s", "2000s", "2010s", "2020s"),
            decades.map { getDecadeByYear(audio("$it-06-01T20:00:00Z")) })
        val colours = listOf(R.color.the_1930s, R.color.the_1940s, R.color.the_1950s, R.color.the_1960s, R.color.the_1970s,
            R.color.the_1980s, R.color.the_1990s, R.color.the_2000s, R.color.the_2010s, R.color.the_2020s)
        assertEquals(colours.map { ContextCompat.getColor(context, it) },
            decades.map { getAudioColorByYear(audio("$it-06-01T20:00:00Z"), context) })
        assertEquals(ContextCompat.getColor(context, R.color.the_1950s), getAudioColorByYear(audio("1959-12-31T23:30:00Z"), context))

        // These fall outside the rule and get an empty decade and Color.GRAY: dates just before
        // 1930 or from 2030, a null or unparsable date, a VIDEO node, and a node with no media
        // type.
        val outside = listOf(audio("1929-12-31T20:00:00Z"), audio("2030-01-01T00:00:00Z"), audio(null), audio("soon"),
            Node(mediaType = "VIDEO", performanceDate = "1958-01-18T20:00:00Z"), Node(performanceDate = "1958-01-18T20:00:00Z"))
        assertEquals(List(6) { "" }, outside.map { getDecadeByYear(it) })
        assertEquals(List(6) { Color.GRAY }, outside.map { getAudioColorByYear(it, context) })
    }

    @Test
    fun scheduleTimesAreReadAsUtcAndShownInTheDeviceZone() {
        // In June New York is UTC-4, so 10:05Z shows as 6:05AM. In January it is UTC-5, so
        // midnight on Jan 02 UTC becomes 7:00 PM on Jan 01, and the true flag puts a space before
        // the marker.
        assertEquals("Jun 01 | 6:05AM", convertStartDateTime(context, "2024-06-01T10:05:00Z"))
        assertEquals("Jan 01 | 7:00 PM", convertStartDateTime(context, "2020-01-02T00:00:00Z", true))
        // A date with no time part is rejected, the same as null and empty input.
        assertEquals(listOf("", "", ""), listOf(null, "", "2024-06-01").map { convertStartDateTime(context, it) })
        assertEquals(Date(1717236300000L), parseSimuliveStartEndDate("2024-06-01T10:05:00Z"))
        assertNull(parseSimuliveStartEndDate(null))

        val items = arrayListOf(
            Node(id = "yesterday", start = "2024-05-31T23:59:59Z"),
            Node(id = "early", start = "2024-06-01T00:00:00Z"),
            Node(id = "none"),
            Node(id = "blank", start = ""),
            Node(id = "soon", start = "soon"),
            Node(id = "late", start = "2024-06-01T23:30:00Z"),
            Node(id = "tomorrow", start = "2024-06-02T00:00:00Z"))
        val evening = parseSimuliveStartEndDate("2024-06-01T22:00:00Z")!!
        // The reference is 18:00 on June 1 in New York, and 'early' falls on May 31 there, yet
        // 'early' and 'late' are the two kept. An item is kept when its start is on the same UTC
        // calendar day as the reference. Null, blank and unparsable starts are dropped, and list
        // order is kept.
        assertEquals(listOf("early", "late"), getCurrentSimuliveList(Component(items = items), evening).map { it.id })
    }

    @Test
    fun runningAndCuePointTimesTruncateToWholeUnits() {
        // 9_030_000 ms is 2 h 30 min 30 s, and 3_599_999 ms is just under an hour. Leftover
        // seconds are dropped, not rounded.
        assertEquals("2 hr 30 min", convertRunTime(context, 9_030_000))
        assertEquals("0 hr 59 min", convertRunTime(context, 3_599_999))
        // Cue times print as minutes:seconds with spare milliseconds dropped, so 9_999 gives
        // 00:09. Minutes do not roll into hours, so 3_900_000 ms gives 65:00.
        assertEquals(listOf("00:00", "00:09", "02:05", "10:10", "65:00"),
            listOf(0L, 9_999L, 125_000L, 610_000L, 3_900_000L).map { convertCuePointTime(it) })
    }

    @Test
    fun olderModelsFindSearchRowsByIdKeepMissingDatesAndUnparcelUsers() {
        val db = SQLiteDatabase.create(null)
        db.execSQL(MetSearchTable.SQL_CREATE)
        val insert = db.compileStatement(MetSearchTable.SQL_INSERT)
        // All 18 placeholders of the insert get a string value, v0 to v17.
        insert.bindAllArgsAsStrings(Array(18) { "v$it" })
        val id = insert.executeInsert()
        // Deleting with WHERE_ID_EQUALS and the returned row id removes exactly that one row.
        assertEquals(1, db.delete(MetSearchTable.TABLE_NAME, MetSearchTable.WHERE_ID_EQUALS, arrayOf("$id")))

        val row = MatrixCursor(arrayOf("_id", "creation_date", "performance_date")).apply { addRow(arrayOf(1L, null, null)) }
        row.moveToFirst()
        // Null date columns in the cursor become null fields on the model.
        val video = BccVideo(row)
        assertNull(video.creationDate)
        assertNull(video.performanceDate)
        val favorite = MatrixCursor(arrayOf("_id", "favorite_date")).apply { addRow(arrayOf(1L, null)) }
        favorite.moveToFirst()
        assertNull(MetFavorite(favorite).favoriteDate)

        val user = Persister().read(MetUserModel::class.java,
            "<UserInfo><SessionKey>S-1</SessionKey><Status>Success</Status><ConstituentId>7</ConstituentId></UserInfo>")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(user, 0)
        // Writing leaves the position at the end, so it is rewound before the user is read back.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<MetUserModel>(MetUserModel::class.java.classLoader)!!
        assertEquals(listOf("S-1", "Success", "7"), listOf(back.sessionKey, back.status, back.constituentId))
    }
}
