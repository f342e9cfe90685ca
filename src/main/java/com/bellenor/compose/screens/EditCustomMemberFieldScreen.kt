/*
 * Lets a user create or edit one custom member field of a group (its name, type, visibility and
 * edit permission) and delete a field that already exists. The public composable reads the group
 * summary from its view model, builds an EditableCustomMemberFieldDef from the matching stored
 * field or from defaults, and hands it to a private stateless composable together with save and
 * delete lambdas bound to the member field view model. The private composable keeps one
 * MutableState per input, seeded from that def. The Done button copies those states into a copy of
 * the def and passes it to the save lambda. The back handler compares the states against the def
 * to decide between leaving at once and asking before discarding. Every view model result ends in
 * a toast, and success also calls onDoneAction.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.viewModelWithKey
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu

/**
 * A null memberFieldId means a new field is being created; otherwise the id selects the field to
 * edit once the group's definitions are loaded. Both view models come from viewModelWithKey with
 * groupId as the key.
 */
@Composable
fun EditCustomMemberFieldScreen(
    groupId: String,
    adultsOnly: Boolean,
    memberFieldId: String? = null,
    groupSummaryModel: GroupSummaryWithFieldsDefViewModel = viewModelWithKey(groupId) {
        GroupSummaryWithFieldsDefViewModel(it)
    },
    memberFieldModel: GroupMemberFieldViewModel = viewModelWithKey(groupId) {
        GroupMemberFieldViewModel(it)
    },
    onDoneAction: () -> Unit = {},
) {
    // collectAsState recomposes this screen whenever the summary state changes; while getOrNull
    // yields no value, fieldsDef stays null.
    val groupSummaryWithFieldsDef by groupSummaryModel.groupSummaryWithFieldsDef.collectAsState()
    val fieldsDef = groupSummaryWithFieldsDef.getOrNull()?.fieldsDef

    // Keyed on fieldsDef, so the def is rebuilt when the definitions arrive or change. A rebuilt
    // def also resets every input state below, because those states are keyed on it. If
    // memberFieldId matches no custom field, the constructor receives null, just as for a new
    // field.
    val memberFieldDef = remember(fieldsDef) {
        val existingField = if (memberFieldId != null) {
            fieldsDef?.customFields?.firstOrNull { it.id == memberFieldId }
        } else {
            null
        }
        EditableCustomMemberFieldDef(existingField).apply {
            // Missing values are filled in on the def itself, not only in the UI states. As a
            // result, an untouched new field compares equal in handleBackPressed and back leaves
            // without the discard dialog.
            if (type == null) {
                type = MemberFieldType.TEXT
            }
            if (visibility == null) {
                visibility = MemberFieldVisibility.ALL
            }
            if (permission == null) {
                // The default is whichever value the middle permission row stands for. For
                // adultsOnly = true that is ADMINS_AND_ALL_MEMBERS; otherwise it is
                // ADMINS_AND_ADULT_MEMBERS.
                permission = if (adultsOnly) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
            }
        }
    }

    // The screen shows the loading state only while the summary is still initial. The save and
    // delete lambdas capture memberFieldId so the private composable never needs it.
    EditCustomMemberFieldScreen(
        isLoading = groupSummaryWithFieldsDef.isInitial(),
        editableDef = memberFieldDef,
        adultsOnly = adultsOnly,
        onSave = { def, callback ->
            saveMemberField(memberFieldModel, memberFieldId, onDoneAction, def, callback)
        },
        onDeletePressed = { callback ->
            deleteMemberField(memberFieldModel, memberFieldId, onDoneAction, callback)
        },
        onDonePressed = onDoneAction
    )
}

/**
 * Stateless form: it edits local states only and reports changes through onSave, onDeletePressed
 * and onDonePressed. It holds no view model, which lets the preview drive it directly.
 */
