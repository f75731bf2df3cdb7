/*
 * Backs the info screen. The stored user email is read once at construction, while each call to
 * the card-visibility getters checks the login state again. Each click handler either posts an
 * event for other code to act on or logs the user out directly.
 */
package org.selrabex.ui.viewModels

import android.view.View
import org.selrabex.LocalPreferences
import org.selrabex.constants.FQA
import org.selrabex.constants.POLICY
import org.selrabex.constants.TERMS
import org.selrabex.event.LaunchBrowserEvent
import org.selrabex.event.SendEmailEvent
import org.selrabex.event.StartLoginEvent
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.logoutUser
import org.selrabex.util.postEvent

class InfoViewModel {

    /**
     * This is read only at construction, so a later logoutClick does not clear it on this
     * instance.
     */
    var email: String? = LocalPreferences.getUserInfo()?.email

    /**
     * Exactly one of the two cards is visible at a time. INVISIBLE keeps the hidden card's layout
     * space, unlike GONE.
     */
    fun getLoggedOutCardVisibility(): Int{
        return if(!isUserLoggedIn())  View.VISIBLE  else View.INVISIBLE
    }

    fun getLoggedInCardVisibility(): Int{
        return if(isUserLoggedIn()) View.VISIBLE  else View.INVISIBLE
    }

    fun loginClick(){
        postEvent(StartLoginEvent())
    }

    fun logoutClick(){
        logoutUser()
    }

    fun supportEmailClick(){
        postEvent(SendEmailEvent("support@mailbox.example"))
    }

    fun fqaClick(){
        postEvent(LaunchBrowserEvent(FQA))
    }

    fun termsClick(){
        postEvent(LaunchBrowserEvent(TERMS))
    }

    fun privatePolicyClick(){
        postEvent(LaunchBrowserEvent(POLICY))
    }

}
