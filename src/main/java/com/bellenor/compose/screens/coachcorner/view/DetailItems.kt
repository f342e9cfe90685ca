/*
 * Composables for a coach corner screen. The first is a membership request row with accept and
 * decline icon buttons, which can be wrapped in an elevated card. The second is a card of fixed
 * sample post text that can be blurred under a coming-soon label. The third is an empty-state card
 * with an image, texts, a sign-up button and a ghost button. The composables only forward the
 * caller's callbacks to their buttons and hold no state of their own. The preview shows the empty
 * card filled from string and drawable resources inside the app theme.
 */
package com.bellenor.compose.screens.coachcorner.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * The caller's modifier is applied only once. With isCard true it goes on the ElevatedCard and the
 * inner list item just fills the card's width. Otherwise it goes straight onto the list item.
 */
@Composable
fun CcMembershipRequestItem(
    title: String,
    summary: String,
    image: String?,
    groupId: String,
    modifier: Modifier = Modifier,
    isCard: Boolean = false,
    onAccept: () -> Unit,
    onDecline: () -> Unit
) {

    // The row is kept as a composable lambda so that both branches below can emit the same layout
    // without repeating it.
    val content = @Composable {
        BaseListItem(
            modifier = if (isCard) Modifier.fillMaxWidth() else modifier,
            leadingContent = {
                GroupAvatar(
                    model = image,
                    modifier = Modifier.size(Dimensions.c40)
                )
            },
            headline = title,
            supportingText = summary,
            trailingContent = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Accept comes first in the Row and decline second. With Arrangement.Start
                    // both sit packed to the start of the trailing slot.
                    IconButton(
                        onClick = onAccept,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null
                        )
                    }
                    IconButton(
                        onClick = onDecline,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }

                }
            }
        )
    }

    // For example, with isCard = false and a padding modifier, the padding lands on BaseListItem
    // and no card is drawn.
    if (isCard) {
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2)
        ) {
            content()
        }


    } else {
        content()
    }

}

/**
 * The Box stacks its children and centers them, so the coming-soon label drawn later lies over the
 * middle of the card. isComingSoon defaults to true, so a caller passing only a modifier gets the
 * blurred version.
 */
@Composable
fun RecentPostsCard(modifier: Modifier = Modifier, isComingSoon: Boolean = true) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2)
        ) {
            // The blur is added through then only when isComingSoon is true; otherwise an empty
            // Modifier keeps just the padding. It sits after the padding in the chain, so it acts
            // on the padded content of the Column. BlurredEdgeTreatment.Unbounded lets the blur
            // spread past the Column's bounds instead of clipping at its edges.
            Column(modifier = Modifier
                .padding(Dimensions.c16)
                .then(if (isComingSoon)
                    Modifier.blur(Dimensions.c4, edgeTreatment = BlurredEdgeTreatment.Unbounded)
                else Modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // SpaceBetween pushes the title to the start and the date to the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Practice drills",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = "22 May",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The vertical padding of c8 separates this byline from both the title row and the
                // body text.
                Text(
                    text = "Alex Sample • U12",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(vertical = Dimensions.c8)
                )
                Text(
                    text = "Passing Triangle Drill is a great exercise to improve passing accuracy, ball control, and movement off the ball. It helps players develop quick decision-making and teamwork in a dynamic setting...",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // The label is a sibling of the card, not a child of the blurred Column, so it stays sharp
        // above the blurred text. Its background is onBackground at 40 percent alpha in a
        // CircleShape behind onPrimary text.
        if (isComingSoon)
            Text(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        shape = CircleShape
                    )
                    .padding(Dimensions.c16),
                text = stringResource(id = com.bellenor.bellenor.R.string.general_coming_soon),
                color = MaterialTheme.colorScheme.onPrimary
            )
    }

}

/**
 * The header Text is emitted before the card as a sibling, not inside it, so its placement depends
 * on the caller's parent layout. Both click callbacks default to doing nothing, so the buttons
 * render even when no action is wired.
 */
@Composable
fun CCEmptyCard(
    title: String,
    desc: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    header: String? = null,
    onSignupButtonClick: () -> Unit = {},
    onNoteClick: () -> Unit = {}
) {

    // isNullOrEmpty treats both null and "" as no header. When it returns false, header is
    // smart-cast to a non-null String for the text parameter.
    if (!header.isNullOrEmpty()) Text(
        modifier = Modifier.padding(
            top = Dimensions.c24,
            start = Dimensions.c16,
            end = Dimensions.c16
        ),
        text = header,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2)
    ) {
        // The Column aligns children to the start. Items that should be centered override this one
        // by one with align.
        Column(
            modifier = Modifier
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image carries no content description and is centered on its own, while the
            // column aligns its other children to the start.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth()
            )
            // The subtitle row is emitted only when subtitle is non-null and non-empty. Passing
            // null as the listener leaves HighlightText with no listener.
            if (!subtitle.isNullOrEmpty()) HighlightText(
                text = subtitle,
                listener = null,
            ) { Text(it) }

            Text(
                text = desc,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(vertical = Dimensions.c16)
            )
            // The fixed test tag lets UI tests find the sign-up button by that string.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/sign_up"),
                text = stringResource(R.string.general_sign_up),
                onClick = onSignupButtonClick
            )
            // This secondary action is the Ghost variant of BellenorButton, centered and with zero
            // vertical padding, placed under the full-width sign-up button.
            BellenorButton(
                modifier = Modifier
                    .padding(vertical = 0.dp)
                    .align(Alignment.CenterHorizontally),
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
                text = stringResource(id = R.string.leave_comment),
                onClick = onNoteClick
            )
        }
    }
}

/**
 * The preview passes every optional text, so it shows the header and subtitle branches along with
 * the card.
 */
@Preview(showBackground = true)
@Composable
private fun CCItemsPreview() {
    BellenorTheme {
        CCEmptyCard(
            title = stringResource(id = R.string.coach_no_practices_title),
            desc = stringResource(id = R.string.coach_no_practices_desc),
            icon = painterResource(id = R.drawable.volleyball),
            modifier = Modifier.padding(Dimensions.c16),
            subtitle = stringResource(id = R.string.coach_no_practices_sub_title),
            header = stringResource(id = R.string.practice_section),
        )
    }
}
