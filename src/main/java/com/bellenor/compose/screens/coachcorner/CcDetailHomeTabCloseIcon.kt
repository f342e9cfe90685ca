/*
 * Supplies a close icon as a reusable composable lambda; its null contentDescription marks it as
 * decorative for accessibility services.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bellenor.bellenor.R

val CcDetailHomeTabCloseIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.baseline_close_black_24), contentDescription = null)
}
