/*
 * Shows one group member's profile and lets the viewer contact, edit or manage that member. A
 * stateful composable reads the membership from MembershipViewModel. Once the membership names a
 * group, it also reads the group summary and member field definitions from
 * GroupSummaryWithFieldsDefViewModel. From these, chat eligibility and a groups-in-common count,
 * it derives flags, texts and click handlers, and passes them to a stateless overload that lays
 * out the scrollable screen. Avatar changes go through SelectSingleImage and two dialogs. Field
 * edits are sent to private helpers that start an edit activity chosen by field type.
 */
package com.bellenor.compose.screens.membership

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Groups2
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.highlight
import com.bellenor.compose.components.selectmedia.SelectMediaDialog
import com.bellenor.compose.components.selectmedia.SelectSingleImage
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.AddMemberGuardianActivity
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.activities.EditMemberFieldAddressActivity
import com.bellenor.view.activities.EditMemberFieldCustomDateActivity
import com.bellenor.view.activities.EditMemberFieldCustomNumberActivity
import com.bellenor.view.activities.EditMemberFieldCustomSingleOptionActivity
import com.bellenor.view.activities.EditMemberFieldCustomTextActivity
import com.bellenor.view.activities.EditMemberFieldDobActivity
import com.bellenor.view.activities.EditMemberGenderActivity
import com.bellenor.view.activities.SelectCountryOrNationalityActivity
import com.bellenor.view.activities.SelectGenderActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateful entry point. The membership drives everything: its groupId starts the group and
 * field-definition collection, and its profile id drives the chat checks and the groups-in-common
 * count. Every value that is still missing makes the derived flags false or the texts null, so the
 * screen fills in step by step as data arrives instead of failing.
 */
