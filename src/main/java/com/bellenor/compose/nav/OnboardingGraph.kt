package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.bellenor.compose.screens.onboarding.AcceptTermsScreen
import com.bellenor.model.OnboardingResult
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.view.helper.IntentHelper

/**
 * A null activity makes this a no-op.
 */
internal fun finishActivity(activity: Activity?) {
    activity?.finish()
}

internal fun openHomeAfterTerms(terms: BellenorRoute.AcceptTerms, activity: Activity?) {
    val onboardingResult = terms.onboardingResult
    val groupId = terms.groupId
    // Outcomes that end on groups open the groups tab; any other result, including else cases,
    // opens UNDEFINED.
    val homePageType = when (onboardingResult) {
        OnboardingResult.SWITCH_TO_GROUPS_TAB,
        OnboardingResult.GROUP_CREATED,
        OnboardingResult.BACKEND_DISALLOW_TO_CREATE_GROUP,
        OnboardingResult.AGE_NOT_ALLOW_TO_CREATE_GROUP,
        -> IntentHelper.HomePageType.GROUPS

        else -> IntentHelper.HomePageType.UNDEFINED
    }
    val intent: Intent = IntentHelper.createHomeIntent(activity, homePageType)
    // The result is attached even when the tab is UNDEFINED.
    intent.putEnum(Keys.EXTRA_ONBOARDING_RESULT, onboardingResult)

    // A null or empty group id adds no extra.
    if (!groupId.isNullOrEmpty()) {
        intent.putExtra("group_gid", groupId)
    }

    // Home is started before this activity finishes; with a null activity neither happens.
    activity?.startActivity(intent)
    activity?.finish()
}

@Composable
internal fun AnimatedContentScope.acceptTermsContent(entry: NavBackStackEntry) {
    val activity = LocalActivity.current
    // Route arguments are decoded here so both callbacks use the same terms.
    val terms = entry.toRoute<BellenorRoute.AcceptTerms>()
    AcceptTermsScreen(
        targetVersion = SessionManager.myProfile.tosVersion,
        onAccept = { openHomeAfterTerms(terms, activity) },
        onClose = { finishActivity(activity) },
    )
}
