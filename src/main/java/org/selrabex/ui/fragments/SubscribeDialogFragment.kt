package org.selrabex.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import org.selrabex.R

/**
 * Dialog fragment that tells the user to subscribe on the website. It is shown as a dialog or
 * added over android.R.id.content; the close button removes it either way.
 */
class SubscribeDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscribe_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.subscribe_dialog_close)
                .setOnClickListener {
                    dismiss()
                }
    }
}
