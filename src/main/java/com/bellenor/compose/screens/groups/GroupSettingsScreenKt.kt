/*
 * Renders a group's settings page in Compose as two overloads: a stateful entry point bound to
 * view models and a stateless one that only lays out rows. The stateful overload collects the
 * group summary, memberships, calendar settings and push status as Compose state. It also loads
 * the contact person's profile for the current group and passes the stateless overload plain
 * values plus callbacks that change the image or delete the description through GroupViewModel.
 * The stateless overload shows a spinner until a loaded summary with its group is present. It then
 * builds sections of preference rows whose visibility and clickability depend on
 * canManageSettings, isAdmin and whether the group belongs to a club; rows either call onNavigate,
 * start an activity directly, or raise flags for the dialogs drawn after the scrolling column.
 */
package com.bellenor.compose.screens.groups

import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Assignment
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.automirrored.outlined.FormatAlignLeft
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.IosShare
import androidx.compose.material.icons.outlined.ManageAccounts
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.RemoveRedEye
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.selectmedia.SelectSingleImage
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.nav.collectAsOneShotEvent
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.config.LocalConfig
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.view.actions.EnableGroupLinkAction
import com.bellenor.view.actions.LeaveGroupAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.GroupTaskTemplatesActivity
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PhotoMenu
import com.bellenor.vm.GroupPushSettingsViewModel
import com.bellenor.vm.ProfileViewModel
import com.bellenor.vm.PushSettingsGroupStatus

/**
 * Stateful entry point. The group and memberships view models are keyed on groupId, so each group
 * gets its own instance, and the push settings view model is built by a factory from groupId. The
 * calendar and profile view models come from plain viewModel() and are not keyed per group.
 * savedStateHandle is only passed through so that the stateless overload can read the leave-group
 * confirmation.
 */
@Composable
fun GroupSettingsScreen(
    groupId: String,
    savedStateHandle: SavedStateHandle? = null,
    groupViewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    membershipsViewModel: MembershipsViewModel = viewModelWithKey(groupId) { MembershipsViewModel(it) },
    calendarViewModel: CalendarViewModel = viewModel(),
    profileViewModel: ProfileViewModel = viewModel(),
    groupPushSettingsViewModel: GroupPushSettingsViewModel = viewModel(
        factory = GroupPushSettingsViewModel.Factory(groupId, null),
    ),
    onNavigate: (BellenorRoute) -> Unit = {},
    onGroupNotFound: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Each emission from these flows recomposes the screen; groupState is a DataState, so it also
    // tells initial, loaded and empty states apart.
    val groupState by groupViewModel.summary.collectAsState()
    val memberships by membershipsViewModel.memberships.collectAsState()
    val calendarSettings by calendarViewModel.settingsAndCalendars.collectAsState()
    val pushSettingsStatus by groupPushSettingsViewModel.groupSettingsStatus.collectAsState()

    // Null while the summary has not arrived or holds no group; it is also the remember key for
    // the contact profile flow just below.
    val group = groupState.getOrNull()?.group
    // The contact person's profile is reloaded whenever the group changes
    val contactProfileFlow = remember(group) {
        // The key is the group value, compared by equals, so any group value that differs from the
        // previous one asks getProfileFlow2 for a fresh flow for its contactPersonId.
        if (group == null) null else profileViewModel.getProfileFlow2(group.contactPersonId)
    }
    // Stays null while the group is unknown, and then contactProfile reaches the stateless
    // overload as null.
    val contactProfileState = contactProfileFlow?.collectAsState()

    // Restarts on every new groupState. The initial state is skipped so that the first frame does
    // not report a missing group; any later state whose getOrNull() is null calls onGroupNotFound,
    // once per such state change.
    LaunchedEffect(groupState) {
        if (groupState.isNotInitial() && groupState.getOrNull() == null) {
            onGroupNotFound()
        }
    }

    // Keyed on Unit, so calendars are loaded once each time this composable enters the
    // composition; the result comes back through settingsAndCalendars and feeds the calendar row
    // subtitle.
    LaunchedEffect(Unit) {
        calendarViewModel.loadCalendars()
    }

    // Delegates to the stateless overload. The image callback does nothing, and shows no toast,
    // when mediaInfo.url is null. Otherwise the parsed Uri and the progress callback go to
    // changeImage, and its result turns into a checkmark or error toast. Deleting the description
    // goes through changeWelcomeMessage in the same way.
    GroupSettingsScreen(
        groupState = groupState,
        memberships = memberships,
        calendarSettings = calendarSettings,
        pushSettingsStatus = pushSettingsStatus,
        contactProfile = contactProfileState?.value?.getOrNull(),
        savedStateHandle = savedStateHandle,
        onNavigate = onNavigate,
        onChangeImage = { mediaInfo, callback ->
            mediaInfo.url?.let { Uri.parse(it) }?.let { uri ->
                groupViewModel.changeImage(uri, callback)
                    .onSuccess { ToastHelper.toastCheckmark() }
                    .onFailure { ToastHelper.toastError(it) }
            }
        },
        onDeleteDescription = { callback ->
            groupViewModel.changeWelcomeMessage("", callback)
                .onSuccess { ToastHelper.toastCheckmark() }
                .onFailure { ToastHelper.toastError(it) }
        },
        onBack = onBack,
    )
}