@Composable
fun ViewMembershipProfileScreen(
    membershipGid: String,
    isJoinedGroup: Boolean = false,
    membershipViewModel: MembershipViewModel = MembershipViewModel.get(LocalViewModelStoreOwner.current!!, membershipGid),
    chatEligibilityViewModel: ChatEligibilityViewModel = viewModel(),
    onViewAvatar: (String?, String) -> Unit = { _, _ -> },
    onOpenGuardian: (String, String, String) -> Unit = { _, _, _ -> },
    onOpenGroupsInCommon: (String, String?) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    val storeOwner = LocalViewModelStoreOwner.current
    val context = LocalContext.current
    val resources = LocalResources.current
    val coroutineScope = rememberCoroutineScope()
    // Wrapping onBack lets the effect below call the caller's latest lambda without restarting the
    // effect when a new lambda is passed in.
    val currentOnBack by rememberUpdatedState(onBack)
    val membershipState by membershipViewModel.membership.collectAsState()
    // getOrNull gives null both while loading and when no membership exists; the effect below
    // tells these cases apart.
    val membership = membershipState.getOrNull()
    val groupId = membership?.groupId
    // group and fieldsDef stay null until the collector below emits. Until then canEditGuardians
    // is false and the profile fields section is hidden.
    var group by remember { mutableStateOf<MainGroupSummary?>(null) }
    var fieldsDef by remember { mutableStateOf<GroupMemberFieldsDef?>(null) }

    // Leave the screen once loading has finished without a membership
    LaunchedEffect(membershipState) {
        // The initial state also holds no membership, so without the isNotInitial check the screen
        // would close before loading ends.
        if (membershipState.isNotInitial() && membershipState.getOrNull() == null) {
            currentOnBack()
        }
    }
    // Keyed on groupId: a new id cancels the child collector started here and starts one for the
    // new group. For a null or empty id nothing is collected.
    LaunchedEffect(groupId) {
        if (!groupId.isNullOrEmpty()) {
            val groupViewModel = GroupSummaryWithFieldsDefViewModel.get(storeOwner!!, groupId)
            launch {
                // Runs until the effect is cancelled. Each emission overwrites both values, and an
                // emission without data sets both to null.
                groupViewModel.groupSummaryWithFieldsDef.collect { data ->
                    val summaryWithFieldsDef = data.getOrNull()
                    group = summaryWithFieldsDef?.summary
                    fieldsDef = summaryWithFieldsDef?.fieldsDef
                }
            }
        }
    }

    var showSelectMediaDialog by remember { mutableStateOf(false) }
    var showDeletePhotoDialog by remember { mutableStateOf(false) }
    // Keyed on the membership object, so every new membership value resets the shown avatar to
    // that membership's URL.
    var avatarUrl by remember(membership) { mutableStateOf(membership?.avatar?.url) }
    // Guardians are sorted by Person.NameComparator and re-sorted only when the guardian list
    // changes.
    val guardians = remember(membership?.guardians) {
        membership?.guardians.orEmpty().sortedWith(Person.NameComparator())
    }
    val hasGuardians = guardians.isNotEmpty()
    val phoneNumber = membership?.phoneNumber
    val email = membership?.email
    // A phone counts only if it is non-empty and PhoneUtils.isGlobalPhoneNumber accepts it. This
    // flag gates calling, the SMS fallback and the shown number.
    val hasValidPhone = !phoneNumber.isNullOrEmpty() && PhoneUtils.isGlobalPhoneNumber(phoneNumber)
    val hasEmail = !email.isNullOrEmpty()
    val profileGid = membership?.profile?.id

    // Assigned on every composition, so the view model has the current group before ageEligibility
    // is read below.
    chatEligibilityViewModel.groupId = groupId
    val ageEligibility by chatEligibilityViewModel.ageEligibility.collectAsState()
    var canChatWithProfile by remember { mutableStateOf(false) }
    // Restarts when the profile, group or phone validity changes. The flag is set only on success,
    // so a failure keeps the previous value, which starts as false.
    LaunchedEffect(profileGid, groupId, hasValidPhone) {
        if (profileGid != null) chatEligibilityViewModel.canChatWith(profileGid).onSuccess { canChatWithProfile = it }
    }

    // A chat with the member's eligible guardians, plus the member when eligible
    val childChatAction = remember(ageEligibility, membership) {
        // Copied to a local so the delegated state can be smart cast after the null check.
        val eligibility = ageEligibility
        // Example: guardian A is eligible, guardian B has no profile and the member is eligible;
        // the set becomes {A, member}. If no guardian qualifies the result is null, even when the
        // member is eligible.
        if (eligibility != null && membership != null && membership.guardians.isNotEmpty()) {
            val profileIds = mutableSetOf<String>()
            for (guardian in membership.guardians) {
                val guardianProfileId = guardian.profile?.id
                if (guardianProfileId != null && eligibility.isEligible(guardianProfileId)) {
                    profileIds.add(guardianProfileId)
                }
            }
            if (profileIds.isNotEmpty()) {
                val memberProfileId = membership.profile?.id
                if (memberProfileId != null && eligibility.isEligible(memberProfileId)) {
                    profileIds.add(memberProfileId)
                }
                // isUnderage receives the member's profile id, which can be null here.
                ChildChatAction(membership.id, eligibility.isUnderage(memberProfileId), profileIds)
            } else {
                null
            }
        } else {
            null
        }
    }
    // Example: with no child action, no in-app eligibility and a valid phone, showChat is true but
    // isInAppChat is false, so the message button becomes an SMS (see enableSms below).
    val showChat = childChatAction != null || canChatWithProfile || hasValidPhone
    val isInAppChat = childChatAction != null || canChatWithProfile

    // Starts at 0 and restarts when any key changes. A missing profile id, or one that Me.test
    // accepts, keeps 0, which hides the groups-in-common row. Otherwise the extension loads the
    // count on the IO dispatcher.
    val groupsInCommonCount by produceState(0, profileGid, phoneNumber, email) {
        if (profileGid == null) {
            value = 0
            return@produceState
        }
        if (Me.test(profileGid)) {
            value = 0
            return@produceState
        }
        withContext(Dispatchers.IO) {
            this@produceState.loadGroupsInCommonCount(profileGid)
        }
    }

    // True only after fieldsDef, group and membership are all loaded and the GUARDIAN field
    // permission allows editing. That check takes the group type, management rights, whether the
    // membership is self or behalf, and whether guardians exist.
    val canEditGuardians = remember(fieldsDef, group, membership) {
        if (fieldsDef != null && group != null && membership != null) {
            val permission = fieldsDef!!.defaultFields.getFieldPermission(CoreMemberFieldDef.Type.GUARDIAN)
            // Managing members needs both admin status and the MANAGE_MEMBERS permission.
            val canManageMembers = group!!.group.isAdmin && group!!.group.hasPermission(GroupPermission.MANAGE_MEMBERS)
            permission != null && permission.isMineAndEditable(
                group!!.group.type,
                canManageMembers,
                membership.isSelf,
                membership.isBehalf,
                hasGuardians,
            )
        } else {
            false
        }
    }

    // Shows joined subgroups, or all of them when the group grants VIEW_ALL_CONTENT, sorted and
    // joined with ", ". Example: A not joined and B joined, without the permission, gives "B". No
    // subgroups gives null; if all are filtered out the result is empty, and the row is hidden in
    // both cases.
    val subgroupsText = remember(group?.group, membership?.subgroups) {
        membership?.subgroups
            ?.takeIf { it.isNotEmpty() }
            ?.filter { it.isJoined || group?.group?.hasPermission(GroupPermission.VIEW_ALL_CONTENT) == true }
            ?.sortedWith(SubgroupNameComparator())
            ?.joinToString { it.name }
    }
    // Roles are sorted by name with the locale-aware comparator and joined with ", "; null when
    // there are none.
    val rolesText = remember(membership?.roles) {
        membership?.roles
            ?.takeIf { it.isNotEmpty() }
            ?.sortedWith(LocaleTextComparator<GroupRole> { it.name })
            ?.joinToString { it.name }
    }

    // A plain member can be managed with MANAGE_MEMBERS and an admin with MANAGE_ADMINS; this
    // shows the Edit button.
    val canManage = membership != null && (
        (membership.isMember && group?.group?.hasPermission(GroupPermission.MANAGE_MEMBERS) == true) ||
            (membership.isAdmin && group?.group?.hasPermission(GroupPermission.MANAGE_ADMINS) == true)
        )
    // Avatar editing is also allowed for memberships held on the viewer's behalf, even without
    // management rights.
    val canEdit = membership != null && (membership.isBehalf || canManage)

    // The result lambda uploads the chosen image through updateAvatar; a URL that fails to parse
    // becomes a null Uri. The trailing content receives imageState, which the media dialog uses to
    // take or pick a photo.
    SelectSingleImage(
        true,
        640,
        640,
        1,
        1,
        false,
        { mediaInfo ->
            membershipViewModel.updateAvatar(runCatching { mediaInfo.url?.let { Uri.parse(it) } }.getOrNull(), null)
                .onSuccess { ToastHelper.toastCheckmark() }
                .onFailure { ToastHelper.toastError(it) }
        },
    ) { imageState ->
        ViewMembershipProfileScreen(
            name = membership?.displayName ?: "",
            avatarUrl = avatarUrl,
            canEdit = canEdit,
            showActions = membership?.isSelf != true,
            showEditButton = canManage,
            showChat = showChat,
            isInAppChat = isInAppChat,
            showPhone = hasValidPhone,
            phoneNumber = if (hasValidPhone) PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber) else null,
            showEmail = hasEmail,
            email = email,
            groupsInCommonCount = groupsInCommonCount,
            guardians = guardians,
            canEditGuardians = canEditGuardians,
            subgroups = subgroupsText,
            roles = rolesText,
            membership = membership,
            groupSummary = group,
            fieldsDef = fieldsDef,
            statusContent = { callback ->
                if (membership != null) {
                    // The status view's click builds a group signup link and texts it to the
                    // member.
                    MembershipStatusView(membership, group) {
                        // Sends the group signup link to the member by SMS
                        if (!groupId.isNullOrEmpty() && storeOwner != null) {
                            // Needs a group id and a store owner. The scaffold's callback is
                            // passed to the link request, and a failure only shows an error toast.
                            GroupViewModel.get(storeOwner, groupId).generateGroupSignupLink(callback)
                                .onSuccess { link ->
                                    val message = resources.getString(
                                        R.string.reminder_limit_sms_personal_generic_group_sms,
                                        group?.name,
                                        link,
                                        Me.displayName,
                                    )
                                    // The message is formatted from the group name, the link and
                                    // the viewer's display name.
                                    SysUtils.sendSms(context, phoneNumber, message)
                                }
                                .onFailure { ToastHelper.toastError(it) }
                        }
                    }
                }
            },
            onAvatarClick = { onViewAvatar(membership?.displayName, avatarUrl ?: "") },
            onEditAvatar = { showSelectMediaDialog = true },
            onChat = {
                if (childChatAction != null) {
                    // The child chat takes precedence; it is started in a coroutine because
                    // startChatWithChild suspends.
                    coroutineScope.launch { startChatWithChild(context, childChatAction) }
                } else if (canChatWithProfile && profileGid != null) {
                    // Opens an in-app chat in the group community with only this profile, then
                    // logs that the chat was entered from the profile.
                    context.startActivity(
                        ChatMessagingActivity.createIntent(
                            context,
                            Community(CommunityType.GROUP, groupId),
                            setOf(profileGid),
                        ),
                    )
                    BellenorAnalytics.getInstance().enteredChat(false, "Profile")
                } else if (hasValidPhone) {
                    // Last fallback: opens an SMS to the member with no prefilled text.
                    SysUtils.sendSms(context, phoneNumber)
                }
            },
            onCall = { if (hasValidPhone) SysUtils.call(context, phoneNumber) },
            onEmail = { if (hasEmail) SysUtils.sendMail(context, email) },
            onEdit = {
                coroutineScope.launch { launchMembershipEditor(context, membershipGid, isJoinedGroup, group) }
            },
            onGroupsInCommon = {
                if (profileGid != null) {
                    // Opening groups in common needs a profile id; the display name may be null.
                    onOpenGroupsInCommon(profileGid, membership?.displayName)
                }
            },
            onAddGuardian = {
                context.startActivity(AddMemberGuardianActivity.createIntent(context, groupId, membershipGid))
            },
            onGuardianClick = { guardian ->
                if (groupId != null) {
                    // The guardian screen gets the membership id, the guardian id and the group
                    // id.
                    onOpenGuardian(membershipGid, guardian.id, groupId)
                }
            },
            onEditDefaultField = { type ->
                if (membership != null && fieldsDef != null && groupId != null) {
                    // fieldsDef is delegated state, so the null check above does not smart cast
                    // it; the !! relies on that check.
                    onEditDefaultField(context, type, groupId, membershipGid, membership, fieldsDef!!)
                }
            },
            onEditCustomField = { fieldDef ->
                if (groupId != null) {
                    // Custom field edits need only the group id; unsupported field types are
                    // ignored in the helper.
                    onEditCustomField(context, fieldDef, groupId, membershipGid)
                }
            },
            onBack = currentOnBack,
        )

        // The delete option is labelled only when an avatar exists; choosing it opens the
        // confirmation dialog below.
        if (showSelectMediaDialog) {
            SelectMediaDialog(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
                if (!avatarUrl.isNullOrEmpty()) stringResource(R.string.general_delete_photo) else null,
                { imageState.takePhoto() },
                onChooseFromLibrary = { imageState.pickFromGallery() },
                onCustom = { showDeletePhotoDialog = true },
                onDismiss = { showSelectMediaDialog = false },
            )
        }
        // Confirming clears the avatar by passing a null Uri to updateAvatar.
        if (showDeletePhotoDialog) {
            CommonDialog(
                stringResource(R.string.general_delete_photo),
                stringResource(R.string.profile_delete_photo_dialog_description),
                confirmText = stringResource(R.string.general_delete_photo),
                dismissText = stringResource(R.string.general_action_cancel),
                onConfirm = {
                    membershipViewModel.updateAvatar(null, null)
                        .onSuccess { ToastHelper.toastCheckmark() }
                        .onFailure { ToastHelper.toastError(it) }
                },
                onDismissRequest = { showDeletePhotoDialog = false },
            )
        }
    }
}