@Composable
private fun EditCustomMemberFieldScreen(
    isLoading: Boolean,
    editableDef: EditableCustomMemberFieldDef,
    adultsOnly: Boolean,
    onSave: (EditableCustomMemberFieldDef, StartStopCallback) -> Unit = { _, _ -> },
    onDeletePressed: (StartStopCallback) -> Unit = {},
    onDonePressed: () -> Unit = {},
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each input state is remembered per editableDef instance, so a new def from the caller
    // discards whatever the user had typed or picked.
    val nameState = remember(editableDef) {
        mutableStateOf(editableDef.name)
    }
    val typeState = remember(editableDef) {
        mutableStateOf(editableDef.type)
    }
    val visibilityState = remember(editableDef) {
        // These fallbacks match the defaults applied in the public composable. They take effect
        // only when a def with null values is passed in directly.
        mutableStateOf(editableDef.visibility ?: MemberFieldVisibility.ALL)
    }
    val permissionState = remember(editableDef) {
        mutableStateOf(
            editableDef.permission
                ?: if (adultsOnly) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
        )
    }
    // Not keyed on editableDef, so an open dialog stays open when the def is rebuilt.
    val removeDialogState = remember {
        mutableStateOf(false)
    }
    // Controls the title, whether the type can be changed, and whether the delete button is shown.
    val isEditing = !editableDef.isNewEntity
    val discardDialogState = remember {
        mutableStateOf(false)
    }
    // These callbacks are invoked later, from the back handler, the Done button and the dialogs.
    // Wrapping them means each invocation reads the lambda from the latest recomposition rather
    // than the one captured first.
    val onSaveState = rememberUpdatedState(onSave)
    val onDeletePressedState = rememberUpdatedState(onDeletePressed)
    val onDonePressedState = rememberUpdatedState(onDonePressed)

    // Intercepts system back so unsaved edits are never dropped without asking.
    BackHandler {
        handleBackPressed(editableDef, nameState, typeState, visibilityState, permissionState, discardDialogState, onDonePressedState)
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = if (isEditing) {
                    stringResource(R.string.group_edit_member_field_navigation_title)
                } else {
                    stringResource(R.string.group_new_custom_member_field_navigation_title)
                },
                navigationIcon = onDonePressed
            )
        },
        floatingActionButton = { saveCallback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_done),
                enabled = nameState.value.isNotEmpty()
            ) {
                // Runs only when the name is non-empty, because the button is disabled otherwise.
                // A name of only spaces still counts as non-empty. saveCallback comes from the
                // scaffold and is passed through unchanged to the view model.
                submitMemberFieldEdit(
                    keyboardController = keyboardController,
                    editableDef = editableDef,
                    saveCallback = saveCallback,
                    nameState = nameState,
                    typeState = typeState,
                    visibilityState = visibilityState,
                    permissionState = permissionState,
                    onSave = onSaveState
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { startStopCallback ->
        if (isLoading) {
            // While loading, only the spinner is shown and none of the form inputs exist.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            // The 90dp bottom padding leaves room so the last items can scroll clear of the
            // centered floating button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 90.dp)
            ) {
                // Every keystroke writes nameState, which also enables or disables the Done
                // button.
                BellenorTextField(
                    value = nameState.value,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/field_name"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = { nameState.value = it },
                    label = {
                        Text(text = stringResource(R.string.group_new_custom_member_field_name_title))
                    },
                    placeholder = {
                        Text(text = stringResource(R.string.group_new_custom_member_field_name_title_hint))
                    },
                    singleLine = true,
                    maxLines = 1
                )

                HorizontalDivider(thickness = Dimensions.divider)

                // The subtitle maps both TEXT and a null type to the text label through the else
                // branch.
                PreferenceView(
                    title = stringResource(R.string.group_member_field_type),
                    modifier = Modifier
                        .padding(vertical = Dimensions.c8)
                        .fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/field_type"),
                    subtitle = when (typeState.value) {
                        MemberFieldType.NUMBER -> stringResource(R.string.group_member_field_type_number)
                        MemberFieldType.DATE -> stringResource(R.string.group_member_field_type_date)
                        else -> stringResource(R.string.group_member_field_type_text)
                    },
                    onClick = {
                        // The type of an existing field cannot be changed
                        if (!isEditing) {
                            // Changes only typeState; the def keeps its type until Done copies the
                            // states.
                            pickFieldType(context) { typeState.value = it }
                        }
                    }
                ) {
                    if (!isEditing) {
                        // The arrow appears only when the row can actually be tapped, that is, for
                        // new fields.
                        ForwardArrow()
                    }
                }

                HorizontalDivider(thickness = Dimensions.divider)

                VisibilitySection(
                    visibility = visibilityState.value,
                    onVisibilityChange = { visibilityState.value = it }
                )

                HorizontalDivider(thickness = Dimensions.divider)

                EditPermissionsSection(
                    adultsOnly = adultsOnly,
                    permission = permissionState.value,
                    onPermissionChange = { permissionState.value = it }
                )

                // The note appears only when the group may contain children, which is also the
                // case where the third permission row exists.
                if (!adultsOnly) {
                    Text(
                        text = stringResource(R.string.group_member_field_permissions_child_note),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/children_note"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Deleting is offered only for existing fields, and it goes through a confirmation
                // dialog first.
                if (isEditing) {
                    SecondaryButton(
                        stringResource(R.string.general_action_delete),
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/button_delete"),
                        destructive = true
                    ) {
                        removeDialogState.value = true
                    }
                }
            }

            // Confirming leaves without saving. The flag is not cleared on confirm, because the
            // screen is expected to close.
            if (discardDialogState.value) {
                CommonDialog(
                    message = stringResource(R.string.general_confirm_discard_changes),
                    confirmText = stringResource(R.string.general_confirm_discard_changes_yes),
                    dismissText = stringResource(R.string.general_no),
                    onConfirm = {
                        onDonePressedState.value()
                    },
                    onDismissRequest = {
                        discardDialogState.value = false
                    }
                )
            }

            // The message uses the current, possibly unsaved, name. Confirming passes the
            // scaffold's start/stop callback into the delete call.
            if (removeDialogState.value) {
                CommonDialog(
                    title = stringResource(R.string.group_member_field_remove_confirmation_title),
                    message = stringResource(R.string.group_member_field_remove_confirmation_description, nameState.value),
                    confirmText = stringResource(R.string.group_member_field_remove_confirmation_action),
                    dismissText = stringResource(R.string.general_action_cancel),
                    onConfirm = {
                        onDeletePressedState.value(startStopCallback)
                    },
                    onDismissRequest = {
                        removeDialogState.value = false
                    }
                )
            }
        }
    }
}

/**
 * Shows three choice rows. A row is selected when its value equals visibility, so exactly one row
 * is marked for any visibility value. Tapping a row only reports the new value to the caller.
 */
@Composable
private fun VisibilitySection(
    visibility: MemberFieldVisibility,
    onVisibilityChange: (MemberFieldVisibility) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.c16)
    ) {
        Text(
            text = stringResource(R.string.group_member_field_type_visibility_section_title),
            modifier = Modifier
                .padding(vertical = Dimensions.c8)
                .padding(horizontal = Dimensions.c16),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        ChoiceItem(
            stringResource(R.string.group_member_field_type_visible_for_all),
            visibility == MemberFieldVisibility.ALL,
            Modifier
                .debounceClickable { onVisibilityChange(MemberFieldVisibility.ALL) }
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/visibility_all"),
            false,
            false
        )

        ChoiceItem(
            stringResource(R.string.group_member_field_type_visible_for_admins_and_member),
            visibility == MemberFieldVisibility.ADMINS_AND_MEMBER,
            Modifier
                .debounceClickable { onVisibilityChange(MemberFieldVisibility.ADMINS_AND_MEMBER) }
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/visibility_admins_and_member"),
            false,
            false
        )

        ChoiceItem(
            stringResource(R.string.group_member_field_type_visible_for_admins),
            visibility == MemberFieldVisibility.ADMINS,
            Modifier
                .debounceClickable { onVisibilityChange(MemberFieldVisibility.ADMINS) }
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/visibility_admins"),
            false,
            false
        )
    }
}

/**
 * The middle row stands for a different enum value depending on adultsOnly. Example: with
 * adultsOnly = true, tapping it reports ADMINS_AND_ALL_MEMBERS. With adultsOnly = false, it
 * reports ADMINS_AND_ADULT_MEMBERS, and a third row reports ADMINS_AND_ALL_MEMBERS. A permission
 * matching none of the shown rows leaves every row unselected.
 */
@Composable
private fun EditPermissionsSection(
    adultsOnly: Boolean,
    permission: MemberFieldPermission,
    onPermissionChange: (MemberFieldPermission) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.c16)
    ) {
        Text(
            text = stringResource(R.string.group_member_field_permissions_section_title),
            modifier = Modifier
                .padding(vertical = Dimensions.c8)
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/edit_permissions_section_title"),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        // Admin-only editing is the same value whatever adultsOnly is.
        ChoiceItem(
            stringResource(R.string.group_member_field_permissions_for_admins),
            permission == MemberFieldPermission.CLUB_AND_GROUP_ADMIN,
            Modifier
                .debounceClickable { onPermissionChange(MemberFieldPermission.CLUB_AND_GROUP_ADMIN) }
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/permission_admins"),
            false,
            false
        )

        // Without children in the group, "adult members" covers all members
        ChoiceItem(
            if (adultsOnly) {
                stringResource(R.string.group_member_field_permissions_for_admins_adult_members)
            } else {
                stringResource(R.string.group_member_field_permissions_for_admins_guardians_adult_members)
            },
            permission == if (adultsOnly) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
            Modifier
                .debounceClickable {
                    onPermissionChange(
                        if (adultsOnly) {
                            MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
                        } else {
                            MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
                        }
                    )
                }
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/permission_admins_adults"),
            false,
            false
        )

        // The row that includes children exists only for groups that may have children.
        if (!adultsOnly) {
            ChoiceItem(
                stringResource(R.string.group_member_field_permissions_for_admins_guardians_adult_members_children),
                permission == MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
                Modifier
                    .debounceClickable { onPermissionChange(MemberFieldPermission.ADMINS_AND_ALL_MEMBERS) }
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/permission_all"),
                false,
                false
            )
        }
    }
}

