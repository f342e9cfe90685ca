/*
 * Draws an inline alert as a card holding one row: a leading icon, the message content, and an
 * optional close icon. Each text overload wraps its title and body in a content lambda and
 * forwards to the content overload, which builds the Card and passes everything to
 * renderIconAndAction. The title and body helpers are RowScope extensions so they can take
 * weight(1f), filling the space between the icon and the close icon. One InlineAlertColors value
 * is threaded through every helper, and by default it comes from InlineAlertDefaults.colors(type).
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Rich-text overload: the title is drawn as plain text and the body string goes to HighlightText
 * together with linkListener and highlight. It is the only overload that declares those two
 * parameters, so naming either one at the call site selects it over the plain String overload.
 */
@Composable
fun InlineAlert(
    text: String,
    modifier: Modifier = Modifier,
    type: InlineAlertType? = InlineAlertType.Information,
    title: String? = null,
    dismissible: Boolean = true,
    icon: Any? = null,
    linkListener: LinkInteractionListener? = null,
    highlight: Int = 63,
    colors: InlineAlertColors = InlineAlertDefaults.colors(type),
    onClose: () -> Unit = { },
) {
    InlineAlert(
        modifier = modifier,
        type = type,
        dismissible = dismissible,
        icon = icon,
        colors = colors,
        onClose = onClose,
        content = {
            renderTitleAndRichText(title, colors, text, linkListener, highlight)
        },
    )
}

/**
 * Plain String overload with no link handling; an optional title is stacked above the body.
 */
@Composable
fun InlineAlert(
    text: String,
    modifier: Modifier = Modifier,
    type: InlineAlertType? = InlineAlertType.Information,
    title: String? = null,
    dismissible: Boolean = true,
    icon: Any? = null,
    colors: InlineAlertColors = InlineAlertDefaults.colors(type),
    onClose: () -> Unit = {},
) {
    InlineAlert(
        modifier = modifier,
        type = type,
        dismissible = dismissible,
        icon = icon,
        colors = colors,
        onClose = onClose,
        content = {
            renderTitleAndBody(title, colors, text)
        }
    )
}

/**
 * AnnotatedString overload, so styles and spans already in text reach the Text unchanged through
 * renderBodyText.
 */
@Composable
fun InlineAlert(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    type: InlineAlertType? = InlineAlertType.Information,
    title: String? = null,
    dismissible: Boolean = true,
    icon: Any? = null,
    colors: InlineAlertColors = InlineAlertDefaults.colors(type),
    onClose: () -> Unit = {},
) {
    InlineAlert(
        modifier = modifier,
        type = type,
        dismissible = dismissible,
        icon = icon,
        colors = colors,
        onClose = onClose,
        content = {
            renderTitleAndAnnotatedBody(title, colors, text)
        }
    )
}

/**
 * Every other overload ends here; content runs inside the row, after the icon and before the close
 * icon. The card colours come from colors through InlineAlertDefaults.cardColors, so a custom
 * InlineAlertColors also recolours the card.
 */
@Composable
fun InlineAlert(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    type: InlineAlertType? = InlineAlertType.Information,
    dismissible: Boolean = true,
    icon: Any? = null,
    colors: InlineAlertColors = InlineAlertDefaults.colors(type),
    onClose: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = InlineAlertDefaults.cardColors(colors),
    ) {
        // Card gives its content a ColumnScope receiver, which is why renderIconAndAction is
        // declared on ColumnScope and opens its own Row.
        renderIconAndAction(icon, colors, type, content, dismissible, onClose)
    }
}

