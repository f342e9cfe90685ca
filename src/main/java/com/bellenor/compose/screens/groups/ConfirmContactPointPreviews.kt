/*
 * Holds two composables for the contact point confirmation screen: a styled body text for the
 * email description and an IDE preview. The text takes an AnnotatedString that is already built,
 * so any span styling comes from its caller. The preview renders ConfirmContactPointView with a
 * fixed ContactPointGroupCount built from "qwe" and 2.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount

@Composable
fun confirmEmailDescriptionText(string: AnnotatedString) {
    // The padding is vertical only, so the text spans whatever width its parent gives it. UI tests
    // find this node by its test tag.
    Text(
        modifier =
            Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = Dimensions.c16,
                )
                .testTag("com.bellenor.bellenor:id/confirm_email_desc"),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        text = string,
    )
}

@Preview(showBackground = true)
@Composable
fun confirmContactPointPreview() {
    ConfirmContactPointView(ContactPointGroupCount("qwe", 2))
}
