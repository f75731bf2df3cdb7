/*
 * Copies a cast member's name and image URL into plain fields at construction, and on click posts
 * a CastMemberClickEvent carrying that member.
 */
package org.selrabex.ui.viewModels

import org.selrabex.data.model.CastMember
import org.selrabex.event.CastMemberClickEvent
import org.selrabex.util.postEvent

class CastMemberCardViewModel(var castMember: CastMember) {

    var name: String? = null
    var imageUrl: String? = null

    init {
        name = castMember.name
        imageUrl = castMember.image?.url
    }

    fun onClick() {
        postEvent(CastMemberClickEvent(castMember))
    }
}
