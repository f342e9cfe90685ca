/*
 * Draws a square card for a main group or a subgroup in a group grid. The first GroupItemCard
 * turns a UiGroupScopedItem into plain values: a name, an id, an out-of-date flag, a parent name
 * and colors. It then calls the second overload, which does all of the drawing. The card
 * background comes from the image's dominant color when one is found, and falls back to the passed
 * group color otherwise. If the client is out of date, the card shows an error warning with a link
 * instead of the avatar and names.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.rememberDominantColor
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.model.UiGroupScopedItem
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R

/**
 * Maps a scoped item onto the value-based overload. onLinkClick is used only by the out-of-date
 * warning, and onClick fires on a tap anywhere on the card.
 */
@Composable
fun GroupItemCard(
    item: UiGroupScopedItem,
    onLinkClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // A main group shows its own group name, and a subgroup shows its subgroup name.
    val name = when (item) {
        is UiMainGroupSummaryItem -> item.group.name
        is UiSubgroupSummaryItem -> item.subgroup.name
    }
    // This cast requires every item passed in to also be a UiGroupSummaryItem; any other item
    // makes it throw ClassCastException.
    val groupId = (item as UiGroupSummaryItem).groupId
    val clientOutOfDate = item.isClientOutOfDate
    // Only subgroups get a parent name, and it is their group's name; for main groups this is
    // null, so no second line is drawn.
    val parentGroupName = (item as? UiSubgroupSummaryItem)?.group?.name
    // The subgroup's own color goes to the avatar badge, while the item-level color below tints
    // the card background.
    val subgroupMainAvatarColor = (item as? UiSubgroupSummaryItem)?.subgroup?.color?.let { Color(it) }
    val avatarColor = (item as? UiSubgroupSummaryItem)?.color?.let { Color(it) }
    // Main groups, and subgroups without a color, fall back to surfaceDim.
    val groupBgColor = avatarColor ?: MaterialTheme.colorScheme.surfaceDim
    GroupItemCard(
        imageUrl = item.imageUrl,
        defaultImage = painterResource(R.drawable.group_default_image_small),
        name = name,
        groupId = groupId,
        clientOutOfDate = clientOutOfDate,
        parentName = parentGroupName,
        avatarColor = subgroupMainAvatarColor,
        groupBgColor = groupBgColor,
        onLinkClick = onLinkClick,
        onClick = onClick,
    )
}

/**
 * Draws the card from plain values, with no knowledge of item types.
 */
@Composable
fun GroupItemCard(
    imageUrl: String?,
    defaultImage: Painter?,
    name: String,
    groupId: String,
    clientOutOfDate: Boolean,
    parentName: String? = null,
    avatarColor: Color? = null,
    groupBgColor: Color = MaterialTheme.colorScheme.surfaceDim,
    onLinkClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // создаем цвета для покраски групп и подгруп
    val color = rememberDominantColor(imageUrl).value
    // The target is the dominant color, or groupBgColor if that is null, at 30% alpha. The color
    // is animated because the dominant color can show up after the first frame, so the card fades
    // to it instead of jumping. For example, with no dominant color and a subgroup color, the card
    // shows that subgroup color at 0.30 alpha.
    val animatedItemColor by animateColorAsState(
        targetValue = (color ?: groupBgColor).copy(alpha = 0.30f),
        label = "groupCardBg",
    )
    // основная карточка
    Card(
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(containerColor = animatedItemColor),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimensions.c0),
    ) {
        // aspectRatio(1f) keeps the card square. debounceClickable comes before padding, so the
        // padded edge can also be tapped.
        Column(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .debounceClickable(onClick = onClick)
                .padding(Dimensions.c10),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An out-of-date client replaces the avatar and names with a warning, so name and
            // imageUrl are not shown in this branch.
            if (clientOutOfDate) {
                // Tints the warning icon with the theme's error color, so it matches the heading
                // below.
                val colorMatrix = ColorFilter.tint(MaterialTheme.colorScheme.error)
                // Warning icon
                Image(
                    painter = painterResource(R.drawable.icon_new_feature_alert_bellenor),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    colorFilter = colorMatrix,
                )
                // A bold heading in the error color sits just below the icon.
                Text(
                    modifier = Modifier.padding(top = Dimensions.c4),
                    text = stringResource(R.string.unsupported_bellenor_cell_heading),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.error,
                )
                // The listener is remembered and keyed on onLinkClick, so HighlightText gets a new
                // listener only when the callback changes.
                val onLink = remember(onLinkClick) { LinkInteractionListener { onLinkClick() } }
                // HighlightText gets the label and the listener, and the lambda draws the text it
                // is given as centered bodyMedium.
                HighlightText(
                    stringResource(R.string.unsupported_group_cell_label),
                    onLink,
                ) { Text(it, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium) }
            } else {
                // аватар группы может так же подсвечиваться цветом или не быть цветным,
                // все это зависит от передаваемых параметров.
                GroupAvatar(
                    model = imageUrl,
                    modifier = Modifier.size(90.dp),
                    placeholder = defaultImage,
                    badgeColor = avatarColor,
                )
                // Sets the gap between the avatar and the name block.
                Spacer(modifier = Modifier.height(Dimensions.c8))
                // Box, чтобы обеспечить фиксированную высоту
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // This invisible empty Text with minLines = 2 reserves two bodyMedium lines in
                    // the Box. Because of it, a card with a one-line name is as tall as one with
                    // two lines, and the name column is laid over the same space.
                    Text(
                        modifier = Modifier,
                        text = "",
                        minLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // вертикальная колонка с основной и второстепенной информацией о группе
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // в зависимости от того, есть ли подгруппа или общая группаб разные
                        // строки могут переноситься или быть с многоточием
                        val maxLines = if (parentName.isNullOrEmpty()) 2 else 1
                        // непосредственно имя группы: либо основной группы, либо имя подгруппы
                        Text(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/main_group"),
                            text = name,
                            color = MaterialTheme.colorScheme.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                            maxLines = maxLines,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                        )
                        // имя группы
                        if (!parentName.isNullOrEmpty()) {
                            // When a parent name exists, the name above is capped at 1 line and
                            // this adds 1 more, so the block never goes past the two lines
                            // reserved above. Without a parent name, the name alone may use both
                            // lines.
                            Text(
                                modifier = Modifier,
                                text = parentName,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview for the design tool.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The theme wraps empty content, so this preview draws no card.
    BellenorTheme { }
}
