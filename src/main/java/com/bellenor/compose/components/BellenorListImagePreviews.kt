/*
 * Shows PostAvatar in the IDE preview with a drawable resource, sized to 42 dp and clipped to
 * corners rounded by 5 dp.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.bellenor.R

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

@Preview
@Composable
private fun postAvatarPreview() {
    // Modifiers apply in chain order, so size(42.dp) comes before the rounded clip.
    PostAvatar(
        R.drawable.ad_weather_4,
        Modifier
            .size(42.dp)
            .clip(RoundedCornerShape(5.dp))
    )
}
