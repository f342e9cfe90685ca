/*
 * Shows a form for naming a new group and either hands the name on during onboarding or writes it
 * into the view model's group and creates the group. The text field keeps the name at no more than
 * 60 characters, and the floating button is enabled only while the name is non-empty. On click the
 * name is checked with NameUtils: a rejected name opens an error dialog, and an accepted one goes
 * to onNext or to model.create. The create result is routed to onGroupCreated,
 * onCreateGroupNotAllowed or an error toast.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState

import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.GroupActivities
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.CreateGroupViewModel

/**
 * Every callback except onBack has a no-op default, so a caller that omits one silently drops that
 * outcome.
 */
@Composable
fun CreateGroupInputDetailScreen(
    route: BellenorRoute.CreateGroupInputDetail,
    model: CreateGroupViewModel = viewModel(),
    onNext: (String) -> Unit = {},
    onGroupCreated: (String) -> Unit = {},
    onCreateGroupNotAllowed: () -> Unit = {},
    onBack: () -> Unit,
) {
    // Wrapping the callbacks in rememberUpdatedState means the create result handlers call the
    // lambdas from the latest recomposition, not the ones captured when the click handler was
    // built.
    val groupCreated by rememberUpdatedState(onGroupCreated)
    val createGroupNotAllowed by rememberUpdatedState(onCreateGroupNotAllowed)
    // Only the typed name uses rememberSaveable, so it survives configuration changes; the dialog
    // and note flags below use plain remember and are reset.
    val groupName = rememberSaveable { mutableStateOf("") }
    // Collecting the session profile flow recomposes the screen when the profile changes, which
    // feeds the age check that decides whether the age-limit alert is shown.
    val myProfile by SessionManager.myProfileFlow.collectAsState()
    val groupNameInvalid = remember { mutableStateOf(false) }
    // Computed once from the group's activity at first composition; with no remember key it does
    // not follow later changes to model.group.activity.
    val displayNote = remember { mutableStateOf(GroupActivities.isTeamSport(model.group.activity)) }

    // ProgressScaffold hands a startStopCallback to both the button and the content lambdas, and
    // the button passes it on to model.create.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.create_group_nav_title),
                navigationIcon = onBack
            )
        },
        floatingActionButton = {startStopCallback ->
            CommonExtendedFloatingButton(
                text = if (route.isFromOnboarding) stringResource(id = R.string.general_next) else stringResource(
                    id = R.string.general_done
                ),
                testTag = if (route.isFromOnboarding) "com.bellenor.bellenor:id/efab_button" else "com.bellenor.bellenor:id/efab_next",
                enabled = groupName.value.isNotEmpty(),
                onClick = {
                    if (NameUtils.isInvalidName(groupName.value, 60)) {
                        // Name contains unsupported chars or is too long
                        groupNameInvalid.value = true
                    } else if (route.isFromOnboarding) {
                        // The onboarding path only forwards the name; it neither updates the model
                        // nor creates a group.
                        onNext(groupName.value)
                    } else {
                        // The name is copied into the model's group before create is called, so
                        // anything create reads from that group already holds the typed name.
                        model.updateGroup { copy(name = groupName.value) }
                        // On success only the new group's id reaches the caller.
                        model.create(route.entrance, startStopCallback).onSuccess { group ->
                            groupCreated.invoke(group.id)
                        }.onFailure { e ->
                            if (e is ApiFailureException) {
                                // Both conditions must hold: a forbidden failure with any other
                                // code, or code 2001 without the forbidden flag, falls through to
                                // the toast.
                                if (e.isForbidden && e.errorCode == 2001) {
                                    createGroupNotAllowed.invoke()
                                } else {
                                    ToastHelper.toastError(e)
                                }
                            } else {
                                // Failures that are not ApiFailureException are also shown as a
                                // toast, so create never fails silently.
                                ToastHelper.toastError(e)
                            }
                        }
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { startStopCallback ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.create_group_enter_group_detail_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/header_title")
            )
            // An edit that would make the text longer than 60 characters is dropped entirely. For
            // example, pasting 61 characters into an empty field leaves it empty instead of
            // truncating the paste.
            BellenorTextField(
                value = groupName.value,
                onValueChange = {
                    if (it.length <= 60) groupName.value = it
                },
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/name_editor")
                    .fillMaxWidth()
                    .padding(vertical = Dimensions.c16),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                label = {
                    Text(text = stringResource(R.string.create_group_choose_group_name))
                },
                placeholder = {
                    Text(text = stringResource(R.string.create_group_group_name_example))
                },
                singleLine = true
            )
            // Shown only when displayNote was true at first composition.
            if (displayNote.value) {
                Text(
                    text = stringResource(R.string.create_group_group_name_example),
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/group_name_note"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // The alert appears on every onboarding visit, and otherwise only while the profile
            // age is below 1; 15 is passed as a format argument to the description string.
            if (route.isFromOnboarding || myProfile.age < 1) {
                InlineAlert(
                    text = stringResource(
                        id = R.string.group_creation_age_limit_description,
                        15
                    ),
                    modifier = Modifier
                        .padding(vertical = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/age_limit_note"),
                    type = null
                )
            }
        }
        // Because onDismissRequest is empty, only the confirm action clears the flag and closes
        // the dialog.
        if (groupNameInvalid.value) {
            CommonDialog(
                title = stringResource(id = R.string.error_invalid_group_name_title),
                message = stringResource(
                    id = R.string.error_invalid_group_name_description,
                    "/\\.:+%",
                    60
                ),
                confirmText = stringResource(id = R.string.general_ok),
                onConfirm = {
                    groupNameInvalid.value = false
                },
                onDismissRequest = {},
            )
        }
    }
}

/**
 * The preview renders an empty theme block and does not compose the screen itself.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCreateGroupDetailScreen() {
    BellenorTheme {
    }
}
