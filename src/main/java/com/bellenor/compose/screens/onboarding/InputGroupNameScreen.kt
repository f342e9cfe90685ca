/*
 * Renders the naming step of group or club creation: a single-line field, a Next button, an
 * optional step indicator and an age notice, with the wording chosen by the route's organization
 * type. Typed text is kept in saveable local state and capped at 60 characters as it is entered.
 * Tapping Next runs the shared name check, which either opens an error dialog or logs analytics,
 * writes the name into the shared CreateGroupViewModel and then hands the same text to onNext.
 * Close and back are handed to the caller through onClose and onBack.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.vm.CreateGroupViewModel

@Composable
fun InputGroupNameScreen(
    name: BellenorRoute.InputGroupName,
    model: CreateGroupViewModel = viewModel(),
    onNext: (enteredName: String) -> Unit = {},
    onBack: () -> Unit = { },
    onClose: () -> Unit,
) {
    // rememberSaveable keeps the typed name when the activity is recreated, for example on
    // rotation, while the dialog flag below uses plain remember and resets to hidden.
    val nameState = rememberSaveable { mutableStateOf("") }
    // Collecting the session profile flow recomposes the screen whenever the profile changes, so
    // the age notice further down follows the current age.
    val myProfile by SessionManager.myProfileFlow.collectAsState()
    val isInvalidNameDialogShown = remember { mutableStateOf(false) }
    val organizationType = name.organizationType
    // Keyed on Unit, this effect runs once each time the screen enters composition, not on every
    // recomposition, so the view event is logged once per visit.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().nameYourClubOrGroupScreenViewed(name.organizationType, name.entrance)
    }

    // The order matters: an invalid name returns before any analytics or model change, and the
    // view model already holds the name by the time onNext asks to navigate.
    fun onTappedNext() {
        // Checked against the same 60 limit that the text field enforces and that the error dialog
        // reports, so the three must change together.
        if (NameUtils.isInvalidName(nameState.value, 60)) {
            isInvalidNameDialogShown.value = true
            return
        }
        BellenorAnalytics.getInstance().nameYourClubOrGroupScreenNextTapped(name.organizationType, name.entrance)
        // updateGroup hands over the current group as a receiver, and copy replaces only its name
        // field, leaving every other value set in earlier steps unchanged.
        model.updateGroup { copy(name = nameState.value) }

        onNext(nameState.value)
    }

    // The Next button is enabled only when the field is non-empty, so an empty name never reaches
    // onTappedNext from it. A name made only of spaces still enables it and is judged by
    // isInvalidName. The button's test tag differs when the route comes from onboarding.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                null,
                actions = {
                    IconButton(onClick = onClose) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                navigationIcon = {
                    BellenorAnalytics.getInstance().createGroupFlowDismissed(
                        name.organizationType,
                        name.entrance,
                        when (name.organizationType) {
                            // These dismissal labels are fixed English strings passed to
                            // analytics, unlike the localized resources used for the on-screen
                            // text.
                            OrganizationType.GROUP -> "Name your Group"
                            OrganizationType.CLUB -> "Name your Club/Community"
                        },
                    )
                    onBack()
                },
            )
        },
        floatingActionButton = {
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_next),
                testTag = if (name.isFromOnboarding) "com.bellenor.bellenor:id/efab_button" else "com.bellenor.bellenor:id/efab_next",
                onClick = ::onTappedNext,
                enabled = nameState.value.isNotEmpty(),
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The step indicator is drawn only while the feature toggle is on, and this screen
            // always marks itself as step 2.
            if (FeatureToggles.isGroupCreationProgressBarEnabled) {
                GroupCreationStepIndicator(
                    currentStep = 2,
                    modifier = Modifier
                        .padding(horizontal = Dimensions.spacing4)
                        .padding(top = Dimensions.spacing8),
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimensions.spacing4)
                    .padding(top = Dimensions.spacing8),
            ) {
                // Both branches are listed with no else, so adding an OrganizationType value makes
                // this and the other whens on organizationType fail to compile until they handle
                // it.
                val headerTitle =
                    when (organizationType) {
                        OrganizationType.GROUP -> stringResource(R.string.in_app_club_creation_group_name_input_title)
                        OrganizationType.CLUB -> stringResource(R.string.in_app_club_creation_club_name_input_title)
                    }
                Text(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/header_title"),
                    text = headerTitle,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                BellenorTextField(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/name_editor")
                        .fillMaxWidth()
                        .padding(vertical = Dimensions.c16),
                    value = nameState.value,
                    onValueChange = {
                        // Input beyond the maximum name length is ignored
                        if (it.length <= 60) {
                            // An edit that would make the text longer than 60 is dropped whole
                            // rather than cut. Pasting 70 characters into an empty field leaves it
                            // empty, and typing a 61st character changes nothing.
                            nameState.value = it
                        }
                    },
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                    ),
                    label = {},
                    placeholder = {
                        when (organizationType) {
                            // Only groups get a placeholder; clubs leave the empty field blank and
                            // rely on the example text below it.
                            OrganizationType.GROUP -> Text(stringResource(R.string.create_group_name_note))
                            OrganizationType.CLUB -> {}
                        }
                    },
                    singleLine = true,
                )
                Text(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/group_name_note"),
                    text = when (organizationType) {
                        OrganizationType.GROUP -> stringResource(R.string.create_group_group_name_example)
                        OrganizationType.CLUB -> stringResource(R.string.in_app_club_creation_club_name_example)
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Shown during onboarding or while the profile has no age set
                if (name.isFromOnboarding || myProfile.age < 1) {
                    // The limit 15 fills the string's format argument. With no age set (age 0),
                    // the notice shows; once the age is 1 or more, it shows only on the onboarding
                    // route.
                    InlineAlert(
                        modifier = Modifier
                            .padding(vertical = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/age_limit_note"),
                        text = stringResource(
                            when (name.organizationType) {
                                OrganizationType.GROUP -> R.string.group_creation_age_limit_description
                                OrganizationType.CLUB -> R.string.club_creation_age_limit_description
                            },
                            15,
                        ),
                        dismissible = false,
                    )
                }
            }
        }
        // Dismissing the dialog by tapping outside it or pressing back does nothing because
        // onDismissRequest is empty, so only OK clears the flag.
        if (isInvalidNameDialogShown.value) {
            // The character string and the same 60 limit used by the check fill the message's two
            // format arguments.
            CommonDialog(
                title = stringResource(R.string.error_invalid_group_name_title),
                message = stringResource(
                    R.string.error_invalid_group_name_description,
                    "/\\.:+%",
                    60,
                ),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = { isInvalidNameDialogShown.value = false },
                onDismissRequest = {},
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewInputGroupNameScreen() {
    // The preview depends on the route's default constructor and on viewModel() building a
    // CreateGroupViewModel. It passes only onClose, the one callback with no default.
    BellenorTheme {
        InputGroupNameScreen(
            name = BellenorRoute.InputGroupName(),
            onClose = {},
        )
    }
}
