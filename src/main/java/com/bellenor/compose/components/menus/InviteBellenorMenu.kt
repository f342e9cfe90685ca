/*
 * Shows a dropdown of ways to invite people to a bellenor, where each option starts a different
 * recipient-picking activity. buildItems picks the options from the bellenor's type, ad-hoc
 * status, group and subgroups, and onSelected sends the chosen option to its invite function. When
 * the bellenor's deadline has passed, the chosen action is held in deferredAction and runs only
 * after the user confirms an alert. Members and Subgroups first show a popup for an owned series
 * entry, asking whether to invite for this occurrence or for all occurrences.
 */
package com.bellenor.compose.components.menus

import android.content.Context
import android.content.Intent
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity
import com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity
import com.bellenor.view.activities.InviteSeriesRespondentsActivity
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity
import com.bellenor.view.activities.InviteBellenorFlowSelectGroupRecipientsActivity
import com.bellenor.view.activities.InviteBellenorFlowSelectSubgroupsActivity
import com.bellenor.view.activities.InviteBellenorFlowSelectTopLevelGroupActivity
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.menus.SeriesOptionsPopupMenu

/**
 * Drop down menu with the ways to invite people to a bellenor.
 */
@Composable
public fun InviteBellenorMenu(
    bellenor: Bellenor,
    parentAr: Bellenor?,
    expanded: Boolean,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Holds the invite action picked while the deadline alert is open. Both alert callbacks set it
    // to null, so a later alert cannot replay an earlier choice.
    val deferredAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val showDeadlineAlert = remember { mutableStateOf(false) }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        // Keyed on bellenor and parentAr so the group DAO lookup in buildItems reruns only when
        // either changes, not on every recomposition.
        val items = remember(bellenor, parentAr) { buildItems(bellenor, parentAr) }
        // Each item's label comes from its enum constant, so the order on screen is the order
        // buildItems added the items.
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(text = stringResource(item.labelResId)) },
                onClick = {
                    onDismiss()
                    val action: () -> Unit = {
                        item.onSelected(context, bellenor, parentAr)
                    }
                    if (bellenor.isDeadlinePassed()) {
                        // onDismiss has already closed the menu, so the action is parked here and
                        // the dialog below decides whether it runs.
                        deferredAction.value = action
                        showDeadlineAlert.value = true
                    } else {
                        action()
                    }
                }
            )
        }
    }

    if (showDeadlineAlert.value) {
        // Availability requests get their own alert body; every other bellenor type shares one.
        CommonDialog(
            title = stringResource(R.string.bellenor_deadline_expired_invitation_alert_title),
            message = stringResource(
                if (bellenor.type == BellenorType.AVAILABILITY) {
                    R.string.ar_deadline_expired_invitation_alert_body
                } else {
                    R.string.bellenor_deadline_expired_invitation_alert_body
                }
            ),
            confirmText = stringResource(R.string.general_ok),
            onConfirm = {
                deferredAction.value?.invoke()
                deferredAction.value = null
            },
            onDismissRequest = {
                showDeadlineAlert.value = false
                deferredAction.value = null
            }
        )
    }
}

/**
 * Contacts is always present and always last. FromAvailability appears only for a non-availability
 * bellenor that links to a parent request which exists and is not deleted.
 */
private fun buildItems(bellenor: Bellenor, parentAr: Bellenor?): List<InviteItem> {
    val items = ArrayList<InviteItem>()
    // Each of these four checks is needed. For example, a non-availability bellenor with an
    // availabilityRequestId whose parent is null or deleted gets no FromAvailability entry.
    if (!bellenor.isAvailability() &&
        bellenor.availabilityRequestId != null &&
        parentAr != null &&
        !parentAr.isDeleted
    ) {
        items.add(InviteItem.FromAvailability)
    }
    // Ad-hoc bellenors get Group instead of the group-based options, so an ad-hoc bellenor without
    // a parent request shows just Group and Contacts.
    if (bellenor.isAdhocBellenor()) {
        items.add(InviteItem.Group)
    } else {
        items.add(InviteItem.Members)
        val group = bellenor.group
        val groupId = group?.id
        // The && stops before the DAO call when the id is null or empty, so the lookup runs only
        // for a real group id.
        val showGuardians = !groupId.isNullOrEmpty() &&
            DaoManager.groupDao.containsGuardian(groupId)
        // A group that is not ADULTS always offers Guardians. An ADULTS group offers it only when
        // the DAO reports a guardian, so an ADULTS group without guardians and without subgroups
        // yields Members and Contacts.
        if (group != null && (group.type != GroupType.ADULTS || showGuardians)) {
            items.add(InviteItem.Guardians)
        }
        // Subgroups is offered only when the bellenor already has subgroups.
        if (bellenor.subgroups.isNotEmpty()) {
            items.add(InviteItem.Subgroups)
        }
    }
    items.add(InviteItem.Contacts)
    return items
}

