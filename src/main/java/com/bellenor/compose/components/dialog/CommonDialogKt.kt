/*
 * Renders a modal alert dialog with an optional title, an optional message and up to two text
 * buttons, built on BasicAlertDialog with a themed Surface. Each text section and each button
 * appears only when its string is non-null and non-empty. The spacers always render, so the
 * vertical rhythm stays the same whatever is omitted. Both buttons run their own callback and then
 * onDismissRequest, which makes the caller's dismiss handler the single place that hides the
 * dialog.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.dialogBackground

@Composable
@Suppress(
    "detekt:complexity:LongParameterList",
)
/**
 * Only onDismissRequest is required, and every other parameter defaults to hidden content or a
 * no-op. For example, passing just title and confirmText yields a title line and one button, with
 * the message and dismiss button left out.
 */
public fun CommonDialog(
    title: String? = null,
    message: String? = null,
    dismissText: String? = null,
    dismissTag: String? = null,
    confirmText: String? = null,
    confirmTag: String? = null,
    onDismiss: () -> Unit = { },
    onConfirm: () -> Unit = { },
    destructive: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit,
) {
    // Depending on properties, back presses or taps outside can call onDismissRequest directly,
    // and in that case onDismiss is never invoked.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = Modifier.semantics {
                // This applies to all descendants, so the testTag values set on the buttons below
                // are exposed as resource ids for UI automation.
                testTagsAsResourceId = true
            }.wrapContentHeight().fillMaxWidth(),
            shape = dialogBackground,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(Dimensions.c24))
                // An empty title is treated like null, and orEmpty below only satisfies the
                // nullable type because this branch already excludes null.
                if (title.isNullOrEmpty().not()) {
                    Text(
                        text = title.orEmpty(),
                        modifier = Modifier.padding(
                            horizontal = Dimensions.c24,
                        ),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
                // These spacers stay even when title or message is absent, so a dialog with only
                // buttons still keeps c24, c16 and c16 of space above the row.
                Spacer(Modifier.height(Dimensions.c16))
                if (message.isNullOrEmpty().not()) {
                    Text(
                        text = message.orEmpty(),
                        modifier = Modifier.padding(
                            horizontal = Dimensions.c24,
                        ),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                Spacer(Modifier.height(Dimensions.c16))
                // With Arrangement.End the buttons are packed toward the trailing edge in
                // declaration order, confirm first and dismiss last.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimensions.c8),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (confirmText.isNullOrEmpty().not()) {
                        // onConfirm runs before onDismissRequest, so the caller handles the
                        // confirmation before the dialog is asked to close.
                        BellenorButton(
                            onClick = {
                                onConfirm()
                                onDismissRequest()
                            },
                            modifier = Modifier.testTag(
                                confirmTag.takeIf { it.isNullOrEmpty().not() } ?: "android:id/button2",
                            ),
                            type = BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                        ) {
                            Text(
                                text = confirmText.orEmpty(),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    if (dismissText.isNullOrEmpty().not()) {
                        BellenorButton(
                            onClick = {
                                onDismiss()
                                onDismissRequest()
                            },
                            modifier = Modifier.testTag(
                                dismissTag.takeIf { it.isNullOrEmpty().not() } ?: "android:id/button1",
                            ),
                            type = if (destructive) BellenorButtonType.Destructive else BellenorButtonType.Primary,
                            variant = BellenorButtonVariant.Ghost,
                        ) {
                            Text(
                                text = dismissText.orEmpty(),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
public fun CommonDialogPreview() {
    BellenorTheme {
    }
}
