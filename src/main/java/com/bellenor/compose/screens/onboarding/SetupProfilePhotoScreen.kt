/*
 * Lets the user add, change, delete or skip a profile photo during onboarding, then calls
 * onContinue with whether the user counts as a US user. The chosen image is held in two places:
 * the view model's profileRequest.avatarUri, which outlives this screen, and a saveable imageUrl
 * that decides what is drawn. Picking and deleting update both; skipping clears only the view
 * model value before continuing. A boolean flag opens SelectMediaDialog, whose camera and gallery
 * actions go through the SelectSingleImage state and come back through onPicked.
 */
package com.bellenor.compose.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.selectmedia.SelectMediaDialog
import com.bellenor.compose.components.selectmedia.SelectSingleImage
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.vm.OnboardingViewModel

/**
 * The Boolean passed to onContinue is isUSUser(), worked out at click time. The model comes from
 * viewModel() by default, so the profileRequest written here belongs to the view model of the
 * nearest ViewModelStoreOwner.
 */
@Composable
fun SetupProfilePhotoScreen(
    route: BellenorRoute.SetupProfilePhoto,
    model: OnboardingViewModel = viewModel(),
    onContinue: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Back button is disabled during onboarding flow when entrance is CREATE_GROUP
    if (route.entrance == OnBoardingEntrance.CREATE_GROUP) {
        // An empty handler swallows system back presses, and the top bar below gets no navigation
        // icon either, so a CREATE_GROUP user can leave only through the action or skip buttons.
        BackHandler(onBack = {})
    }
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                null,
                // only when back action is not disabled
                navigationIcon = if (route.entrance != OnBoardingEntrance.CREATE_GROUP) onBack else null,
            )
        },
    ) { _ ->
        var isImagePickerVisible by remember { mutableStateOf(false) }
        // Holding onContinue as updated state lets the click lambdas always call the latest
        // callback the caller passed, even if they were captured in an earlier composition.
        val continueCallback by rememberUpdatedState(newValue = onContinue)
        // Seeding from the view model shows a photo picked earlier when the screen is shown again.
        // rememberSaveable keeps it across configuration changes. An empty string means no photo,
        // and every branch below checks isEmpty.
        var imageUrl by rememberSaveable { mutableStateOf(model.profileRequest.avatarUri ?: "") }

        // The Unit key runs the analytics event once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            BellenorAnalytics.instance.showSetProfilePicture(route.entrance)
        }

        Column(
            Modifier
                .fillMaxSize()
                .padding(Dimensions.c16)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no photo the add-picture drawable is the model itself. With a URL, that same
            // drawable stands in while the image loads or if it fails. Tapping the frame opens the
            // picker in both cases.
            SmartImage(
                model = if (imageUrl.isEmpty()) R.drawable.icon_onboarding_add_profile_picture else imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(112.dp)
                    .testTag("com.bellenor.bellenor:id/photo_frame")
                    .clip(RoundedCornerShape(Dimensions.c6))
                    .debounceClickable { isImagePickerVisible = true },
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.icon_onboarding_add_profile_picture),
                error = painterResource(R.drawable.icon_onboarding_add_profile_picture),
            )
            // The change button only exists once a photo is set, so it takes up no space before
            // then.
            if (imageUrl.isNotEmpty()) {
                BellenorButton(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/change_image"),
                    onClick = { isImagePickerVisible = true },
                    type = BellenorButtonType.Secondary,
                    variant = BellenorButtonVariant.Ghost,
                ) {
                    Text(text = stringResource(id = R.string.general_change_photo))
                }
            }
            // The title gets extra top padding only when there is no change button between it and
            // the image.
            Text(
                text = stringResource(id = R.string.onboarding_add_profile_picture_title),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(top = if (imageUrl.isEmpty()) Dimensions.c16 else 0.dp),
            )
            Text(
                text = stringResource(id = R.string.onboarding_add_profile_picture_description),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = Dimensions.c16),
            )

            // One button does two jobs: with no photo it reads as the add action, with a photo it
            // reads as next.
            PrimaryButton(
                text = if (imageUrl.isEmpty()) {
                    stringResource(id = R.string.onboarding_add_profile_picture_action)
                } else {
                    stringResource(id = R.string.general_next)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c32)
                    .testTag("com.bellenor.bellenor:id/button_action"),
                onClick = {
                    // Without a photo the action opens the picker, otherwise it continues
                    if (imageUrl.isEmpty()) {
                        isImagePickerVisible = true
                    } else {
                        // Country detection runs on every click, so a time zone change between
                        // visits is picked up.
                        continueCallback.invoke(isUSUser())
                    }
                },
            )

            Spacer(Modifier.weight(1f))

            // Skipping drops any chosen avatar from the request before continuing. The local
            // imageUrl is left as it is.
            BellenorButton(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/button_skip"),
                onClick = {
                    model.profileRequest.avatarUri = null
                    continueCallback.invoke(isUSUser())
                },
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
            ) {
                Text(text = stringResource(id = R.string.general_skip))
            }
        }

        // Both the dialog's camera and gallery actions go through selectSingleImageState, and
        // their results come back only through onPicked.
        SelectSingleImage(
            true,
            640,
            640,
            1,
            1,
            false,
            onPicked = { mediaItem ->
                if (!mediaItem.url.isNullOrEmpty()) {
                    // Null or empty URLs are ignored, so a cancelled pick keeps the previous photo
                    // in both the model and the preview.
                    model.profileRequest.avatarUri = mediaItem.url
                    imageUrl = mediaItem.url ?: ""
                }
            },
        ) { selectSingleImageState ->
            if (isImagePickerVisible) {
                // The dialog stays while the flag is true, and onDismiss is the only place it is
                // reset. The delete option appears only when a photo exists (customText is null
                // otherwise), and it clears both the model value and the preview.
                SelectMediaDialog(
                    type = ActivityResultContracts.PickVisualMedia.ImageOnly,
                    customText = if (imageUrl.isEmpty()) {
                        null
                    } else {
                        stringResource(id = R.string.general_delete_photo)
                    },
                    onTakePhoto = { selectSingleImageState.takePhoto() },
                    onChooseFromLibrary = { selectSingleImageState.pickFromGallery() },
                    onCustom = {
                        model.profileRequest.avatarUri = null
                        imageUrl = ""
                    },
                    onDismiss = { isImagePickerVisible = false },
                )
            }
        }
    }
}

/**
 * CREATE_GROUP is used here, so the preview shows the top bar without a back icon.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSetupProfilePhotoScreen() {
    BellenorTheme {
        SetupProfilePhotoScreen(
            BellenorRoute.SetupProfilePhoto(OnBoardingEntrance.CREATE_GROUP),
            onContinue = {},
            onBack = {},
        )
    }
}

/**
 * An auto-test country code overrides detection only when AppConfig.FOR_AUTO_TEST is set and the
 * code is non-empty. Otherwise the country is guessed from the time zone. The comparison ignores
 * case and returns false for null. Examples: an override of "us" gives true; outside auto-test, a
 * guess of "GB" gives false.
 */
private fun isUSUser(): Boolean {
    val onboardingCountry = if (AppConfig.FOR_AUTO_TEST) {
        AutoTestConfig.onboardingCountryCode
    } else {
        null
    }
    val country = if (onboardingCountry.isNullOrEmpty()) {
        CountryUtil.guessIso2CountryCodeByTimeZone()
    } else {
        onboardingCountry
    }
    return "US".equals(country, true)
}
