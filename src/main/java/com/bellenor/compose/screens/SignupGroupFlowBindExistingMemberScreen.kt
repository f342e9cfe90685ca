/*
 * Shows the group signup step where the signed-in user confirms binding to an existing member. The
 * public screen reads the view model state, picks the member at selectedIndex and records that
 * choice in the view model. It then passes plain values to a stateless content composable. That
 * composable renders the title, the description, the profile's email and phone rows and a submit
 * button. Pressing the button hands the scaffold's StartStopCallback back to the screen, which
 * calls submitMembership and routes the outcome to the success or error callback. If the index
 * matches no member, the screen navigates back and draws nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.EcbUtil
import com.bellenor.utils.PhoneUtils

/**
 * Both flags are true here, so the preview shows the guardian title and the general_next button
 * label.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowBindExistingMemberScreen() {
    BellenorTheme {
        SignupGroupFlowBindExistingMemberContent(
            groupName = "The Group",
            memberName = "Jane Doe",
            isGuardian = true,
            isEcbEnabled = true,
            email = "jane.doe@mail.example",
            phoneNumber = "000 0000 0000",
            onBack = {},
            onAction = {}
        )
    }
}

/**
 * Takes only plain values and lambdas, with no view model, so it can be previewed and tested on
 * its own.
 */
@Composable
internal fun SignupGroupFlowBindExistingMemberContent(
    groupName: String?,
    memberName: String?,
    isGuardian: Boolean,
    isEcbEnabled: Boolean,
    email: String?,
    phoneNumber: String?,
    onBack: () -> Unit,
    onAction: (StartStopCallback) -> Unit,
) {
    // The callback this scaffold passes to its content is not used during layout. It is only
    // forwarded to onAction when the button is clicked.
    ProgressScaffold(
        topBar = { BellenorTopBar(title = "", navigationIcon = onBack) }
    ) { callback ->
        Column(
            modifier = Modifier.testTag("com.bellenor.bellenor:id/content_root_view")
        ) {
            // isGuardian picks the title template, and a null groupName is formatted in as an
            // empty string.
            val titleText =
                if (isGuardian) {
                    stringResource(
                        R.string.group_invite_guardian_request_title,
                        groupName.orEmpty()
                    )
                } else {
                    stringResource(
                        R.string.group_invite_access_membership_request_title,
                        groupName.orEmpty()
                    )
                }
            Text(
                text = titleText,
                style = MaterialTheme.typography.headlineMedium,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.spacing4, vertical = Dimensions.spacing4 * 2)
                        .testTag("com.bellenor.bellenor:id/title")
            )

            Text(
                text =
                    stringResource(
                        R.string.group_invite_request_description,
                        memberName.orEmpty()
                    ),
                style = MaterialTheme.typography.bodyMedium,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/description")
            )

            Spacer(modifier = Modifier.height(Dimensions.spacing4))

            // The row is left out when email is null, empty or only whitespace. The phone row
            // below follows the same rule.
            if (!email.isNullOrBlank()) {
                PreferenceView(
                    title = stringResource(R.string.general_email),
                    subtitle = email,
                    verticalPadding = Dimensions.spacing2,
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/email")
                )
            }

            if (!phoneNumber.isNullOrBlank()) {
                PreferenceView(
                    title = stringResource(R.string.general_phone_number),
                    subtitle = phoneNumber,
                    verticalPadding = Dimensions.spacing2,
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/phone_number")
                )
            }

            // isEcbEnabled changes only the label. The click handler calls onAction the same way
            // in both cases.
            val buttonText =
                stringResource(
                    if (isEcbEnabled) R.string.general_next else R.string.group_invite_send_request_action
                )
            PrimaryButton(
                text = buttonText,
                onClick = { onAction(callback) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.spacing4, vertical = Dimensions.spacing4 * 2)
                        .testTag("com.bellenor.bellenor:id/button_send_request")
            )
        }
    }
}

@Composable
fun SignupGroupFlowBindExistingMemberScreen(
    selectedIndex: Int,
    viewModel: SignupGroupFlowViewModel,
    onSignupGroupFlowMemberSubmitted: () -> Unit,
    onUnhandledError: (Throwable) -> Unit,
    onBack: () -> Unit,
) {
    // The screen recomposes on each new state emission, so member, title and flags always reflect
    // the latest state.
    val state by viewModel.state.collectAsState()
    // The wrappers let the onAction lambda call whichever callbacks the caller passed most
    // recently, even though the lambda was built in an earlier composition.
    val currentOnSignupGroupFlowMemberSubmitted =
        rememberUpdatedState(newValue = onSignupGroupFlowMemberSubmitted)
    val currentOnUnhandledError = rememberUpdatedState(newValue = onUnhandledError)

    // getOrNull gives null for any index outside the list, for example index 2 when there are two
    // members or index -1.
    val member = state.existingMembers.getOrNull(selectedIndex)
    if (member == null) {
        // The effect is keyed on Unit, so onBack fires once while this branch stays in
        // composition. The early return skips everything below it.
        LaunchedEffect(Unit) { onBack() }
        return
    }

    // The effect runs again whenever the index or the guardian flag changes, and each run records
    // the selection again. In a guardian signup it replaces the guardian list with a single
    // profile built from the signed-in user.
    LaunchedEffect(selectedIndex, state.isGuardianSignup) {
        viewModel.updateSelectedExistingMember(selectedIndex)

        if (state.isGuardianSignup) {
            val me = Me.myProfile
            viewModel.updateGuardians(
                listOf(
                    GroupSignupRequest.Profile(
                        me.firstName,
                        me.lastName,
                        me.phoneNumber,
                        me.email
                    )
                )
            )
        }
    }

    // member.name only feeds the description. The email and phone rows come from the signed-in
    // profile, not from the selected member.
    SignupGroupFlowBindExistingMemberContent(
        groupName = state.groupInfo?.name,
        memberName = member.name,
        isGuardian = state.isGuardianSignup,
        isEcbEnabled =
            state.groupInfo.let {
                // When groupInfo is null the value is false, so the send-request label is shown.
                // Otherwise EcbUtil decides from the group's activity and country code.
                it != null && EcbUtil.isEcbEnabled(it.activity, it.countryCode)
            },
        email = Me.myProfile.email,
        phoneNumber =
            Me.myProfile.phoneNumber?.let {
                // The number is formatted only when present. A null stays null, so the content
                // hides the phone row.
                PhoneUtils.formatPhoneNumberWithSeparator(it)
            },
        onBack = onBack,
        onAction = { startStopCallback ->
            viewModel
                .submitMembership(startStopCallback)
                .onSuccess { currentOnSignupGroupFlowMemberSubmitted.value() }
                .onFailure { currentOnUnhandledError.value(it) }
        }
    )
}
