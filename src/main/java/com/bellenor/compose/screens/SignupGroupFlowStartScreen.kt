/*
 * Looks up a group by signup code and shows the start screen for requesting membership in it. The
 * public screen owns the side effects. It runs the lookup once when the view model holds no group
 * yet, and on failure it shows a toast and leaves. Once the view model's group state becomes
 * non-null, it reports the group to the caller and logs an analytics event. It passes that same
 * state to a stateless content composable, which shows a spinner until a group exists and then the
 * group's avatar, name, description and type-dependent actions. Lookup failures are sorted by
 * whether their error code is 404.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R
import java.net.HttpURLConnection

/**
 * Shared start screen for group-based signup flows.
 *
 * @param signupCode Signup code used to resolve the group.
 * @param entrance Analytics label describing how the user entered the flow.
 * @param model Shared resolver for signup group lookup.
 * @param onPrimaryClick Invoked when the primary start action is tapped.
 * @param onSecondaryClick Invoked when the secondary start action is tapped.
 * @param onGroupResolved Invoked once the group has been resolved.
 * @param onBack Invoked when the screen should be dismissed.
 */
@Composable
fun SignupGroupFlowStartScreen(
    signupCode: String,
    entrance: String,
    model: SignupGroupLookupViewModel = viewModel(),
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onGroupResolved: (SharedGroupInfo) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // These wrappers let the long-lived effects below call the caller's latest lambdas without
    // restarting when new lambdas are passed on recomposition.
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnGroupResolved by rememberUpdatedState(onGroupResolved)
    // This single state value drives both the resolution effect and the rendered content.
    val groupInfo by model.groupInfo.collectAsState()

    // The effect is keyed on Unit, so it runs once each time the screen enters composition. The
    // null check skips the network query when the view model already holds a group, for example
    // one kept from an earlier visit.
    LaunchedEffect(Unit) {
        if (model.groupInfo.value == null) {
            // Only the failure branch of the returned result is handled here. A successful lookup
            // is observed only through groupInfo.
            model.queryGroup(signupCode).onFailure { error ->
                when {
                    // A 404 from the lookup becomes the invalid-code message. Every other failure
                    // is converted and shown as a generic error toast.
                    shouldShowInvalidGroupCodeError(error) -> ToastHelper.toastText(R.string.group_code_invalid_title)
                    else -> ToastHelper.toastError(error.asBellenorError())
                }
                // After either toast the screen dismisses itself through onBack, so a failed
                // lookup does not leave the user on the spinner.
                currentOnBack()
            }
        }
    }

    // This effect restarts whenever groupInfo or entrance changes. The callback and the analytics
    // event therefore fire again for each new non-null group, and again for a changed entrance
    // while a group is present. A null value does nothing.
    LaunchedEffect(groupInfo, entrance) {
        groupInfo?.let { resolvedGroupInfo ->
            currentOnGroupResolved(resolvedGroupInfo)
            BellenorAnalytics.getInstance().enterGroupSignUpRequestMembership(entrance)
        }
    }

    SignupGroupFlowStartScreenContent(
        groupInfo = groupInfo,
        onBack = currentOnBack,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
    )
}

/**
 * This composable is stateless, so it can be previewed with any groupInfo. All behavior comes from
 * the passed callbacks.
 */
@Composable
private fun SignupGroupFlowStartScreenContent(
    groupInfo: SharedGroupInfo?,
    onBack: () -> Unit,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // The scaffold body is chosen by nullability: a null group shows a centered progress
    // indicator, and a non-null group shows the details column.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(null, navigationIcon = onBack)
        },
    ) { _ ->
        groupInfo?.let { info ->
            val groupName = info.name
            // Combining vertical scroll with centered arrangement keeps short content in the
            // middle while letting taller content scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimensions.c32),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(Dimensions.c16))

                GroupAvatar(
                    model = info.imageUrl,
                    modifier = Modifier.size(112.dp),
                )

                Spacer(modifier = Modifier.height(Dimensions.c16))

                Text(
                    text = groupName,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface,
                )

                Spacer(modifier = Modifier.height(Dimensions.c10))

                // The description resource depends on the group type, and the group name is passed
                // as the format argument. ADULTS uses the found-group text, and every other type
                // uses the choose-membership text.
                Text(
                    text = if (info.type == GroupType.ADULTS) {
                        stringResource(R.string.request_group_membership_found_group, groupName)
                    } else {
                        stringResource(R.string.member_request_choose_membership_description, groupName)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                Spacer(modifier = Modifier.height(Dimensions.c16))

                // ADULTS groups get one membership-request button. All other types get a member
                // action plus a guardian action, so onSecondaryClick can only be triggered for
                // non-ADULTS groups.
                if (info.type == GroupType.ADULTS) {
                    PrimaryButton(
                        text = stringResource(R.string.request_group_membership_action),
                        onClick = onPrimaryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_request_membership"),
                    )
                } else {
                    PrimaryButton(
                        text = stringResource(R.string.member_request_member_action),
                        onClick = onPrimaryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_request_as_member"),
                    )

                    Spacer(modifier = Modifier.height(Dimensions.c16))

                    SecondaryButton(
                        text = stringResource(R.string.member_request_parent_action),
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_request_as_guardian"),
                    )
                }

                Spacer(modifier = Modifier.height(Dimensions.c16))
            }
        } ?: CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * Determine whether a signup-code lookup failure should be treated as an invalid group code error.
 *
 * Only a "not found" response from the lookup is treated as an invalid code.
 *
 * @param error Throwable returned by the signup-code lookup.
 * @return `true` when the error should be surfaced as an invalid group code message.
 */
fun shouldShowInvalidGroupCodeError(error: Throwable): Boolean = error.asBellenorError().code == HttpURLConnection.HTTP_NOT_FOUND

/**
 * With groupInfo null, this preview renders only the top bar and the loading indicator.
 */
@Preview(showBackground = true)
@Composable
private fun SignupGroupFlowStartScreenAdultsPreview() {
    BellenorTheme {
        SignupGroupFlowStartScreenContent(
            groupInfo = null,
            onBack = { },
        )
    }
}

/**
 * This preview passes the same null group as the one above, so both render the same loading state.
 */
@Preview(showBackground = true)
@Composable
private fun SignupGroupFlowStartScreenYouthPreview() {
    BellenorTheme {
        SignupGroupFlowStartScreenContent(
            groupInfo = null,
            onBack = { },
        )
    }
}
