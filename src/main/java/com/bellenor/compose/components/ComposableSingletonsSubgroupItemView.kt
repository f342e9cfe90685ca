/*
 * Previews the subgroup item view with sample image, title, info text and a blue indicator,
 * filling the width with vertical and start padding.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Preview
@Composable
fun subgroupItemPreview() {
    // Padding follows fillMaxWidth, so it insets the content inside the full width instead of
    // reducing the measured width.
    SubgroupItemView(
        imageId = R.drawable.group_default_image_subgroup_small,
        title = "Line 1, this is a title",
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = Dimensions.c8)
                .padding(start = Dimensions.c16),
        indicatorColor = Color.Blue,
        infoText = "Line 2",
    )
}
