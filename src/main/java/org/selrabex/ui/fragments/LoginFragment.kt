/*
 * Inflates the login layout and binds it to a LoginViewModel made when the fragment is
 * constructed. A recreated view gets the same view model instance, and any login behaviour lives
 * in that view model and layout.
 */
package org.selrabex.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.selrabex.databinding.FragmentLoginBinding
import org.selrabex.ui.viewModels.LoginViewModel

class LoginFragment : Fragment() {

    lateinit var binding: FragmentLoginBinding
    val viewModel = LoginViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(LayoutInflater.from(context), container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
