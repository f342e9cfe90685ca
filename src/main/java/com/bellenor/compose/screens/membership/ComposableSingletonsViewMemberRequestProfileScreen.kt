/*
 * Collects composable lambdas for the member request profile screen: two identical centered
 * description texts, reject and approve icons of one size, and a preview. The preview builds a
 * sample MembershipRequest holding a member profile and one guardian profile. It keeps dialog
 * visibility in remembered state. It then hands both to ViewMemberRequestProfileScreenContent with
 * callbacks that open or close the dialog and otherwise do nothing.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircleOutline
import androidx.compose.material.icons.outlined.HighlightOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.MembershipRequest

/**
 * Padding is applied after fillMaxWidth, so the text spans the full width while its content is
 * inset at the sides. The text also gets more space above than below.
 */
internal val descriptionLambda: @Composable (AnnotatedString) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/member_request_description")
            .padding(horizontal = Dimensions.c16)
            .padding(top = Dimensions.c16, bottom = Dimensions.c12),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
/**
 * This matches the lambda above in every argument, including the test tag, so a UI test searching
 * that tag finds whichever one is shown. An edit to one is not carried over to the other.
 */
internal val descriptionAltLambda: @Composable (AnnotatedString) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/member_request_description")
            .padding(horizontal = Dimensions.c16)
            .padding(top = Dimensions.c16, bottom = Dimensions.c12),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Both icons pass null as content description, so accessibility services treat them as decorative
 * and the action needs a label from nearby text.
 */
internal val rejectIconLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.HighlightOff, null, Modifier.size(Dimensions.c18))
}
internal val approveIconLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.CheckCircleOutline, null, Modifier.size(Dimensions.c18))
}
internal val requestPreviewLambda: @Composable () -> Unit = preview@{
    // The guardian entry has null phone, email and sixth field, while the member profile supplies
    // contact details.
    val request = MembershipRequest(
        "request-preview",
        "group-preview",
        null,
        DefaultMemberFields(),
        CustomMemberFields(),
        MembershipRequest.Profile(
            "profile-preview",
            "Preview",
            "Member",
            "+4755501234",
            "preview@mail.example",
            null,
            true,
        ),
        listOf(MembershipRequest.Profile("guardian-preview", "Guardian", "Parent", null, null, null, false)),
    )
    // The value is remembered so it survives recomposition. The open and close callbacks below
    // write to it, which recomposes the preview with the dialog shown or hidden.
    var showDialog by remember { mutableStateOf(false) }
    // Nothing to show without a primary profile.
    val profile = resolvePrimaryProfile(request) ?: return@preview
    // All arguments are positional. Only the two callbacks right after showDialog have any effect;
    // the five that follow are no-ops.
    ViewMemberRequestProfileScreenContent(
        request,
        profile,
        null,
        null,
        true,
        showDialog,
        { showDialog = true },
        { showDialog = false },
        {},
        {},
        {},
        {},
        {},
    )
}
