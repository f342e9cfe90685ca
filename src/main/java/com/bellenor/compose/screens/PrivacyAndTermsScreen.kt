/*
 * Builds a privacy and terms settings screen with optional tracking, advertising-consent and
 * marketing-consent sections, followed by links to the terms of use, privacy policy and licenses.
 * The public composable collects flows from two view models, turns them into plain values and
 * lambdas, and passes them to a private stateless overload that lays out the screen. User actions
 * go back through those lambdas to the view models, and their Result outcomes trigger analytics
 * events or an error toast. Small top-level functions supply the no-op default callbacks and the
 * semantics blocks that expose test tags as resource ids.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PreferenceSwitch
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.ad.AdConsent
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.PrivacyAndTermsViewModel
import kotlinx.datetime.Instant

/**
 * Stateful entry point: each view model defaults to `viewModel()`, and the navigation callbacks
 * default to no-ops, so a caller can pass only what it needs.
 */
@Composable
fun PrivacyAndTermsScreen(
    model: PrivacyAndTermsViewModel = viewModel(),
    ecbConsentModel: EcbConsentViewModel = viewModel(),
    onLicenseClick: () -> Unit = ::ignoreLicenseAction,
    onSettingsBack: () -> Unit = ::ignoreDefaultAction,
) {
    val context = LocalContext.current
    // The initial value `true` shows the tracking, tracking-switch and marketing sections until
    // the flows first emit.
    val showTrackingLayout by model.trackingLayoutVisible.collectAsState(true)
    val allowTracking by model.isAllowTracking.collectAsState(true)
    val showMarketingLayout by ecbConsentModel.marketingVisible.collectAsState(true)

    // Kept as a State object rather than delegated with `by`, so the ad-consent lambda can pass
    // the State itself to `reportAdConsentChange`, which then reads the value current when the
    // result arrives.
    val adConsentState = model.adConsent.collectAsState(AdConsent.EMPTY)

    // Calls the stateless overload; the three ad values all come from the same AdConsent snapshot.
    PrivacyAndTermsScreen(
        tracking = showTrackingLayout,
        allowTracking = allowTracking,
        marketing = showMarketingLayout,
        bannerRequired = adConsentState.value.bannerRequiredAtLocation,
        personalisedAds = adConsentState.value.personalizedDataFlag,
        lastUpdated = adConsentState.value.lastUpdatedTime,
        onAdConsentClick = {
            model.updateConsent(context).onSuccess { reportAdConsentChange(adConsentState, it) }
        },
        onTrackingChanged = { model.toggleTracking(it) },
        onEcbConsentChanged = { checked, callback ->
            ecbConsentModel.consent(checked, callback)
                .onSuccess { reportEcbShareInfo(checked, it) }
                .onFailure { showEcbConsentError(it) }
        },
        onLicenseClick = onLicenseClick,
        onSettingsBack = onSettingsBack,
    )
}

/**
 * Stateless layout. Its lambda parameters default to no-ops, so the preview can call it with only
 * the five flags; `lastUpdated` defaults to 0, which hides the "last updated" line.
 */
