/*
 * Shows a contact's profile. A stateful entry point loads the profile by id and, when the route
 * has a group id, that group's summary. It merges them with the route's own fallback values and
 * decides which details and actions the viewer may see. A stateless overload then lays out the
 * screen from plain values and callbacks. Chat eligibility and the number of shared groups load on
 * their own. Both feed the rule that limits what ad-hoc contacts reveal, and the message action
 * prefers an in-app group chat, falling back to SMS.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups2
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.loaders.fetcher.LocalGroupsInCommonFetcher
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.vm.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateful entry point. Until the profile loads, the route's fields stand in for it, so the screen
 * can draw at once and refine later.
 */
@Composable
fun ViewContactProfileScreen(
    route: BellenorRoute.ViewIProfile,
    profileViewModel: ProfileViewModel = viewModel(),
    chatEligibilityViewModel: ChatEligibilityViewModel = viewModel(),
    onPhotoClick: (name: String?, url: String) -> Unit = { _, _ -> },
    onGroupsInCommonClick: (profileId: String, name: String?) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // Kept across recompositions. When a collected result fails, getOrNull gives null and the
    // value loaded earlier stays in place.
    var loadedProfile by remember { mutableStateOf<com.bellenor.sdk.domain.model.profile.Profile?>(null) }
    var groupSummary by remember { mutableStateOf<MainGroupSummary?>(null) }

    val profileId = route.profileId
    // Collects the profile only for a non-empty id. With a null or empty id, everything shown
    // comes from the route.
    profileId?.takeIf { it.isNotEmpty() }?.let { pid ->
        profileViewModel.getProfileFlow2(pid).collectAsState().value.getOrNull()?.let { loadedProfile = it }
    }
    // Looks up the group view model through the current ViewModelStoreOwner. The !! throws if the
    // composition has none.
    route.groupId?.takeIf { it.isNotEmpty() }?.let { gid ->
        GroupViewModel.get(LocalViewModelStoreOwner.current!!, gid).summary.collectAsState().value.getOrNull()?.let {
            groupSummary = it
        }
    }

    // Stays false until a profile has loaded, so the actions row is offered while only route data
    // is known.
    val isSelf = loadedProfile?.let { Me.test(it.id) } ?: false
    // The loaded value wins unless it is null or empty. For example, a loaded empty display name
    // with a route name of "R" gives "R".
    val displayName = loadedProfile?.displayName.chooseNotEmpty(route.displayName)
    val photoUrl = loadedProfile?.avatar?.url.chooseNotEmpty(route.photoUri)
    val phone = loadedProfile?.phoneNumber.chooseNotEmpty(route.phoneNumber)
    val email = loadedProfile?.email.chooseNotEmpty(route.email)
    // Uses a plain elvis here, so only a null contact method falls back to the route.
    val contactMethod = loadedProfile?.contactMethod ?: route.contactMethod
    // A phone counts only when it is non-empty and also passes the global-number check. A
    // local-format number leaves hasPhone false and hides call and SMS.
    val hasPhone = !phone.isNullOrEmpty() && PhoneUtils.isGlobalPhoneNumber(phone)
    val hasEmail = !email.isNullOrEmpty() && StringUtils.isEmailAddress(email)

    // Set before the effect below calls canChatWith, so the check runs against this route's group.
    chatEligibilityViewModel.groupId = route.groupId
    val isChatEligibleState = remember { mutableStateOf(false) }
    // Restarts when the profile id, group id or hasPhone changes. The body itself never reads
    // hasPhone.
    LaunchedEffect(profileId, route.groupId, hasPhone) {
        if (profileId == null) return@LaunchedEffect
        // Without a group id nothing is asked, and eligibility keeps its last value, which starts
        // as false.
        if (!route.groupId.isNullOrEmpty()) {
            chatEligibilityViewModel
                .canChatWith(profileId)
                .onSuccess { value ->
                    isChatEligibleState.value = value
                }.onFailure {
                    isChatEligibleState.value = false
                }
        }
    }
    // Chat is offered when either the in-app check passed or a valid phone allows the SMS fallback
    // in onMessageClick.
    val canChat = isChatEligibleState.value || hasPhone

    // Prefers the loaded profile's id, so the count below is reloaded once the profile arrives.
    val resolvedProfileId = loadedProfile?.id ?: profileId
    // Keyed on the resolved id, so a change of id cancels the running load and starts a new one
    // from 0.
    val groupsInCommonCount by produceState(initialValue = 0, key1 = resolvedProfileId) {
        val pid = resolvedProfileId
        if (pid == null) {
            value = 0
            return@produceState
        }
        // The viewer's own profile always counts 0, which hides the shared-groups row.
        if (com.bellenor.sdk.domain.session.Me.test(pid)) {
            value = 0
            return@produceState
        }
        // Runs the fetch on the IO dispatcher. A null result gives 0, and an exception is
        // swallowed, leaving the value at its last state.
        withContext(Dispatchers.IO) {
            try {
                value = LocalGroupsInCommonFetcher(pid).loadData()?.size ?: 0
            } catch (_: Exception) {
            }
        }
    }

    // Ad-hoc contacts only reveal their details to event managers of the group or to members sharing a group.
    val canSeeContactDetails = !route.isAdhoc ||
        groupSummary?.group?.canManageEvents == true ||
        groupsInCommonCount > 0

    // Hidden details go through as null phone and email, but hasPhone and hasEmail stay true. The
    // layout needs both a flag and a non-null value to show a row.
    ViewContactProfileScreen(
        title = stringResource(R.string.general_title_profile),
        isSelf = isSelf,
        displayName = displayName,
        photoUrl = photoUrl,
        formattedPhone = if (hasPhone && canSeeContactDetails) PhoneUtils.formatPhoneNumberWithSeparator(phone) else null,
        email = if (canSeeContactDetails) email else null,
        hasPhone = hasPhone,
        hasEmail = hasEmail,
        contactMethod = contactMethod,
        canChat = canChat && canSeeContactDetails,
        isChatEligible = isChatEligibleState.value,
        showCallButton = hasPhone && canSeeContactDetails,
        showMailButton = hasEmail && canSeeContactDetails,
        groupsInCommonCount = groupsInCommonCount,
        onPhotoClick = { onPhotoClick(displayName, photoUrl ?: "") },
        onMessageClick = {
            if (isChatEligibleState.value && resolvedProfileId != null && route.groupId != null) {
                // The in-app route needs eligibility, a resolved id and a group id. It opens that
                // group's chat with a set of one recipient.
                context.startActivity(
                    ChatMessagingActivity.createIntent(
                        context,
                        Community(CommunityType.GROUP, route.groupId),
                        setOf(resolvedProfileId),
                    ),
                )
                // Logged only on the in-app chat path, not for the SMS fallback.
                BellenorAnalytics.getInstance().enteredChat(false, "Profile")
            } else if (hasPhone) {
                // SMS fallback when in-app chat is not possible but the phone is valid. If neither
                // holds, the tap does nothing.
                SysUtils.sendSms(context, phone)
            }
        },
        onCallClick = {
            if (hasPhone) {
                // Guard repeats hasPhone because the callback is built whether or not the call
                // button is shown.
                SysUtils.call(context, phone)
            }
        },
        onMailClick = {
            if (hasEmail) {
                // Same guard as for calls, keyed on hasEmail.
                SysUtils.sendMail(context, email)
            }
        },
        onGroupsInCommonClick = {
            if (resolvedProfileId != null) {
                // Skipped while no id is known, since the caller needs a profile id to list shared
                // groups.
                onGroupsInCommonClick(resolvedProfileId, displayName)
            }
        },
        onBack = onBack,
    )
}

