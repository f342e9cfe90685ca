/*
 * Builds the header block above the onboarding list: a title, a bold second line and a note,
 * stacked with Dimensions.c8 spacing. The onboarding type picks each text. CREATE uses fixed
 * creation strings. SELF_JOIN and INVITE share the joining title, show the corner's name on the
 * second line, and differ only in their note.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.bellenor.R

/**
 * corner is read only for the joining types. CREATE never touches it, so it may be null there.
 */
internal class CcOnboardingTypeHeader(
    private val type: CcOnboardingType,
    private val corner: CcCorner?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.Start
        ) {
            // Because this when is used as a value over the enum, it must cover every
            // CcOnboardingType, so adding a type without a branch fails to compile.
            val titleText = when (type) {
                CcOnboardingType.CREATE -> stringResource(R.string.coaches_corner_creation_connect_title)
                CcOnboardingType.SELF_JOIN,
                CcOnboardingType.INVITE -> stringResource(R.string.coaches_corner_joining_connect_title)
            }
            Text(
                text = titleText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.headlineLarge,
            )
            // Joining flows show the corner's name instead of a subtitle
            val nameText = when (type) {
                CcOnboardingType.CREATE -> stringResource(R.string.coaches_corner_group_select_subtitle)
                // A null corner yields an empty bold line through orEmpty instead of failing.
                CcOnboardingType.SELF_JOIN,
                CcOnboardingType.INVITE -> corner?.name.orEmpty()
            }
            Text(
                text = nameText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineLarge
            )
            // Only this text has a separate string for each of the three types.
            val subtitleText = when (type) {
                CcOnboardingType.CREATE -> stringResource(R.string.coaches_corner_creation_connect_note)
                CcOnboardingType.SELF_JOIN -> stringResource(R.string.coaches_corner_self_join_connect_note)
                CcOnboardingType.INVITE -> stringResource(R.string.coaches_corner_invitation_connect_note)
            }
            // Unlike the two headline texts, the note keeps the default text style and is only
            // tinted with onSurfaceVariant.
            Text(text = subtitleText, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
