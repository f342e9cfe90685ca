/*
 * Lets a group admin choose who may see or edit one core member field of a group. The public
 * composable reads the group summary and field definitions from the view model. It works out the
 * current permission, falling back by group type when none is stored, and passes plain values to
 * the internal composable. The internal composable keeps a local selection seeded from that
 * permission and compares the two to decide whether back and save leave at once or ask to discard.
 * Which radio rows appear depends on the field type, the group type and whether the group belongs
 * to a club; in a club group every row is read-only and no save button is shown.
 */
package com.bellenor.compose.screens.groups

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Connects the view model to the stateless screen below, so the UI can be previewed and tested
 * with plain values.
 */
@Composable
fun EditCoreMemberFieldScreen(
    groupId: String,
    type: CoreMemberFieldDef.Type,
    viewModel: GroupSummaryWithFieldsDefViewModel = viewModelWithKey(groupId) { GroupSummaryWithFieldsDefViewModel(it) },
    onBack: () -> Unit = {},
) {
    // The onSuccess lambda can run after later recompositions, so it reads the latest onBack
    // through this state rather than the one captured at first composition.
    val currentOnBack by rememberUpdatedState(onBack)
    // Read again on every recomposition, so each new load result rebuilds the derived values
    // below.
    val dataState = viewModel.groupSummaryWithFieldsDef.collectAsState().value
    val summary = dataState.getOrNull()?.summary
    val group = summary?.group
    // With no stored permission for this field, including while the group is still unknown, adult
    // groups default to all members and every other case defaults to adult members. For example,
    // before loading, group?.type is null, which is not ADULTS, so the value is
    // ADMINS_AND_ADULT_MEMBERS.
    val permission: MemberFieldPermission = dataState.getOrNull()?.fieldsDef?.defaultFields?.getFieldPermission(type)
        ?: if (group?.type == GroupType.ADULTS) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
    // Until a group arrives, the screen shows a spinner and treats the group as MIXED. hasClub is
    // true only for a non-empty club id, so both null and "" count as no club.
    EditCoreMemberFieldScreen(
        isLoading = dataState.isInitial() || group == null,
        type = type,
        groupType = group?.type ?: GroupType.MIXED,
        hasClub = group?.clubId.isNullOrEmpty().not(),
        permission = permission,
        onPermissionChanged = { setPermission, callback ->
            viewModel.changeMemberFieldDef(type, setPermission, callback).onSuccess {
                // The screen is left only after a successful change; on failure an error toast is
                // shown and the user stays with the unsaved selection.
                currentOnBack()
            }.onFailure {
                ToastHelper.toastError(it)
            }
        },
        onBack = onBack,
    )
}

/**
 * Stateless screen: every input is a parameter, and edits leave only through onPermissionChanged
 * and onBack.
 */