/**
 * Stateless overload. Every decision arrives as a parameter, so the preview and tests can drive it
 * with fixed values.
 */
@Composable
fun ViewContactProfileScreen(
    title: String,
    isSelf: Boolean,
    displayName: String?,
    photoUrl: String?,
    formattedPhone: String?,
    email: String?,
    hasPhone: Boolean = false,
    hasEmail: Boolean = false,
    contactMethod: ContactMethod?,
    canChat: Boolean = false,
    isChatEligible: Boolean = false,
    showCallButton: Boolean = false,
    showMailButton: Boolean = false,
    groupsInCommonCount: Int = 0,
    onPhotoClick: () -> Unit = {},
    onMessageClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onMailClick: () -> Unit = {},
    onGroupsInCommonClick: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BellenorTopBar(title, navigationIcon = onBack) },
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            ProfileBasicInfoView(
                Modifier.fillMaxWidth(),
                photoUrl,
                false,
                { onPhotoClick() },
                {},
                {},
                displayName ?: "",
                {
                    // The status block is drawn only when a contact method is known. It receives
                    // the enclosing receiver as its scope.
                    if (contactMethod != null) {
                        ProfileStatusView(this, contactMethod)
                    }
                },
                !isSelf,
                canChat,
                isChatEligible,
                onMessageClick,
                showCallButton,
                onCallClick,
                showMailButton,
                onMailClick,
            )
            // Needs both the flag and a formatted number. When details are hidden, formattedPhone
            // is null and the row and its divider disappear together.
            if (hasPhone) {
                formattedPhone?.let {
                    HorizontalDivider(thickness = Dimensions.divider)
                    ProfileContactRow(
                        Icons.Default.Phone,
                        it,
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_phones_root"),
                    )
                }
            }
            // Same rule as the phone row. A null email from the hidden-details case removes the
            // row even when hasEmail is true.
            if (hasEmail) {
                email?.let {
                    HorizontalDivider(thickness = Dimensions.divider)
                    ProfileContactRow(
                        Icons.Default.Mail,
                        it,
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_emails_root"),
                    )
                }
            }

            // Drawn only for a positive count. A count of 0 covers the viewer's own profile, a
            // missing id and a failed or empty load.
            if (groupsInCommonCount > 0) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/groups_in_common"),
                    vector = Icons.Default.Groups2,
                    title = stringResource(R.string.profile_groups_in_common),
                    titleColor = MaterialTheme.colorScheme.primary,
                    trailing = {
                        Text(
                            text = groupsInCommonCount.toString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/groups_in_common_count"),
                        )
                        ForwardArrow()
                    },
                    onClick = onGroupsInCommonClick,
                )
            }

            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Shows an icon with the text as a primary-coloured title. No click handler is passed.
 */
@Composable
private fun ProfileContactRow(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
) {
    PreferenceView(
        modifier = modifier,
        vector = icon,
        title = text,
        titleColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Every flag is off and every value is null, so only the basic info block and the bottom spacer
 * render.
 */
@Preview(showBackground = true)
@Composable
private fun ViewContactProfileScreenPreview() {
    BellenorTheme {
        ViewContactProfileScreen(
            title = "",
            isSelf = false,
            displayName = null,
            photoUrl = null,
            formattedPhone = null,
            email = null,
            hasPhone = false,
            hasEmail = false,
            contactMethod = null,
            canChat = false,
            isChatEligible = false,
            showCallButton = false,
            showMailButton = false,
            groupsInCommonCount = 0,
            onPhotoClick = {},
            onMessageClick = {},
            onCallClick = {},
            onMailClick = {},
            onGroupsInCommonClick = {},
            onBack = {},
        )
    }
}

/**
 * Returns the receiver unless it is null or empty. For example, "b".chooseNotEmpty("a") is "b",
 * null.chooseNotEmpty("a") is "a", and "".chooseNotEmpty(null) is null.
 */
private fun String?.chooseNotEmpty(other: String?): String? {
    return if (!this.isNullOrEmpty()) this else other
}
