/*
 * Callbacks a listener implements to hear of onboarding page changes, a closed welcome message and
 * group updates.
 */
package com.bellenor.view.components

import com.bellenor.model.entities.Group

/**
 * Listening for group onboarding events
 */
interface GroupOnboardingObserver {
    fun onGetStartedPageChanged(page: Int)

    fun onWelcomeMessageClosed()

    fun onGroupUpdated(groupFacade: Group.Facade)
}
