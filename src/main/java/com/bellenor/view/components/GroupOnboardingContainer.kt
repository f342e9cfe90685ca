/*
 * Declares a hub that registers GroupOnboardingObserver listeners and accepts onboarding events,
 * each tagged with a sender: page changes, group updates and welcome-message closing.
 */
package com.bellenor.view.components

import com.bellenor.model.entities.Group

interface GroupOnboardingContainer {
    fun addListener(observer: GroupOnboardingObserver)

    fun removeListener(observer: GroupOnboardingObserver)

    fun notifyGetStartedPageChanged(sender: Any, page: Int)

    fun notifyGroupUpdated(sender: Any, groupFacade: Group.Facade)

    fun notifyWelcomeMessageClosed(sender: Any)
}
