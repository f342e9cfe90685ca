/*
 * Draws the onboarding group-creation progress as a thin, full-width bar with rounded ends. The
 * bar is filled to the share of steps done, in the theme's brand colour over an outline-variant
 * track. It carries a test tag so UI tests can find it.
 */
package com.bellenor.compose.screens.onboarding

import com.bellenor.compose.theme.extendedColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import kotlin.ranges.coerceIn

/**
 * Applied to the bar through testTag below.
 */
const val GROUP_CREATION_STEP_INDICATOR_TEST_TAG = "com.bellenor.bellenor:id/group_creation_progress"

@Composable
fun GroupCreationStepIndicator(
    currentStep: Int,
    modifier: Modifier = Modifier,
    totalSteps: Int = 5,
) {
    val total = totalSteps.toFloat()
    val cur = currentStep.toFloat()
    // Float division keeps the fraction, so step 2 of 5 gives 0.4 where Int division would give 0.
    // The clamp turns negative steps into an empty bar, and steps past the total into a full bar.
    // A total of 0 with a positive step gives infinity, which also becomes a full bar.
    val fraction = (cur / total).coerceIn(0f, 1f)
    LinearProgressIndicator(
        progress = { fraction },
        modifier =
            modifier
                .fillMaxWidth()
                .height(Dimensions.spacing1dot5)
                .testTag(GROUP_CREATION_STEP_INDICATOR_TEST_TAG),
        color = MaterialTheme.extendedColors.brand.color,
        trackColor = MaterialTheme.colorScheme.outlineVariant,
        strokeCap = StrokeCap.Round,
        // No stop indicator is drawn at the end of the track
        drawStopIndicator = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewGroupCreationStepIndicator() {
    BellenorTheme {
        GroupCreationStepIndicator(currentStep = 2)
    }
}
