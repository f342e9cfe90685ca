/*
 * Holds the body text of the looking-for-group view and a preview that renders LookingForGroupView
 * without arguments.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions

@Composable
fun lookingForGroupText(string: AnnotatedString) {
    // The padding and colors match the email description text, but there is no test tag, so UI
    // tests cannot look this text up by tag.
    Text(
        modifier =
            Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = Dimensions.c16,
                ),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        text = string,
    )
}

@Preview(showBackground = true)
@Composable
fun lookingForGroupPreview() {
    LookingForGroupView()
}
