/*
 * Shows a pending group invitation as a card containing a description that names the group, a
 * divider and a full-width ghost-style button. GroupInviteItemView takes a domain GroupInvite and
 * passes only its group name to InvitationItemView, which does all the layout. Callers that hold
 * just a name can therefore use InvitationItemView directly. The description goes through
 * HighlightText, which hands back annotated text to render, and link taps are given a listener
 * with an empty body. The only event that leaves the card is onViewInviteClick.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.bellenor.R

/**
 * Only invite.groupName is read, so no other field of the invite changes what is shown.
 */
@Composable
fun GroupInviteItemView(
    invite: GroupInvite,
    onViewInviteClick: () -> Unit = {},
) {
    InvitationItemView(
        groupName = invite.groupName,
        onViewInviteClick = onViewInviteClick,
    )
}

@Composable
fun InvitationItemView(
    groupName: String,
    onViewInviteClick: () -> Unit = {},
) {
    ElevatedCard(
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = Dimensions.c2,
        ),
    ) {
        // The column adds no top or bottom padding of its own, only horizontal insets.
        Column(
            modifier = Modifier.padding(horizontal = Dimensions.c16),
        ) {
            // The group name fills the format argument of the localized string; the preview, for
            // example, inserts "My Community" into the sentence.
            val inviteDescriptionText = stringResource(
                R.string.group_invite_description,
                groupName,
            )

            // Links in the description trigger no action
            val noAction = remember {
                // remember keeps one listener instance across recompositions, so HighlightText
                // receives the same object each time instead of a new lambda.
                LinkInteractionListener { }
            }

            HighlightText(
                text = inviteDescriptionText,
                listener = noAction,
            ) { annotatedText ->
                Text(text = annotatedText)
            }

            HorizontalDivider(
                thickness = Dimensions.divider,
            )

            // The label's colour and weight are set on the Text inside the content slot, alongside
            // the Primary type and Ghost variant given to the button.
            BellenorButton(
                content = {
                    Text(
                        text = stringResource(R.string.view_invite),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                    )
                },
                onClick = onViewInviteClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/button_view_invite"),
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
            )
        }
    }
}

// Previews

@Preview(showBackground = true)
@Composable
private fun GroupInviteItemViewPreview() {
    BellenorTheme {
        // The preview calls InvitationItemView directly with a literal name, so it needs no
        // GroupInvite instance.
        InvitationItemView(
            groupName = "My Community",
            onViewInviteClick = {
            },
        )
    }
}
