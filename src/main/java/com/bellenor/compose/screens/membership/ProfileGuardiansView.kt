/*
 * Renders the guardians section of a membership profile: a header row, then one row for each
 * guardian. ProfileGuardiansView wires the clicks and maps each guardian's name and pending flag
 * onto GuardianItemView, which only lays out the text and an optional marker. The caller supplies
 * both callbacks and decides whether adding is allowed. Apart from the remembered click lambdas,
 * no state is held here. A preview shows a single item inside the app theme.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.AdaptableIcon
import com.bellenor.compose.components.AdaptableIconDefaults
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.bellenor.R

/**
 * Rows follow the order of the guardians list, so an empty list leaves only the header. The add
 * button exists only when canAddGuardian is true. Otherwise onAddGuardianClick is never invoked,
 * even though the caller must still pass it.
 */
@Composable
fun ProfileGuardiansView(
    modifier: Modifier = Modifier,
    canAddGuardian: Boolean = false,
    onAddGuardianClick: () -> Unit,
    guardians: List<Guardian> = emptyList(),
    onGuardianSelected: (Guardian) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing slot renders nothing when adding is disallowed, so the header then shows
        // only its icon and title.
        PreferenceView(
            vector = Icons.Default.Contacts,
            title = stringResource(R.string.group_guardians),
            iconTint = MaterialTheme.colorScheme.primary,
            trailing = {
                if (canAddGuardian) {
                    // The 18 dp plus icon sits in a 28 dp circular container. The test tag lets UI
                    // tests find this button.
                    AdaptableIcon(
                        vector = Icons.Default.Add,
                        iconSize = Dimensions.c18,
                        colors =
                            AdaptableIconDefaults.colors().copy(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                                tintColor = MaterialTheme.colorScheme.primary,
                            ),
                        shape = CircleShape,
                        modifier =
                            Modifier
                                .size(Dimensions.c28)
                                .testTag("com.bellenor.bellenor:id/button_add_guardian"),
                        onClick = onAddGuardianClick,
                    )
                }
            },
        )
        // remember is keyed on both the callback and the guardian, so each row keeps one stable
        // onClick lambda for debounceClickable until either key changes. The click modifier comes
        // before the padding, so the whole full-width row, including the 72 dp start inset,
        // responds to taps. A pending guardian gets the error icon tinted with the theme's warning
        // color. For any other guardian both values are null, so no marker is drawn.
        guardians.forEach { guardian: Guardian ->
            GuardianItemView(
                displayName = guardian.displayName,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .debounceClickable(onClick = remember(onGuardianSelected, guardian) { { onGuardianSelected(guardian) } })
                        .padding(start = 72.dp)
                        .padding(vertical = Dimensions.c16),
                resolvedIcon = if (guardian.isPending) Icons.Default.Error else null,
                iconTint = if (guardian.isPending) MaterialTheme.extendedColors.warning.color else null,
            )
        }
    }
}

/**
 * A tint passed without resolvedIcon has no effect. A resolvedIcon passed without a tint falls
 * back to the primary color.
 */
@Composable
fun GuardianItemView(
    displayName: String,
    modifier: Modifier = Modifier,
    resolvedIcon: ImageVector? = null,
    iconTint: Color? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.c4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all remaining width, which keeps the marker pinned at the end.
        // Long names are cut to one line with an ellipsis.
        Text(
            modifier = Modifier.Companion.weight(1f),
            text = displayName,
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The icon only decides whether a marker is shown; the marker is always the error icon.
        if (resolvedIcon != null) {
            // With a null contentDescription, accessibility services get no label for the pending
            // marker.
            Icon(
                modifier =
                    Modifier
                        .padding(start = Dimensions.c4, end = Dimensions.c16)
                        .size(Dimensions.c18),
                imageVector = Icons.Default.Error,
                contentDescription = null,
                tint = iconTint ?: MaterialTheme.colorScheme.primary,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ProfileGuardiansViewPreview() {
    // The preview passes no icon, so it shows only the name.
    BellenorTheme {
        GuardianItemView(displayName = "Sample Guardian")
    }
}
