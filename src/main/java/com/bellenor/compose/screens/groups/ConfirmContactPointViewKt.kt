/*
 * Renders an elevated card that asks the user to confirm an email address or a phone number, with
 * a button to resend or verify. isEmail() on the ContactPointGroupCount drives every branch: the
 * title text, the leading icon, the plural description resource and the button label. The
 * description is passed through HighlightText, whose lambda receives a transformed text for the
 * inner Text to display. Button taps go straight to onResendClick, which does nothing by default.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import com.bellenor.bellenor.R

@Composable
fun ConfirmContactPointView(
    contactPointGroupCount: ContactPointGroupCount,
    onResendClick: () -> Unit = {},
) {
    // For email, every occurrence of one specific character in the title string is replaced by a
    // space, while the phone title is used unchanged.
    val confirmTitle = if (contactPointGroupCount.isEmail()) {
        stringResource(R.string.groups_confirm_email_title)
            .replace("\u2709", " ")
    } else {
        stringResource(R.string.groups_confirm_phonenumber_title)
    }

    ElevatedCard(
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = Dimensions.c2
        )
    ) {
        Column(
            modifier = Modifier.padding(Dimensions.c16)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only for email, so for a phone number the row holds just the
                // title text.
                if (contactPointGroupCount.isEmail()) {
                    Image(
                        painter = painterResource(R.drawable.ic_small_email),
                        contentDescription = null
                    )
                }
                // This test tag names confirm_email_title but is applied to the title for both
                // email and phone.
                Text(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/confirm_email_title"),
                    text = confirmTitle,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 18.sp,
                    )
                )
            }
            // groupCount is passed twice: first as the quantity that selects the plural form, then
            // as the first format argument, with contactPoint as the second. For example, with
            // groupCount 3 the English "other" form is chosen and 3 plus the contact point are
            // filled into it.
            val confirmDescription = pluralStringResource(
                if (contactPointGroupCount.isEmail()) {
                    R.plurals.groups_confirm_email_description
                } else {
                    R.plurals.groups_confirm_phonenumber_description
                },
                contactPointGroupCount.groupCount,
                contactPointGroupCount.groupCount,
                contactPointGroupCount.contactPoint
            )

            // remember keeps the same empty listener instance across recompositions instead of
            // creating a new one each time.
            HighlightText(
                text = confirmDescription,
                listener = remember { LinkInteractionListener { } },
            ) { highlightedText ->
                Text(text = highlightedText)
            }

            // Email shows the resend label and phone shows the verify label, but both call
            // onResendClick.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/button_resend"),
                text = stringResource(
                    if (contactPointGroupCount.isEmail()) {
                        R.string.groups_confirm_email_resend_button
                    } else {
                        R.string.phonenumber_action_verify
                    }
                ),
                onClick = onResendClick
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
