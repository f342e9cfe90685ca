/*
 * Builds a profile header from an avatar, a bold name, an optional caller-supplied content slot,
 * and either a row of message, call and mail buttons or a plain spacer. ProfileStatusView comes in
 * three overloads that hand off to each other. The first maps a ContactMethod to a title string
 * and icon. The second wraps a String title in an AnnotatedString. The third draws the optional
 * icon-and-title row and the details line beneath it. Nothing is held between calls; each
 * composable renders only from its arguments.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.app.glide.AvatarText
import com.bellenor.compose.components.ContactButton
import com.bellenor.compose.components.EditableAvatarView
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.rememberDrawablePainterCompat
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.bellenor.R

/**
 * Callers supply every click action, so this composable only forwards clicks. The enable flags
 * control whether each contact button is enabled, not whether it is shown; only showActions
 * removes the whole row.
 */
@Composable
fun ProfileBasicInfoView(
    modifier: Modifier = Modifier,
    avatar: Any? = null,
    editable: Boolean = true,
    onSelect: ((image: Any) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    fallbackContent: (@Composable BoxScope.() -> Unit)? = null,
    label: String,
    contentView: (@Composable ColumnScope.() -> Unit)? = null,
    showActions: Boolean = true,
    enableMessage: Boolean,
    enableSms: Boolean = false,
    onMessage: () -> Unit,
    enableCall: Boolean,
    onCall: () -> Unit,
    enableMail: Boolean,
    onMail: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Text-based avatars are not shown while the avatar is editable
        val avatarDisplay = if (editable && (avatar is AvatarText || AvatarText.test(avatar?.toString()))) null else avatar
        // onAvatarChanged drops a null image, so onSelect only ever receives a non-null value, and
        // nothing happens if onSelect itself is null. The avatar passed in is avatarDisplay, which
        // is null when the avatar is editable and text-based.
        EditableAvatarView(
            avatar = avatarDisplay,
            modifier = Modifier.padding(top = Dimensions.c16).size(112.dp),
            editable = editable,
            cornerContent = fallbackContent,
            onAvatarChanged = { image -> image?.let { onSelect?.invoke(it) } },
            onAvatarClick = { onClick?.invoke() },
        )
        // The name is limited to one line and ellipsized, so a long label never pushes the content
        // slot or buttons further down.
        Text(
            modifier = Modifier
                .padding(top = Dimensions.c10)
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/profile_name"),
            text = label,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleLarge,
        )
        // The slot runs with this Column's scope, so its children stack under the name and can use
        // ColumnScope-only overloads such as ProfileStatusView.
        contentView?.invoke(this)
        // With actions hidden, a 16-unit spacer replaces the button row so the header still ends
        // with some bottom space.
        if (showActions) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(Dimensions.c24)
                    .testTag("com.bellenor.bellenor:id/profile_actions_root"),
            ) {
                // The SMS label is used only when both flags are true. For example, enableSms =
                // true with enableMessage = false shows the generic message label on a disabled
                // button.
                ContactButton(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/profile_action_message")
                        .sizeIn(minWidth = 80.dp),
                    vector = Icons.AutoMirrored.Filled.Message,
                    text = stringResource(
                        id = if (enableSms && enableMessage) {
                            R.string.profile_action_send_sms
                        } else {
                            R.string.profile_action_message
                        },
                    ),
                    enabled = enableMessage,
                    onClick = onMessage,
                )
                // The call and mail buttons follow the same pattern: a fixed label, enabled by
                // their own flag, with an 80 dp minimum width like the message button.
                ContactButton(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/profile_action_call")
                        .sizeIn(minWidth = 80.dp),
                    vector = Icons.Default.Phone,
                    text = stringResource(R.string.profile_action_call),
                    enabled = enableCall,
                    onClick = onCall,
                )
                ContactButton(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/profile_action_mail")
                        .sizeIn(minWidth = 80.dp),
                    vector = Icons.Default.Mail,
                    text = stringResource(R.string.profile_action_send_mail),
                    enabled = enableMail,
                    onClick = onMail,
                )
            }
        } else {
            Spacer(modifier = Modifier.height(Dimensions.c16))
        }
    }
}

/**
 * editable is false here, so the text-avatar check does not apply and the empty string is passed
 * on as the avatar unchanged. Mail is disabled, which previews one disabled button next to two
 * enabled ones.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileBasicInfoViewPreview() {
    BellenorTheme {
        ProfileBasicInfoView(
            avatar = "",
            editable = false,
            onSelect = {},
            fallbackContent = { Text("JS") },
            label = "Jane Sample",
            contentView = {
                ProfileStatusView(this, ContactMethod.PHONE)
            },
            showActions = true,
            enableMessage = true,
            enableCall = true,
            enableMail = false,
            onMessage = {},
            onCall = {},
            onMail = {},
        )
    }
}

/**
 * Takes the Column scope as a plain parameter rather than as a receiver, so it can be called from
 * any ColumnScope lambda by passing this. A null method, or any unmatched value, yields a null
 * title and a null icon. The row is then skipped downstream, and since detailsText is null,
 * nothing is drawn at all.
 */
