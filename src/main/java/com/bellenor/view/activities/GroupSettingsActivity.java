/*
 * Shows and edits the settings of one group, whose gid comes from the "group_gid" intent extra.
 * The content stays hidden behind a progress view until the group LiveData delivers a visible
 * Group, which is cached and passed to updateViews to set each row's visibility, summary and
 * clickability from the MANAGE_SETTINGS permission, admin status and club membership. Click
 * handlers check permission again against the cached group, then open other screens or run
 * ChangeGroupUseCase calls with a progress wrapper and toasts. Push-settings status and calendar
 * settings are observed separately to fill the notification and calendar summaries. The calendar
 * and delete screens are started for a result, so onActivityResult can refresh calendars, finish,
 * or start leaving the group.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.calendar.CalendarSettings;
import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.db.schema.type.ContactMethod;
import com.bellenor.db.schema.type.EventVisibility;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.model.GroupActivities;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Entities;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.view.actions.EnableGroupLinkAction;
import com.bellenor.view.actions.LeaveGroupAction;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.menus.PhotoMenu;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.GroupViewModel;
import com.bellenor.vm.PushSettingsGroupStatus;
import com.bellenor.vm.PushSettingsViewModel;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class GroupSettingsActivity extends AbstractBellenorActivity {

    /**
     * The two request codes only need to differ from each other, so that onActivityResult can tell
     * a return from the calendar screen apart from a return from the delete confirmation screen.
     */
    private static final int REQUEST_GROUP_CALENDAR = 3214;
    private static final int REQUEST_DELETE_GROUP = 3215;

    /**
     * The extra key must match the one read in onCreate; a missing or empty gid makes the activity
     * finish straight away.
     */
    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, GroupSettingsActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    private GroupViewModel groupViewModel;
    private PushSettingsViewModel pushSettingsViewModel;
    private CalendarViewModel calendarViewModel;
    private SelectSingleImageLauncher selectMediaLauncher;

    private PreferenceView calendarView;
    private PreferenceView personalContactInfoView;
    private PreferenceView notificationsView;
    private PreferenceView clubView;
    private PreferenceView groupNameView;
    private PreferenceView coverImageView;
    private PreferenceView groupDescView;
    private PreferenceView contactPersonView;
    private PreferenceView groupActivityView;
    private PreferenceView groupAgeView;
    private PreferenceView subgroupsView;
    private PreferenceView memberFieldsView;
    private PreferenceView taskTemplatesView;
    private PreferenceView rolesView;
    private PreferenceView eventVisibilityView;
    private PreferenceView overallContactInfoView;
    private PreferenceView chatAgeLimitView;
    private PreferenceView exportAttendanceView;
    private PreferenceView exportMatchResultsView;
    private PreferenceView receivedPaymentsView;
    private PreferenceView groupLinkView;
    private PreferenceView inviteToAppView;
    private PreferenceGroupView group1View;
    private PreferenceGroupView group2View;
    private PreferenceGroupView group3View;
    private PreferenceGroupView group4View;
    private PreferenceGroupView group5View;
    private View deleteGroupButton;
    private View contentView;
    private View progressView;
    /**
     * Set once in onCreate from the intent and used as the key for every view model call and
     * launched screen.
     */
    private String groupGid;
    /**
     * Null until onGroupLoaded receives the first visible group, then replaced on each later
     * emission; canManageSettings treats null as having no permission.
     */
    private Group group;
    /**
     * Null until the first calendar settings emission; onCalendarClick then passes a null current
     * calendar id.
     */
    private CalendarSettings calendarSettings;

    /**
     * Returns false while no group is loaded yet.
     */
    private boolean isPartOfClub() {
        BaseGroup group = getGroup();
        return group != null && group.isPartOfClub();
    }

    /**
     * Only users with MANAGE_SETTINGS get the photo menu. The remove option is a no-op, so the
     * menu can only add or replace the cover image.
     */
    public void onCoverImageClick(View v) {
        if (!canManageSettings()) {
            return;
        }
        PhotoMenu.showChangePhotoMenu(this, new PhotoMenu.OnPhotoMenuSelectedListener() {
            @Override
            public void onChoosePhoto() {
                ePickPhoto(false);
            }

            @Override
            public void onRemovePhoto() {
                // do nothing.
            }

            @Override
            public void onTakePhoto() {
                ePickPhoto(true);
            }
        });
    }

    /**
     * The camera and album paths get the same four numbers, so both results go through the same
     * settings; 1024/576 reduces to the same ratio as 16/9.
     */
    private void ePickPhoto(boolean isCamera) {
        if (isCamera) {
            selectMediaLauncher.takePhoto(true, 1024, 576, 16, 9);
        } else {
            selectMediaLauncher.selectFromAlbum(true, 1024, 576, 16, 9);
        }
    }

    /**
     * Permission is checked again here because the cached group can be replaced by a later
     * emission between opening the picker and getting the result.
     */
    private void onImagePicked(Uri uri) {
        if (uri == null || !canManageSettings()) {
            return;
        }

        // The upload runs wrapped in withSimpleProgress; success shows a checkmark toast and any
        // failure is passed to the error toast.
        withSimpleProgress(ChangeGroupUseCase.Companion.changeImage(groupGid, uri))
            .onSuccess(unit -> ToastHelper.toastCheckmark())
            .onFailure(ToastHelper::toastError);
    }

    /**
     * Four cases. A manager with an existing description picks edit or delete. A manager with none
     * goes straight to the editor. A non-manager with text gets a read-only dialog. A non-manager
     * with no text gets nothing.
     */
    public void onGroupDescClick(View v) {
        BaseGroup group = getGroup();
        final boolean isEmpty = TextUtils.isEmpty(group.getWelcomeMessage());
        if (canManageSettings()) {
            if (!isEmpty) {
                String[] items = {getString(R.string.general_edit),
                    getString(R.string.general_action_delete)};

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.group_settings_edit_group_description);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        dialog.dismiss();
                        // The index follows the order of the items array: 1 is delete, and any
                        // other index (only 0 here) is edit.
                        if (item == 1) {
                            eDeleteDescription();
                        } else {
                            eEditDescription();
                        }
                    }
                });

                AlertDialog alert = builder.show();
                // Tapping outside the list closes it without choosing either action.
                alert.setCanceledOnTouchOutside(true);
            } else {
                eEditDescription();
            }
        } else if (!isEmpty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.general_group_description);
            builder.setMessage(group.getWelcomeMessage());
            builder.setPositiveButton(R.string.general_close, null);
            builder.show();
        }
    }

    /**
     * Deleting is done by setting the welcome message to an empty string through the same use case
     * that edits it.
     */
    private void eDeleteDescription() {
        withSimpleProgress(ChangeGroupUseCase.Companion.changeWelcomeMessage(groupGid, ""))
            .onSuccess(unit -> ToastHelper.toastCheckmark())
            .onFailure(ToastHelper::toastError);
    }

    /**
     * The editor opens pre-filled with the current message; the saved change is expected to arrive
     * back through the group LiveData.
     */
    private void eEditDescription() {
        startActivity(EditGroupDescriptionActivity.createIntent(this, groupGid, getGroup().getWelcomeMessage()));
    }

    /**
     * Non-managers and groups in a club can only view the contact person. Everyone else gets a
     * menu whose item ids 1 and 2 match the cases in onContextMenuItemSelected.
     */
    public void onContactPersonClick(View v) {
        if (!canManageSettings() || isPartOfClub()) {
            eViewContactPerson();
            return;
        }

        new PopupContextMenu(this) {
            @Override
            protected void onContextMenuItemSelected(int itemId) {
                switch (itemId) {
                    case 1:
                        eViewContactPerson();
                        break;
                    case 2:
                        eChangeContactPerson();
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void onPrepareContextMenu(ContextMenuDialog menuDialog) {
                menuDialog.title(R.string.group_contact_person);
                menuDialog.addItem(1, R.string.group_contact_person_view_profile_action, true);
                menuDialog.addItem(2, R.string.group_contact_person_change_action, true);
            }
        }.show();
    }

    /**
     * Returns silently when the group has no contact person gid, so the row can be tapped without
     * effect.
     */
    private void eViewContactPerson() {
        BaseGroup group = getGroup();
        if (group == null || TextUtils.isEmpty(group.getContactPersonGid())) {
            return;
        }
        startActivity(ViewContactProfileActivity.createIntent(this, group.getContactPersonGid(), group.getGid()));
    }

    /**
     * Permission is checked again because this runs from a menu callback after the group may have
     * been reloaded.
     */
    private void eChangeContactPerson() {
        if (!canManageSettings()) {
            return;
        }
        startActivity(PickContactPersonActivity.createIntent(this, groupGid));
    }

    private Group getGroup() {
        return group;
    }

    private boolean canManageSettings() {
        return canManageSettings(getGroup());
    }

    /**
     * A null group counts as no permission, so every caller can pass getGroup() before the first
     * load.
     */
    private boolean canManageSettings(Group group) {
        return group != null && group.hasPermission(GroupPermission.MANAGE_SETTINGS);
    }

    /**
     * The image launcher is built first. Its callback turns the picked media URL into a Uri for
     * onImagePicked and returns Unit because it is a Kotlin function type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_settings);
        initializeBaseViews(true, true);
        selectMediaLauncher = new SelectSingleImageLauncher(this, info -> {
            onImagePicked(Uri.parse(info.getUrl()));
            return Unit.INSTANCE;
        });

        groupGid = getIntent().getStringExtra("group_gid");
        // Without a gid nothing else is set up; no views are bound and no view models are created.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        calendarView = findViewById(R.id.calendar);
        personalContactInfoView = findViewById(R.id.personal_contact_info);
        notificationsView = findViewById(R.id.notifications);
        clubView = findViewById(R.id.club);
        groupNameView = findViewById(R.id.group_name);
        coverImageView = findViewById(R.id.cover_image);
        groupDescView = findViewById(R.id.group_desc);
        contactPersonView = findViewById(R.id.contact_person);
        groupActivityView = findViewById(R.id.group_activity);
        groupAgeView = findViewById(R.id.group_age);
        group1View = findViewById(R.id.group1);
        subgroupsView = findViewById(R.id.subgroups);
        memberFieldsView = findViewById(R.id.member_fields);
        taskTemplatesView = findViewById(R.id.task_templates);
        rolesView = findViewById(R.id.roles);
        eventVisibilityView = findViewById(R.id.event_visibility);
        group2View = findViewById(R.id.group2);
        overallContactInfoView = findViewById(R.id.overall_contact_info);
        chatAgeLimitView = findViewById(R.id.chat_age_limit);
        group3View = findViewById(R.id.group3);
        exportAttendanceView = findViewById(R.id.export_attendance);
        exportMatchResultsView = findViewById(R.id.export_match_result);
        receivedPaymentsView = findViewById(R.id.received_payments);
        group4View = findViewById(R.id.group4);
        groupLinkView = findViewById(R.id.group_link);
        group5View = findViewById(R.id.group5);
        inviteToAppView = findViewById(R.id.invite_to_app);
        deleteGroupButton = findViewById(R.id.delete_group);
        contentView = findViewById(R.id.content_root_view);
        progressView = findViewById(R.id.progress);

        // Content stays hidden and the progress view shown until updateViews swaps them on the
        // first loaded group.
        contentView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        // The disclosure is always shown because even non-managers can open the contact person's
        // profile.
        contactPersonView.setDisclosureVisible(true);

        setOnClickListener(R.id.calendar, this::onCalendarClick);
        // onNotificationsClick takes no View, so this lambda drops the clicked view.
        setOnClickListener(R.id.notifications, v -> onNotificationsClick());
        setOnClickListener(R.id.personal_contact_info, this::onPersonalContactInfoClick);
        setOnClickListener(R.id.group_name, this::onGroupNameClick);
        setOnClickListener(R.id.cover_image, this::onCoverImageClick);
        setOnClickListener(R.id.group_desc, this::onGroupDescClick);
        setOnClickListener(R.id.contact_person, this::onContactPersonClick);
        setOnClickListener(R.id.group_activity, this::onGroupActivityClick);
        setOnClickListener(R.id.group_age, this::onGroupAgeClick);
        setOnClickListener(R.id.subgroups, this::onSubgroupsClick);
        setOnClickListener(R.id.member_fields, this::onMemberFieldsClick);
        setOnClickListener(R.id.task_templates, this::onTaskTemplatesClick);
        setOnClickListener(R.id.roles, this::onRolesClick);
        setOnClickListener(R.id.overall_contact_info, this::onOverallContactInfoClick);
        setOnClickListener(R.id.chat_age_limit, this::onChatAgeLimitClick);
        setOnClickListener(R.id.event_visibility, this::onEventVisibilityClick);
        setOnClickListener(R.id.export_attendance, this::onExportAttendanceClick);
        setOnClickListener(R.id.export_match_result, this::onExportMatchResultsClick);
        setOnClickListener(R.id.received_payments, this::onReceivedPaymentsClick);
        setOnClickListener(R.id.group_link, this::onGroupLinkClick);
        setOnClickListener(R.id.invite_to_app, this::onInviteToAppClick);
        setOnClickListener(R.id.leave_group, this::onLeaveGroupClick);
        setOnClickListener(R.id.delete_group, this::onDeleteGroupClick);

        ViewModelProvider provider = new ViewModelProvider(this);

        groupViewModel = provider.get(GroupViewModel.class);
        // Every emission for this gid goes to onGroupLoaded, which may finish the activity or
        // refresh all rows.
        groupViewModel.getLiveData(groupGid).observeData(this, this::onGroupLoaded);

        pushSettingsViewModel = provider.get(PushSettingsViewModel.class);

        // MUTED gets the muted icon and summary and returns early. Every other status gets the
        // normal icon, with the summary chosen by status; a status matching none of the branches
        // keeps the icon change but leaves the previous summary.
        pushSettingsViewModel.observeGroupSettingsStatus(this, groupGid, "", groupSettingsStatus -> {
            if (groupSettingsStatus == PushSettingsGroupStatus.MUTED) {
                notificationsView.setIcon(R.drawable.baseline_notifications_off_black_24);
                notificationsView.setSummary(R.string.general_muted);
                return;
            }

            notificationsView.setIcon(R.drawable.baseline_notifications_black_24);
            if (groupSettingsStatus == PushSettingsGroupStatus.INHERITED) {
                notificationsView.setSummary(R.string.general_global);
            } else if (groupSettingsStatus == PushSettingsGroupStatus.CUSTOM) {
                notificationsView.setSummary(R.string.general_customised);
            } else if (groupSettingsStatus == PushSettingsGroupStatus.MULTIPLE){
                notificationsView.setSummary("* " + getString(R.string.general_multiple));
            }
        });

        calendarViewModel = provider.get(CalendarViewModel.class);
    }

    /**
     * A null or hidden group closes the screen. The group is stored before loadCalendarSettings
     * and updateViews because both read it through getGroup() or the field.
     */
    private void onGroupLoaded(Group group) {
        if (group == null || !group.isVisible()) {
            finish();
            return;
        }
        this.group = group;
        loadCalendarSettings();
        updateViews(group);
    }

    /**
     * The Flow is turned into LiveData bound to this activity's lifecycle. Null pairs are skipped;
     * otherwise the settings are cached for onCalendarClick and the summary is redrawn with the
     * calendar id-to-name map.
     */
    private void loadCalendarSettings() {
        FlowLiveDataConversions.asLiveData(calendarViewModel.getSettingsAndCalendars())
            .observe(this, pair -> {
                if (pair != null) {
                    this.calendarSettings = pair.getFirst();
                    onCalendarSettingsUpdated(
                        pair.getFirst(),
                        pair.getSecond()
                    );
                }
            });
    }

    /**
     * If the settings report several calendars for the group gid together with its subgroups'
     * gids, the summary is "* " plus the multiple label. Otherwise the group's calendar id is
     * looked up in the map: with {5:"Work"}, id 5 shows "Work", while id 7 or no name shows the
     * none label.
     */
    private void onCalendarSettingsUpdated(
        @NotNull CalendarSettings calendarSettings,
        @NotNull Map<Long, String> calendars
    ) {
        Group group = getGroup();
        if (calendarView == null || group == null) {
            return;
        }
        final String summary;
        if (calendarSettings.isGroupMultiCalendars(groupGid, Entities.getGids(group.getSubgroups()))) {
            summary = "* " + getString(R.string.general_multiple);
        } else {
            String calendarName = calendars.get(calendarSettings.getGroupCalendarId(groupGid));
            summary = TextUtils.isEmpty(calendarName)
                ? getString(R.string.general_none)
                : calendarName;
        }
        calendarView.setSummary(summary);
    }

    /**
     * Any return from a calendar screen reloads both calendars and settings, whatever the result
     * code. From the delete screen, RESULT_OK finishes this activity, a result code of 2 starts
     * the leave-group flow, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP_CALENDAR) {
            calendarViewModel.loadCalendars();
            calendarViewModel.refreshSettings();
        } else if (requestCode == REQUEST_DELETE_GROUP) {
            if (resultCode == RESULT_OK) {
                finish();
            } else if (resultCode == 2) {
                onLeaveGroupClick(null);
            }
        }
    }

    /**
     * Runs on every group emission, so each branch sets both the visible and the hidden state
     * instead of relying on the layout defaults.
     */
    private void updateViews(Group group) {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        boolean canManageSettings = canManageSettings(group);
        boolean isPartOfClub = group.isPartOfClub();
        boolean isAdmin = group.isAdmin();
        // The title variable is reused below for several other string resource ids.
        int title = group.isSharedContactInfo() ? R.string.group_settings_contact_information_visible_title : R.string.group_settings_contact_information_not_visible_title;
        personalContactInfoView.setSummary(title);

        if (isPartOfClub) {
            clubView.setVisibility(View.VISIBLE);
            clubView.setSummary(group.getClubName());
        } else {
            clubView.setVisibility(View.GONE);
        }

        // The name is editable only by managers of a group outside a club; onGroupNameClick
        // applies the same rule.
        boolean clickable = canManageSettings && !isPartOfClub;
        groupNameView.setClickable(clickable);
        groupNameView.setDisclosureVisible(clickable);
        groupNameView.setSummary(group.getName());

        if (canManageSettings) {
            coverImageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(group.getImageUrl())) {
                coverImageView.setTitle(R.string.groups_action_add_photo);
            } else {
                coverImageView.setTitle(R.string.groups_action_change_photo);
            }
        } else {
            coverImageView.setVisibility(View.GONE);
        }

        // Managers always see the row so they can add a description; others see it only when there
        // is text to read.
        if (canManageSettings || !TextUtils.isEmpty(group.getWelcomeMessage())) {
            groupDescView.setVisibility(View.VISIBLE);
            groupDescView.setSummary(group.getWelcomeMessage());
        } else {
            groupDescView.setVisibility(View.GONE);
        }

        Profile contactPerson = group.getContactPerson();
        contactPersonView.setSummary(contactPerson != null ? contactPerson.getDisplayName() : null);

        // The row shows for anyone once an activity is set, but only managers get the disclosure
        // and can click it.
        if (!TextUtils.isEmpty(group.getActivity()) || canManageSettings) {
            String groupActivityName = GroupActivities.getName(this, group.getActivity());
            groupActivityView.setVisibility(View.VISIBLE);
            groupActivityView.setSummary(groupActivityName);
            groupActivityView.setDisclosureVisible(canManageSettings);
            groupActivityView.setClickable(canManageSettings);
        } else {
            groupActivityView.setVisibility(View.GONE);
        }

        // A null type shows the mixed label, and so does any enum value other than CHILDREN or
        // ADULTS.
        if (group.getType() != null || canManageSettings) {
            groupAgeView.setVisibility(View.VISIBLE);
            groupAgeView.setDisclosureVisible(canManageSettings);
            groupAgeView.setClickable(canManageSettings);
            GroupType groupType = group.getType();
            if (groupType == null) {
                groupAgeView.setSummary(R.string.group_age_group_mixed);
            } else {
                switch (groupType) {
                    case CHILDREN:
                        groupAgeView.setSummary(R.string.group_age_group_children_youth);
                        break;
                    case ADULTS:
                        groupAgeView.setSummary(R.string.group_age_group_adults);
                        break;
                    default:
                        groupAgeView.setSummary(R.string.group_age_group_mixed);
                }
            }
        } else {
            groupAgeView.setVisibility(View.GONE);
        }

        // Managers see the row even with 0 subgroups, for example "0"; others need at least one
        // visible subgroup.
        int subgroupCount = group.asSubgroupsContainer().getVisibleSubgroupsCount();
        if (canManageSettings || subgroupCount >= 1) {
            subgroupsView.setVisibility(View.VISIBLE);
            subgroupsView.setInfo(String.valueOf(subgroupCount));
        } else {
            subgroupsView.setVisibility(View.GONE);
        }

        // Task templates need both admin status and MANAGE_EVENTS; MANAGE_SETTINGS alone is not
        // enough.
        boolean canManageEvents = isAdmin && group.hasPermission(GroupPermission.MANAGE_EVENTS);
        taskTemplatesView.setVisibility(canManageEvents ? View.VISIBLE : View.GONE);

        memberFieldsView.setVisibility(canManageSettings ? View.VISIBLE : View.GONE);
        rolesView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        // The contact info disclosure is hidden for club groups, which matches
        // onOverallContactInfoClick refusing them.
        if (canManageSettings) {
            overallContactInfoView.setVisibility(View.VISIBLE);
            title = group.isContactInfoHidden() ? R.string.group_settings_member_contact_information_visible_for_administrators : R.string.group_settings_member_contact_information_visible_for_members;
            overallContactInfoView.setSummary(title);
            overallContactInfoView.setDisclosureVisible(!isPartOfClub);

            eventVisibilityView.setVisibility(View.VISIBLE);
            // Any value other than ALL, including null, shows the invitees summary.
            title = group.getEventVisibility() == EventVisibility.ALL ? R.string.bellenor_event_visibility_all_members : R.string.bellenor_event_visibility_invitees;
            eventVisibilityView.setSummary(title);
        } else {
            overallContactInfoView.setVisibility(View.GONE);
            eventVisibilityView.setVisibility(View.GONE);
        }

        // Only ADULTS hides the row; a null type still shows it. A limit of 13 becomes the plural
        // "13 years" text, while 0 or less shows the no-limit option.
        if (group.getType() != GroupType.ADULTS) {
            chatAgeLimitView.setVisibility(View.VISIBLE);
            chatAgeLimitView.setDisclosureVisible(canManageSettings && !isPartOfClub);

            int chatAgeLimit = group.getChatAgeLimit();
            if (chatAgeLimit > 0) {
                chatAgeLimitView.setSummary(getResources().getQuantityString(R.plurals.general_x_years, chatAgeLimit, chatAgeLimit));
            } else {
                chatAgeLimitView.setSummary(R.string.group_settings_chat_age_limit_option_no_limit);
            }
        } else {
            chatAgeLimitView.setVisibility(View.GONE);
        }

        exportAttendanceView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // Match results also need an activity for which GroupActivities reports matches as
        // enabled.
        exportMatchResultsView.setVisibility(isAdmin && isMatchEventsEnable(group) ? View.VISIBLE : View.GONE);

        receivedPaymentsView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        // shouldGroupLinkViewVisible reads the group field, which onGroupLoaded set to this same
        // group before calling here.
        if (shouldGroupLinkViewVisible()) {
            groupLinkView.setVisibility(View.VISIBLE);
            title = TextUtils.isEmpty(group.getSignupUrl()) ? R.string.general_not_enabled : R.string.general_enabled;
            groupLinkView.setSummary(title);
        } else {
            groupLinkView.setVisibility(View.GONE);
        }

        // Offer the invite when any other member or guardian is not using the app.
        boolean showInviteToApp = false;

        // The labelled breaks leave both loops at the first hit. A member's own profile is checked
        // before that member's guardians, and profiles of the current user are skipped. For
        // example, a member on the app whose guardian is not on the app turns the invite on.
        if (isAdmin && group.getMemberships() != null) {
            membershipLoop:
            for (Membership membership : group.getMemberships()) {
                Profile profile = membership.getProfile();
                if (profile != null && (profile.getContactMethod() != ContactMethod.APP && !profile.isSelf())) {
                    showInviteToApp = true;
                    break;
                }

                if (membership.getGuardians() != null) {
                    guardianLoop:
                    for (Guardian guardian : membership.getGuardians()) {
                        profile = guardian.getProfile();
                        if (profile == null || profile.getContactMethod() == ContactMethod.APP || profile.isSelf()) {
                            continue guardianLoop;
                        }
                        showInviteToApp = true;
                        break membershipLoop;
                    }
                }
            }
        }

        inviteToAppView.setVisibility(showInviteToApp ? View.VISIBLE : View.GONE);

        // Each section hides itself when every child row is gone, so this has to run after all the
        // row visibilities above are set.
        group1View.setVisibility(group1View.areAllViewsGone() ? View.GONE : View.VISIBLE);
        group2View.setVisibility(group2View.areAllViewsGone() ? View.GONE : View.VISIBLE);
        group3View.setVisibility(group3View.areAllViewsGone() ? View.GONE : View.VISIBLE);
        group4View.setVisibility(group4View.areAllViewsGone() ? View.GONE : View.VISIBLE);
        group5View.setVisibility(group5View.areAllViewsGone() ? View.GONE : View.VISIBLE);

        // Deleting is offered only to managers of groups outside a club.
        deleteGroupButton.setVisibility(canManageSettings && !group.isPartOfClub() ? View.VISIBLE : View.GONE);
    }

    private boolean isMatchEventsEnable(Group group) {
        return GroupActivities.isMatchEnabled(group.getActivity());
    }

    /**
     * Requires that admins may add members; after that, managers see the row to enable a link, and
     * others see it only when a signup URL already exists.
     */
    private boolean shouldGroupLinkViewVisible() {
        if (!group.isAdminsCanAddMembers()) {
            return false;
        }
        return canManageSettings() || !TextUtils.isEmpty(group.getSignupUrl());
    }

    /**
     * With visible subgroups, the per-group calendar overview opens. Otherwise a single-calendar
     * picker opens with the current id, which is null if the settings have not loaded yet. Both
     * are started for a result so onActivityResult refreshes the calendar data.
     */
    public void onCalendarClick(View v) {
        Group group = getGroup();
        if (group.asSubgroupsContainer().getVisibleSubgroupsCount() > 0) {
            startActivityForResult(
                ComposeHostActivity.createIntent(this, new BellenorRoute.GroupCalendarSettings(groupGid)),
                REQUEST_GROUP_CALENDAR
            );
        } else {
            final Long currentCalendarId;
            if (calendarSettings != null) {
                currentCalendarId = calendarSettings.getGroupCalendarId(groupGid);
            } else {
                currentCalendarId = null;
            }
            startActivityForResult(
                ComposeHostActivity.createIntent(this, new BellenorRoute.SelectMainGroupCalendar(
                    currentCalendarId,
                    groupGid,
                    group.getName(),
                    null
                )),
                REQUEST_GROUP_CALENDAR
            );
        }
    }

    /**
     * As with the calendar, groups with visible subgroups get the overview screen and the others
     * go straight to the detail screen.
     */
    public void onNotificationsClick() {
        Group group = getGroup();
        if (group == null) {
            return;
        }
        if (group.asSubgroupsContainer().getVisibleSubgroupsCount() > 0) {
            startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.GroupPushSettingOverview(groupGid)));
        } else {
            startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.GroupPushSettingsDetail(groupGid, group.getName(), null)));
        }
    }

    /**
     * Passes the current sharing flag and the result of Self.check on the contact person gid to
     * the personal contact info screen.
     */
    public void onPersonalContactInfoClick(View v) {
        BaseGroup group = getGroup();
        startActivity(GroupPersonalContactInfoSettingsActivity.createIntent(this, groupGid, group.getName(), group.isSharedContactInfo(), Self.check(group.getContactPersonGid())));
    }

    /**
     * Same rule as the clickable flag set in updateViews, checked again here.
     */
    public void onGroupNameClick(View v) {
        if (!canManageSettings() || isPartOfClub()) {
            return;
        }
        startActivity(EditGroupNameActivity.createIntent(this, groupGid, getGroup().getName()));
    }

    public void onGroupActivityClick(View v) {
        if (!canManageSettings()) {
            return;
        }
        startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.SelectGroupActivity(groupGid, getGroup().getActivity(), null)));
    }

    public void onGroupAgeClick(View v) {
        if (!canManageSettings()) {
            return;
        }
        startActivity(ComposeHostActivity.createIntent(this, new BellenorRoute.SelectGroupAge(groupGid, getGroup().getType(), null)));
    }

    /**
     * No permission check; the row is only shown when the user manages settings or there is at
     * least one visible subgroup.
     */
    public void onSubgroupsClick(View v) {
        startActivity(ViewSubgroupsActivity.createIntent(this, groupGid));
    }

    public void onMemberFieldsClick(View v) {
        if (!canManageSettings()) {
            return;
        }
        startActivity(ManageMemberFieldsActivity.createIntent(this, groupGid));
    }

    public void onTaskTemplatesClick(View v) {
        startActivity(GroupTaskTemplatesActivity.createIntent(this, group.getGid()));
    }

    public void onRolesClick(View v) {
        Group group = getGroup();
        if (group == null || !group.isAdmin()) {
            return;
        }
        startActivity(GroupRolesAndPermissionsActivity.createIntent(this, groupGid));
    }

    /**
     * Club groups and non-managers are refused, matching the hidden disclosure in updateViews.
     */
    public void onOverallContactInfoClick(View v) {
        Group group = getGroup();
        if (group == null || group.isPartOfClub() || !canManageSettings(group)) {
            return;
        }

        startActivity(GroupOverallContactInfoSettingsActivity.createIntent(this, groupGid, group.isContactInfoHidden()));
    }

    public void onChatAgeLimitClick(View v) {
        Group group = getGroup();
        if (group == null || group.isPartOfClub() || !canManageSettings(group)) {
            return;
        }

        // The extras carry the gid and the current limit so the picker can mark the selected age.
        Intent intent = new Intent(this, SelectGroupChatAgeLimitActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putExtra("selected_age", getGroup().getChatAgeLimit());
        startActivity(intent);
    }

    public void onEventVisibilityClick(View v) {
        Group group = getGroup();
        if (group == null || !canManageSettings(group)) {
            return;
        }

        startActivity(GroupDefaultEventVisibilityActivity.createIntent(this, groupGid, group.getEventVisibility()));
    }

    /**
     * Attendance export and match results open the same filter screen; the boolean is false here
     * and true in onExportMatchResultsClick.
     */
    public void onExportAttendanceClick(View v) {
        Group group = getGroup();
        if (group == null || !group.isAdmin()) {
            return;
        }

        startActivity(BellenorAttendanceHistoryFilterActivity.createIntent(this, groupGid, false));
    }

    public void onExportMatchResultsClick(View v) {
        Group group = getGroup();
        if (group == null || !group.isAdmin()) {
            return;
        }

        startActivity(BellenorAttendanceHistoryFilterActivity.createIntent(this, groupGid, true));
    }

    public void onReceivedPaymentsClick(View v) {
        Group group = getGroup();
        if (group == null || !group.isAdmin()) {
            return;
        }

        GroupReceivedReceiptsActivity.launch(this, groupGid);
    }

    /**
     * Delegates to EnableGroupLinkAction with the "group_settings" source tag and the cached
     * group.
     */
    public void onGroupLinkClick(View v) {
        new EnableGroupLinkAction(this, "group_settings", getGroup()).execute();
    }

    public void onInviteToAppClick(View v) {
        Group group = getGroup();
        if (group == null || !group.isAdmin()) {
            return;
        }

        // The extras carry the group name and gid, and trigger_by_user is set to true.
        Intent intent = new Intent(this, InviteToAppActivity.class);
        intent.putExtra("group_name", group.getName());
        intent.putExtra("group_gid", groupGid);
        intent.putExtra("trigger_by_user", true);
        startActivity(intent);
    }

    /**
     * Also reached from onActivityResult with a null view. The completion callback finishes this
     * screen unless it is already finishing.
     */
    public void onLeaveGroupClick(View v) {
        Group group = getGroup();
        if (group == null) {
            return;
        }

        new LeaveGroupAction(this, group, () -> {
            if (!isFinishing()) {
                finish();
            }
        }).execute();
    }

    /**
     * The group name goes to the confirmation screen, whose result is handled under
     * REQUEST_DELETE_GROUP.
     */
    public void onDeleteGroupClick(View v) {
        if (!canManageSettings()) {
            return;
        }
        startActivityForResult(DeleteGroupConfirmationActivity.createIntent(this, groupGid, null, getGroup().getName()), REQUEST_DELETE_GROUP);
    }

}
