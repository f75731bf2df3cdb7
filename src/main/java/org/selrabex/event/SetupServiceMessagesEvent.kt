package org.selrabex.event

import org.selrabex.data.model.ServiceMessage

/**
 * Event that gets triggered when the service messages should be set up.
 */
class SetupServiceMessagesEvent(val serviceMessages : ArrayList<ServiceMessage>)
