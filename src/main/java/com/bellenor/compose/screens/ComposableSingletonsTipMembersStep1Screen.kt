/*
 * Holds one preview lambda that renders TipMembersStep1Screen with route arguments of an empty
 * invite code and isFromWeb set to false.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

import com.bellenor.compose.nav.BellenorRoute

object ComposableSingletonsTipMembersStep1Screen {
    internal val tipMembersStep1PreviewLambda: @Composable () -> Unit = {
        TipMembersStep1Screen(
            navArgs = BellenorRoute.TipMembersStep1(
                memberInviteCode = "",
                isFromWeb = false,
            ),
        )
    }
}
