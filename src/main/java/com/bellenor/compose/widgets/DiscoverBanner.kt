/*
 * Renders a dismissible promotional banner in Compose: an image overlaid with a title, an explore
 * button and a close icon, shown and hidden through an animated visibility state. The visible
 * parameter drives a MutableTransitionState; one effect waits for the exit animation to settle
 * before calling onAfterHideAnimationFinished, while a second effect hands a view-analytics call
 * to DiscoverBannerViewEventState whenever visible becomes true. Taps on the image or button log a
 * CTA event and then call onButtonClick. The close icon logs a dismissal and calls
 * onCloseButtonClick, but the banner only hides once the caller passes visible = false. Two
 * previews render the defaults in light and dark mode, and a top-level function resets the
 * view-event state.
 */
package com.bellenor.compose.widgets

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.button.BellenorIconButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedTypography
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.first

/**
 * Banner type sent with the view and dismiss events; the CTA event uses its own "home_banner"
 * literal instead.
 */
private const val BANNER_TYPE_DISCOVER_SPORTS = "discover_sports"

@Composable
fun DiscoverBanner(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    imageResId: Int = R.drawable.discover_banner,
    onButtonClick: () -> Unit = { },
    onCloseButtonClick: () -> Unit = { },
    onAfterHideAnimationFinished: () -> Unit = { },
) {
    // Seeding the transition state with the initial value makes currentState equal targetState at
    // first composition, so a banner that starts visible appears without an enter animation.
    val visibilityState = remember { MutableTransitionState(visible) }
    // Remembers the value seen by the last completed effect run, so the hide callback fires only
    // on a true-to-false change and not when the banner starts hidden.
    var prevVisible by remember { mutableStateOf(visible) }
    // Keyed on visible, so a new value cancels a run still waiting; if visible returns to true
    // mid-exit, the hide callback is skipped and prevVisible stays true.
    LaunchedEffect(visible) {
        visibilityState.targetState = visible

        if (prevVisible && !visible) {
            // Wait for the hide animation to finish.
            snapshotFlow { !visibilityState.currentState && !visibilityState.targetState }.first { it }
            onAfterHideAnimationFinished()
        }

        // Updated after the wait, so a cancelled wait leaves the previous value in place.
        prevVisible = visible
    }

    // Runs on each change of visible but acts only when it is true; whether the lambda actually
    // logs is left to DiscoverBannerViewEventState.
    LaunchedEffect(visible) {
        if (visible) {
            DiscoverBannerViewEventState.trySendViewEvent {
                BellenorAnalytics.getInstance().viewDiscoverBanner(BANNER_TYPE_DISCOVER_SPORTS)
            }
        }
    }

    AnimatedVisibility(visibleState = visibilityState) {
        ConstraintLayout(
            modifier = modifier
                .padding(start = Dimensions.c16, top = Dimensions.c8, end = Dimensions.c16, bottom = Dimensions.c16)
                .semantics { testTagsAsResourceId = true }
        ) {
            val (image, title, button, close) = createRefs()

            // Shared by the image and the button so both taps log the same CTA event before
            // forwarding to onButtonClick.
            val onBannerClick: () -> Unit = {
                BellenorAnalytics.getInstance().tapDiscoverBannerCta("home_banner")
                onButtonClick()
            }

            SmartImage(
                model = imageResId,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimensions.c16))
                    .testTag("com.bellenor.bellenor:id/discover_banner_image")
                    .constrainAs(image) {
                        // The image is pinned to all four parent edges and sets the layout's size;
                        // every other child is anchored to the image so it draws on top of it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .debounceClickable(onClick = onBannerClick),
            )

            BellenorIconButton(
                icon = Icons.Default.Close,
                contentDescription = stringResource(R.string.general_close),
                modifier = Modifier
                    .padding(Dimensions.c4)
                    .testTag("com.bellenor.bellenor:id/discover_banner_close")
                    .constrainAs(close) {
                        // Places the close icon in the image's top-end corner.
                        top.linkTo(image.top)
                        end.linkTo(image.end)
                    },
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
                onClick = {
                    BellenorAnalytics.getInstance().dismissDiscoverBanner(BANNER_TYPE_DISCOVER_SPORTS)
                    onCloseButtonClick()
                },
            )

            Text(
                text = stringResource(R.string.discover_banner_title),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/discover_banner_text")
                    .padding(start = Dimensions.spacing6)
                    .constrainAs(title) {
                        // Title and button form a vertical chain between the image's top and
                        // bottom edges, which centres the pair over the image's height.
                        top.linkTo(image.top)
                        start.linkTo(image.start)
                        bottom.linkTo(button.top)
                    },
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.extendedTypography.brand.copy(
                    fontSize = MaterialTheme.typography.headlineMedium.fontSize,
                    lineHeight = 32.sp,
                ),
            )

            BellenorButton(
                text = stringResource(R.string.general_explore),
                onClick = onBannerClick,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/discover_banner_button")
                    .padding(start = Dimensions.spacing6)
                    .constrainAs(button) {
                        // Completes the chain started by the title and lines the button up with
                        // the title's start edge.
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                        bottom.linkTo(image.bottom)
                    },
            )
        }
    }
}

/**
 * Uses every default argument, so the banner is visible with the bundled drawable and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun DiscoverBannerPreview() {
    BellenorTheme {
        DiscoverBanner()
    }
}

/**
 * Same defaults as the light preview, rendered with the night UI mode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiscoverBannerPreviewDark() {
    BellenorTheme {
        DiscoverBanner()
    }
}

/**
 * Public entry point that forwards to DiscoverBannerViewEventState.reset, the same object that
 * receives the view-analytics lambda in the second effect.
 */
fun resetDiscoverBannerViewEventTracking() {
    DiscoverBannerViewEventState.reset()
}
