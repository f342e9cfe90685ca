/*
 * Shows a group setting where the user picks whether their contact info is visible to the group.
 * The public composable collects the view model's group state and reduces it to plain values: a
 * loading flag, the group name, the sharing flag and a contact-person flag. It passes these to a
 * private overload that draws two choices. Tapping the unselected choice sends
 * changeShareContactInfo through a remembered lambda, which on success shows a checkmark toast and
 * goes back, and on failure shows an error toast. A contact person who tries to hide their info
 * gets a dialog and no request is sent.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.viewModelWithKey
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Personal contact info in group.
 */
@Composable
fun GroupPersonalContactInfoSettingsScreen(
    groupId: String,
    viewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onBack: () -> Unit = {},
) {
    // collectAsState recomposes this function each time the view model publishes a new group
    // value.
    val group by viewModel.group.collectAsState()
    // While the group is still initial, the inner screen shows only a spinner and the other
    // derived values fall back to null or false.
    val isLoading = group.isInitial()
    // isContactPerson is true only when the group exists, has a contactPersonId, and Me.test
    // returns true for that id; any missing step gives false.
    GroupPersonalContactInfoSettingsScreen(
        groupId = groupId,
        isLoading = isLoading,
        groupName = group.getOrNull()?.name,
        isContactInfoShared = group.getOrNull()?.isMyContactInfoShared ?: false,
        isContactPerson = group.getOrNull()?.contactPersonId?.let { Me.test(it) } ?: false,
        viewModel = viewModel,
        onBack = onBack,
    )
}

@Composable
private fun GroupPersonalContactInfoSettingsScreen(
    groupId: String,
    isLoading: Boolean,
    groupName: String? = null,
    isContactInfoShared: Boolean = false,
    isContactPerson: Boolean = false,
    viewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onBack: () -> Unit = {},
) {
    // The share lambda below is remembered once, so it reads onBack through this updated state to
    // call the latest callback rather than the one from the first composition.
    val currentOnBack by rememberUpdatedState(onBack)
    // Drives the contact-person dialog; it is set by the hide choice and cleared only on dismiss.
    var contactPersonError by remember { mutableStateOf(false) }
    // Keyed on isContactInfoShared, so the highlighted choice resets to the group's value whenever
    // that value changes. The clicks below never assign it.
    var visible by remember(isContactInfoShared) { mutableStateOf(isContactInfoShared) }
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                stringResource(id = R.string.group_settings_contact_information_navigation_title),
                groupName,
                navigationIcon = onBack,
            )
        },
    ) { callback ->
        if (isLoading) {
            // Centered in the scaffold while loading; no choices can be tapped yet.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        } else {
            // Built once with no remember keys, so it keeps the viewModel from the first
            // composition. The scaffold's callback is forwarded to the request as its
            // StartStopCallback.
            val share: (Boolean, StartStopCallback) -> Unit = remember {
                { contactInfoShared, startStopCallback ->
                    viewModel.changeShareContactInfo(contactInfoShared, startStopCallback)
                        .onSuccess {
                            ToastHelper.toastCheckmark()
                            currentOnBack()
                        }
                        .onFailure {
                            ToastHelper.toastError(it)
                        }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(Dimensions.c16))
                ChoiceItem(
                    label = stringResource(R.string.group_settings_contact_information_visible_title),
                    selected = visible,
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/option_visible")
                        .debounceClickable {
                            // Tapping the already selected choice sends nothing.
                            if (visible) return@debounceClickable
                            share(true, callback)
                        }
                        .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                    secondaryText = stringResource(R.string.group_settings_contact_information_visible_description),
                )
                ChoiceItem(
                    label = stringResource(R.string.group_settings_contact_information_not_visible_title),
                    selected = !visible,
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/option_invisible")
                        .debounceClickable {
                            // Same guard for the hidden choice, checked before the contact-person
                            // rule.
                            if (visible.not()) return@debounceClickable
                            // The group's contact person cannot hide their contact info
                            if (isContactPerson) {
                                // Only opens the dialog below; the shared state is left unchanged.
                                contactPersonError = true
                            } else {
                                share(false, callback)
                            }
                        }
                        .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                    secondaryText = stringResource(R.string.group_settings_contact_information_not_visible_description),
                )
            }
        }
        // Placed outside the loading branch but inside the scaffold content, so the dialog
        // overlays the choices. onSelect does nothing, and only onDismiss resets the flag.
        if (contactPersonError) {
            CommonOptionDialog(
                title = stringResource(R.string.group_settings_hide_contact_information_contact_person_error_title),
                subtitle = stringResource(R.string.group_settings_hide_contact_information_contact_person_error_description),
                options = listOf(OptionItem(stringResource(id = R.string.general_ok))),
                onSelect = {},
                onDismiss = { contactPersonError = false },
            )
        }
    }
}

/**
 * Preview with sharing on and the contact-person flag set, so tapping the hide choice opens the
 * error dialog instead of sending a request.
 */
@Composable
@Preview
private fun PreviewGroupPersonalContactInfoSettingsScreen() {
    BellenorTheme {
        GroupPersonalContactInfoSettingsScreen(
            groupId = "groupId",
            isLoading = false,
            groupName = "My test group",
            isContactInfoShared = true,
            isContactPerson = true,
            viewModel = GroupViewModel(""),
            onBack = {},
        )
    }
}