@Composable
fun ProfileStatusView(
    contentView: ColumnScope,
    method: ContactMethod?,
) {
    val title = when (method) {
        ContactMethod.APP -> stringResource(R.string.general_receives_invitations_app)
        ContactMethod.EMAIL -> stringResource(R.string.general_receives_invitations_email)
        ContactMethod.PHONE -> stringResource(R.string.general_receives_invitations_sms)
        else -> null
    }
    val icon = when (method) {
        // The APP icon comes from rememberDrawablePainterCompat, while the other two use
        // painterResource. Whatever it returns is later sorted by the type check in the
        // AnnotatedString overload.
        ContactMethod.APP -> rememberDrawablePainterCompat(R.drawable.icon_recipient_type_sponder)
        ContactMethod.EMAIL -> painterResource(R.drawable.icon_recipient_type_email)
        ContactMethod.PHONE -> painterResource(R.drawable.icon_recipient_type_sms)
        else -> null
    }
    // title is a String?, so this resolves to the String overload. titleHighlight = false renders
    // the title in normal weight, and color = null leaves the icon untinted with the default text
    // color.
    contentView.ProfileStatusView(
        icon = icon,
        titleText = title,
        detailsText = null,
        titleHighlight = false,
        color = null,
    )
}

/**
 * This overload has no onClick parameter, so it never forwards one.
 */
@Composable
fun ColumnScope.ProfileStatusView(
    icon: Any?,
    titleText: String?,
    detailsText: String?,
    titleHighlight: Boolean = true,
    color: Color? = null,
) {
    // A null title stays null rather than becoming an empty AnnotatedString. No onClick is passed,
    // so the next overload's default empty lambda applies and the row still gets a clickable
    // modifier that does nothing.
    this.ProfileStatusView(
        icon = icon,
        titleText = titleText?.let { AnnotatedString(it) },
        detailsText = detailsText,
        titleHighlight = titleHighlight,
        color = color,
    )
}

/**
 * Renders two independent parts: an optional icon-and-title row, then an optional details line.
 * Each part appears only when its text is non-empty.
 */
@Composable
fun ColumnScope.ProfileStatusView(
    icon: Any?,
    titleText: AnnotatedString?,
    detailsText: String?,
    titleHighlight: Boolean = true,
    color: Color? = null,
    onClick: (() -> Unit)? = {},
) {
    // A null or empty title hides the whole row, including the icon, so an icon is never drawn
    // without a title.
    if (!titleText.isNullOrEmpty()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimensions.c4),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = Dimensions.c10)
                .padding(horizontal = Dimensions.c32)
                .then(if (onClick != null) Modifier.debounceClickable(onClick = onClick) else Modifier),
        ) {
            if (icon != null) {
                // The same tint applies whichever way the icon is drawn. A null color means no
                // ColorFilter at all, not a transparent one.
                val colorFilter = color?.let { ColorFilter.tint(it) }
                // ImageVector and Painter are drawn directly. Any other non-null object goes to
                // SmartImage as its model, and all three cases share the 18-unit size.
                when (icon) {
                    is ImageVector -> Image(
                        imageVector = icon,
                        contentDescription = null,
                        colorFilter = colorFilter,
                        modifier = Modifier.size(Dimensions.c18),
                    )

                    is Painter -> Image(
                        painter = icon,
                        contentDescription = null,
                        colorFilter = colorFilter,
                        modifier = Modifier.size(Dimensions.c18),
                    )

                    else -> SmartImage(
                        model = icon,
                        contentDescription = null,
                        colorFilter = colorFilter,
                        modifier = Modifier.size(Dimensions.c18),
                    )
                }
            }
            // The title uses the caller's color when one is given and falls back to
            // onSurfaceVariant otherwise, so the icon tint and the text color stay matched.
            Text(
                modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_state_title"),
                text = titleText,
                color = color ?: MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (titleHighlight) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // The details line does not depend on the title. With an empty title and non-empty details,
    // only this line is drawn, and it always uses onSurfaceVariant whatever color was passed.
    if (!detailsText.isNullOrEmpty()) {
        Text(
            modifier = Modifier
                .padding(top = Dimensions.c4)
                .padding(horizontal = Dimensions.c32)
                .testTag("com.bellenor.bellenor:id/profile_state_desc"),
            text = detailsText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