/**
 * Opens a popup menu of the three field types. The menu ids 1 to 3 added in onPrepareContextMenu
 * must match the ids handled in onContextMenuItemSelected. Any other id is ignored, so
 * onTypeSelected is not called.
 */
private fun pickFieldType(
    context: Context,
    onTypeSelected: (MemberFieldType) -> Unit
) {
    object : PopupContextMenu(context) {
        override fun onContextMenuItemSelected(menuId: Int) {
            val type = when (menuId) {
                1 -> MemberFieldType.TEXT
                2 -> MemberFieldType.NUMBER
                3 -> MemberFieldType.DATE
                else -> null
            }
            if (type != null) {
                onTypeSelected(type)
            }
        }

        override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
            menuDialog.title(R.string.group_member_field_select_type_title)
            menuDialog.addItem(1, R.string.group_member_field_type_text)
            menuDialog.addItem(2, R.string.group_member_field_type_number)
            menuDialog.addItem(3, R.string.group_member_field_type_date)
        }
    }.show()
}

/**
 * Reached only from the delete confirmation, which exists only for existing fields. A null id
 * would reach the view model as an empty string. On success a checkmark toast shows and onSuccess
 * closes the screen; on failure an error toast shows and the screen stays.
 */
private fun deleteMemberField(
    memberFieldModel: GroupMemberFieldViewModel,
    memberFieldId: String?,
    onSuccess: () -> Unit,
    startStopCallback: StartStopCallback
) {
    memberFieldModel.deleteMemberFieldDef(memberFieldId.orEmpty(), startStopCallback).onSuccess {
        ToastHelper.toastCheckmark()
        onSuccess()
    }.onFailure {
        ToastHelper.toastError(it)
    }
}

