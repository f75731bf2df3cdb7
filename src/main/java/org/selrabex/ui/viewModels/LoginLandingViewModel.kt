/*
 * Forwards the landing screen's two choices, exploring or logging in, as posted events for others
 * to handle.
 */
package org.selrabex.ui.viewModels

import org.selrabex.event.ExploreAppEvent
import org.selrabex.event.LoginClickEvent
import org.selrabex.util.postEvent

class LoginLandingViewModel {

    fun onExploreClick(){
        postEvent(ExploreAppEvent())
    }

    fun onLoginClick(){
        postEvent(LoginClickEvent())
    }

}
