package org.selrabex.ui.viewModels

import androidx.databinding.BaseObservable
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node

/**
 * View model of a biography component: a person's name, picture, biography, roles and the
 * performances they appear in.
 */
class BiographyViewModel(val component: Component) : BaseObservable() {

    val name: String? = component.name
    val bio: String? = component.biography
    val imageUrl: String? = component.image?.url

    /**
     * The role names, e.g. "Soprano, Composer", each once.
     */
    val type: String = component.roles?.mapNotNull { it.roleName }?.distinct()?.joinToString(", ") ?: ""

    /**
     * The performances of the roles, in role order.
     */
    val performances: ArrayList<Node> = ArrayList(component.roles?.mapNotNull { it.performance } ?: listOf())

}
