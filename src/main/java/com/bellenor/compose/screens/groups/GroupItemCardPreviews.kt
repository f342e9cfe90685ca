/*
 * Holds a clamped text block for the group item card and an IDE preview. The preview calls
 * GroupItemCard with sample strings, the small default group image, an empty string and a false
 * flag.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Composable
fun groupItemCardEllipsisText(string: AnnotatedString) {
    // Text longer than three lines is cut off with an ellipsis, which keeps the card height
    // bounded. The top padding of Dimensions.c4 separates the text from the element above it.
    Text(
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        text = string,
        modifier = Modifier.padding(top = Dimensions.c4),
    )
}

@Preview(showBackground = true)
@Composable
fun groupItemCardPreview() {
    GroupItemCard(
        "image",
        painterResource(id = R.drawable.group_default_image_small),
        "test group",
        "",
        false,
        "subgroup name",
    )
}
