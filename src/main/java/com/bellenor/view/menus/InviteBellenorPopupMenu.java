/*
 * Builds a popup of invite choices for a bellenor and turns each tapped choice into an activity
 * launch or an alert. testToShow only opens the menu for a non-null, non-cancelled bellenor the
 * user can manage. show() first puts up a deadline-expired dialog when the deadline has passed,
 * and its OK button leads to the same menu. showDirectly picks the entries, and dispatchMenuItem
 * sends each item id to its invite handler. For members and subgroups of a series bellenor that
 * passes canBeSeriesEntry, a SeriesOptionsPopupMenu asks whether the invite covers all occurrences
 * or only this one.
 */
package com.bellenor.view.menus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.domain.model.group.GroupReference;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.SubgroupReference;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.util.time.ServerTime;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;
import com.bellenor.view.activities.InviteSeriesFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.InviteSeriesRespondentsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectGroupRecipientsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.InviteBellenorFlowSelectTopLevelGroupActivity;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.popup.PopupMenuBuilder;

import java.util.ArrayList;

/**
 * Builds the invite menu for a bellenor. Which entries appear depends on whether the bellenor is ad hoc
 * or belongs to a group, and whether it is linked to an availability request.
 */
public class InviteBellenorPopupMenu {
    /**
     * Item ids handed to PopupMenuBuilder.add and returned as itemId to dispatchMenuItem; they
     * only need to be distinct from one another.
     */
    private static final int MENU_INVITE_AVAILABILITY_REQUEST = 6;
    private static final int MENU_INVITE_CONTACTS = 5;
    private static final int MENU_INVITE_GROUP = 1;
    private static final int MENU_INVITE_GUARDIANS = 3;
    private static final int MENU_INVITE_MEMBERS = 2;
    private static final int MENU_INVITE_SUBGROUPS = 4;

    /**
     * An itemId that matches no case is ignored, since the switch has no default. Only the
     * availability-request branch uses source.
     */
    private static void dispatchMenuItem(Context context, Bellenor bellenor, Bellenor source, int itemId) {

        switch (itemId) {
            case MENU_INVITE_GROUP:
                inviteGroup(context, bellenor);
                break;

            case MENU_INVITE_MEMBERS:
                inviteMembers(context, bellenor);
                break;

            case MENU_INVITE_GUARDIANS:
                inviteGuardians(context, bellenor);
                break;

            case MENU_INVITE_SUBGROUPS:
                inviteSubgroups(context, bellenor);
                break;

            case MENU_INVITE_CONTACTS:
                inviteContacts(context, bellenor);
                break;

            case MENU_INVITE_AVAILABILITY_REQUEST:
                inviteFromAvailabilityRequest(context, bellenor, source);
                break;
        }
    }

    /**
     * The "all occurrences" choice is only offered when the bellenor still belongs to a series, is
     * not expired, has not been changed apart from its series, is not registered, and the user may
     * manage it. Otherwise invites go to this occurrence alone.
     */
    private static boolean canBeSeriesEntry(Bellenor bellenor) {
        return bellenor.getSeriesId() != null &&
                !bellenor.isExpired() &&
                !bellenor.isModifiedFromSeries() &&
                !bellenor.isRegistered() &&
                isOwner(bellenor);
    }

    /**
     * Keeps respondent order and does not remove duplicate recipient ids. It feeds the series
     * invite flows with the members already invited.
     */
    private static ArrayList<String> getBellenorMemberRespondents(Bellenor bellenor) {
        ArrayList<String> memberRespondents = new ArrayList<>();
        // A null bellenor gives an empty list, not an exception.
        if (bellenor != null) {
            for (BellenorRespondent respondent : bellenor.getRespondents()) {
                // Respondents may include other kinds of recipients; only members are collected.
                if (respondent instanceof BellenorMemberRespondent) {
                    memberRespondents.add(respondent.getRecipientId());
                }
            }
        }
        return memberRespondents;
    }

