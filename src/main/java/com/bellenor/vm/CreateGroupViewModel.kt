/*
 * Keeps a draft NewGroup that callers edit through updateGroup, then either creates a group from
 * it or registers an email through the creation-disabled use case. Both actions run inside
 * launchCatching with an optional StartStopCallback and return a CoroutineResult.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.usecase.group.CreateGroupUseCase
import com.bellenor.sdk.domain.usecase.group.RegisterEmailForGroupCreationDisabledUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.view.activities.flows.CreateGroupFlow

class CreateGroupViewModel : ViewModel() {

    /**
     * Starts as an unnamed MIXED group of organization type GROUP, and only updateGroup can
     * replace it.
     */
    var group: NewGroup = NewGroup(
        type = GroupType.MIXED,
        organizationType = OrganizationType.GROUP,
        name = "",
    )
        private set

    /**
     * The block gets the current draft as receiver, and whatever it returns becomes the new draft.
     */
    fun updateGroup(block: NewGroup.() -> NewGroup) {
        group = block(group)
    }

    fun create(
        entrance: CreateGroupFlow.Entrance?,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Group> {
        return launchCatching(startStopCallback) {
            CreateGroupUseCase(
                group,
                entrance?.eventName
            ).invoke().also {
                // Analytics run only after creation returns and flag whether the flow began at
                // onboarding; a null entrance counts as not onboarding and sends no event name.
                BellenorAnalytics.getInstance().createdGroup(entrance == CreateGroupFlow.Entrance.ONBOARDING)
            }
        }
    }

    fun registerEmailForGroupCreationDisabled(
        email: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            RegisterEmailForGroupCreationDisabledUseCase(email).invoke()
        }
    }
}