// Leaves directly when nothing was changed, otherwise asks before discarding the changes
private fun handleBackPressed(
    editableDef: EditableCustomMemberFieldDef,
    nameState: MutableState<String>,
    typeState: MutableState<MemberFieldType?>,
    visibilityState: MutableState<MemberFieldVisibility>,
    permissionState: MutableState<MemberFieldPermission>,
    discardDialogState: MutableState<Boolean>,
    onDonePressed: State<() -> Unit>
) {
    // Each state is compared with the value stored in the def. Example: name unchanged but
    // visibility switched from ALL to ADMINS makes the second condition false, so the discard
    // dialog opens instead of leaving.
    if (
        editableDef.name == nameState.value &&
        editableDef.type == typeState.value &&
        editableDef.visibility == visibilityState.value &&
        editableDef.permission == permissionState.value
    ) {
        onDonePressed.value()
    } else {
        discardDialogState.value = true
    }
}

/**
 * Hides the soft keyboard first, then sends the edited values to onSave.
 */
private fun submitMemberFieldEdit(
    keyboardController: SoftwareKeyboardController?,
    editableDef: EditableCustomMemberFieldDef,
    saveCallback: StartStopCallback,
    nameState: MutableState<String>,
    typeState: MutableState<MemberFieldType?>,
    visibilityState: MutableState<MemberFieldVisibility>,
    permissionState: MutableState<MemberFieldPermission>,
    onSave: State<(EditableCustomMemberFieldDef, StartStopCallback) -> Unit>
) {
    keyboardController?.hide()
    // The inputs are set on the object returned by copy() rather than on editableDef. This keeps
    // editableDef as the baseline that handleBackPressed compares against if the save fails and
    // the user stays.
    val updatedDef = editableDef.copy().apply {
        name = nameState.value
        type = typeState.value
        visibility = visibilityState.value
        permission = permissionState.value
    }
    // Reads the State so the onSave from the latest recomposition is used.
    onSave.value(updatedDef, saveCallback)
}