@Composable
private fun RowScope.renderTitleAndBody(
    title: String?,
    colors: InlineAlertColors,
    text: String,
) {
    // isNullOrEmpty treats an empty title like a missing one, so title = "" yields the single-Text
    // branch below and no bold line or spacer.
    if (!title.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = title,
                color = colors.titleColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(Dimensions.spacing0dot5))
            Text(
                text = text,
                color = colors.contentColor,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else {
        // Without a title there is no Column, so the Text itself takes weight(1f); without the
        // weight the close icon would sit directly after short text instead of at the far end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = colors.contentColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun RowScope.renderTitleAndAnnotatedBody(
    title: String?,
    colors: InlineAlertColors,
    text: AnnotatedString,
) {
    // Same null-or-empty rule as renderTitleAndBody, so "" and null both give the body-only
    // layout.
    if (!title.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = title,
                color = colors.titleColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(Dimensions.spacing0dot5))

            renderBodyText(colors, text)
        }
    } else {
        // renderBodyText is not a RowScope extension and cannot call weight or align itself, so
        // the row modifier is built here and passed in; inside the Column branch the body keeps
        // its default Modifier.
        val modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
        renderBodyText(colors, text, modifier)
    }
}

@Composable
private fun RowScope.renderTitleAndRichText(
    title: String?,
    colors: InlineAlertColors,
    text: String,
    linkListener: LinkInteractionListener?,
    highlight: Int,
) {
    // Unlike the other two helpers this one always opens a Column and makes only the title
    // conditional, so the HighlightText output takes the same weighted slot with or without a
    // title.
    Column(
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
    ) {
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = colors.titleColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(Dimensions.spacing0dot5))
        }
        // Handing HighlightText this renderer makes whatever AnnotatedString it produces use the
        // alert's content colour and bodyMedium style.
        val bodyText: @Composable (AnnotatedString) -> Unit = { renderBodyText(colors, it) }
        HighlightText(text, linkListener, highlight, bodyText)
    }
}

/**
 * Shared body renderer; the caller decides sizing through modifier because this function has no
 * RowScope receiver.
 */
@Composable
private fun renderBodyText(
    colors: InlineAlertColors,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colors.contentColor,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun ColumnScope.renderIconAndAction(
    icon: Any?,
    colors: InlineAlertColors,
    type: InlineAlertType?,
    content: @Composable (RowScope.() -> Unit),
    dismissible: Boolean,
    onClose: () -> Unit,
) {
    // The row aligns children to the top, but the leading icons and the text slots each override
    // that with CenterVertically; the close icon sets no alignment, so it stays at the top edge
    // when the body wraps onto several lines.
    Row(
        modifier = Modifier.padding(Dimensions.spacing3),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing3),
        verticalAlignment = Alignment.Top,
    ) {
        // icon is untyped: a Painter or an ImageVector is drawn as given, null falls back to the
        // type's default, and any other value draws nothing. For example, the no-icon preview
        // passes Unit and hits the else branch.
        when (icon) {
            is Painter -> {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colors.iconColor,
                )
            }
            is ImageVector -> {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colors.iconColor,
                )
            }
            // null means use the default icon for type, not no icon; to hide the icon a caller
            // must pass some other non-drawable value.
            null -> {
                Icon(
                    imageVector = InlineAlertDefaults.icon(type),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colors.iconColor,
                )
            }
            // Any other icon value shows no icon
            else -> {}
        }

        content()

        if (dismissible) {
            // Tapping the close icon calls onClose through debounceClickable; the alert does not
            // hide itself, so the caller must stop composing it. The test tag lets UI tests find
            // this icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .debounceClickable(onClick = onClose)
                    .testTag("com.bellenor.bellenor:id/close_icon"),
                tint = colors.closeIconColor,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun InlineAlertTypesPreview() {
    BellenorTheme {
        Column {
            // Renders one titled alert for each InlineAlertType value, so a newly added type shows
            // up here without editing the preview.
            InlineAlertType.values().forEach { type ->
                InlineAlert(
                    text = AnnotatedString("Inline alert message"),
                    type = type,
                    title = "Inline alert",
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun InlineAlertNoIconPreview() {
    BellenorTheme {
        InlineAlert(
            text = AnnotatedString("Inline alert without icon"),
            icon = Unit,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InlineAlertNotCloseablePreview() {
    BellenorTheme {
        InlineAlert(
            text = AnnotatedString("Inline alert that can not be closed"),
            dismissible = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InlineAlertRichTextPreview() {
    BellenorTheme {
        // Passing linkListener explicitly, even as null, is what routes this call to the rich-text
        // overload.
        InlineAlert(
            text = "Inline alert with rich text",
            title = "Inline alert",
            linkListener = null,
        )
    }
}
