/*
 * Builds one footer menu entry by inflating its layout, giving it a view model made from the menu
 * item, and tying that view model's event-bus registration to whether the inflated root is
 * attached to a window. Two init blocks each read the attach state once. The first registers now
 * or on the first later attach. The second unregisters now or on the first later detach. Every
 * listener removes itself on its first detach, so after one detach nothing re-registers on a later
 * attach.
 */
package org.selrabex.ui.views

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import org.selrabex.data.model.MenuItem
import org.selrabex.databinding.FooterMenuItemBinding
import org.selrabex.ui.viewModels.FooterMenuItemViewModel
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import timber.log.Timber

class FooterMenuItemView (root: ViewGroup, attrs: AttributeSet?, val menuItem: MenuItem):
    ConstraintLayout(root.context, attrs) {
    /**
     * Inflated with attachToRoot false, so root only supplies layout params. Attach state below is
     * read from binding.root, not from this ConstraintLayout.
     */
    val binding: FooterMenuItemBinding = FooterMenuItemBinding.inflate(LayoutInflater.from(context), root, false)

    init {
        binding.viewModel = FooterMenuItemViewModel(menuItem)

        ViewCompat.isAttachedToWindow(binding.root).let { isAttachedToWindow ->
            if (isAttachedToWindow) {
                Timber.d("onAttachedToWindow")
                binding.viewModel.registerWithEventBus()
            }
            else
            //if we were not attached when the view was created, but get attached later
                binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener
                {
                    override fun onViewAttachedToWindow(v: View)
                    {
                        Timber.d("onAttachedToWindow")
                        binding.viewModel.registerWithEventBus()
                    }
                    override fun onViewDetachedFromWindow(v: View)
                    {
                        // The listener removes itself on the first detach, so each one registers
                        // and unregisters at most once.
                        binding.root.removeOnAttachStateChangeListener(this)
                        binding.viewModel.unregisterFromEventBus()
                    }
                })
        }

        // Reads attach state again. In the attached case, this adds a listener that only
        // unregisters, pairing with the register call made just above.
        ViewCompat.isAttachedToWindow(binding.root).let { isAttachedToWindow ->
            if (!isAttachedToWindow)
            {
                binding.viewModel.unregisterFromEventBus()
            }
            else
            //if we were attached when the view was created but got detached later
                binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener
                {
                    override fun onViewDetachedFromWindow(v: View)
                    {
                        binding.root.removeOnAttachStateChangeListener(this)
                        binding.viewModel.unregisterFromEventBus()
                    }
                    override fun onViewAttachedToWindow(v: View) { /* Ignore */ }
                })
        }
    }

}
