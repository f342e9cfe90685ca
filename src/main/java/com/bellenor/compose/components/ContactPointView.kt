/*
 * Draws one contact point as a full-width tappable row showing its address. A warning line appears
 * under the address when the point is unverified, and a forward-arrow icon appears at the end only
 * for phone points. Clicks go through `debounceClickable` on an outer `Box`, which wraps the
 * laid-out `Row`. The preview shows an unverified phone point, so every optional element is
 * visible.
 */
package com.bellenor.compose.components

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

/**
 * The caller's `modifier` is applied to the inner `Row`, not the clickable `Box`. Padding passed
 * in therefore lands inside the tap area, and the tap area stays full width.
 */
@Composable
fun ContactPointView(
    modifier: Modifier = Modifier,
    contactPoint: ContactPoint,
    onClick: () -> Unit = {},
) {
    // This starts from a fresh `Modifier`, so nothing the caller passes can shrink or replace the
    // click target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable {
                // With the default empty `onClick`, the row is still made clickable but a tap does
                // nothing.
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // `SpaceBetween` keeps the text at the start and pushes the phone arrow, when present, to
        // the far end.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40 dp minimum height keeps verified rows, which have only one line, from being
            // shorter than the touch area. `Arrangement.Center` then centers that single line
            // vertically.
            Column(
                modifier = Modifier.defaultMinSize(minHeight = 40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = contactPoint.address,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A verified point shows only its address.
                if (!contactPoint.isVerified) {
                    Text(
                        text = stringResource(R.string.general_unverified),
                        color = MaterialTheme.extendedColors.colorWarning,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // Points of any other `ContactPointType` get no trailing icon, so their row ends after
            // the text.
            if (contactPoint.type == ContactPointType.PHONE) {
                // `contentDescription` is null, so accessibility services treat the arrow as
                // decorative.
                Icon(
                    painter = painterResource(R.drawable.baseline_arrow_forward_ios_black_14),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewContactPointView() {
    BellenorTheme {
        // `isVerified` is false and the type is `PHONE`, so the warning line and the arrow both
        // render.
        ContactPointView(
            contactPoint = ContactPoint(
                type = ContactPointType.PHONE,
                address = "+00 000 00 000",
                isVerified = false
            )
        )
    }
}
