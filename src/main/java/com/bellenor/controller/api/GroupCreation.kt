package com.bellenor.controller.api

import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.commands.group.AddGroupMembersCommand
import com.bellenor.controller.business.commands.group.ChangeGroupCommand
import com.bellenor.controller.business.commands.group.CreateGroupCommand
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.results.CreateGroupResult
import com.bellenor.model.entities.Group
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.view.activities.flows.CreateGroupFlow

// GroupApi's group creation stands apart from the class because CreateGroupCommand takes the create flow's Entrance
// (a view class); GroupApi itself does not depend on the view layer.

/**
 * Creates the group, then sets its image (a local one is uploaded) and adds the chosen members.
 * A failed image or member step leaves the group created; onCompleted gets the first error.
 * entrance is the event name CreateGroupFlow.getEntrance reads from the flow's intent.
 */
fun GroupApi.createGroup(
    group: Group,
    members: List<ProfileIdentity?>?,
    entrance: String?,
    listener: GroupApi.DefaultGroupCreationListener,
) {
    val from = CreateGroupFlow.Entrance.entries.firstOrNull { it.eventName == entrance }
    schedule(CreateGroupCommand(controller, group, from), object : UiCompletionCallback<CreateGroupResult> {
        override fun onFailure(error: BellenorError) {
            listener.onCreateGroupFailed(error)
            listener.onCompleted(error)
        }

        override fun onSuccess(result: CreateGroupResult) {
            listener.groupGid = result.groupGid
            val image = if (group.imageUrl.isNullOrEmpty()) null else ChangeGroupCommand(
                controller, result.groupGid, group, ChangeGroupCommand.UPDATE_FIELD_IMAGE)
            val added = members?.filterNotNull()?.takeIf { it.isNotEmpty() }
                ?.let { AddGroupMembersCommand(result.groupGid, it) }
            runStep(image, listener::onSetGroupImageFailed, null) { imageError ->
                runStep(added, listener::onAddGroupMembersFailed, imageError, listener::onCompleted)
            }
        }
    })
}

private fun <T> GroupApi.runStep(
    work: CoroutineWork<T>?,
    onFailed: (BellenorError) -> Unit,
    earlier: BellenorError?,
    next: (BellenorError?) -> Unit,
) {
    if (work == null) {
        next(earlier)
        return
    }
    schedule(work, object : UiCompletionCallback<T> {
        override fun onFailure(error: BellenorError) {
            onFailed(error)
            next(earlier ?: error)
        }

        override fun onSuccess(result: T) = next(earlier)
    })
}
