package org.selrabex.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.selrabex.databinding.LoginLandingFragmentBinding
import org.selrabex.ui.viewModels.LoginLandingViewModel

/**
 * Inflates the login landing layout and binds it to a LoginLandingViewModel made when the fragment
 * is constructed. If the view is recreated it is bound to that same instance, and the screen's
 * behaviour comes from the view model and layout alone.
 */
class LoginLandingFragment : Fragment() {

    lateinit var binding: LoginLandingFragmentBinding
    val viewModel = LoginLandingViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginLandingFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