@Composable
internal fun EditCoreMemberFieldScreen(
    isLoading: Boolean,
    type: CoreMemberFieldDef.Type,
    groupType: GroupType,
    hasClub: Boolean,
    permission: MemberFieldPermission,
    onPermissionChanged: (MemberFieldPermission, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    // Keyed on permission, so when a new incoming value arrives the local selection is reset to it
    // and any unsaved choice is dropped. For example, the loading fallback
    // ADMINS_AND_ADULT_MEMBERS is replaced once the stored CLUB_AND_GROUP_ADMIN loads.
    val permissionState: MutableState<MemberFieldPermission> = remember(permission) {
        mutableStateOf(permission)
    }
    val currentOnBack by rememberUpdatedState(onBack)
    // Not keyed, so an open discard dialog stays open even if the incoming permission changes.
    val showDiscardDialog = remember {
        mutableStateOf(false)
    }
    // System back asks for confirmation only when the local selection differs from the incoming
    // permission; otherwise it leaves at once.
    BackHandler(onBack = {
        if (permissionState.value != permission) {
            showDiscardDialog.value = true
        } else {
            currentOnBack()
        }
    })
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = when (type) {
                    // The when is used as a value, so it must cover every field type; adding a new
                    // type requires a title here.
                    CoreMemberFieldDef.Type.GUARDIAN -> stringResource(R.string.group_guardians)
                    CoreMemberFieldDef.Type.ADDRESS -> stringResource(R.string.general_address)
                    CoreMemberFieldDef.Type.DOB -> stringResource(R.string.general_birth_date)
                    CoreMemberFieldDef.Type.GENDER -> stringResource(R.string.general_gender)
                    CoreMemberFieldDef.Type.NATIONALITY -> stringResource(R.string.general_nationality)
                    CoreMemberFieldDef.Type.COUNTRY -> stringResource(R.string.general_country)
                },
                navigationIcon = {
                    if (permissionState.value != permission) {
                        showDiscardDialog.value = true
                    } else {
                        currentOnBack()
                    }
                },
            )
        },
        floatingActionButton = {
            if (hasClub.not()) {
                // Shown only for groups without a club, because club groups cannot change these
                // settings here.
                CommonExtendedFloatingButton(
                    text = stringResource(R.string.general_action_save),
                    onClick = {
                        if (permissionState.value == permission) {
                            // An unchanged selection leaves without calling onPermissionChanged,
                            // so no request is sent.
                            currentOnBack()
                        } else {
                            // The button's onClick supplies the StartStopCallback that is passed
                            // along as it.
                            onPermissionChanged(
                                // Adult groups have no separate adult-members option, so it maps to all members
                                if (groupType == GroupType.ADULTS && permissionState.value == MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS) {
                                    MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
                                } else {
                                    permissionState.value
                                },
                                it,
                            )
                        }
                    },
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {
        if (isLoading) {
            // The content area holds only the spinner while loading, so no radio rows can be
            // tapped before the real permission is known.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                if (hasClub) {
                    // Explains why every row below is disabled in a club group.
                    ClubLockedTip()
                }

                Text(
                    text = stringResource(R.string.group_member_field_permissions_section_title),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .padding(Dimensions.c16),
                )
                if (hasClub) {
                    // This row appears only in a club group, for fields other than guardians, and
                    // only when that value is already stored. It is always read-only, so it cannot
                    // be chosen from this screen.
                    if (type != CoreMemberFieldDef.Type.GUARDIAN && permission == MemberFieldPermission.CLUB_ADMIN_ONLY) {
                        PermissionItem(
                            type = type,
                            groupType = groupType,
                            permission = MemberFieldPermission.CLUB_ADMIN_ONLY,
                            readOnly = true,
                            selected = permissionState.value == MemberFieldPermission.CLUB_ADMIN_ONLY,
                            onClick = {
                                permissionState.value = MemberFieldPermission.CLUB_ADMIN_ONLY
                            },
                        )
                    }
                }
                // Always shown; it is the only row that every field type and group type offer.
                PermissionItem(
                    type = type,
                    groupType = groupType,
                    permission = MemberFieldPermission.CLUB_AND_GROUP_ADMIN,
                    readOnly = hasClub,
                    selected = permissionState.value == MemberFieldPermission.CLUB_AND_GROUP_ADMIN,
                    onClick = {
                        permissionState.value = MemberFieldPermission.CLUB_AND_GROUP_ADMIN
                    },
                )
                // Hidden in adult groups, where the all-members row already covers adults, as its
                // label there shows.
                if (groupType != GroupType.ADULTS) {
                    PermissionItem(
                        type = type,
                        groupType = groupType,
                        permission = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
                        readOnly = hasClub,
                        selected = permissionState.value == MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
                        onClick = {
                            permissionState.value = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
                        },
                    )
                }
                // Hidden for the guardian field. A guardian field in a non-club adult group
                // therefore offers only the admins row, and in a mixed group it offers admins and
                // guardians.
                if (type != CoreMemberFieldDef.Type.GUARDIAN) {
                    PermissionItem(
                        type = type,
                        groupType = groupType,
                        permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
                        readOnly = hasClub,
                        selected = permissionState.value == MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
                        onClick = {
                            permissionState.value = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
                        },
                    )
                }
                // Shown exactly when the all-members row is shown and the group is not an adult
                // group, so the note sits below the option that includes children.
                if (type != CoreMemberFieldDef.Type.GUARDIAN && groupType != GroupType.ADULTS) {
                    Text(
                        text = stringResource(R.string.group_member_field_permissions_child_note),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.fillMaxWidth().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/children_note"),
                    )
                }
            }
        }

        if (showDiscardDialog.value) {
            // Confirm leaves without saving and does not reset the flag. Dismiss only hides the
            // dialog and keeps the local selection.
            CommonDialog(
                title = stringResource(R.string.general_confirm_discard_changes),
                confirmText = stringResource(R.string.general_confirm_discard_changes_yes),
                dismissText = stringResource(R.string.general_no),
                destructive = true,
                onDismissRequest = {
                    showDiscardDialog.value = false
                },
                onConfirm = {
                    currentOnBack()
                },
            )
        }
    }
}