    /**
     * Ids come out in the same order as getSubgroups(); an empty subgroup list gives an empty
     * result.
     */
    private static ArrayList<String> getSubgroupIds(Bellenor bellenor) {
        ArrayList<String> subgroupIdList = new ArrayList<>();
        // No null check here, so `bellenor` and its subgroup list must be non-null.
        for (SubgroupReference subgroupReference : bellenor.getSubgroups()) {
            subgroupIdList.add(subgroupReference.getId());
        }
        return subgroupIdList;
    }

    private static boolean isDeadlinePassed(Bellenor bellenor) {
        // A bellenor with no deadline never counts as passed. The comparison is strict and uses
        // server time: a deadline of 1000 ms against a server time of 1001 is passed, while an
        // equal value is not.
        return bellenor.getDeadline() != null && bellenor.getDeadline().toEpochMilliseconds() < ServerTime.currentMillis();
    }

    private static Intent createInviteGroupRecipientsIntent(Context context, Bellenor bellenor, String groupId,
                                                            ArrayList<String> subgroupIdList, boolean excludeMembers, boolean excludeGuardians) {
        // The final createIntent argument is always false here. The two exclusion flags travel as
        // the extras "exclude_members" and "exclude_guardians" for the recipient screen to read.
        Intent intent = InviteBellenorFlowSelectGroupRecipientsActivity.createIntent(context, bellenor, groupId, subgroupIdList, false);
        intent.putExtra("exclude_members", excludeMembers);
        intent.putExtra("exclude_guardians", excludeGuardians);
        return intent;
    }

    private static boolean isOwner(Bellenor bellenor) {
        // The user counts as owner when they have a host answer, or when the bellenor's group
        // reports getCanManageEvents as TRUE. Boolean.TRUE.equals treats a null flag as false, so
        // no host answer plus a null flag gives false.
        return bellenor.getAnswerAsHost() != null ||
                (bellenor.getGroup() != null && Boolean.TRUE.equals(bellenor.getGroup().getCanManageEvents()));
    }

    private static void inviteContacts(Context context, Bellenor bellenor) {
        context.startActivity(InviteBellenorFlowSelectContactsActivity.createIntent(context, bellenor));
    }

    private static void inviteFromAvailabilityRequest(Context context, Bellenor bellenor, Bellenor source) {
        // source must be non-null here. Deletion is checked again at tap time: a deleted source
        // shows an alert instead of opening the flow.
        if (source.isDeleted()) {
            DialogUtils.showAlertDialog(context, R.string.event_add_from_ar_error_deleted_title, R.string.event_add_from_ar_error_deleted_description);
        } else {
            context.startActivity(ARChildEventAddRecipientsFromARActivity.createIntent(context,
                    bellenor.getAvailabilityRequestId(), bellenor.getId()));
        }
    }

    private static void inviteGroup(Context context, Bellenor bellenor) {
        // Does nothing for a non-ad-hoc bellenor. This repeats the condition showDirectly uses to
        // add this entry.
        if (bellenor.isAdhocBellenor()) {
            context.startActivity(InviteBellenorFlowSelectTopLevelGroupActivity.createIntent(context, bellenor));
        }
    }

    private static void inviteGuardians(Context context, Bellenor bellenor) {
        String groupId = bellenor.getGroup() != null ? bellenor.getGroup().getId() : null;
        // With no group id, or if the user cannot manage the bellenor, the tap is ignored silently.
        if (TextUtils.isEmpty(groupId) || !isOwner(bellenor)) {
            return;
        }

        // Passes excludeMembers=true and excludeGuardians=false. Unlike members and subgroups, no
        // series choice is offered here, so the invite always applies to this occurrence alone.
        context.startActivity(
                createInviteGroupRecipientsIntent(
                        context, bellenor, groupId, getSubgroupIds(bellenor), true, false));
    }

