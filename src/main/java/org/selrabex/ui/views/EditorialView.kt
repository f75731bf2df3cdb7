package org.selrabex.ui.views

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import org.selrabex.data.model.Component
import org.selrabex.databinding.EditorialViewBinding

/**
 * Custom View for an editorial component: shows the component's html in a web view.
 *
 * @param component: the editorial data
 */
class EditorialView(root: ViewGroup, attr: AttributeSet?, component: Component) : ConstraintLayout(root.context, attr) {

    val binding: EditorialViewBinding =
        EditorialViewBinding.inflate(LayoutInflater.from(root.context), root, false)

    init {
        // The editorial html comes in the component's data, or else in its own html field.
        val html = component.data?.html ?: component.html
        binding.webview.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }

}
