/*
 * Shows a modal menu dialog that lists caller-supplied items, with an optional bold title row
 * above them. Each item pairs an Int key with a value, and mapper turns the value into the row
 * text. A row click reports both parts of its pair and then calls onDismiss. A dismiss request
 * from the dialog itself goes straight to onDismiss, so the caller decides whether the dialog
 * stays shown.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * The Int in each pair is also the lazy-list key, so the Ints must be unique within items, because
 * a LazyColumn rejects duplicate keys. An empty list still opens the dialog, showing only the
 * title or an empty padded surface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> CommonMenuDialog(
    items: List<Pair<Int, T>>,
    title: String? = null,
    mapper: (T) -> String = { it.toString() },
    onMenuItemClick: (Int, T) -> Unit,
    onDismiss: () -> Unit,
) {
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmall,
        ) {
            LazyColumn(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.c16)),
            ) {
                // Both null and an empty string skip the title row.
                if (!title.isNullOrEmpty()) {
                    // This String key cannot clash with the Int keys of the menu rows.
                    item(key = "title") {
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = Dimensions.c24, vertical = Dimensions.c12),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                }
                items(count = items.size, key = { items[it].first }) { index ->
                    val item = items[index]
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .debounceClickable {
                                // The selection is delivered before onDismiss, so a caller that
                                // hides the dialog in onDismiss has already received the item.
                                onMenuItemClick(item.first, item.second)
                                onDismiss()
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // With the default mapper, the preview's rows read First and Second, from
                        // toString of each String value.
                        Text(
                            text = mapper(item.second),
                            modifier = Modifier.padding(horizontal = Dimensions.c24, vertical = Dimensions.c12),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommonMenuDialogPreview() {
    BellenorTheme {
        CommonMenuDialog(
            items = listOf(Pair(1, "First"), Pair(2, "Second")),
            title = "Choose option",
            onMenuItemClick = { _, _ -> },
            onDismiss = {},
        )
    }
}
