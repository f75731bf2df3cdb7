/*
 * Toolbar view that inflates its layout into itself, sets up the cast icon as a media route button
 * and keeps the shared Cast context. Its ToolbarViewModel is registered with the event bus only
 * between attach and detach, so it receives no bus events while the toolbar is off screen.
 */
package org.selrabex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import org.selrabex.databinding.ToolbarBinding
import org.selrabex.ui.viewModels.ToolbarViewModel
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

/**
 * Custom toolbar view with a cast button, backed by a [ToolbarViewModel]
 * that listens on the event bus while attached.
 */
class CustomToolbar(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val viewModel = ToolbarViewModel()
    /**
     * Always assigned in init from CastContext.getSharedInstance.
     */
    var mCastContext: CastContext

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = viewModel
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext, binding.castIcon)
        mCastContext = CastContext.getSharedInstance(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.registerWithEventBus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.unregisterFromEventBus()
    }

}
