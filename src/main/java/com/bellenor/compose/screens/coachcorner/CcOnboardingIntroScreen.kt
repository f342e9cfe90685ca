/*
 * Builds the onboarding intro screen for Coaches Corner. A scrolling column shows an image, a
 * title, a description that depends on the onboarding type, and a list of membership items. A
 * bottom area with a disclaimer link and a continue button is pinned over that column. The bottom
 * area writes its measured height into shared state, and the scrolling column reads that state as
 * its bottom padding, so its last items can scroll clear of the pinned area. A one-time analytics
 * event fires once a non-empty corner id is known.
 */
package com.bellenor.compose.screens.coachcorner

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper
import java.util.Locale

/**
 * The corner may be null, as in the preview. In that case the name is formatted as an empty string
 * and no analytics event is sent. onNextClicked defaults to a no-op.
 */
@Composable
fun CcOnboardingIntroScreen(
    corner: CcCorner?,
    type: CcOnboardingType,
    onNextClicked: () -> Unit = {},
    onBack: () -> Unit,
) {

    // Because the flag is remembered, it survives recomposition and stops a repeat event after the
    // first one is sent. It resets only if this screen leaves composition.
    var mixpanelTracked by remember { mutableStateOf(false) }
    // Keying on the corner id reruns the effect when the corner arrives later. For example, a
    // first pass with a null id skips tracking. A later id of "abc" tracks once and sets the flag,
    // which relaunches the effect, but the guard then exits without tracking again.
    LaunchedEffect(mixpanelTracked, corner?.id) {
        if (!mixpanelTracked) {
            val cornerId = corner?.id
            if (!cornerId.isNullOrEmpty()) {
                BellenorAnalytics.instance.cornerPreviewViewed(cornerId, type)
                mixpanelTracked = true
            }
        }
    }

    // Height of the bottom area, used as bottom padding of the scrolling content
    var bottomLayoutHeight by remember { mutableStateOf(0.dp) }

    // The context is read during composition because the link listener runs later in a click
    // callback, where CompositionLocals cannot be read.
    val context = LocalContext.current

    // The second column is aligned to the bottom and declared after the scrolling column, so it is
    // drawn over the scrolling content rather than below it.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BellenorTopBar(title = "", navigationIcon = onBack) }
    ) {
        // There is no bottom padding here. The bottom spacing comes from the membership list,
        // which is padded by the height of the pinned area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Dimensions.c16,
                    top = Dimensions.c16,
                    end = Dimensions.c16
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c16)
        ) {
            // Image
            Image(
                painter = painterResource(R.drawable.coaches_corner_intro),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 216.dp, height = 256.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // Text
            Column {
                Text(
                    text = stringResource(R.string.coaches_corner_welcome_title),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.headlineLarge,
                )

                // Uppercases the first character of each space-separated word, so "coaches corner"
                // becomes "Coaches Corner". Characters that are already uppercase, and empty
                // pieces produced by double spaces, pass through unchanged, so the original
                // spacing is kept.
                Text(
                    text = stringResource(R.string.coaches_corner)
                        .split(" ")
                        .joinToString(" ") { word ->
                            word.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                                else it.toString()
                            }
                        },
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.Bold
                )
            }

            val cornerName = corner?.name.orEmpty()
            // The CREATE type shows fixed text. Every other type shows a description that embeds
            // the corner name through HighlightText, whose link listener does nothing.
            if (type == CcOnboardingType.CREATE) {
                Text(
                    text = stringResource(R.string.coaches_corner_welcome_description_1),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                HighlightText(
                    stringResource(R.string.coaches_corner_welcome_description_2, cornerName),
                    LinkInteractionListener { },
                ) { MaterialTheme.typography.bodyLarge }
            }

            // The bottom padding equals the measured height of the pinned area. It is 0.dp until
            // the first measurement, and after that the last item can scroll up above the overlay.
            Column(
                modifier = Modifier.padding(
                    top = Dimensions.c8,
                    bottom = bottomLayoutHeight,
                ),
                verticalArrangement = Arrangement.spacedBy(Dimensions.c4)
            ) {
                CcMembershipItemView(stringResource(R.string.coaches_corner_coach_chat))
                CcMembershipItemView(
                    stringResource(R.string.general_shared_calendar),
                    vector = Icons.Default.AutoAwesome,
                    color = MaterialTheme.extendedColors.warning.color
                )
                CcMembershipItemView(
                    stringResource(R.string.general_more_coming),
                    vector = Icons.Default.AutoAwesome,
                    color = MaterialTheme.extendedColors.warning.color
                )
            }
        }

        // The density is needed to convert the pixel size reported by onSizeChanged into dp.
        val density = LocalDensity.current
        // onSizeChanged sits before padding, so the reported size includes the padding. For
        // example, 120 px at density 2 stores 60dp. The background is opaque, so scrolled content
        // under the area is hidden.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .onSizeChanged { size ->
                    bottomLayoutHeight = with(density) { size.height.toDp() }
                }
                .padding(
                    start = Dimensions.c16,
                    top = Dimensions.c8,
                    end = Dimensions.c16
                )
                .align(Alignment.BottomCenter),
        ) {
            // Tapping the link in the disclaimer opens the help address, read from a string
            // resource, in a browser.
            HighlightText(
                stringResource(R.string.coaches_corner_welcome_disclaimer),
                LinkInteractionListener {
                    IntentHelper.openInBrowser(context,
                        context.getString(R.string.help_coaches_corner)
                    )
                },
            ) { MaterialTheme.typography.bodySmall }

            // The test tag lets UI tests find the continue button.
            PrimaryButton(
                text = stringResource(R.string.general_continue),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/continue_button"),
                onClick = onNextClicked,
            )
        }
    }
}

/**
 * When vector or color is null, the item falls back to a checkbox icon tinted with the brand
 * color. The first item uses both defaults, and the other two pass the AutoAwesome icon with the
 * warning color.
 */
@Composable
private fun CcMembershipItemView(
    label: String,
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    color: Color? = null,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            vector ?: Icons.Default.CheckBox,
            contentDescription = null,
            tint = color ?: MaterialTheme.extendedColors.brand.color
        )

        // Puts a fixed gap between the icon and the label.
        Spacer(modifier = Modifier.width(Dimensions.c8))

        Text(text = label, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Passes a null corner and the CREATE type, so the preview sends no analytics event and shows the
 * plain description.
 */
@Preview
@Composable
private fun PreviewCoachesCornerIntroScreen() {
    BellenorTheme {
        CcOnboardingIntroScreen(null, CcOnboardingType.CREATE, {}, {})
    }
}