/**
 * Stateless layout overload. It holds no state, and every parameter has a default, so previews can
 * render it empty.
 */
@Composable
fun ViewMembershipProfileScreen(
    name: String = "",
    avatarUrl: String? = null,
    canEdit: Boolean = false,
    showActions: Boolean = true,
    showEditButton: Boolean = false,
    showChat: Boolean = false,
    isInAppChat: Boolean = false,
    showPhone: Boolean = false,
    phoneNumber: String? = null,
    showEmail: Boolean = false,
    email: String? = null,
    groupsInCommonCount: Int = 0,
    guardians: List<Guardian> = emptyList(),
    canEditGuardians: Boolean = false,
    subgroups: String? = null,
    roles: String? = null,
    membership: Membership? = null,
    groupSummary: MainGroupSummary? = null,
    fieldsDef: GroupMemberFieldsDef? = null,
    statusContent: @Composable ColumnScope.(StartStopCallback) -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onEditAvatar: () -> Unit = {},
    onChat: () -> Unit = {},
    onCall: () -> Unit = {},
    onEmail: () -> Unit = {},
    onEdit: () -> Unit = {},
    onGroupsInCommon: () -> Unit = {},
    onAddGuardian: () -> Unit = {},
    onGuardianClick: (Guardian) -> Unit = {},
    onEditDefaultField: (CoreMemberFieldDef.Type) -> Unit = {},
    onEditCustomField: (CustomMemberFieldDef) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The scaffold's content lambda receives the callback that statusContent then passes on to the
    // signup link request.
    ProgressScaffold(
        Modifier.fillMaxSize(),
        {
            // The title is empty until a membership is present, then reads administrator or member
            // depending on the membership.
            BellenorTopBar(
                when {
                    membership == null -> ""
                    membership.isAdmin -> stringResource(R.string.general_administrator)
                    else -> stringResource(R.string.general_member)
                },
                navigationIcon = onBack,
            )
        },
        floatingActionButton = {
            if (showEditButton) {
                // The Edit button is shown only when the stateful caller found management rights.
                CommonExtendedFloatingButton(stringResource(R.string.general_edit), onClick = onEdit)
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { callback ->
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The message button is enabled by showChat. With isInAppChat false it acts as SMS,
            // and call and mail follow showPhone and showEmail.
            ProfileBasicInfoView(
                Modifier.fillMaxWidth(),
                avatarUrl,
                canEdit,
                { onAvatarClick() },
                onEditAvatar,
                label = name,
                contentView = { statusContent(callback) },
                showActions = showActions,
                enableMessage = showChat,
                enableSms = !isInAppChat,
                onMessage = onChat,
                enableCall = showPhone,
                onCall = onCall,
                enableMail = showEmail,
                onMail = onEmail,
            )
            // Each optional row below is drawn with a divider above it, and only when its value is
            // present.
            if (showPhone && phoneNumber != null) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    Modifier.testTag("com.bellenor.bellenor:id/profile_phones_root"),
                    vector = Icons.Default.Phone,
                    title = phoneNumber,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }
            if (showEmail && email != null) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    Modifier.testTag("com.bellenor.bellenor:id/profile_emails_root"),
                    vector = Icons.Default.Mail,
                    title = email,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }
            // The count row is hidden at 0, which also covers one's own profile and a missing
            // profile id.
            if (groupsInCommonCount > 0) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    Modifier.testTag("com.bellenor.bellenor:id/groups_in_common"),
                    vector = Icons.Default.Groups2,
                    title = stringResource(R.string.profile_groups_in_common),
                    iconTint = MaterialTheme.colorScheme.primary,
                    onClick = onGroupsInCommon,
                ) {
                    // Shows the number next to a forward arrow to signal that the row opens
                    // another screen.
                    Text(
                        groupsInCommonCount.toString(),
                        Modifier.testTag("com.bellenor.bellenor:id/groups_in_common_count"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    ForwardArrow()
                }
            }
            // The guardian section appears only when guardians exist, so the add-guardian action
            // cannot be reached for a member with none.
            if (guardians.isNotEmpty()) {
                HorizontalDivider(thickness = Dimensions.divider)
                ProfileGuardiansView(
                    canAddGuardian = canEditGuardians,
                    onAddGuardianClick = onAddGuardian,
                    guardians = guardians,
                    onGuardianSelected = onGuardianClick,
                )
            }
            if (!subgroups.isNullOrEmpty()) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    Modifier.testTag("com.bellenor.bellenor:id/subgroups_root"),
                    vector = Icons.Default.Group,
                    title = stringResource(R.string.general_subgroups),
                    subtitle = subgroups,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }
            if (!roles.isNullOrEmpty()) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    Modifier.testTag("com.bellenor.bellenor:id/roles_root"),
                    vector = Icons.Default.Person,
                    title = stringResource(R.string.group_administrator_roles),
                    subtitle = roles,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }
            // Profile fields need the membership, field definitions and group summary, and
            // hasVisibleProfileFields must find something to show.
            if (membership != null && fieldsDef != null && groupSummary != null &&
                hasVisibleProfileFields(groupSummary.group, membership, fieldsDef)
            ) {
                HorizontalDivider(thickness = Dimensions.divider)
                ProfileFieldsView(
                    group = groupSummary.group,
                    membership = membership,
                    groupMemberFieldsDef = fieldsDef,
                    onFieldTypeClick = onEditDefaultField,
                    onCustomFieldClick = onEditCustomField,
                )
            }
            // Keeps the last row clear of the floating button
            Spacer(Modifier.height(80.dp))
        }
    }
}

