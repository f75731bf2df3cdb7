/*
 * Shows a maintenance notice. The text comes from an intent extra, with a string resource used
 * instead when the extra is missing or null, and back simply finishes the screen.
 */
package org.selrabex.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import org.selrabex.R

class MaintenanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        val message = findViewById<TextView>(R.id.message)
        val messageIntent = intent.getStringExtra(EXTRA_MAINTENANCE_MESSAGE)
        message.text = messageIntent ?: getString(R.string.default_maintenance_message)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    companion object {

        private const val EXTRA_MAINTENANCE_MESSAGE = "extra maintenance message"

        /**
         * message may be null, in which case onCreate shows the default text. CLEAR_TOP removes
         * any activities above an existing maintenance instance in the task.
         */
        fun newIntent(context: Context, message: String?) =
                Intent(context, MaintenanceActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra(EXTRA_MAINTENANCE_MESSAGE, message)
                }
    }

}