    private static void inviteMembers(Context context, Bellenor bellenor) {
        // Same guard as inviteGuardians: an empty or missing group id, or a non-owner, ends
        // silently.
        String groupId = bellenor.getGroup() != null ? bellenor.getGroup().getId() : null;
        if (TextUtils.isEmpty(groupId) || !isOwner(bellenor)) {
            return;
        }

        if (canBeSeriesEntry(bellenor)) {
            // Series Entry can be expanded to all occurrences or a single occurrence.
            new SeriesOptionsPopupMenu(context)
                    .setOnClickListener(new SeriesOptionsPopupMenu.OnClickListener() {
                        @Override
                        public void onAllOccurrencesClick() {
                            // The all-occurrences path passes the series id and ordinal, plus the
                            // current subgroup and member respondent ids, so the series screen
                            // starts from what this occurrence already has.
                            Intent intent = InviteSeriesRespondentsActivity.createIntent(
                                    context,
                                    bellenor.getSeriesId(),
                                    bellenor.getSeriesOrdinal(),
                                    groupId,
                                    getSubgroupIdList(bellenor),
                                    getMemberRespondentIds(bellenor),
                                    true);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onThisOccurrenceClick() {
                            // Choosing this occurrence builds the same intent as the non-series
                            // branch below (members only, guardians excluded).
                            context.startActivity(createGroupRecipientsIntent(context, bellenor, groupId,
                                    getSubgroupIdList(bellenor)));
                        }
                    })
                    .show();
        } else {
            // Flags false/true exclude guardians; this matches createGroupRecipientsIntent.
            context.startActivity(
                    createInviteGroupRecipientsIntent(
                            context, bellenor, groupId, getSubgroupIds(bellenor), false, true));
        }
    }

    /**
     * Creates an intent to invite group members, excluding guardians.
     */
    public static Intent createGroupRecipientsIntent(Context context, Bellenor bellenor,
                                                     String groupId, ArrayList<String> subgroupIdList) {
        // Public entry point for the members-only recipient screen; the flags are fixed as
        // excludeMembers=false and excludeGuardians=true.
        return createInviteGroupRecipientsIntent(context, bellenor, groupId, subgroupIdList, false, true);
    }

    /**
     * Public wrapper over getSubgroupIds, so it throws on a null bellenor, whereas
     * getMemberRespondentIds returns an empty list for null.
     */
    public static ArrayList<String> getSubgroupIdList(Bellenor bellenor) {
        return getSubgroupIds(bellenor);
    }

    public static ArrayList<String> getMemberRespondentIds(Bellenor bellenor) {
        return getBellenorMemberRespondents(bellenor);
    }

    private static void inviteSubgroups(Context context, Bellenor bellenor) {
        String groupId = bellenor.getGroup() != null ? bellenor.getGroup().getId() : null;
        if (TextUtils.isEmpty(groupId) || !isOwner(bellenor)) {
            return;
        }
        // Same two-way choice as inviteMembers. All occurrences goes to the series subgroup screen
        // with the current ids; this occurrence opens the single-bellenor subgroup screen.
        if (canBeSeriesEntry(bellenor)) {
            new SeriesOptionsPopupMenu(context)
                    .setOnClickListener(new SeriesOptionsPopupMenu.OnClickListener() {
                        @Override
                        public void onAllOccurrencesClick() {
                            inviteSeriesSubgroups(context,
                                    bellenor.getSeriesId(),
                                    bellenor.getSeriesOrdinal(),
                                    groupId,
                                    getSubgroupIdList(bellenor),
                                    getMemberRespondentIds(bellenor));
                        }

                        @Override
                        public void onThisOccurrenceClick() {
                            context.startActivity(InviteBellenorFlowSelectSubgroupsActivity.createIntent(context,
                                    bellenor, groupId));
                        }
                    })
                    .show();
        } else {
            context.startActivity(InviteBellenorFlowSelectSubgroupsActivity.createIntent(context, bellenor, groupId));
        }
    }

    /**
     * Only builds the series subgroup intent from the given values and starts it; none of them is
     * checked here.
     */
    private static void inviteSeriesSubgroups(Context context, String seriesId, int seriesOrdinal,
                                              String groupId, ArrayList<String> currentSubgroupIds,
                                              ArrayList<String> currentMemberIds) {
        context.startActivity(InviteSeriesFlowSelectSubgroupsActivity
                .createIntent(context, seriesId, seriesOrdinal, groupId, currentSubgroupIds, currentMemberIds));
    }

    /**
     * Adapts the dialog click listener to a Runnable; dialog and which are ignored.
     */
    private static void runAction(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }

    private static void showDeadlineExpiredDialog(Context context, BellenorType type, Runnable action) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(R.string.bellenor_deadline_expired_invitation_alert_title);
        // The title is the same for all types; only an AVAILABILITY bellenor gets the
        // availability-request wording in the body.
        dialogBuilder.setMessage(type == BellenorType.AVAILABILITY ?
                R.string.ar_deadline_expired_invitation_alert_body :
                R.string.bellenor_deadline_expired_invitation_alert_body);
        // Only the positive button is set, so the menu appears only after OK. Closing the dialog
        // any other way runs no action.
        dialogBuilder.setPositiveButton(R.string.general_ok, (dialog, which) -> runAction(action, dialog, which));
        dialogBuilder.show();
    }

