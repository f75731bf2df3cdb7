package org.selrabex.event

import org.selrabex.data.model.CastMember

/**
 * This event gets triggered when a cast member is clicked
 */

class CastMemberClickEvent(var cast: CastMember)