private fun InviteItem.onSelected(
    context: Context,
    bellenor: Bellenor,
    parentAr: Bellenor?
) {
    // The when covers every InviteItem constant, so adding a constant to the enum needs a new
    // branch here.
    when (this) {
        InviteItem.FromAvailability -> inviteFromAvailabilityRequest(context, bellenor, parentAr)
        InviteItem.Group -> inviteGroup(context, bellenor)
        InviteItem.Members -> inviteMembers(context, bellenor)
        InviteItem.Guardians -> inviteGuardians(context, bellenor)
        InviteItem.Subgroups -> inviteSubgroups(context, bellenor)
        InviteItem.Contacts -> inviteContacts(context, bellenor)
    }
}

private fun inviteContacts(context: Context, bellenor: Bellenor) {
    context.startActivity(InviteBellenorFlowSelectContactsActivity.createIntent(context, bellenor))
}

private fun inviteFromAvailabilityRequest(
    context: Context,
    bellenor: Bellenor,
    ar: Bellenor?
) {
    // Returns silently when there is no parent request or no link id. A deleted parent shows an
    // alert instead of opening the flow.
    if (ar == null) {
        return
    }
    val availabilityRequestId = bellenor.availabilityRequestId ?: return
    if (ar.isDeleted) {
        DialogUtils.showAlertDialog(
            context,
            R.string.event_add_from_ar_error_deleted_title,
            R.string.event_add_from_ar_error_deleted_description
        )
        return
    }
    // The parent request is identified by availabilityRequestId and the child event by
    // bellenor.id.
    context.startActivity(
        ARChildEventAddRecipientsFromARActivity.createIntent(
            context,
            availabilityRequestId,
            bellenor.id
        )
    )
}

private fun inviteGroup(context: Context, bellenor: Bellenor) {
    // For a bellenor that is not ad-hoc, this does nothing.
    if (bellenor.isAdhocBellenor()) {
        context.startActivity(InviteBellenorFlowSelectTopLevelGroupActivity.createIntent(context, bellenor))
    }
}

private fun inviteMembers(context: Context, bellenor: Bellenor) {
    // Returns silently when there is no group or no group id.
    val group = bellenor.group ?: return
    val groupId = group.id ?: return
    // Members, Guardians and Subgroups all do nothing unless the group id is non-empty and
    // bellenor.isOwner() is true.
    if (groupId.isEmpty() || !bellenor.isOwner()) {
        return
    }

    // For an owned series entry, the popup offers two choices and both start an activity. The
    // return afterwards skips the single-bellenor start below, so only one flow opens.
    if (canBeSeriesEntry(bellenor)) {
        SeriesOptionsPopupMenu(context).setOnClickListener(object : SeriesOptionsPopupMenu.OnClickListener {
            override fun onThisOccurrenceClick() {
                // Uses the same intent as the non-series path below: the group-recipients flow
                // with guardians excluded.
                context.startActivity(
                    createInviteGroupRecipientsIntent(
                        context,
                        bellenor,
                        groupId,
                        getSubgroupIds(bellenor),
                        false,
                        true
                    )
                )
            }

            override fun onAllOccurrencesClick() {
                // A missing seriesId is replaced by an empty string rather than stopping. The
                // current subgroup ids and member respondent ids go to the series screen along
                // with the ordinal.
                val rootBellenorId = bellenor.seriesId ?: ""
                val intent = InviteSeriesRespondentsActivity.createIntent(
                    context,
                    rootBellenorId,
                    bellenor.seriesOrdinal,
                    groupId,
                    getSubgroupIds(bellenor),
                    getBellenorMemberRespondents(bellenor),
                    true
                )
                context.startActivity(intent)
            }
        }).show()
        return
    }

    context.startActivity(
        createInviteGroupRecipientsIntent(
            context,
            bellenor,
            groupId,
            getSubgroupIds(bellenor),
            false,
            true
        )
    )
}

