package org.selrabex.util

import org.greenrobot.eventbus.EventBus

/**
 * Posts an event on the default EventBus. A null event is skipped, since EventBus does not take
 * null.
 */
fun postEvent(event: Any?) {
    if (event != null) {
        EventBus.getDefault().post(event)
    }
}

/**
 * Registers a subscriber on the default EventBus. Null and an already registered subscriber are
 * skipped, so onStart may run again.
 */
fun registerWithEventBus(subscriber: Any?) {
    if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}

/**
 * Unregisters a subscriber from the default EventBus. Null and a subscriber that is not registered
 * are skipped.
 */
fun unregisterFromEventBus(subscriber: Any?) {
    if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().unregister(subscriber)
    }
}

/**
 * Receiver form of [registerWithEventBus]; the JVM name keeps it apart from the argument form.
 */
@JvmName("registerReceiverWithEventBus")
fun Any?.registerWithEventBus() = registerWithEventBus(this)

/**
 * Receiver form of [unregisterFromEventBus].
 */
@JvmName("unregisterReceiverFromEventBus")
fun Any?.unregisterFromEventBus() = unregisterFromEventBus(this)