/**
 * Creates the field when the def is new and edits it otherwise, passing the id (empty string if
 * null) for edits. Both view model calls return a result handled the same way: a checkmark toast
 * and onDonePressed on success, an error toast on failure.
 */
private fun saveMemberField(
    memberFieldModel: GroupMemberFieldViewModel,
    memberFieldId: String?,
    onDonePressed: () -> Unit,
    editableDef: EditableCustomMemberFieldDef,
    saveCallback: StartStopCallback
) {
    val result = if (editableDef.isNewEntity) {
        memberFieldModel.createMemberFieldDef(editableDef, saveCallback)
    } else {
        memberFieldModel.editMemberFieldDef(memberFieldId.orEmpty(), editableDef, saveCallback)
    }
    result.onSuccess {
        ToastHelper.toastCheckmark()
        onDonePressed()
    }.onFailure {
        ToastHelper.toastError(it)
    }
}

/**
 * Preview with isLoading = true, so it renders only the spinner. The def and adultsOnly = false
 * take effect only when the first argument is changed to false.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewComposeCustomMemberFieldScreen() {
    BellenorTheme {
        EditCustomMemberFieldScreen(
            true,
            EditableCustomMemberFieldDef().apply {
                type = MemberFieldType.TEXT
                name = "Name test"
                visibility = MemberFieldVisibility.ALL
                permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
            },
            false,
            { _, _ -> }, {}, {}
        )
    }
}
