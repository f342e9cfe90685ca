/*
 * Holds two composable lambdas for the contact profile screen. The first is a placeholder avatar
 * that fills its box and is clipped to a circle. The second previews ViewContactProfileScreen with
 * a sample name, phone and email, with phone chosen as the contact method.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.SmartImage
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.bellenor.R

internal val placeholderLambda: @Composable BoxScope.() -> Unit = {
    SmartImage(
        R.drawable.profile_placeholder_square,
        null,
        Modifier.fillMaxSize().clip(CircleShape),
    )
}

internal val contactPreviewLambda: @Composable () -> Unit = {
    ViewContactProfileScreen(
        stringResource(R.string.general_title_profile),
        false,
        "Jane",
        null,
        "+1 555 010 0000",
        "x@mail.example",
        true,
        true,
        ContactMethod.PHONE,
    )
}
