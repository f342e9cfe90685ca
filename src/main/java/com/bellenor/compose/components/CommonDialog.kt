/*
 * Shows a Material 3 alert dialog with an optional title, an optional message and up to two text
 * buttons, built from a BasicAlertDialog that holds a Surface and a Column. Both buttons run their
 * own callback and then onDismiss, so the caller's onDismiss handles button taps as well as the
 * back or outside-tap dismissals that properties allows. A title, message or button whose text is
 * null or empty is left out, but the spacers around it stay. The preview shows the dialog with
 * back and outside dismissal turned off.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import java.util.Locale

/**
 * BasicAlertDialog is marked ExperimentalMaterial3Api, so this opt-in is needed for the call to
 * compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonDialog(
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    overridePositiveTestTag: String? = null,
    negativeText: String? = null,
    overrideNegativeTestTag: String? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    isDangerous: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = properties,
    ) {
        Surface(
            modifier = Modifier
                .semantics {
                    // Exposes the testTag values set below as resource ids to tools outside
                    // Compose, so the default tags line up with the platform dialog button ids.
                    testTagsAsResourceId = true
                }
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmall
        ) {
            Column {
                // These spacers are not conditional, so a dialog with no title and no message
                // still has 24 + 16 + 16 of vertical space above the button row.
                Spacer(Modifier.height(Dimensions.c24))
                // The isNullOrEmpty contract does not carry through .not(), so title is not
                // smart-cast and needs the !! below; this branch is reached only for a non-empty
                // string.
                if (title.isNullOrEmpty().not()) {
                    Text(
                        text = title!!, modifier = Modifier.padding(horizontal = Dimensions.c24),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                    )
                }
                Spacer(Modifier.height(Dimensions.c16))
                if (message.isNullOrEmpty().not()) {
                    Text(
                        text = message!!, modifier = Modifier.padding(horizontal = Dimensions.c24),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Spacer(Modifier.height(Dimensions.c16))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimensions.c8),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The negative button is placed first, so with Arrangement.End the positive
                    // button ends up rightmost.
                    if (negativeText.isNullOrEmpty().not()) {
                        TextButton(
                            onClick = {
                                onNegativeClick()
                                onDismiss()
                            },
                            modifier = Modifier.testTag(
                                overrideNegativeTestTag?.ifEmpty { "android:id/button2" }
                                    ?: "android:id/button2"
                            )
                        ) {
                            // Locale.ROOT uppercases labels the same way on every device locale,
                            // for example "cancel" becomes "CANCEL". When isDangerous is true this
                            // label uses the extended success colour.
                            Text(
                                text = negativeText!!.uppercase(Locale.ROOT),
                                color = if (isDangerous) MaterialTheme.extendedColors.success.color else Color.Unspecified,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    if (positiveText.isNullOrEmpty().not()) {
                        TextButton(
                            onClick = {
                                onPositiveClick()
                                onDismiss()
                            },
                            modifier = Modifier.testTag(
                                overridePositiveTestTag?.ifEmpty { "android:id/button1" }
                                    ?: "android:id/button1"
                            )
                        ) {
                            // When isDangerous is false, Color.Unspecified lets the TextButton's
                            // own content colour apply.
                            Text(
                                text = positiveText!!.uppercase(Locale.ROOT),
                                color = if (isDangerous) MaterialTheme.extendedColors.brand.color else Color.Unspecified,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommonDialogPreview() {
    BellenorTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // With no texts, the preview shows only the spacers and an empty button row. The empty
            // trailing lambda is onDismiss, and the properties stop back presses and outside taps
            // from dismissing the dialog.
            CommonDialog(
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            ) {}
        }
    }
}
