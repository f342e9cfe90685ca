/*
 * Shows a full-screen dimmed overlay confirming a finished action, with a check icon, a title, a
 * text chosen by celebration type and an OK button whose click goes straight to the caller. When
 * it enters composition with a non-null type, a side effect sets a flag in the default shared
 * preferences. All three BELLENOR types share one flag, and GROUP has its own. A private helper
 * picks the description, and the preview renders the screen with no type, so its description is
 * empty and it writes no flag.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.preference.PreferenceManager
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.view.activities.CelebrationType

/**
 * Every BELLENOR celebration type sets this one key, so showing any of them marks the whole family
 * as shown.
 */
private const val KEY_BELLENOR_CELEBRATION_SHOWN = "bellenor_celebration_shown"
private const val KEY_GROUP_CELEBRATION_SHOWN = "group_celebration_shown"

/**
 * The alpha value sets how opaque the black backdrop is: the default 0.35 darkens the content
 * underneath while leaving it visible. The screen never dismisses itself, and dismissing it is
 * left to onOkClick.
 */
@Composable
fun CelebrationScreen(
    type: CelebrationType?,
    onOkClick: () -> Unit,
    modifier: Modifier = Modifier,
    alpha: Float = 0.35f
) {
    val context = LocalContext.current

    // Remember in the preferences that this kind of celebration has been shown
    LaunchedEffect(type) {
        // The effect is keyed on type, so it runs again only when the type changes, not on every
        // recomposition. A null type writes nothing.
        if (type != null) {
            // The safe calls skip the write entirely if no preferences or editor object is
            // returned.
            PreferenceManager.getDefaultSharedPreferences(context)?.edit()?.let { editor ->
                when (type) {
                    CelebrationType.BELLENOR_ADHOC,
                    CelebrationType.BELLENOR_PARTIAL_GROUP,
                    CelebrationType.BELLENOR_WHOLE_GROUP -> editor.putBoolean(
                        KEY_BELLENOR_CELEBRATION_SHOWN,
                        true
                    )
                    CelebrationType.GROUP -> editor.putBoolean(KEY_GROUP_CELEBRATION_SHOWN, true)
                }
                // With apply the change lands in the in-memory preferences at once and is written
                // to disk in the background, so the composition is not blocked.
                editor.apply()
            }
        }
    }

    Box(
        modifier = modifier
            .semantics {
                // This exposes the testTag strings below as resource ids to UI automation, which
                // is why those tags are written in the form of view ids.
                testTagsAsResourceId = true
            }
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c32),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so accessibility services treat the icon as
            // decoration and the title carries the meaning.
            Icon(
                modifier = Modifier.size(Dimensions.c100),
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(Dimensions.c32))
            Text(
                text = stringResource(R.string.general_positive_feedback_title),
                style = MaterialTheme.typography.headlineLarge.copy(
                    fontWeight = FontWeight.Bold
                ),
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.height(Dimensions.c16))
            // A null type gives an empty string, so this Text still takes its place in the column
            // but shows nothing.
            val description = descriptionForType(type)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/description"),
                text = description,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.height(Dimensions.c32))
            BellenorButton(
                text = stringResource(R.string.general_ok),
                onClick = onOkClick,
                type = BellenorButtonType.Secondary,
                variant = BellenorButtonVariant.Filled,
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/button_ok")
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c24)
            )
        }
    }
}

/**
 * Maps each celebration type to its own first-time description string. It must be composable
 * because stringResource reads resources from the composition.
 */
@Composable
private fun descriptionForType(type: CelebrationType?): String {
    return when (type) {
        CelebrationType.GROUP -> stringResource(R.string.group_create_confirmation_first_time_description)
        CelebrationType.BELLENOR_ADHOC -> stringResource(R.string.event_adhoc_invite_confirmation_first_time_description)
        CelebrationType.BELLENOR_WHOLE_GROUP -> stringResource(R.string.event_whole_group_invite_confirmation_first_time_description)
        CelebrationType.BELLENOR_PARTIAL_GROUP -> stringResource(R.string.event_partial_group_invite_confirmation_first_time_description)
        // Null is handled here so that callers such as the preview can render the screen without
        // choosing a type.
        null -> ""
    }
}

@Preview(showBackground = true)
@Composable
private fun CelebrationScreenPreview() {
    // The theme wrapper supplies the typography and onPrimary colour that the screen reads from
    // MaterialTheme.
    BellenorTheme {
        CelebrationScreen(
            type = null,
            onOkClick = {}
        )
    }
}