/**
 * Chooses one of three status displays: a pending-invite warning, a clickable not-registered note
 * that triggers onClick, or the default view for the member's contact method.
 */
@Composable
fun ColumnScope.MembershipStatusView(
    membership: Membership,
    groupSummary: MainGroupSummary?,
    onClick: () -> Unit,
) {
    if (membership.isPending) {
        // With a contact point the text addresses the member; without one it addresses the
        // guardians.
        val title = if (membership.hasContactPoint()) {
            stringResource(R.string.profile_not_accepted_group_invite_title)
        } else {
            stringResource(R.string.profile_guardians_not_accepted_group_invite_title)
        }
        val description = if (membership.hasContactPoint()) {
            stringResource(R.string.profile_not_accepted_group_invite_description)
        } else {
            stringResource(R.string.profile_guardians_not_accepted_group_invite_description)
        }
        ProfileStatusView(
            painterResource(R.drawable.icon_recipient_type_not_accepted),
            title,
            description,
            true,
            MaterialTheme.extendedColors.warning.color,
        )
    } else {
        val contactMethod = membership.contactMethod
        val phoneNumber = membership.phoneNumber
        // Admins may invite members who have a phone number but have not registered
        val canInvite = groupSummary?.group?.isAdmin == true && !phoneNumber.isNullOrEmpty()
        // The note is offered only when the member is reached by phone and the viewer may invite;
        // otherwise the default status view for the contact method is shown.
        if (contactMethod == ContactMethod.PHONE && canInvite) {
            ProfileStatusView(
                null,
                stringResource(R.string.group_member_not_registered_note).highlight(MaterialTheme.colorScheme.primary, listener = null),
                null,
                false,
                null,
                onClick,
            )
        } else {
            ProfileStatusView(this, contactMethod)
        }
    }
}

