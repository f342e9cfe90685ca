/*
 * Opens the right profile screen when a mention is tapped, and checks group membership first when
 * it can. onClick chooses a path by mention type. If both groupId and lifecycleOwner are set, it
 * runs a use case in the owner's lifecycle scope. It then either goes to one of the view helpers
 * through ComposeHostActivity or shows a not-in-group dialog. Without that context it navigates at
 * once. If a use case throws, nothing happens.
 */
package com.bellenor.feature.mention.listener

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.GuardianProfile
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType
import com.bellenor.sdk.domain.usecase.group.CheckMembershipExistsUseCase
import com.bellenor.sdk.domain.usecase.group.QueryGroupNameUseCase
import com.bellenor.sdk.domain.usecase.group.QueryProfileInGroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ComposeHostActivity

import kotlinx.coroutines.launch

class DefaultMentionClickListener(private val context: Context) : MentionClickListener {

    /**
     * Both fields are read on each click, so they can be set or changed after construction. The
     * in-group checks run only when both are set and groupId is non-empty.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var groupId: String? = null

    override fun onClick(mention: Mention) {
        // This is copied into a local so the null check above the launch still holds inside the
        // coroutine. The field itself could be reassigned while the coroutine runs.
        val groupId = this.groupId
        val scope = lifecycleOwner?.lifecycleScope
        when (mention.type) {
            MentionType.MEMBERSHIP -> {
                // Without a group or a lifecycle to check against, open the profile directly
                if (groupId.isNullOrEmpty() || scope == null) {
                    viewMembership(mention.id)
                } else {
                    scope.launch {
                        // Only success is handled, so a failing check leaves the tap with no
                        // visible result.
                        val partOfGroup = runCatching {
                            CheckMembershipExistsUseCase(mention.id).invoke()
                        }
                        partOfGroup.onSuccess {
                            if (it) {
                                viewMembership(mention.id)
                            } else {
                                alertNotInGroup(groupId, mention.name)
                            }
                        }
                    }
                }
            }

            else -> {
                if (groupId.isNullOrEmpty() || scope == null) {
                    viewProfile(mention.id)
                } else {
                    scope.launch {
                        val queryPerson = runCatching {
                            QueryProfileInGroupUseCase(groupId, mention.id).invoke()
                        }
                        queryPerson.onSuccess {
                            // A null result means the person is not found in the group. The user
                            // gets the dialog instead of a screen.
                            if (it == null) {
                                alertNotInGroup(groupId, mention.name)
                            } else {
                                when (it.kind) {
                                    // Memberships are opened by the returned contextId rather than
                                    // the mention's id.
                                    Person.Kind.MEMBERSHIP -> viewMembership(it.contextId)
                                    Person.Kind.GUARDIAN -> {
                                        // Only the Guardian and GuardianProfile types carry a
                                        // membershipId. Any other guardian-kind result falls back
                                        // to the plain profile.
                                        when (it) {
                                            is Guardian -> viewGuardian(it.id, it.membershipId)
                                            is GuardianProfile -> viewGuardian(it.id, it.membershipId)
                                            else -> viewProfile(mention.id)
                                        }
                                    }

                                    else -> viewProfile(mention.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun alertNotInGroup(groupId: String, personName: String?) {
        // If the group name lookup fails, getOrElse returns from the whole function, so no dialog
        // is shown.
        val groupName = runCatching { QueryGroupNameUseCase(groupId).invoke() }.getOrElse { return }
        MaterialAlertDialogBuilder(context).also {
            it.setTitle(personName)
            it.setMessage(
                context.getString(R.string.error_person_is_no_longer_part_of_group, groupName)
            )
            // With a null listener, the OK button only dismisses the dialog.
            it.setPositiveButton(R.string.general_ok, null)
            it.show()
        }
    }

    private fun viewMembership(membershipId: String) {
        ComposeHostActivity.start(
            context,
            BellenorRoute.ViewMembershipProfile(membershipId)
        )
    }

    private fun viewGuardian(guardianId: String, membershipId: String) {
        // This reads the field at call time. If groupId has been cleared since the click, nothing
        // opens.
        val groupId = this.groupId ?: return
        ComposeHostActivity.start(
            context,
            BellenorRoute.ViewGuardianProfile(membershipId, guardianId, groupId)
        )
    }

    private fun viewProfile(profileId: String) {
        // An empty id is ignored rather than opening a blank profile.
        if (profileId.isEmpty()) return
        // groupId may be null here, because the direct path runs without any group.
        ComposeHostActivity.start(
            context,
            BellenorRoute.ViewIProfile(profileId, groupId)
        )
    }
}
