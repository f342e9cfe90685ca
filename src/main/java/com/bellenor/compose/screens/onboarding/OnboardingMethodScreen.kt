/*
 * Presents the onboarding choice screen, with three tappable cards for joining a group, creating a
 * group or signing in, plus a logo and an illustration in a scrolling column. It logs an analytics
 * event and routes taps and system back to caller-supplied callbacks, so navigation stays with the
 * caller. Inside SessionStateView it registers a lifecycle observer that calls onResumed on resume
 * only while the session is LOGGED_IN. MethodItem draws each card, and Preview shows one card in
 * the theme.
 */
package com.bellenor.compose.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.SessionStateView
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.session.SessionState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingMethodScreen(
    onJoinExistingGroup: () -> Unit,
    onSignIn: () -> Unit,
    onSetNewGroup: () -> Unit,
    onResumed: () -> Unit,
    onBack: () -> Unit,
) {
    // Keep the latest onResumed available to the lifecycle observer
    // without restarting the DisposableEffect.
    val currentOnResumed = rememberUpdatedState(onResumed)
    // While this screen is in composition, system back is consumed here and passed to onBack
    // instead of the default back behaviour.
    BackHandler { onBack() }

    // The Unit key makes the event fire once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().showGetStart()
    }

    SessionStateView(false) { sessionState ->
        // Invoke onResumed whenever the screen resumes while the user is logged in.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on sessionState disposes the old observer and registers a new one whenever the
        // state changes, so the check below never reads a stale value. A lifecycle observer added
        // while the owner is already resumed is brought up to the current state, ON_RESUME
        // included. For example, a change to LOGGED_IN on a visible screen calls onResumed at
        // once.
        DisposableEffect(sessionState) {
            val observer = LifecycleEventObserver { owner, event ->
                if (event == Lifecycle.Event.ON_RESUME && sessionState == SessionState.LOGGED_IN) {
                    // Reads the holder at event time, so a lambda passed in a later recomposition
                    // is the one invoked.
                    currentOnResumed.value.invoke()
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
            // Without removal, each sessionState change would leave an extra observer behind,
            // still holding its old state and firing on later resumes.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Lets UI test tools see the testTag strings below as resource ids, which is
                    // why they use the package-qualified id format.
                    testTagsAsResourceId = true
                }
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimensions.c16, vertical = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tinting with onBackground keeps the logo readable in both light and dark schemes;
            // the null description marks it as decorative.
            Image(
                painter = painterResource(R.drawable.logo_text_based),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .height(Dimensions.c40),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )

            MethodItem(
                title = stringResource(id = R.string.on_boarding_join_existing_group),
                description = stringResource(id = R.string.on_boarding_join_existing_group_desc),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/join_group")
                    .debounceClickable { onJoinExistingGroup() },
            )

            // The Box only adds vertical space above and below the middle card, separating it from
            // the other two.
            Box(
                modifier = Modifier.padding(vertical = Dimensions.c16),
                contentAlignment = Alignment.TopStart,
            ) {
                MethodItem(
                    title = stringResource(id = R.string.on_boarding_set_new_group),
                    description = stringResource(id = R.string.on_boarding_set_new_group_desc),
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/new_group")
                        .debounceClickable { onSetNewGroup() },
                )
            }

            MethodItem(
                title = stringResource(id = R.string.on_boarding_sign_in),
                description = stringResource(id = R.string.on_boarding_sign_desc),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/sign_in")
                    .debounceClickable { onSignIn() },
            )

            Image(
                painter = painterResource(R.drawable.onboarding_image2),
                contentDescription = null,
                modifier = Modifier.padding(top = 40.dp)
            )
        }
    }
}

@Composable
private fun MethodItem(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The clip runs before the caller's modifier, so click feedback
    // stays inside the rounded corners. The inner padding runs after it, so the clickable area
    // includes that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimensions.c12))
            .border(
                Dimensions.c1,
                MaterialTheme.colorScheme.outline,
                RoundedCornerShape(Dimensions.c12),
            )
            .then(modifier)
            .padding(Dimensions.c16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) gives the text all width left after the arrow, so long text wraps instead of
        // pushing the arrow off the end.
        Column(modifier = Modifier
            .weight(1F)
            .padding(end = Dimensions.c16)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        ForwardArrow()
    }
}

@Composable
@Preview(showBackground = true, uiMode = 16)
private fun Preview() {
    // Renders one card with the default Modifier, so it has no click handler or test tag.
    BellenorTheme {
        MethodItem(
            title = stringResource(id = R.string.on_boarding_join_existing_group),
            description = stringResource(id = R.string.on_boarding_join_existing_group_desc),
        )
    }
}
