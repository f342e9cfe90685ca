/*
 * Shows a screen where the user picks which target profiles get an app invitation carrying the
 * route's message, then sends it through the group view model. Profiles come from the tip-members
 * view model's flow, and the chosen ids live in an observable set that the row click, the checkbox
 * and the send button all read or change. The route's group id and message are checked when the
 * screen opens, and an empty one sends the user back. A successful send shows a checkmark toast
 * and calls onDone; a failed one shows an error toast.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.compose.util.rememberDrawablePainterCompat
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * The default model is looked up by the route's group id and needs a non-null
 * LocalViewModelStoreOwner, because of the !! on it.
 */
@Composable
internal fun TipMembersStep3Screen(
    step: BellenorRoute.TipMembersStep3,
    model: GroupViewModel = GroupViewModel.get(LocalViewModelStoreOwner.current!!, step.groupId),
    modelT: TipMembersViewModel = viewModel(),
    onDone: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Wrapping the callbacks lets the effects and click handlers call the newest onBack and onDone
    // without restarting when the caller passes new lambdas.
    val back by rememberUpdatedState(onBack)
    val done by rememberUpdatedState(onDone)
    val context = LocalContext.current

    // Keyed on the route, so the check runs again only when a different step object arrives. An
    // empty group id or an empty message leaves nothing to send, so it goes back.
    LaunchedEffect(step) {
        if (step.groupId.isEmpty() || step.message.isEmpty()) {
            back()
        }
    }

    val profiles by modelT.targetProfiles.collectAsState()
    // A snapshot-state set, so contains and isNotEmpty reads in the button and checkboxes
    // recompose when ids are added or removed.
    val selectedProfileIds = remember { mutableStateSetOf<String>() }
    var initialized by remember { mutableStateOf(false) }

    // Reruns on each new profile list. Only the first non-empty list fills the set with every id
    // and sets initialized, so all profiles start selected at most once.
    LaunchedEffect(profiles) {
        selectedProfileIds.clear()
        if (!initialized && profiles.isNotEmpty()) {
            selectedProfileIds += profiles.map { it.id }
            initialized = true
        }
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.app_invitation_title),
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback ->
            val label = stringResource(R.string.general_action_send)
            CommonExtendedFloatingButton(
                text = label,
                enabled = selectedProfileIds.isNotEmpty(),
                onClick = onClick@{
                    // Repeats the enabled rule in case the click still arrives while the set is
                    // empty.
                    if (selectedProfileIds.isEmpty()) {
                        return@onClick Unit
                    }
                    // Passes the selected id set with the message and the scaffold's callback. The
                    // chained onSuccess and onFailure handlers pick between the checkmark toast
                    // plus done() and an error toast.
                    model
                        .inviteToApp(step.message, selectedProfileIds, callback)
                        .onSuccess {
                            ToastHelper.toastCheckmark()
                            done()
                        }
                        .onFailure { ToastHelper.toastError(it) }
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        LazyColumn {
            // These spacer keys share one key space with the profile ids, so every key in the
            // column must stay unique.
            item(key = "top_spacer") {
                Spacer(Modifier.height(Dimensions.c8))
            }
            // Each item is keyed by its profile id. A null or empty id is reported to Sentry and
            // replaced by the profile's hash code as text, so two equal profiles with no id would
            // get the same key.
            items(
                items = profiles,
                key = { profile ->
                    val id: CharSequence? = profile.id
                    if (!id.isNullOrEmpty()) {
                        id
                    } else {
                        // Report the missing key and fall back to the hash code.
                        sentry.capture(
                            RuntimeException("safeKey: key is null or empty for item of type " + Profile::class.java.name),
                        )
                        profile.hashCode().toString()
                    }
                },
                contentType = { null },
            ) {
                val uri = it.avatar?.url
                // The small badge on the avatar follows the contact method. Any other method gets
                // a null painter, so that row shows no badge.
                val painter = when (it.contactMethod) {
                    ContactMethod.APP -> rememberDrawablePainterCompat(R.drawable.icon_recipient_type_sponder)
                    ContactMethod.PHONE -> painterResource(R.drawable.icon_recipient_type_sms)
                    ContactMethod.EMAIL -> painterResource(R.drawable.icon_recipient_type_email)
                    else -> null
                }
                PersonItemView(
                    avatar = uri,
                    title = it.displayName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/contact_item_view")
                        .clickable {
                            // Tapping anywhere on the row toggles the same id as the checkbox
                            // does, so both ways stay in step through the shared set.
                            if (selectedProfileIds.contains(it.id)) {
                                selectedProfileIds -= it.id
                            } else {
                                selectedProfileIds += it.id
                            }
                        }
                        .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                    avatarLabel = painter,
                    trailing = {
                        if (it.isUnableToReach && it.contactMethod != ContactMethod.APP) {
                            Icon(
                                Icons.Filled.Warning,
                                contentDescription = null,
                                tint = MaterialTheme.extendedColors.warning.color,
                            )
                            Spacer(Modifier.width(Dimensions.c8))
                        }
                        Checkbox(
                            checked = selectedProfileIds.contains(it.id),
                            onCheckedChange = { checked ->
                                if (checked) {
                                    selectedProfileIds += it.id
                                } else {
                                    selectedProfileIds -= it.id
                                }
                            },
                            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary),
                        )
                    },
                )
            }
            item(key = "bottom_spacer") {
                Spacer(Modifier.height(Dimensions.c8))
            }
        }
    }
}

/**
 * Renders with a default-constructed route, the default view models and no-op callbacks, so the
 * empty-field check can only call the empty onBack.
 */
@Composable
@Suppress("ktlint")
@Preview(showBackground = true)
private fun TipMembersStep3ScreenPreview() {
    BellenorTheme {
        TipMembersStep3Screen(BellenorRoute.TipMembersStep3())
    }
}
