/*
 * Defines one composable lambda that shows a ContactPointView for a fixed contact point of type
 * PHONE, inset on every side by Dimensions.c16.
 */
package com.bellenor.compose.components.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType

internal val contactPointViewLambda: @Composable () -> Unit = {
    ContactPointView(
        Modifier.padding(Dimensions.c16),
        ContactPoint(ContactPointType.PHONE, "+15555550100", true, false)
    )
}