/**
 * Stateless overload that takes everything as plain values, which is what lets the preview below
 * run without view models. Every callback defaults to a no-op, so rows that navigate or edit do
 * nothing unless the caller supplies handlers.
 */
@Composable
fun GroupSettingsScreen(
    groupState: DataState<MainGroupSummary?>,
    memberships: List<Membership>,
    calendarSettings: Pair<CalendarSettings, Map<Long, String>>?,
    pushSettingsStatus: PushSettingsGroupStatus?,
    contactProfile: Profile? = null,
    savedStateHandle: SavedStateHandle? = null,
    onNavigate: (BellenorRoute) -> Unit = {},
    onChangeImage: (MediaInfo, StartStopCallback) -> Unit = { _, _ -> },
    onDeleteDescription: (StartStopCallback) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The scaffold's content lambda receives a StartStopCallback. It is forwarded to the image
    // change and description delete callbacks, which pass it on to GroupViewModel.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(stringResource(R.string.general_title_group_settings), navigationIcon = onBack)
        },
    ) { callback ->
        val context = LocalContext.current
        // May be null or an activity of another type; both leave-group paths below then do
        // nothing, because LeaveGroupAction needs an AbstractBellenorActivity.
        val activity = LocalActivity.current
        val summary = groupState.getOrNull()
        val group = summary?.group
        // Rows are built only when the state is past initial and both the summary and its group
        // are present; in every other case the else branch shows the spinner.
        if (!groupState.isInitial() && summary != null && group != null) {
            // A null clubId and an empty one both count as no club. Club groups keep their name,
            // contact person, overall contact info and chat age limit read-only, and they never
            // show the delete button.
            val isWithoutClub = group.clubId.isNullOrEmpty()
            val hasClub = !isWithoutClub
            val canManageSettings = group.canManageSettings
            // Recomputed only when calendarSettings or groupState changes. A null calendarSettings
            // gives false; otherwise the main group id and the set of subgroup ids decide whether
            // more than one calendar is in use.
            val isMultiCalendars = remember(calendarSettings, groupState) {
                if (calendarSettings == null) {
                    false
                } else {
                    calendarSettings.first.isGroupMultiCalendars(
                        group.id,
                        summary.subgroups.map { it.id }.toSet(),
                    )
                }
            }
            // Keyed on group, so the activity lookup reruns only when a different group value
            // arrives.
            val isMatchEnabled = remember(group) { GroupActivity.isMatchEnabled(group.activity) }

            // The leave confirmation comes back through the saved state under "leave_group",
            // defaulting to false. Only a true result runs LeaveGroupAction, and only when the
            // host activity is an AbstractBellenorActivity; otherwise the result is dropped.
            savedStateHandle?.collectAsOneShotEvent("leave_group", false) { confirmed ->
                if (confirmed) {
                    (activity as? AbstractBellenorActivity)?.let { bellenorActivity ->
                        LeaveGroupAction(bellenorActivity, group, memberships, contactProfile, null).execute()
                    }
                }
            }

            // Dialog flags live inside the loaded branch, so they reset if the branch leaves the
            // composition. Plain remember also does not keep them across a configuration change.
            var showContactPersonMenu by remember { mutableStateOf(false) }
            // True only after a member without settings rights taps a description that is not
            // empty.
            var showDescriptionDialog by remember { mutableStateOf(false) }
            // True only after a settings manager taps a description that is not empty.
            var showDescriptionMenu by remember { mutableStateOf(false) }
            // rememberUpdatedState lets lambdas that rows and dialogs keep from an earlier
            // composition still call the newest callbacks the caller passed in.
            val currentOnDeleteDescription by rememberUpdatedState(onDeleteDescription)
            val currentOnChangeImage by rememberUpdatedState(onChangeImage)
            val currentOnNavigate by rememberUpdatedState(onNavigate)

            // Only the rows scroll; the dialogs are composed after this Column, so they sit
            // outside the scrolling content.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // First section: own contact-info visibility, calendar and notifications. It
                // appears for every member whatever their rights, and every row in it navigates.
                PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/personal_contact_info"),
                        vector = Icons.Outlined.RemoveRedEye,
                        title = stringResource(R.string.group_settings_edit_contact_information_visibility),
                        subtitle = if (group.isMyContactInfoShared) {
                            // The subtitle follows isMyContactInfoShared; the tap always opens the
                            // share screen, whatever the current value.
                            stringResource(R.string.group_settings_contact_information_visible_title)
                        } else {
                            stringResource(R.string.group_settings_contact_information_not_visible_title)
                        },
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            currentOnNavigate(BellenorRoute.ChangeGroupShareContactInfo(group.id))
                        },
                    ) { ForwardArrow() }

                    // Example: settings map this group to calendar 42 and calendars holds 42 to
                    // "Team", so the subtitle is "Team". If 42 is missing from the map, its name
                    // is empty, or settings are not loaded yet, the none string is shown.
                    // Multi-calendar setups skip the lookup and show the multiple label with a
                    // leading asterisk.
                    val calendarSubtitle = if (calendarSettings != null) {
                        val (settings, calendars) = calendarSettings
                        if (isMultiCalendars) {
                            "* " + stringResource(R.string.general_multiple)
                        } else {
                            // A missing id or a missing map entry falls back to an empty name,
                            // which the next check turns into the none string.
                            val calendarName = calendars[settings.getGroupCalendarId(group.id)] ?: ""
                            if (calendarName.isEmpty()) {
                                stringResource(R.string.general_none)
                            } else {
                                calendarName
                            }
                        }
                    } else {
                        stringResource(R.string.general_none)
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/calendar"),
                        vector = Icons.Outlined.CalendarMonth,
                        title = stringResource(R.string.calendar_settings_title),
                        subtitle = calendarSubtitle,
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            val route = if (summary.subgroups.isNotEmpty()) {
                                // Groups with subgroups go to the per-group calendar overview;
                                // without subgroups the picker opens directly with the current
                                // calendar id, which is null while calendar settings are not
                                // loaded.
                                BellenorRoute.GroupCalendarSettings(group.id)
                            } else {
                                BellenorRoute.SelectMainGroupCalendar(
                                    calendarSettings?.first?.getGroupCalendarId(group.id),
                                    group.id,
                                    group.name,
                                    null,
                                )
                            }
                            currentOnNavigate(route)
                        },
                    ) { ForwardArrow() }

                    // Null and any status not listed here show the global label. MULTIPLE gets the
                    // same asterisk prefix as the multi-calendar subtitle.
                    val pushSubtitle = when (pushSettingsStatus) {
                        PushSettingsGroupStatus.MUTED -> stringResource(R.string.general_muted)
                        PushSettingsGroupStatus.CUSTOM -> stringResource(R.string.general_customised)
                        PushSettingsGroupStatus.MULTIPLE -> "* " + stringResource(R.string.general_multiple)
                        else -> stringResource(R.string.general_global)
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/notifications"),
                        vector = if (pushSettingsStatus == PushSettingsGroupStatus.MUTED) {
                            // The crossed-out bell is used only for MUTED, so CUSTOM and MULTIPLE
                            // keep the normal icon.
                            Icons.Outlined.NotificationsOff
                        } else {
                            Icons.Outlined.Notifications
                        },
                        title = stringResource(R.string.group_push_notifications),
                        subtitle = pushSubtitle,
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            val route = if (summary.subgroups.isNotEmpty()) {
                                // As with the calendar row, having subgroups picks the overview
                                // route and no subgroups opens the detail screen for the main
                                // group directly.
                                BellenorRoute.GroupPushSettingOverview(group.id)
                            } else {
                                BellenorRoute.GroupPushSettingsDetail(group.id, group.name, null)
                            }
                            currentOnNavigate(route)
                        },
                    ) { ForwardArrow() }
                }

                HorizontalDivider(thickness = Dimensions.divider)

                // Second section: the group's own identity and profile. Editing in it is mostly
                // limited to settings managers, and for several rows also to groups without a
                // club.
                PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                    // Club groups get a display-only club row; it has no onClick, so tapping it
                    // does nothing.
                    if (hasClub) {
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/club"),
                            vector = Icons.Outlined.Business,
                            title = stringResource(R.string.general_club),
                            subtitle = group.clubName,
                            iconTint = MaterialTheme.colorScheme.primary,
                        )
                    }

                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/group_name"),
                        vector = Icons.Outlined.Group,
                        title = stringResource(R.string.group_detail_settings_group_name_label),
                        subtitle = group.name,
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            if (canManageSettings && !hasClub) {
                                // Name changes are allowed only for settings managers of groups
                                // without a club; for everyone else the tap is ignored.
                                currentOnNavigate(BellenorRoute.ChangeGroupName(group.id, group.name))
                            }
                        },
                    ) {
                        // The arrow condition must match the onClick condition above, so the arrow
                        // appears exactly when the tap does something.
                        if (canManageSettings && !hasClub) {
                            ForwardArrow()
                        }
                    }

                    // Only settings managers see the image row. The picker's result goes to
                    // currentOnChangeImage together with the scaffold callback, and imageState
                    // gives the photo menu its take-photo and gallery actions.
                    if (canManageSettings) {
                        SelectSingleImage(
                            true,
                            LocalConfig.MAX_GROUP_PICTURE_WIDTH,
                            LocalConfig.MAX_GROUP_PICTURE_HEIGHT,
                            16,
                            9,
                            false,
                            { mediaInfo -> currentOnChangeImage(mediaInfo, callback) },
                        ) { imageState ->
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/cover_image"),
                                vector = Icons.Outlined.CameraAlt,
                                title = if (!group.imageUrl.isNullOrEmpty()) {
                                    // The title follows whether an image URL is already set:
                                    // change for an existing image, add for none.
                                    stringResource(R.string.groups_action_change_photo)
                                } else {
                                    stringResource(R.string.groups_action_add_photo)
                                },
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    PhotoMenu.showChangePhotoMenu(context, object : PhotoMenu.OnPhotoMenuSelectedListener {
                                        override fun onTakePhoto() = imageState.takePhoto()
                                        override fun onChoosePhoto() = imageState.pickFromGallery()
                                        override fun onRemovePhoto() = Unit
                                    })
                                },
                            ) { ForwardArrow() }
                        }
                    }

                    // Managers always see this row; other members see it only when a description
                    // exists. Tap outcomes: manager with a description opens the edit or delete
                    // menu, manager without one goes straight to the editor, and member with one
                    // opens the read-only dialog. A member without a description cannot reach the
                    // tap, because the row is hidden.
                    if (canManageSettings || !group.welcomeMessage.isNullOrEmpty()) {
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/group_desc"),
                            vector = Icons.AutoMirrored.Outlined.FormatAlignLeft,
                            title = stringResource(R.string.general_group_description),
                            subtitle = group.welcomeMessage,
                            maxLines = 1,
                            iconTint = MaterialTheme.colorScheme.primary,
                            onClick = {
                                val hasDescription = !group.welcomeMessage.isNullOrEmpty()
                                if (canManageSettings) {
                                    if (hasDescription) {
                                        showDescriptionMenu = true
                                    } else {
                                        currentOnNavigate(
                                            BellenorRoute.ChangeGroupDescription(group.id, group.welcomeMessage),
                                        )
                                    }
                                } else if (hasDescription) {
                                    showDescriptionDialog = true
                                }
                            },
                        ) { ForwardArrow() }
                    }

                    // The subtitle stays null until the contact profile loads. Managers of groups
                    // without a club get the view-or-change menu; everyone else goes straight to
                    // the contact person's profile.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/contact_person"),
                        vector = Icons.Outlined.Person,
                        title = stringResource(R.string.group_settings_edit_contact_person),
                        subtitle = contactProfile?.displayName,
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            if (canManageSettings && !hasClub) {
                                showContactPersonMenu = true
                            } else {
                                currentOnNavigate(BellenorRoute.ViewIProfile(group.contactPersonId, group.id))
                            }
                        },
                    ) { ForwardArrow() }

                    // Managers always see the activity row; others see it only when an activity is
                    // set. Only managers can open the activity picker.
                    if (canManageSettings || group.activity.isNotEmpty()) {
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/group_activity"),
                            vector = Icons.Outlined.BlurOn,
                            title = stringResource(R.string.group_activity_settings),
                            subtitle = GroupActivity.getName(context, group.activity),
                            iconTint = MaterialTheme.colorScheme.primary,
                            onClick = {
                                if (canManageSettings) {
                                    currentOnNavigate(
                                        BellenorRoute.SelectGroupActivity(group.id, group.activity, null),
                                    )
                                }
                            },
                        ) {
                            if (canManageSettings) {
                                ForwardArrow()
                            }
                        }
                    }

                    // An exhaustive when with no else branch, so every new GroupType value must be
                    // given a label here or this stops compiling.
                    val ageGroup = when (group.type) {
                        GroupType.CHILDREN -> stringResource(R.string.group_age_group_children_youth)
                        GroupType.ADULTS -> stringResource(R.string.group_age_group_adults)
                        GroupType.MIXED -> stringResource(R.string.group_age_group_mixed)
                    }
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/group_age"),
                        vector = Icons.Outlined.Group,
                        title = stringResource(R.string.general_age_group),
                        subtitle = ageGroup,
                        iconTint = MaterialTheme.colorScheme.primary,
                        onClick = {
                            if (canManageSettings) {
                                // The age picker receives the current type as its protocol
                                // integer. Unlike the name and contact rows, this row does not
                                // depend on the club check.
                                currentOnNavigate(
                                    BellenorRoute.SelectGroupAge(group.id, group.type.toProtocolInt(), null),
                                )
                            }
                        },
                    ) {
                        if (canManageSettings) {
                            ForwardArrow()
                        }
                    }
                }

                // The third section is drawn only if at least one of these flags holds. Every row
                // inside is guarded by one of them or by canManageSettings, which already makes
                // showSubgroups true, so the section is never empty.
                val showSubgroups = canManageSettings || summary.subgroups.isNotEmpty()
                // Task templates need both admin status and the right to manage events; admin
                // status alone shows only the roles row.
                val showTaskTemplates = group.isAdmin && group.canManageEvents
                val isAdmin = group.isAdmin
                // The chat age limit applies to CHILDREN and MIXED groups; adult groups never show
                // it.
                val showChatAgeLimit = group.type != GroupType.ADULTS
                if (showSubgroups || showTaskTemplates || isAdmin || showChatAgeLimit) {
                    HorizontalDivider(thickness = Dimensions.divider)
                    PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                        if (showSubgroups) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/subgroups"),
                                painter = painterResource(R.drawable.graph_2_24px),
                                title = stringResource(R.string.group_subgroups),
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    currentOnNavigate(BellenorRoute.ViewSubgroups(group.id, true, "group_detail"))
                                },
                            ) {
                                // The subgroup count sits as trailing text before the arrow, so a
                                // manager of a group with no subgroups sees 0.
                                Text(
                                    text = summary.subgroups.size.toString(),
                                    modifier = Modifier.padding(end = Dimensions.c16),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                                )
                                ForwardArrow()
                            }
                        }

                        if (canManageSettings) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/member_fields"),
                                vector = Icons.Outlined.Group,
                                title = stringResource(R.string.group_settings_edit_member_fields_2),
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    currentOnNavigate(BellenorRoute.ManageMemberFields(group.id))
                                },
                            ) { ForwardArrow() }
                        }

                        // Opens an activity intent directly instead of going through onNavigate,
                        // so a caller-supplied navigation handler never sees this action.
                        if (showTaskTemplates) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/task_templates"),
                                vector = Icons.AutoMirrored.Outlined.Assignment,
                                title = stringResource(R.string.group_settings_edit_task_templates),
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    context.startActivity(
                                        GroupTaskTemplatesActivity.createIntent(context, group.id),
                                    )
                                },
                            ) { ForwardArrow() }
                        }

                        if (isAdmin) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/roles"),
                                vector = Icons.Outlined.ManageAccounts,
                                title = stringResource(R.string.group_settings_edit_roles_and_permissions),
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    currentOnNavigate(BellenorRoute.GroupRoleAndPermission(group.id))
                                },
                            ) { ForwardArrow() }
                        }

                        // Both the overall contact-info row and the event-visibility row are shown
                        // only to settings managers.
                        if (canManageSettings) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/overall_contact_info"),
                                vector = Icons.Outlined.Visibility,
                                title = stringResource(R.string.group_settings_member_contact_information),
                                subtitle = if (group.isContactInfoHidden) {
                                    // isContactInfoHidden true is shown as visible to
                                    // administrators only; false is shown as visible to all
                                    // members.
                                    stringResource(
                                        R.string.group_settings_member_contact_information_visible_for_administrators,
                                    )
                                } else {
                                    stringResource(
                                        R.string.group_settings_member_contact_information_visible_for_members,
                                    )
                                },
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    if (!hasClub) {
                                        // Club groups show the setting but cannot change it here,
                                        // matching the arrow check below.
                                        currentOnNavigate(
                                            BellenorRoute.ChangeGroupOverallContactInfo(
                                                group.id,
                                                group.name,
                                                group.isContactInfoHidden,
                                            ),
                                        )
                                    }
                                },
                            ) {
                                if (!hasClub) {
                                    ForwardArrow()
                                }
                            }

                            // Like the age group, this when lists every EventVisibility value with
                            // no else branch, so a new value must be labelled here.
                            val eventVisibility = when (group.eventVisibility) {
                                EventVisibility.INVITEES -> stringResource(R.string.bellenor_event_visibility_invitees)
                                EventVisibility.ALL -> stringResource(R.string.bellenor_event_visibility_all_members)
                            }
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/event_visibility"),
                                vector = Icons.Outlined.CalendarMonth,
                                title = stringResource(R.string.group_settings_default_event_visibility),
                                subtitle = eventVisibility,
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    currentOnNavigate(BellenorRoute.GroupDefaultEventVisibility(group.id))
                                },
                            ) { ForwardArrow() }
                        }

                        if (showChatAgeLimit) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/chat_age_limit"),
                                vector = Icons.AutoMirrored.Outlined.Chat,
                                title = stringResource(R.string.create_group_chat_age_limit_title),
                                subtitle = if (group.chatAgeLimit > 0) {
                                    // Example: a limit of 12 selects the plural form for 12 and
                                    // formats 12 into it. A limit of 0 or less shows the no-limit
                                    // label.
                                    pluralStringResource(
                                        R.plurals.general_x_years,
                                        group.chatAgeLimit,
                                        group.chatAgeLimit,
                                    )
                                } else {
                                    stringResource(R.string.group_settings_chat_age_limit_option_no_limit)
                                },
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    if (!hasClub && canManageSettings) {
                                        // Only managers of groups without a club can change the
                                        // limit; the arrow below uses the same two conditions in
                                        // swapped order.
                                        currentOnNavigate(BellenorRoute.SelectGroupChatAgeLimit(group.id))
                                    }
                                },
                            ) {
                                if (canManageSettings && !hasClub) {
                                    ForwardArrow()
                                }
                            }
                        }
                    }
                }

                // By boolean logic this block shows for every admin whatever isMatchEnabled is;
                // isMatchEnabled only decides whether the match-results row appears inside.
                if (isMatchEnabled && group.isAdmin || group.isAdmin) {
                    HorizontalDivider(thickness = Dimensions.divider)
                    PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                        // Attendance export and match results open the same filter activity; the
                        // boolean argument tells them apart, false here and true for match
                        // results.
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/export_attendance"),
                            painter = painterResource(R.drawable.calendar_apps_script_24px),
                            title = stringResource(R.string.bellenor_attendance_selector_title),
                            iconTint = MaterialTheme.colorScheme.primary,
                            onClick = {
                                context.startActivity(
                                    BellenorAttendanceHistoryFilterActivity.createIntent(context, group.id, false),
                                )
                            },
                        ) { ForwardArrow() }

                        // Shown only when the group's activity supports matches, as worked out
                        // once in isMatchEnabled.
                        if (isMatchEnabled) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/export_match_result"),
                                painter = painterResource(R.drawable.table_24px),
                                title = stringResource(R.string.group_settings_match_results),
                                iconTint = MaterialTheme.colorScheme.primary,
                                onClick = {
                                    context.startActivity(
                                        BellenorAttendanceHistoryFilterActivity.createIntent(context, group.id, true),
                                    )
                                },
                            ) { ForwardArrow() }
                        }

                        // Received payments is shown to every admin and uses a navigation route,
                        // unlike the two export rows, which start activities.
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/received_payments"),
                            vector = Icons.Outlined.CreditCard,
                            title = stringResource(R.string.payment_received_payments),
                            iconTint = MaterialTheme.colorScheme.primary,
                            onClick = {
                                currentOnNavigate(BellenorRoute.GroupPaymentReceipts(group.id))
                            },
                        ) { ForwardArrow() }
                    }
                }

                // The link section needs canAdminsAddMembers. Beyond that, managers always see it,
                // and other members see it only once a signup link exists.
                if (group.canAdminsAddMembers && (canManageSettings || !group.signupUrl.isNullOrEmpty())) {
                    HorizontalDivider(thickness = Dimensions.divider)
                    PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/group_link"),
                            vector = Icons.Outlined.IosShare,
                            title = stringResource(R.string.invite_to_group_with_link_action),
                            subtitle = if (!group.signupUrl.isNullOrEmpty()) {
                                // Enabled simply means signupUrl is not empty; the action itself
                                // decides what the tap does in each case.
                                stringResource(R.string.general_enabled)
                            } else {
                                stringResource(R.string.general_not_enabled)
                            },
                            iconTint = MaterialTheme.colorScheme.primary,
                            onClick = {
                                val action = EnableGroupLinkAction(context, "group_settings", group)
                                action.shareGroupLinkCallback = { groupId, entrance ->
                                    currentOnNavigate(BellenorRoute.ShareGroupLink(groupId, entrance))
                                }
                                action.execute()
                            },
                        ) { ForwardArrow() }
                    }
                }

                // Admins get the app tip when some member or guardian is reachable but not using the app
                val showAppTip = remember(group, memberships) {
                    // Keyed on group and memberships. The user's own profile never counts, and
                    // guardians are checked only when the member's own profile does not qualify.
                    // Example: a member whose profile is null and who has one guardian reachable
                    // by a method other than APP makes the tip appear for an admin.
                    group.isAdmin && memberships.any { membership ->
                        val profile = membership.profile
                        if (profile != null &&
                            profile.contactMethod != ContactMethod.APP &&
                            Me.profileId != profile.id
                        ) {
                            true
                        } else if (membership.guardians.isEmpty()) {
                            false
                        } else {
                            membership.guardians.any { guardian ->
                                val guardianProfile = guardian.profile
                                guardianProfile != null &&
                                    guardianProfile.contactMethod != ContactMethod.APP &&
                                    Me.profileId != guardianProfile.id
                            }
                        }
                    }
                }
                // Tapping the tip goes to the first step of the member tip flow for this group.
                if (showAppTip) {
                    HorizontalDivider(thickness = Dimensions.divider)
                    PreferenceGroup("", Modifier.padding(vertical = Dimensions.c16)) {
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/invite_to_app"),
                            painter = painterResource(R.drawable.logo_symbol_colored_medium_padding),
                            title = stringResource(R.string.group_settings_app_tip_title),
                            subtitle = stringResource(R.string.group_settings_app_tip_subtitle),
                            onClick = {
                                currentOnNavigate(BellenorRoute.TipMembersStep1(group.id, true))
                            },
                        ) { ForwardArrow() }
                    }
                }

                // The bottom block is shown to every member: the leave button always, and the
                // delete button only under the condition below.
                HorizontalDivider(thickness = Dimensions.divider)
                Column(modifier = Modifier.padding(Dimensions.c16)) {
                    // The analytics event fires before the activity check, so it is recorded even
                    // when no LeaveGroupAction runs. The action gets the same inputs as the
                    // confirmation path above.
                    SecondaryButton(
                        stringResource(R.string.group_leave_group),
                        Modifier.fillMaxWidth().testTag("com.bellenor.bellenor:id/leave_group"),
                        destructive = true,
                        onClick = {
                            BellenorAnalytics.getInstance().tapLeaveGroup(hasClub, hasClub)
                            (activity as? AbstractBellenorActivity)?.let { bellenorActivity ->
                                LeaveGroupAction(bellenorActivity, group, memberships, contactProfile, null).execute()
                            }
                        },
                    )

                    // Deleting is offered only to settings managers of groups without a club; club
                    // groups get only the leave button.
                    if (canManageSettings && isWithoutClub) {
                        SecondaryButton(
                            stringResource(R.string.group_delete_main_group),
                            Modifier.fillMaxWidth().testTag("com.bellenor.bellenor:id/delete_group"),
                            destructive = true,
                            onClick = {
                                currentOnNavigate(
                                    BellenorRoute.DeleteGroupConfirmation(group.id, null, group.name),
                                )
                            },
                        )
                    }
                }
            }

            // Index 0 opens the contact person's profile, and any other index opens the contact
            // picker. The flag is cleared only through onDismiss.
            if (showContactPersonMenu) {
                CommonMenuDialog(
                    listOf(
                        0 to stringResource(R.string.group_contact_person_view_profile_action),
                        1 to stringResource(R.string.group_contact_person_change_action),
                    ),
                    stringResource(R.string.group_contact_person),
                    onMenuItemClick = { index, _ ->
                        val route = if (index == 0) {
                            BellenorRoute.ViewIProfile(group.contactPersonId, group.id)
                        } else {
                            BellenorRoute.PickContactPerson(group.id)
                        }
                        currentOnNavigate(route)
                    },
                    onDismiss = { showContactPersonMenu = false },
                )
            }

            // Shows the full description read-only, since the row itself limits it to one line.
            if (showDescriptionDialog) {
                CommonDialog(
                    stringResource(R.string.general_group_description),
                    group.welcomeMessage,
                    stringResource(R.string.general_close),
                    onDismiss = { showDescriptionDialog = false },
                    onDismissRequest = { showDescriptionDialog = false },
                )
            }

            // Index 0 reopens the editor with the current text; any other index deletes through
            // currentOnDeleteDescription, which receives the scaffold's progress callback.
            if (showDescriptionMenu) {
                CommonMenuDialog(
                    listOf(
                        0 to stringResource(R.string.general_edit),
                        1 to stringResource(R.string.general_action_delete),
                    ),
                    stringResource(R.string.group_settings_edit_group_description),
                    onMenuItemClick = { index, _ ->
                        if (index == 0) {
                            currentOnNavigate(
                                BellenorRoute.ChangeGroupDescription(group.id, group.welcomeMessage),
                            )
                        } else {
                            currentOnDeleteDescription(callback)
                        }
                    },
                    onDismiss = { showDescriptionMenu = false },
                )
            }
        } else {
            // Modifier.align with a two-dimensional Alignment exists only in a BoxScope, so the
            // scaffold's content is laid out as a box; the spinner covers loading and the
            // missing-group case alike.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Preview with the initial state, so it renders only the spinner path and needs no group data.
 */
@Preview(showBackground = true)
@Composable
private fun GroupSettingsScreenPreview() {
    BellenorTheme {
        GroupSettingsScreen(
            groupState = DataState.initial(),
            memberships = emptyList(),
            calendarSettings = null,
            pushSettingsStatus = null,
        )
    }
}
