/*
 * Supplies three pieces for the group invitation item: a bold action label read from string
 * resources, a centered description that takes a prebuilt AnnotatedString, and a preview that
 * renders InvitationItemView with a sample group name. The pieces share no state, and each one
 * reads theme values or resources when it composes.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Composable
fun inviteActionText(scope: RowScope) {
    // The label resolves its text from resources on each composition, so it follows the current
    // configuration's locale.
    Text(
        fontWeight = FontWeight.Bold,
        text = stringResource(id = R.string.group_invite_view_action),
    )
}

@Preview(showBackground = true)
@Composable
fun invitationItemPreview() {
    InvitationItemView("Test Group")
}

@Composable
fun inviteDescriptionText(string: AnnotatedString) {
    // Modifier order matters here. The test tag sits before padding, so the tagged node covers the
    // padded area as well as the text.
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/group_invite_description")
                .padding(Dimensions.c16),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        text = string,
    )
}
