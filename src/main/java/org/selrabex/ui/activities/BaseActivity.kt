/*
 * Base for activities that react to maintenance mode. Each one listens on the event bus while
 * started, and a MaintenanceModeEvent closes the current screen and opens the maintenance screen
 * with the event's message.
 */
package org.selrabex.ui.activities

import androidx.appcompat.app.AppCompatActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.event.MaintenanceModeEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

abstract class BaseActivity : AppCompatActivity() {

    override fun onStart() {
        super.onStart()
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenanceModeEvent(event: MaintenanceModeEvent) {
        finish()
        startActivity(MaintenanceActivity.newIntent(this, event.message))
    }

}
