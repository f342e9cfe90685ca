/*
 * Renders one contact point as a full-width tappable row, with its address, a warning label when
 * it is unverified, and a trailing arrow for phone entries. A preview shows the phone, unverified
 * case. The caller's modifier styles the inner Row, while the outer Box holds the click handler,
 * so the tap area spans the full width whatever modifier is passed.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.bellenor.R

@Composable
fun ContactPointView(
    modifier: Modifier = Modifier,
    point: ContactPoint,
    onClick: () -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxWidth().debounceClickable(onClick = onClick), contentAlignment = Alignment.TopStart) {
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The 40dp minimum height keeps rows the same height whether or not the second line is
            // shown. Arrangement.Center centres a single address line in that space.
            Column(modifier = Modifier.defaultMinSize(minHeight = 40.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                Text(text = point.address, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
                // Each point that is not verified gets a second, smaller line in the theme's
                // warning colour.
                if (!point.isVerified) {
                    Text(text = stringResource(R.string.general_unverified), color = MaterialTheme.extendedColors.warning.color, style = MaterialTheme.typography.bodySmall)
                }
            }
            // Only phone contact points show the forward arrow
            if (point.type == ContactPointType.PHONE) {
                // The null contentDescription marks the arrow as decorative, so accessibility
                // services skip it.
                Icon(painter = painterResource(id = R.drawable.baseline_arrow_forward_ios_black_14), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewContactPointView() {
    BellenorTheme {
        // The inputs are PHONE with isVerified false, so the preview shows both the warning line
        // and the arrow.
        ContactPointView(
            point = ContactPoint(address = "+00 000 00 000", type = ContactPointType.PHONE, isVerified = false, isPrimary = false),
        )
    }
}
