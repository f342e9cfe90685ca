/*
 * Two composable headers for a verification-code screen, each a full-width column with fixed top
 * and bottom padding holding a title above a second line. The general header centers a fixed title
 * over the identifier's value and adds separators only when the identifier is a PhoneNumber. The
 * two-factor header left-aligns a title chosen by isForLogin and a subtitle built from a string
 * resource with identifierValue substituted in. Neither keeps state; they read only theme,
 * resources and inspection mode.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils

/**
 * Accepts any UserIdentifier, but only a PhoneNumber gets formatting; every other subtype shows
 * its value unchanged.
 */
@Composable
fun GeneralVerifyCodeHeader(
    identifier: UserIdentifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.c10, bottom = Dimensions.c32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.register_validate_description_title),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // Previews show the raw number; the formatter is skipped in inspection mode
        val valueToShow = when (identifier) {
            is PhoneNumber -> {
                if (LocalInspectionMode.current) {
                    identifier.value
                } else {
                    PhoneUtils.formatPhoneNumberWithSeparator(identifier.value)
                }
            }
            else -> identifier.value
        }
        // The fixed test tag lets UI tests find the displayed identifier.
        Text(
            modifier = Modifier
                .padding(top = Dimensions.c6)
                .testTag("com.bellenor.bellenor:id/dest"),
            text = valueToShow,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun TfaVerifyCodeHeader(
    identifierValue: String,
    isForLogin: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.c10, bottom = Dimensions.c32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // True selects the login verification title and false the settings section title, so one
        // header serves both flows.
        val title = if (isForLogin) {
            stringResource(R.string.tfa_verification_title)
        } else {
            stringResource(R.string.tfa_settings_section_title)
        }
        // Size and weight are set directly, not through a typography style, so theme typography
        // changes skip this title.
        Text(
            modifier = Modifier,
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
        )
        // identifierValue goes in as given, with no phone formatting, unlike the general header.
        val subtitle = stringResource(R.string.tfa_code_sent_description, identifierValue)
        Text(
            modifier = Modifier.padding(top = Dimensions.c6),
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