/**
 * Starts the edit activity that matches the custom field's type, passing the group, membership and
 * field ids. Other types do nothing.
 */
private fun onEditCustomField(
    context: Context,
    fieldDef: CustomMemberFieldDef,
    groupId: String,
    membershipId: String,
) {
    when (fieldDef.type) {
        MemberFieldType.DATE -> context.startActivity(
            EditMemberFieldCustomDateActivity.createIntent(context, groupId, membershipId, fieldDef.id),
        )
        MemberFieldType.TEXT -> context.startActivity(
            EditMemberFieldCustomTextActivity.createIntent(context, groupId, membershipId, fieldDef.id),
        )
        MemberFieldType.NUMBER -> context.startActivity(
            EditMemberFieldCustomNumberActivity.createIntent(context, groupId, membershipId, fieldDef.id),
        )
        MemberFieldType.SINGLE_OPTION -> context.startActivity(
            EditMemberFieldCustomSingleOptionActivity.createIntent(context, groupId, membershipId, fieldDef.id),
        )
        else -> {}
    }
}

/**
 * Starts the editor for a core field type; types not listed do nothing. DOB and ADDRESS tell their
 * editor whether the field is required.
 */
private fun onEditDefaultField(
    context: Context,
    fieldType: CoreMemberFieldDef.Type,
    groupId: String,
    membershipId: String,
    membership: Membership,
    fieldsDef: GroupMemberFieldsDef,
) {
    when (fieldType) {
        CoreMemberFieldDef.Type.DOB -> {
            val fieldRequired = fieldsDef.defaultFields.isFieldRequired(CoreMemberFieldDef.Type.DOB)
            context.startActivity(EditMemberFieldDobActivity.createIntent(context, groupId, membershipId, fieldRequired))
        }
        CoreMemberFieldDef.Type.ADDRESS -> {
            val fieldRequired = fieldsDef.defaultFields.isFieldRequired(CoreMemberFieldDef.Type.ADDRESS)
            context.startActivity(
                EditMemberFieldAddressActivity.createIntent(context, groupId, membershipId, fieldRequired),
            )
        }
        CoreMemberFieldDef.Type.GENDER -> {
            // Gender reuses the gender picker with the member editor class and current gender,
            // then adds the ids as extras by key.
            val gender = membership.defaultFields.gender
            val intent = SelectGenderActivity.createIntent(context, EditMemberGenderActivity::class.java, gender)
            intent.putExtra("membership_gid", membershipId)
            intent.putExtra("group_gid", groupId)
            context.startActivity(intent)
        }
        CoreMemberFieldDef.Type.COUNTRY -> {
            // The stored country is converted with CountryUtil.iso2CountryCode; the false flag
            // opens the picker for country rather than nationality.
            val countryCode = CountryUtil.iso2CountryCode(membership.defaultFields.country)
            context.startActivity(
                SelectCountryOrNationalityActivity.createIntent(context, groupId, membershipId, countryCode, false),
            )
        }
        CoreMemberFieldDef.Type.NATIONALITY -> {
            // Same picker as for country, with the flag set to true for nationality.
            val countryCode = CountryUtil.iso2CountryCode(membership.defaultFields.nationality)
            context.startActivity(
                SelectCountryOrNationalityActivity.createIntent(context, groupId, membershipId, countryCode, true),
            )
        }
        else -> {}
    }
}

/**
 * Renders the stateless layout with all defaults: empty name, no membership and so an empty title,
 * and no optional rows.
 */
@Preview(showBackground = true)
@Composable
private fun ViewMembershipProfileScreenPreview() {
    BellenorTheme {
        ViewMembershipProfileScreen()
    }
}