@Composable
private fun PrivacyAndTermsScreen(
    tracking: Boolean,
    allowTracking: Boolean,
    marketing: Boolean,
    bannerRequired: Boolean,
    personalisedAds: Boolean,
    lastUpdated: Long = 0L,
    onAdConsentClick: () -> Unit = ::ignoreTitleAction,
    onTrackingChanged: (Boolean) -> Unit = ::ignoreBooleanChange,
    onEcbConsentChanged: (Boolean, StartStopCallback) -> Unit = ::ignoreTrackingCallback,
    onLicenseClick: () -> Unit = ::ignoreLicenseAction,
    onSettingsBack: () -> Unit = ::ignoreSettingsAction,
) {
    val context = LocalContext.current
    // `remember` builds the formatter once and reuses it across recompositions; it combines
    // day-of-month `D`, month `MMMM` and year `YYYY` parts.
    val dateTimeFormatter: DateTimeFormatter = remember {
        DateTimeFormatter.Builder().dayOfMonth(DayOfMonthFormat.D).month(MonthFormat.MMMM)
            .year(YearFormat.YYYY).build()
    }
    // `collectAsState()` takes no initial value here, so the flow must be a StateFlow. The
    // marketing switch reads its checked state from this profile, not from the `marketing` flag,
    // which only controls visibility.
    val myProfile = SessionManager.myProfileFlow.collectAsState()

    // The content lambda receives a StartStopCallback, which is later handed to the
    // marketing-consent handler.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),

        topBar = {
            BellenorTopBar(
                title = stringResource(com.bellenor.bellenor.R.string.setting_privacy_terms),
                navigationIcon = onSettingsBack,
            )
        },
    ) { callback ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tracking switch and its divider appear only when the view model reports the
            // tracking layout as visible.
            if (tracking) {
                PreferenceSwitch(
                    modifier = Modifier
                        .padding(vertical = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/tracking_layout")
                        .semantics(properties = ::applyTrackingTestTag),
                    title = stringResource(R.string.allow_tracking),
                    subtitle = stringResource(R.string.allow_tracking_note),
                    header = stringResource(R.string.general_permissions),
                    testTag = "com.bellenor.bellenor:id/tracking",
                    checked = allowTracking,
                    onCheckedChange = onTrackingChanged,
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = Dimensions.c8),
                    thickness = Dimensions.divider,
                )
            }

            // The advertising section is shown only when the consent says a banner is required at
            // the user's location.
            if (bannerRequired) {
                Column(
                    modifier = Modifier
                        .padding(vertical = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/advertising_layout")
                        .semantics(properties = ::applyAdvertisingTestTag),
                ) {
                    Text(
                        text = stringResource(R.string.settings_advertising_section_title),
                        fontSize = MaterialTheme.typography.titleSmall.fontSize,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier =  Modifier
                            .padding(horizontal = Dimensions.c16)
                    )
                    Spacer(modifier = Modifier.height(Dimensions.c16))
                    Text(
                        stringResource(R.string.personalised_ads_consent),
                        modifier = Modifier.padding(horizontal = Dimensions.c16),
                    )
                    // Picks the accepted or rejected wording from the personalised-data flag.
                    Text(
                        if (personalisedAds) {
                            stringResource(R.string.personalised_ads_accepted)
                        } else {
                            stringResource(R.string.personalised_ads_rejected)
                        },
                        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
                    )
                    // Only a positive value is treated as a real timestamp. For example, epoch
                    // milliseconds from the consent become an Instant through
                    // `fromEpochMilliseconds` and are formatted into the string resource, while 0
                    // (the default) hides the line.
                    if (lastUpdated > 0L) {
                        Text(
                            stringResource(
                                R.string.personalised_ads_last_updated,
                                dateTimeFormatter.format(Instant.fromEpochMilliseconds(lastUpdated)),
                            ),
                            modifier = Modifier.padding(horizontal = Dimensions.c16),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    // `clickable` comes before `padding`, so the padded area is also part of the
                    // tap target.
                    Row(
                        modifier = Modifier
                            .clickable(onClick = onAdConsentClick)
                            .padding(Dimensions.c16),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            stringResource(R.string.personalised_ads_view_or_update_consent),
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = Dimensions.c16),
                        )
                        ForwardArrow()
                    }
                    // Every link inside the highlighted note opens the privacy page, whichever
                    // annotation was tapped; the trailing lambda renders the annotated text it is
                    // given.
                    HighlightText(
                        text = stringResource(R.string.personalised_ads_note),
                        listener = LinkInteractionListener { openPrivacyLink(context, it) },
                    ) {
                        Text(it, modifier = Modifier.padding(horizontal = Dimensions.c16))
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimensions.c8),
                    thickness = Dimensions.divider,
                )
            }

            // The marketing switch sends each change, together with the scaffold's
            // StartStopCallback, to `onEcbConsentChanged` through `invokeConsentCallback`.
            if (marketing) {
                PreferenceSwitch(
                    modifier = Modifier
                        .padding(top = Dimensions.c8, bottom = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/marketing_consent_layout"),
                    title = stringResource(R.string.settings_communication_from_ecb),
                    subtitle = stringResource(R.string.settings_communication_from_ecb_note),
                    header = stringResource(R.string.settings_marketing_consents),
                    testTag = "com.bellenor.bellenor:id/communication_from_ecb",
                    checked = myProfile.value.optionalSettings.isEcbCommunicationConsentGiven,
                    onCheckedChange = { invokeConsentCallback(onEcbConsentChanged, callback, it) },
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = Dimensions.c16),
                    thickness = Dimensions.divider,
                )
            }

            Text(
                text = stringResource(R.string.general_terms_and_conditions),
                modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c16),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = MaterialTheme.typography.titleSmall.fontSize,
            )
            // A full-width Box makes the whole row tappable, and `debounceClickable` handles the
            // tap instead of plain `clickable`.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/terms")
                    .semantics(properties = ::applyTermsTestTag)
                    .debounceClickable(onClick = { openTermsOfUse(context) }),
            ) {
                Text(
                    text = stringResource(R.string.register_description_link_terms_of_use),
                    modifier = Modifier.padding(Dimensions.c16),
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
            // Opens the same privacy page as the links in the advertising note.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/privacy")
                    .semantics(properties = ::applyPrivacyTestTag)
                    .debounceClickable(onClick = { openPrivacyPolicy(context) }),
            ) {
                Text(
                    text = stringResource(R.string.register_description_link_privacy),
                    modifier = Modifier.padding(Dimensions.c16),
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
            // The licenses row is the only link row that calls the caller's lambda instead of
            // opening a page itself.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/licenses")
                    .semantics(properties = ::applyLicensesTestTag)
                    .debounceClickable(onClick = onLicenseClick),
            ) {
                Text(
                    text = stringResource(R.string.general_licenses),
                    modifier = Modifier.padding(Dimensions.c16),
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
        }
    }

}

/**
 * Sends the analytics event only when the personalised flag changed. If the returned consent
 * matches the stored one, for example both false, nothing is reported.
 */
private fun reportAdConsentChange(
    savedConsent: State<AdConsent>,
    adConsent: AdConsent,
) {
    if (adConsent.personalizedDataFlag != savedConsent.value.personalizedDataFlag) {
        BellenorAnalytics.getInstance().adConsentUpdated(adConsent.personalizedDataFlag)
    }
}

/**
 * Default for the public screen's license callback; it does nothing.
 */
private fun ignoreLicenseAction() {

}

/**
 * Shows the failure from the marketing-consent call as an error toast.
 */
private fun showEcbConsentError(throwable: Throwable) {
    ToastHelper.toastError(throwable)
}

/**
 * The second parameter receives the Unit success value of the consent call; only the boolean is
 * reported.
 */
private fun reportEcbShareInfo(
    consent: Boolean,
    unit: Unit,
) {
    BellenorAnalytics.getInstance().updateShareInfoWithEcb(consent)
}

/**
 * Ignores which annotation was tapped and always opens the privacy page.
 */
private fun openPrivacyLink(
    context: Context,
    annotation: LinkAnnotation,
) {
    IntentHelper.showPrivacy(context)
}

/**
 * Semantics block for the licenses row; making test tags resource ids exposes the row's tag to UI
 * tests.
 */
private fun applyLicensesTestTag(properties: SemanticsPropertyReceiver) {
    properties.testTagsAsResourceId = true
}

/**
 * Opens the same destination as `openPrivacyLink`, but takes no annotation, for use from the
 * privacy row.
 */
private fun openPrivacyPolicy(
    context: Context,
) = IntentHelper.showPrivacy(context)

/**
 * Semantics block for the privacy row, used the same way as the licenses block.
 */
private fun applyPrivacyTestTag(properties: SemanticsPropertyReceiver) {
    properties.testTagsAsResourceId = true
}

/**
 * Opens the terms of use from the terms row.
 */
private fun openTermsOfUse(
    context: Context,
) = IntentHelper.showTermsOfUse(context)

/**
 * Semantics block for the terms row.
 */
private fun applyTermsTestTag(properties: SemanticsPropertyReceiver) {
    properties.testTagsAsResourceId = true
}

/**
 * No-op default for the stateless screen's back navigation.
 */
private fun ignoreSettingsAction() { }

/**
 * No-op default for the ad-consent row tap.
 */
private fun ignoreTitleAction() { }

/**
 * No-op default for tracking switch changes.
 */
private fun ignoreBooleanChange(allowTracking: Boolean) {

}

/**
 * No-op default for marketing-consent changes; the callback is never invoked.
 */
private fun ignoreTrackingCallback(allowTracking: Boolean,callback:StartStopCallback ) {

}

/**
 * `callback` is the consent handler and `onConsentChanged` is the scaffold's StartStopCallback;
 * the call passes the boolean first to match the handler's parameter order.
 */
private fun invokeConsentCallback(callback: (Boolean, StartStopCallback) -> Unit, onConsentChanged: StartStopCallback, allowTracking: Boolean) {
    callback(allowTracking, onConsentChanged)
}

/**
 * Semantics block for the advertising section.
 */
private fun applyAdvertisingTestTag(properties: SemanticsPropertyReceiver) {
    properties.testTagsAsResourceId = true
}

/**
 * Semantics block for the tracking switch container.
 */
private fun applyTrackingTestTag(properties: SemanticsPropertyReceiver) {
    properties.testTagsAsResourceId = true
}

/**
 * No-op default for the public screen's back navigation.
 */
private fun ignoreDefaultAction() { }

/**
 * With every flag false, only the terms, privacy and licenses rows render; the profile flow is
 * still collected from SessionManager.
 */
@Preview(showBackground = true)
@Composable
fun PrivacyAndTermsScreenPreview() {
    BellenorTheme {
        PrivacyAndTermsScreen(
            tracking = false,
            allowTracking = false,
            marketing = false,
            bannerRequired = false,
            personalisedAds = false,
        )
    }
}
