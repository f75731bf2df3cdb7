/*
 * Runs the info screen and turns bus events, such as those its view model may post, into outside
 * intents: an email chooser for support and browser views for the FAQ, terms and policy pages.
 * Those events reach it only between onStart and onStop. It posts ShowingInfoEvent true once its
 * view is created and false when the fragment is destroyed.
 */
package org.selrabex.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.R
import org.selrabex.constants.FQA
import org.selrabex.constants.MAILTO
import org.selrabex.constants.POLICY
import org.selrabex.constants.TERMS
import org.selrabex.databinding.FragmentInfoBinding
import org.selrabex.event.LaunchBrowserEvent
import org.selrabex.event.SendEmailEvent
import org.selrabex.event.ShowingInfoEvent
import org.selrabex.ui.viewModels.InfoViewModel
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class InfoFragment : Fragment() {

    lateinit var binding: FragmentInfoBinding
    lateinit var viewModel: InfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInfoBinding.inflate(LayoutInflater.from(context), container, false)
        viewModel = InfoViewModel()
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postEvent(ShowingInfoEvent(true))
    }

    override fun onStart() {
        super.onStart()
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(ShowingInfoEvent(false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emailSupport(e: SendEmailEvent) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The mailto URI is MAILTO with the address appended directly, and the same address also
        // goes in EXTRA_EMAIL.
        intent.data = Uri.parse(MAILTO + e.email)
        intent.putExtra(Intent.EXTRA_EMAIL, e.email)
        // The chooser lets the user pick a mail app instead of relying on a default.
        startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun launchBrowser(e: LaunchBrowserEvent) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        // Only FQA, TERMS and POLICY set a URI. Any other type leaves the intent without data, and
        // it is started that way.
        when (e.type) {
            FQA -> browserIntent.data = Uri.parse(getString(R.string.fqa_url))
            TERMS -> browserIntent.data = Uri.parse(getString(R.string.terms_url))
            POLICY -> browserIntent.data = Uri.parse(getString(R.string.policy_url))
        }
        startActivity(browserIntent)
    }
}