@Composable
private fun PermissionItem(
    type: CoreMemberFieldDef.Type,
    groupType: GroupType,
    permission: MemberFieldPermission,
    readOnly: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Builds the test tag ids for the row, its radio and its label, one stable name per permission
    // value.
    val permissionName = when (permission) {
        MemberFieldPermission.CLUB_ADMIN_ONLY -> "permission0"
        MemberFieldPermission.CLUB_AND_GROUP_ADMIN -> "permission1"
        MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS -> "permission2"
        MemberFieldPermission.ADMINS_AND_ALL_MEMBERS -> "permission3"
    }
    val typeIsGuardian = type == CoreMemberFieldDef.Type.GUARDIAN
    val groupTypeIsAdults = groupType == GroupType.ADULTS
    // The label depends on the field and the group type. For example, ADMINS_AND_ALL_MEMBERS reads
    // as admins and adult members in an adult group, and adds guardians and children in any other
    // group.
    val permissionName1 = when (permission) {
        MemberFieldPermission.CLUB_ADMIN_ONLY -> stringResource(R.string.group_member_field_permissions_for_club_admins)
        MemberFieldPermission.CLUB_AND_GROUP_ADMIN -> if (typeIsGuardian) {
            stringResource(R.string.group_member_field_guardian_permissions_for_admins)
        } else {
            stringResource(R.string.group_member_field_permissions_for_admins)
        }

        MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS -> if (typeIsGuardian) {
            stringResource(R.string.group_member_field_guardian_permissions_for_guardians)
        } else {
            stringResource(R.string.group_member_field_permissions_for_admins_guardians_adult_members)
        }

        MemberFieldPermission.ADMINS_AND_ALL_MEMBERS -> if (groupTypeIsAdults) {
            stringResource(R.string.group_member_field_permissions_for_admins_adult_members)
        } else {
            stringResource(R.string.group_member_field_permissions_for_admins_guardians_adult_members_children)
        }
    }

    // readOnly turns off both the row's click and the radio, so tapping a read-only row does
    // nothing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = readOnly.not(),
                onClick = onClick,
            )
            .padding(vertical = Dimensions.c8)
            .padding(start = Dimensions.c8, end = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/$permissionName"),
    ) {
        // Gets the same onClick as the row, so tapping either the radio or the row selects this
        // permission.
        BellenorRadioButton(
            selected = selected,
            onClick = onClick,
            enabled = readOnly.not(),
            modifier = Modifier.testTag("com.bellenor.bellenor:id/${permissionName}_radio"),
        )
        Text(
            text = permissionName1,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier
                .padding(start = Dimensions.c16)
                .weight(1f)
                .testTag("com.bellenor.bellenor:id/${permissionName}_text"),
        )
    }
}

@Composable
private fun ClubLockedTip() {
    // Decorative lock icon with the club tip text; the icon has no content description, so screen
    // readers read only the text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/club_locked"),
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_security_locked),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(end = Dimensions.c16),
        )
        Text(
            text = stringResource(R.string.group_settings_can_only_be_modified_by_club_tip),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Previews a non-club mixed group's address field with adult members selected. It shows three
    // rows and the children note, and its callbacks are the default no-ops.
    BellenorTheme {
        EditCoreMemberFieldScreen(
            isLoading = false,
            type = CoreMemberFieldDef.Type.ADDRESS,
            groupType = GroupType.MIXED,
            hasClub = false,
            permission = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
        )
    }
}