/**
 * Mirrors inviteMembers with the exclusion flags swapped and without the series popup, so
 * guardians are always invited for this bellenor only.
 */
private fun inviteGuardians(context: Context, bellenor: Bellenor) {
    val group = bellenor.group ?: return
    val groupId = group.id ?: return
    if (groupId.isEmpty() || !bellenor.isOwner()) {
        return
    }

    context.startActivity(
        createInviteGroupRecipientsIntent(
            context,
            bellenor,
            groupId,
            getSubgroupIds(bellenor),
            true,
            false
        )
    )
}

private fun inviteSubgroups(context: Context, bellenor: Bellenor) {
    val group = bellenor.group ?: return
    val groupId = group.id ?: return
    if (groupId.isEmpty() || !bellenor.isOwner()) {
        return
    }

    // Uses the same popup as inviteMembers. This occurrence opens the subgroup picker for this
    // bellenor, while all occurrences goes through inviteSubgroupsForSeries.
    if (canBeSeriesEntry(bellenor)) {
        SeriesOptionsPopupMenu(context).setOnClickListener(object : SeriesOptionsPopupMenu.OnClickListener {
            override fun onThisOccurrenceClick() {
                context.startActivity(
                    InviteBellenorFlowSelectSubgroupsActivity.createIntent(context, bellenor, groupId)
                )
            }

            override fun onAllOccurrencesClick() {
                val rootBellenorId = bellenor.seriesId ?: ""
                inviteSubgroupsForSeries(
                    context,
                    rootBellenorId,
                    bellenor.seriesOrdinal,
                    groupId,
                    getSubgroupIds(bellenor),
                    getBellenorMemberRespondents(bellenor)
                )
            }
        }).show()
        return
    }

    context.startActivity(InviteBellenorFlowSelectSubgroupsActivity.createIntent(context, bellenor, groupId))
}

/**
 * Requires ownership on top of the bellenor's own series-entry check.
 */
private fun canBeSeriesEntry(bellenor: Bellenor): Boolean {
    // Both conditions must hold, so a non-owner never sees the series popup even when the bellenor
    // reports that it can be a series entry.
    return bellenor.canBeSeriesEntry() && bellenor.isOwner()
}

private fun getSubgroupIds(bellenor: Bellenor): ArrayList<String> {
    val subgroupIds = ArrayList<String>()
    // Keeps the order of bellenor.subgroups and returns an empty list when there are none.
    for (subgroup in bellenor.subgroups) {
        subgroupIds.add(subgroup.id)
    }
    return subgroupIds
}

/**
 * Only BellenorMemberRespondent entries contribute their recipientId; other respondent kinds are
 * skipped, so the list may be empty.
 */
private fun getBellenorMemberRespondents(bellenor: Bellenor): ArrayList<String> {
    val memberIds = ArrayList<String>()
    for (respondent in bellenor.respondents) {
        if (respondent is BellenorMemberRespondent) {
            memberIds.add(respondent.recipientId)
        }
    }
    return memberIds
}

private fun inviteSubgroupsForSeries(
    context: Context,
    rootBellenorId: String,
    ordinal: Int,
    groupId: String,
    subgroupIds: ArrayList<String>,
    respondentIds: ArrayList<String>
) {
    // Only forwards its arguments to the series subgroup activity's intent factory.
    context.startActivity(
        InviteSeriesFlowSelectSubgroupsActivity.createIntent(
            context,
            rootBellenorId,
            ordinal,
            groupId,
            subgroupIds,
            respondentIds
        )
    )
}

private fun createInviteGroupRecipientsIntent(
    context: Context,
    bellenor: Bellenor,
    groupId: String,
    subgroupIds: ArrayList<String>,
    excludeMembers: Boolean,
    excludeGuardians: Boolean
): Intent {
    // The fifth argument to createIntent is always false here. The two exclusion flags are then
    // added as extras under the literal keys exclude_members and exclude_guardians.
    val intent = InviteBellenorFlowSelectGroupRecipientsActivity.createIntent(
        context,
        bellenor,
        groupId,
        subgroupIds,
        false
    )
    // Members passes exclude_members false and exclude_guardians true, and Guardians passes true
    // and false, so each flow leaves out the other kind of recipient.
    intent.putExtra("exclude_members", excludeMembers)
    intent.putExtra("exclude_guardians", excludeGuardians)
    return intent
}