    public static void show(Context context, Bellenor bellenor, Bellenor source, View anchorView) {
        // show() performs no owner or cancellation check; callers that need those go through
        // testToShow.
        if (isDeadlinePassed(bellenor)) {
            showDeadlineExpiredDialog(context, bellenor.getType(),
                    new Runnable() {
                        @Override
                        public void run() {
                            showDirectlyAfterDeadline(context, bellenor, source, anchorView);
                        }
                    });
        } else {
            showDirectly(context, bellenor, source, anchorView);
        }
    }

    /**
     * Forwards its arguments unchanged to showDirectly.
     */
    private static void showDirectlyAfterDeadline(Context context, Bellenor bellenor, Bellenor source, View anchorView) {
        showDirectly(context, bellenor, source, anchorView);
    }

    public static void showDirectly(Context context, Bellenor bellenor, Bellenor source, View anchorView) {
        PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(context);
        // The availability-request item needs a non-availability bellenor that is linked to a
        // request, and a source that is present and not deleted.
        if (!bellenor.isAvailability() && bellenor.getAvailabilityRequestId() != null && source != null && !source.isDeleted()) {
            popupMenuBuilder.add(MENU_INVITE_AVAILABILITY_REQUEST, R.string.event_invite_from_ar_action);
        }
        // An ad hoc bellenor offers the group picker. Otherwise it offers members, plus guardians
        // and subgroups when their conditions hold.
        if (bellenor.isAdhocBellenor()) {
            popupMenuBuilder.add(MENU_INVITE_GROUP, R.string.general_title_group);
        } else {
            popupMenuBuilder.add(MENU_INVITE_MEMBERS, R.string.general_title_members);
            GroupReference groupReference = bellenor.getGroup();
            // Guardians appear for any group type other than ADULTS. An ADULTS group shows the
            // entry only when the local group DAO reports a guardian for that group id, so an
            // adult group without guardians hides it.
            if (groupReference != null &&
                    (groupReference.getType() != GroupType.ADULTS
                            || DaoManager.getGroupDao().containsGuardian(groupReference.getId()))) {
                popupMenuBuilder.add(MENU_INVITE_GUARDIANS, R.string.group_guardians);
            }
            // The subgroups entry is hidden when the bellenor has no subgroups.
            if (!bellenor.getSubgroups().isEmpty()) {
                popupMenuBuilder.add(MENU_INVITE_SUBGROUPS, R.string.general_subgroups);
            }
        }
        // The contacts entry is added in every case, after all the others.
        popupMenuBuilder.add(MENU_INVITE_CONTACTS, R.string.general_others);
        // The listener captures bellenor and source as they are now, and dispatchMenuItem receives
        // them when an item is tapped.
        popupMenuBuilder.setOnMenuItemClickListener(itemId -> dispatchMenuItem(context, bellenor, source, itemId));
        popupMenuBuilder.show(anchorView);
    }

    public static void testToShow(Context context, Bellenor bellenor, Bellenor source) {
        // Passes a null anchor view on to the full overload.
        testToShow(context, bellenor, source, null);
    }

    public static void testToShow(Context context, Bellenor bellenor, Bellenor source, View anchorView) {
        // A null, cancelled or non-manageable bellenor shows nothing and gives no feedback. show()
        // itself does not check for cancellation.
        if (bellenor != null && !bellenor.isCancelled() && isOwner(bellenor)) {
            show(context, bellenor, source, anchorView);
        }
    }
}
