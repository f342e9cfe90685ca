/*
 * Shows the editable profile-and-account screen: an avatar, personal rows, country, timezone and a
 * delete-account entry. The profile is collected from the view model as Compose state, and every
 * row reads its nullable fields. Avatar picks and birth-date confirms call the view model together
 * with the scaffold's callback, and failures appear as error toasts. The other rows only forward
 * clicks to caller-supplied lambdas. A local flag decides whether the date-of-birth dialog is
 * composed.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonDobDialog
import com.bellenor.compose.components.selectmedia.SelectSingleImage
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditProfileViewModel

/**
 * The view model defaults to viewModel() and every click lambda defaults to a no-op, so the screen
 * can be composed with no arguments, as the preview does.
 */
@Composable
fun EditProfileScreen(
    model: EditProfileViewModel = viewModel(),
    onNameClick: () -> Unit = {},
    onGenderClick: () -> Unit = {},
    onCountryClick: () -> Unit = {},
    onTimezoneClick: () -> Unit = {},
    onDeleteAccountClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The profile is nullable, and each row reads it through safe calls, so rows show fallback
    // text or empty subtitles until a value arrives; a new emission recomposes the whole screen.
    val profile by model.profile.collectAsState()
    // remember keeps the dialog flag across recompositions only; it is lost when the composable
    // leaves composition and is not saved across configuration changes.
    val showDobDialog = remember {
        mutableStateOf(false)
    }

    // The content lambda's callback is passed unchanged to both view model update calls: the image
    // pick and the date-of-birth confirm.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(stringResource(R.string.general_profile_and_account), navigationIcon = onBackClick)
        }
    ) { callback ->
        SelectSingleImage(
            enabled = true,
            minWidth = 640,
            minHeight = 640,
            maxWidth = 1,
            maxHeight = 1,
            onPicked = { mediaInfo ->
                val imageUrl = mediaInfo.url
                if (!imageUrl.isNullOrEmpty()) {
                    // A null or empty picked URL is skipped silently, with no call and no toast;
                    // otherwise only a failure in the returned result triggers the error toast.
                    model.updateProfileImage(imageUrl, callback)
                        .onFailure {
                            ToastHelper.toastError(it)
                        }
                }
            },
        ) { selectImageState ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clipping to a circle before debounceClickable limits the tappable area to the
                // circle; tapping the avatar opens the same picker as the change-avatar row.
                Box(
                    modifier = Modifier
                        .padding(top = Dimensions.c32, bottom = Dimensions.c16)
                        .align(Alignment.CenterHorizontally)
                        .clip(CircleShape)
                        .testTag("com.bellenor.bellenor:id/avatar_frame")
                        .debounceClickable(onClick = {
                            selectImageState.showDialog()
                        })
                ) {
                    // The placeholder and fallback use the same square drawable, and the 112dp
                    // circle clip plus Crop scaling render it round like a loaded avatar.
                    SmartImage(
                        model = profile?.avatar?.url,
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.profile_placeholder_square),
                        fallback = painterResource(R.drawable.profile_placeholder_square),
                        modifier = Modifier
                            .size(112.dp)
                            .clip(CircleShape)
                            .testTag("com.bellenor.bellenor:id/avatar"),
                        contentScale = ContentScale.Crop
                    )
                }

                // The inner column holds the rows in order: personal rows, then country, timezone
                // and delete account, with dividers between the groups.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Name
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/name"),
                        title = stringResource(R.string.general_name),
                        subtitle = profile?.displayName,
                        onClick = onNameClick
                    )

                    // Birthday
                    val dateOfBirth = DateOfBirth(profile?.dateOfBirth)
                    // The title depends on what the stored date holds: a valid date without a day
                    // gets the month-and-year title, while a full date or an unset or invalid
                    // value gets the plain birth-date title. Tapping the row only raises the
                    // dialog flag.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/birth_date"),
                        title = if (dateOfBirth.isValid() && !dateOfBirth.containsDay()) {
                            stringResource(R.string.general_birth_month_and_year)
                        } else {
                            stringResource(R.string.general_birth_date)
                        },
                        subtitle = if (dateOfBirth.isValid()) {
                            dateOfBirth.format()
                        } else {
                            stringResource(R.string.general_not_set)
                        },
                        onClick = {
                            showDobDialog.value = true
                        }
                    )

                    // Gender
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/gender"),
                        title = stringResource(R.string.general_gender),
                        subtitle = when (profile?.gender) {
                            // The when covers every Gender value plus null, and null applies both
                            // when the profile has not loaded and when it has no gender.
                            Gender.MALE -> stringResource(R.string.general_male)
                            Gender.FEMALE -> stringResource(R.string.general_female)
                            Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
                            null -> stringResource(R.string.general_no_set)
                        },
                        onClick = onGenderClick
                    )

                    // change_avatar
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/change_avatar"),
                        title = stringResource(R.string.settings_change_avatar),
                        onClick = {
                            selectImageState.showDialog()
                        }
                    )

                    // The divider's thickness and vertical padding come from the shared Dimensions
                    // values, matching the two dividers below.
                    HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c16), thickness = Dimensions.divider)
                    // Country
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/country"),
                        title = stringResource(R.string.settings_country),
                        subtitle = CountryUtil.getCountryName(profile?.iso2CountryCode),
                        onClick = onCountryClick
                    )

                    // The timezone subtitle is the profile's raw timezone string, shown with no
                    // formatting; country, by contrast, is resolved to a name through CountryUtil.
                    HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c16), thickness = Dimensions.divider)
                    // Timezone
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/timezone"),
                        title = stringResource(R.string.settings_time_zone),
                        subtitle = profile?.timezone,
                        onClick = onTimezoneClick
                    )

                    // Delete account is a plain clickable Box rather than a PreferenceView, so it
                    // has no subtitle and keeps its own padding and styling.
                    HorizontalDivider(modifier = Modifier.padding(vertical = Dimensions.c16), thickness = Dimensions.divider)
                    // delete_account
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/delete_account")
                            .debounceClickable(onClick = onDeleteAccountClick),
                    ) {
                        // Taking the error colour and the bodyLarge font size sets this entry
                        // apart from the ordinary rows.
                        Text(stringResource(R.string.delete_account), fontSize = MaterialTheme.typography.bodyLarge.fontSize, color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(Dimensions.c16))
                    }

                    // The trailing spacer leaves room below the last entry when the column is
                    // scrolled to its end.
                    Spacer(modifier = Modifier.height(Dimensions.c32))
                }
            }
        }

        // The dialog is built outside the image-picker content and only while the flag is true. It
        // is seeded from the current profile's date on each composition, and only onDismiss clears
        // the flag; onConfirm leaves it unchanged.
        if (showDobDialog.value) {
            CommonDobDialog(
                DateOfBirth(profile?.dateOfBirth), onConfirm = {
                model.updateProfileDob(it, callback)
                    .onFailure { error ->
                        ToastHelper.toastError(error)
                    }
            }, onDismiss = {
                showDobDialog.value = false
            })
        }

    }
}

/**
 * The preview renders the screen with all defaults, so the view model comes from viewModel() and
 * every navigation callback does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun EditProfileScreenPreview() {
    // Wrapping in BellenorTheme supplies the MaterialTheme colours and typography that the
    // delete-account text reads.
    BellenorTheme {
        EditProfileScreen()
    }
}
