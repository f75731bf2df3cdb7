package org.selrabex.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node
import org.selrabex.event.LoadingEvent
import org.selrabex.ui.fragments.ProgressDialogFragment
import rx.Subscription
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/**
 * The spinner each activity was last given (null once hidden). A tag lookup would miss one whose
 * add has not run yet and still find one whose removal has not.
 */
private val spinners = WeakHashMap<FragmentActivity, DialogFragment?>()

fun showLoadingSpinner(activity: FragmentActivity, show: Boolean) {
    // Remembering the spinner keeps repeated show calls from stacking more than one. The tag
    // lookup finds one the activity restored.
    val progressDialog = if (spinners.containsKey(activity)) spinners[activity] else activity.supportFragmentManager.findFragmentByTag("progress_dialog_tag") as? DialogFragment

    if (!show) {
        // The AllowingStateLoss variants let this run after onSaveInstanceState, though the change
        // may be lost on restore.
        progressDialog?.dismissAllowingStateLoss()
        spinners[activity] = null
    } else if (progressDialog == null) {
        val newProgressDialog: DialogFragment = ProgressDialogFragment.newInstance(true)
        spinners[activity] = newProgressDialog

        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, newProgressDialog, "progress_dialog_tag")
            .commitAllowingStateLoss()
    }
}

/**
 * Cancels a request that a screen's views were waiting for. One still running showed the loader,
 * which its cancelled callbacks would hide, so it is hidden here.
 */
fun cancelLoadingRequest(subscription: Subscription?) {
    if (subscription?.isUnsubscribed == false) postEvent(LoadingEvent(false))
    subscription?.unsubscribe()
}

/**
 * Only AUDIO nodes whose year falls in 1930 to 2029 get a decade colour, so "1957-03-02" maps to
 * the 1950s; all others are gray.
 */
fun getAudioColorByYear(node: Node,context : Context ): Int {
    val year = convertDateToYear(node.performanceDate)
    val mediaType = node.mediaType

    // convertDateToYear returns an empty string on failure, and that case must be caught before
    // parseInt.
    if(mediaType.equals("AUDIO") && year.isNotEmpty() ) {
        when (Integer.parseInt(year)) {
            in 1930..1939 ->return  ContextCompat.getColor(context, R.color.the_1930s)
            in 1940..1949 -> return ContextCompat.getColor(context, R.color.the_1940s)
            in 1950..1959 -> return ContextCompat.getColor(context, R.color.the_1950s)
            in 1960..1969 -> return ContextCompat.getColor(context, R.color.the_1960s)
            in 1970..1979 -> return ContextCompat.getColor(context, R.color.the_1970s)
            in 1980..1989 -> return ContextCompat.getColor(context, R.color.the_1980s)
            in 1990..1999 -> return ContextCompat.getColor(context, R.color.the_1990s)
            in 2000..2009 -> return ContextCompat.getColor(context, R.color.the_2000s)
            in 2010..2019 -> return ContextCompat.getColor(context, R.color.the_2010s)
            in 2020..2029 -> return ContextCompat.getColor(context, R.color.the_2020s)
        }
    }
    return Color.GRAY
}

/**
 * Uses the same decade ranges as getAudioColorByYear, so both must change together, and it returns
 * an empty string outside them.
 */
fun getDecadeByYear(node: Node): String {
    val year = convertDateToYear(node.performanceDate)
    val mediaType = node.mediaType

    if(mediaType.equals("AUDIO") && year.isNotEmpty() ) {
        when (Integer.parseInt(year)) {
            in 1930..1939 ->return "1930s"
            in 1940..1949 -> return "1940s"
            in 1950..1959 -> return "1950s"
            in 1960..1969 -> return "1960s"
            in 1970..1979 -> return "1970s"
            in 1980..1989 -> return "1980s"
            in 1990..1999 -> return "1990s"
            in 2000..2009 -> return "2000s"
            in 2010..2019 -> return "2010s"
            in 2020..2029 -> return "2020s"
        }
    }
    return ""
}

fun getCurrentSimuliveList(
    component: Component,
    currentDT : Date
): ArrayList<Node> {
    // parse reads only the leading date of a start value and ignores the rest, so both sides are
    // compared as UTC calendar days, whatever the device's zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("utc")
    val simuliveList = arrayListOf<Node>()

    for (node in component.items.orEmpty()) {
        // Nodes with a null start, or one that does not begin with a date, are left out.
        val isWithinDateRange: Boolean = node.start?.let { startTime ->

            val expireDate = sdf.parse(startTime, ParsePosition(0))
            // Formatting the parsed value again makes leniently parsed input such as "2024-6-1"
            // compare equal to "2024-06-01".
            val expireFormatedDate = expireDate?.let { sdf.format(it) }
            val currentFormatedDate = sdf.format(currentDT)
            val sameDate =  expireFormatedDate == currentFormatedDate
            sameDate

        } ?: false

        // If the start date falls on the current (UTC) day, add it to the list
        if (isWithinDateRange) {
            simuliveList.add(node)
        }
    }
    return simuliveList
}
