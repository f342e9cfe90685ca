/*
 * Renders the account screen: an editable avatar and name, a scrolling list of settings rows, a
 * logout button and a version label. Data comes from two view models as flows collected into
 * Compose state, while most rows just invoke a navigation callback supplied by the caller. Three
 * remembered booleans gate the change-avatar, delete-photo and logout dialogs, which are drawn
 * after the scrolling column inside the same scaffold. Profile image upload, avatar deletion and
 * logout all go through MeViewModel with the scaffold's callback, and their failures are shown as
 * toasts.
 */
package com.bellenor.compose.screens

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.EditableAvatarView
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.selectmedia.SelectMediaDialog
import com.bellenor.compose.components.selectmedia.SelectSingleImage
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.controller.ServiceCore
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.IntercomHelper
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.MeViewModel
import com.bellenor.vm.OwnedClubViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stateless toward navigation: every destination is a callback with a no-op default, so the screen
 * can be hosted or previewed without a nav graph. OwnedClubViewModel supplies only the club list;
 * MeViewModel supplies the warning flag, version info and profile and performs the image, avatar
 * and logout actions.
 */
@Composable
fun MeScreen(
    model: OwnedClubViewModel = viewModel(),
    modelMe: MeViewModel = viewModel(),
    showSnack: (successMessage: String, previous: String) -> Unit = { _, _ -> },
    onOpenProfile: () -> Unit = {},
    onEditProfile: () -> Unit = {},
    onSecurity: () -> Unit = {},
    onMemberships: () -> Unit = {},
    onOpenClubMembership: (ClubMembership?) -> Unit = {},
    onPayment: () -> Unit = {},
    onNotifications: () -> Unit = {},
    onCalendar: () -> Unit = {},
    onInvite: () -> Unit = {},
    onPrivacy: () -> Unit = {},
    onLogout: () -> Unit = {},
    onOpenDeveloperOptions: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Starts as an empty list, so the club memberships row stays hidden until the flow emits at
    // least one club.
    val clubs by model.hasMembershipCardClubs.collectAsState(initial = emptyList())
    // In preview or inspection mode a constant true flow is used, so the warning icon on the
    // payment row is always visible there without reading the view model.
    val paymentWarning by if (LocalInspectionMode.current) {
        MutableStateFlow(true).collectAsState()
    } else {
        modelMe.paymentWarning.collectAsState()
    }
    // Null until the flow emits; the version label below is not drawn while it is null.
    val versionInfo by modelMe.versionInfo.collectAsState(initial = null)
    // Null until loaded, which leaves the avatar without an image URL and the name empty.
    val profile by modelMe.selfProfile.collectAsState(initial = null)
    // Set by the logout button and cleared by the dialog's dismiss request; it survives
    // recompositions but not leaving the composition.
    var showLogoutConfirm by remember { mutableStateOf(false) }
    // Opened by tapping the avatar and closed only through the media dialog's onDismiss.
    var showChangeAvatarDialog by remember { mutableStateOf(false) }
    // Set from the media dialog's custom action, which is offered only when a delete label is
    // passed.
    var showDeletePhotoDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Scope tied to this composition, handed to the help center call so its work is cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the analytics event fires once when the screen enters composition and not
    // on later recompositions.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().enterProfile()
    }

    // The content lambda's callback is passed to each view-model action started from this screen:
    // image update, avatar deletion and logout.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_me),
                navigationIcon = onBack
            )
        },
    ) { callback ->
        val imageUrl = profile?.imageUrl
        // Scrollable because the row count varies: the club and careers rows are conditional and
        // the version label appears only after data arrives.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = Dimensions.c16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Falls back to an empty string while the profile is null; the same value feeds both
            // the name text and the snack message.
            val fullName = profile?.displayName ?: ""
            // Tapping opens the change-avatar dialog; after a change, showSnack receives the
            // display name and the previous value converted with toString, which gives the text
            // "null" if that value is null.
            EditableAvatarView(
                modifier = Modifier.size(112.dp),
                avatar = imageUrl,
                onAvatarChanged = { previous -> showSnack(fullName, previous.toString()) },
                onAvatarClick = { showChangeAvatarDialog = true },
            )
            Text(
                text = fullName,
                modifier = Modifier
                    .padding(vertical = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/name"),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            // Extra gap separating the header (avatar and name) from the first group of settings
            // rows.
            Spacer(Modifier.height(Dimensions.c32))
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/contact_point"),
                painter = painterResource(R.drawable.baseline_how_to_reg_black_36),
                title = stringResource(R.string.general_contact_information),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onOpenProfile() },
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8),
                thickness = Dimensions.divider)
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/edit_profile"),
                painter = painterResource(R.drawable.baseline_person_black_24),
                title = stringResource(R.string.general_profile_and_account),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onEditProfile() },
            )
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/security"),
                painter = painterResource(R.drawable.icon_settings_security),
                title = stringResource(R.string.setting_security),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onSecurity() },
            )
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/owned_memberships"),
                painter = painterResource(R.drawable.baseline_people_black_24),
                title = stringResource(R.string.setting_group_memberships),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onMemberships() },
            )
            // The row exists only when at least one club has a membership card; for example, two
            // clubs give the row, and tapping it passes null.
            if (clubs.isNotEmpty()) {
                PreferenceView(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/owned_clubs"),
                    painter = painterResource(R.drawable.id_card_24),
                    title = stringResource(R.string.setting_club_memberships),
                    iconTint = MaterialTheme.colorScheme.primary,
                    onClick = {
                        // Pass the membership only when there is exactly one club, otherwise null.
                        onOpenClubMembership(if (clubs.size == 1) clubs.first() else null)
                    },
                )
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8),
                thickness = Dimensions.divider)
            // The only row with a custom trailing slot, so it can place the warning icon before
            // the usual forward arrow.
            PreferenceView(
                modifier = Modifier
                    .padding(vertical = Dimensions.c4)
                    .testTag("com.bellenor.bellenor:id/payment"),
                painter = painterResource(R.drawable.baseline_credit_card_black_24),
                title = stringResource(R.string.general_payment),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onPayment() },
                trailing = {
                    if (paymentWarning) {
                        // Decorative only, so contentDescription is null; the warning color comes
                        // from the theme's extended colors.
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            tint = MaterialTheme.extendedColors.warning.color,
                        )
                        // Gap between the warning icon and the arrow, present only together with
                        // the icon.
                        Spacer(Modifier.width(Dimensions.c8))
                    }
                    ForwardArrow()
                },
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8),
                thickness = Dimensions.divider)
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/notifications"),
                painter = painterResource(R.drawable.baseline_notifications_black_24),
                title = stringResource(R.string.general_title_push_notifications),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onNotifications() },
            )
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/calendar"),
                painter = painterResource(R.drawable.baseline_event_black_24),
                title = stringResource(R.string.calendar_settings_title),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onCalendar() },
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c8),
                thickness = Dimensions.divider)
            // Unlike the other rows, this one is handled here through IntercomHelper with the
            // composition scope instead of a caller callback.
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/help"),
                painter = painterResource(R.drawable.baseline_help_black_24),
                title = stringResource(R.string.setting_help_center),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = {
                    IntercomHelper.openHelpCenter(scope, null)
                },
            )
            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/recommend"),
                painter = painterResource(R.drawable.baseline_thumb_up_black_24),
                title = stringResource(R.string.setting_invite_friends),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onInvite() },
            )

            PreferenceView(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/privacy_terms"),
                painter = painterResource(R.drawable.baseline_more_horiz_black_24),
                title = stringResource(R.string.setting_privacy_terms),
                iconTint = MaterialTheme.colorScheme.primary,
                onClick = { onPrivacy() },
            )

            // The careers row is shown only when Me.iso2CountryCode equals the exact string "NO";
            // any other value, including a different case, hides it.
            if (Me.iso2CountryCode == "NO") {
                PreferenceView(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/careers"),
                    painter = painterResource(R.drawable.logo_symbol_medium_padding),
                    title = stringResource(R.string.setting_careers_at_bellenor),
                    iconTint = MaterialTheme.colorScheme.primary,
                    onClick = {
                        IntentHelper.openInBrowser(
                            context,
                            "https://careers.example/"
                        )
                    },
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(top = Dimensions.c8, bottom = Dimensions.c16),
                thickness = Dimensions.divider
            )
            // Padding is applied after fillMaxWidth, so the button spans the width minus the
            // horizontal inset.
            PrimaryButton(
                text = stringResource(R.string.general_action_logout),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/logout")
                    .padding(horizontal = Dimensions.c16),
                onClick = {
                    // When the server is offline, log out right away without asking.
                    if (ServiceCore.instance.isServerOffline) {
                        onLogout()
                    } else {
                        // The actual logout happens only from the confirmation dialog below, which
                        // calls modelMe.logout with the scaffold's callback.
                        showLogoutConfirm = true
                    }
                },
            )

            // Copied to a local val because a delegated state property cannot be smart-cast to
            // non-null; the copy also fixes the pair used by the click handler.
            val vInfo = versionInfo
            if (vInfo != null) {
                // The first element of the pair is the displayed text; the second decides what a
                // tap does.
                val versionText = vInfo.first
                Text(
                    text = versionText,
                    modifier = Modifier
                        .padding(Dimensions.c16)
                        .debounceClickable {
                            // When the second element is true a tap opens developer options;
                            // otherwise it is forwarded to modelMe.onVersionClick. Clicks are
                            // debounced, so rapid taps are not each delivered.
                            if (vInfo.second) {
                                onOpenDeveloperOptions()
                            } else {
                                modelMe.onVersionClick()
                            }
                        },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                )
            }
        }
        // The result handler ignores null or empty URLs; the elvis fallback only satisfies the
        // type, since a non-empty url was already checked. Upload errors reported through
        // onFailure are toasted.
        SelectSingleImage(true, 640, 640, 1, 1, false, { info ->
            if (!info.url.isNullOrEmpty()) {
                modelMe.updateProfileImage(info.url ?: "", callback)
                    .onFailure { e -> ToastHelper.toastError(e) }
            }
        }) { imageState ->
            if (showChangeAvatarDialog) {
                // A delete label is passed only when the profile already has an image URL;
                // otherwise null is passed.
                val deleteText = if (!imageUrl.isNullOrEmpty()) {
                    stringResource(R.string.general_delete_photo)
                } else {
                    null
                }
                // Camera and gallery actions are routed to the image state from SelectSingleImage,
                // whose handler above performs the upload once an image is chosen.
                SelectMediaDialog(
                    ActivityResultContracts.PickVisualMedia.ImageOnly,
                    deleteText,
                    { imageState.takePhoto() },
                    onChooseFromLibrary = { imageState.pickFromGallery() },
                    onCustom = { showDeletePhotoDialog = true },
                    onDismiss = { showChangeAvatarDialog = false },
                )
            }
        }
        // Confirming calls deleteAvatar with the scaffold's callback; only the dismiss request
        // clears this flag.
        if (showDeletePhotoDialog) {
            CommonDialog(
                title = stringResource(R.string.general_delete_photo),
                message = stringResource(R.string.profile_delete_photo_dialog_description),
                confirmText = stringResource(R.string.general_delete_photo),
                dismissText = stringResource(R.string.general_action_cancel),
                onConfirm = {
                    modelMe.deleteAvatar(callback).onFailure { e -> ToastHelper.toastError(e) }
                },
                onDismissRequest = { showDeletePhotoDialog = false },
            )
        }
        // Reached only when the server was not offline at tap time; confirm triggers the
        // view-model logout, and dismiss simply hides the dialog.
        if (showLogoutConfirm) {
            CommonDialog(
                title = stringResource(R.string.general_action_logout),
                message = stringResource(R.string.logout_confirm),
                confirmText = stringResource(R.string.general_yes),
                dismissText = stringResource(R.string.general_no),
                onConfirm = {
                    modelMe.logout(callback).onFailure { e ->
                        // Error code 14 means there is no network connection.
                        if (e.asBellenorError().code == 14) {
                            // Shows a fixed connection message instead of the generic error toast
                            // used for every other error code.
                            ToastHelper.toastText(context, R.string.error_no_connection)
                        } else {
                            ToastHelper.toastError(e)
                        }
                    }
                },
                destructive = true,
                onDismissRequest = { showLogoutConfirm = false },
            )
        }
    }
}

/**
 * Renders the screen with default view models and no-op callbacks; inspection mode forces the
 * payment warning on.
 */
@Preview(showBackground = true)
@Composable
fun MeScreenPreview() {
    // Wrapped in the app theme so extendedColors and the Material color scheme resolve as at
    // runtime.
    BellenorTheme { MeScreen() }
}
