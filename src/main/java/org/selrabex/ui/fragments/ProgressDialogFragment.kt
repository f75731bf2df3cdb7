/*
 * Shows a loading spinner as a dialog over a transparent window. The user cannot cancel it, so
 * code must dismiss it. The disableClicks flag is kept in the arguments and read when the view is
 * built. When set, the overlay's root view becomes focusable and clickable.
 */
package org.selrabex.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import org.selrabex.R

class ProgressDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "progress_dialog_tag"
        const val ARG_DISABLE_CLICKS = "arg_disable_clicks"

        /**
         * Keeping the flag in arguments lets it survive when the fragment manager recreates the
         * fragment.
         */
        fun newInstance(disableClicks: Boolean): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle()

            args.putBoolean(ARG_DISABLE_CLICKS, disableClicks)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.loading_overlay, container, false)

        val loadingSpinner = view.findViewById<ContentLoadingProgressBar>(R.id.loading_spinner)
        // MULTIPLY mode tints the spinner's indeterminate drawable with the loading_spinner_color
        // resource.
        loadingSpinner.indeterminateDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.loading_spinner_color), PorterDuff.Mode.MULTIPLY)

        val args = arguments
        if (args != null) {
            // A missing key reads as false; when true, the root view takes focus and claims clicks
            // on itself.
            if (args.getBoolean(ARG_DISABLE_CLICKS, false)) {
                view.isFocusable = true
                view.isClickable = true
            }
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background leaves only the inflated overlay layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches do nothing, so the dialog must be dismissed in code. The
        // fragment's own flag is set, as the fragment applies it to the dialog once created.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
