package org.selrabex.ui.viewModels

import org.selrabex.data.model.Component

/**
 * View model of a carousel or grid component; its title heads the card list.
 */
class CarouselViewModel(val component: Component) {

    var title: String? = component.name

}
