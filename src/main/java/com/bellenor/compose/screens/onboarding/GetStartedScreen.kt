/*
 * Renders the onboarding get-started screen as a scrollable column with a logo, a title, a
 * description, an illustration, a get-started button and a footer whose terms-of-use and privacy
 * phrases can be tapped. On first composition it logs a splash-screen analytics event. If the app
 * reports neither a first launch nor a launch after account deletion, and a username is
 * remembered, it calls onAutoGoLogin once. A saveable flag keeps that redirect from repeating.
 * getPrivacyText builds the footer by formatting a localized template with the two phrases, then
 * placing click listeners over the spans where those phrases occur.
 */
package com.bellenor.compose.screens.onboarding

import com.bellenor.compose.theme.extendedColors
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.view.helper.IntentHelper
import com.bellenor.bellenor.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GetStartedScreen(
    onGetStarted: () -> Unit,
    onAutoGoLogin: () -> Unit,
    onBack: () -> Unit
) {
    // Because enabled is false, this handler does not intercept back presses, so onBack is never
    // called from here and the default back behavior applies.
    BackHandler(
        enabled = false,
        onBack = onBack,
    )
    // rememberSaveable keeps this flag across configuration changes and saved-state restoration,
    // where plain remember would reset it and allow a second redirect.
    var alreadyAutoGoToLogin by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, the effect runs once per entry into composition, but it runs again after the
    // composition is recreated, for example on rotation. That is why the redirect checks the saved
    // flag, while the analytics call is not guarded.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().showSplashScreen()
        // Returning users with a remembered username go straight to login, only once
        if (!alreadyAutoGoToLogin) {
            // Both conditions must hold: a first launch or a launch right after account deletion
            // always stays on this screen.
            if (!BellenorApp.isFirstTimeLaunch() && !BellenorApp.isLaunchAfterDeleteAccount) {
                val rememberedUsername = BellenorApp.rememberedUsername
                // A null or empty remembered username skips the redirect, leaving the user on this
                // screen.
                if (!rememberedUsername.isNullOrEmpty()) {
                    // The flag is set before the callback so that it is already recorded if the
                    // callback navigates away and this composition is disposed.
                    alreadyAutoGoToLogin = true
                    onAutoGoLogin()
                }
            }
        }
    }
    // testTagsAsResourceId exposes the testTag values below as resource ids for UI automation. The
    // padding comes after verticalScroll, so it lies inside the scrolled content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = Dimensions.c16, vertical = 80.dp)
    ) {
        // This context serves both the footer string lookups and the link click callbacks.
        val context = LocalContext.current
        // The tint follows onBackground, so the logo adapts to light and dark themes.
        Image(
            painter = painterResource(id = R.drawable.logo_text_based),
            contentDescription = null,
            modifier = Modifier
                .height(Dimensions.c40),
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onBackground)
        )
        Text(
            text = stringResource(id = R.string.on_boarding_get_started_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .width(280.dp)
                .padding(top = Dimensions.c32, bottom = Dimensions.c16),
        )
        Text(
            text = stringResource(id = R.string.on_boarding_get_started_desc),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .width(280.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.onboarding_image1),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 40.dp)
        )
        BellenorButton(
            stringResource(id = R.string.intro_action_get_started),
            onGetStarted,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/btn_get_started"),
            type = BellenorButtonType.Secondary,
        )
        val highlightColor = MaterialTheme.extendedColors.brand.color
        val text = getPrivacyText(
            context,
            highlightColor,
            {
                IntentHelper.showTermsOfUse(context)
            },
            {
                IntentHelper.showPrivacy(context)
            }
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .testTag("com.bellenor.bellenor:id/privacy")
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun Preview() {
    // The theme wrapper supplies MaterialTheme and extendedColors, which the screen reads for its
    // colors; the callbacks are no-ops.
    BellenorTheme {
        GetStartedScreen(
            onGetStarted = {},
            onAutoGoLogin = {},
            onBack = {},
        )
    }
}

/**
 * Returns the footer text with two clickable spans, each colored highlightColor. For example, if
 * the template were "By continuing you agree to %1$s and %2$s" and termsOfUse were "Terms", the
 * terms link would span indices 27 to 32.
 */
private fun getPrivacyText(
    context: Context,
    highlightColor: Color,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit
): AnnotatedString {
    val termsOfUse = context.getString(R.string.register_description_link_terms_of_use)
    val privacy = context.getString(R.string.register_description_link_privacy)
    // Terms of use fills the first format argument and privacy the second, so the template decides
    // the order of the two links in the sentence.
    val rawString = context.getString(R.string.register_description, termsOfUse, privacy)

    return buildAnnotatedString {
        append(rawString)
        // indexOf finds the first occurrence, so if the phrase also appears earlier in the
        // template text, the link lands on that earlier copy.
        val termsStartIndex = rawString.indexOf(termsOfUse)
        val termsEndIndex = termsStartIndex + termsOfUse.length
        // The phrase itself serves as the link tag. The listener only forwards to the callback,
        // which keeps the intent handling with the caller.
        addLink(
            LinkAnnotation.Clickable(
                tag = termsOfUse,
                styles = TextLinkStyles(
                    SpanStyle(color = highlightColor)
                ),
                linkInteractionListener = {
                    onTermsClicked()
                }
            ), start = termsStartIndex,
            end = termsEndIndex
        )
        // The privacy phrase is searched from the start of the whole string, not after the terms
        // span, so the same first-occurrence rule applies.
        val privacyStartIndex = rawString.indexOf(privacy)
        val privacyEndIndex = privacyStartIndex + privacy.length
        addLink(
            LinkAnnotation.Clickable(
                tag = privacy,
                styles = TextLinkStyles(
                    SpanStyle(color = highlightColor)
                ),
                linkInteractionListener = {
                    onPrivacyClicked()
                }
            ), start = privacyStartIndex,
            end = privacyEndIndex
        )
    }
}
