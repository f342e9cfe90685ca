/*
 * Shows a modal dialog that lists generic menu entries, each given as a pair of an integer id and
 * a value, under an optional title. CommonMenuDialog opens the dialog, and the call then passes
 * down through menuSurface, menuContent and populateMenuItems, which forward the same title,
 * items, mapper and callbacks unchanged. The mapper turns each value into the text shown for its
 * row. Tapping a row reports that row's id and value to the caller and then asks for the dialog to
 * be dismissed.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.dialogBackground
import com.bellenor.bellenor.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> CommonMenuDialog(
    items: List<Pair<Int, T>>,
    title: String? = null,
    mapper: (T) -> String = { it.toString() },
    onMenuItemClick: (Int, T) -> Unit,
    onDismiss: () -> Unit
) {
    // The caller's onDismiss handles both dialog dismiss requests, such as a tap outside the
    // dialog or a back press, and the dismissal that follows a row tap.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        menuSurface(
            title = title,
            menuItems = items,
            onMenuItemClick = onMenuItemClick,
            onDismiss = onDismiss,
            mapper = mapper,
        )
    }
}

/**
 * Displays the main surface containing the menu items.
 */
@Composable
internal fun <T> menuSurface(
    title: String?,
    menuItems: List<Pair<Int, T>>,
    onMenuItemClick: (Int, T) -> Unit,
    onDismiss: () -> Unit,
    mapper: (T) -> String
) {
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = dialogBackground
    ) {
        menuContent(
            title = title,
            menuItems = menuItems,
            onMenuItemClick = onMenuItemClick,
            onDismiss = onDismiss,
            mapper = mapper,
        )
    }
}

/**
 * Builds the LazyColumn content with optional title and menu items.
 */
@Composable
internal fun <T> menuContent(
    title: String?,
    menuItems: List<Pair<Int, T>>,
    onMenuItemClick: (Int, T) -> Unit,
    onDismiss: () -> Unit,
    mapper: (T) -> String
) {
    // Only vertical padding is applied here, so row click areas span the full width and each row's
    // text padding sets the horizontal inset.
    LazyColumn(
        modifier = Modifier.padding(
            vertical = dimensionResource(id = R.dimen.c16),
            horizontal = 0.dp
        ),
    ) {
        populateMenuItems(
            title = title,
            menuItems = menuItems,
            onMenuItemClick = onMenuItemClick,
            onDismiss = onDismiss,
            mapper = mapper
        )
    }
}

/**
 * Populates the LazyColumn with title and menu items.
 */
private fun <T> LazyListScope.populateMenuItems(
    title: String?,
    menuItems: List<Pair<Int, T>>,
    onMenuItemClick: (Int, T) -> Unit,
    onDismiss: () -> Unit,
    mapper: (T) -> String,
) {
    // Both a null and an empty title skip the header row, and after this check title is smart-cast
    // to a non-null String.
    if (!title.isNullOrEmpty()) {
        // The String key "title" cannot equal any of the Int keys used for the menu rows below.
        item(key = "title") {
            titleItem(title = title)
        }
    }

    // Every row must have a distinct first value, because Compose lazy lists reject duplicate
    // keys; in the preview, ids 0 to 4 become keys 0 to 4.
    items(
        count = menuItems.size,
        key = { menuItems[it].first },
        contentType = { null }) {
        // The pair is read by index from the list as it was when this row composed, so both the
        // lambda and the label use that same pair.
        val menuItem = menuItems[it]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .debounceClickable {
                    // The callback runs before onDismiss, so the caller receives the selection
                    // while the dialog is still showing.
                    onMenuItemClick(menuItem.first, menuItem.second)
                    onDismiss()
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = mapper(menuItem.second),
                modifier = Modifier.padding(
                    horizontal = Dimensions.c24,
                    vertical = Dimensions.c12
                ),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
        }

    }
}

/**
 * Displays a title item in the menu.
 */
@Composable
private fun titleItem(title: String) {
    // Uses titleMedium with bold weight, and the same padding as the rows keeps the title aligned
    // with the row text.
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium
            .copy(fontWeight = FontWeight.Bold),
        color = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier.padding(
            horizontal = Dimensions.c24,
            vertical = Dimensions.c12
        ),
    )
}

/**
 * Preview for CommonMenuDialog.
 */
@Preview(showBackground = true)
@Composable
fun CommonMenuDialogPreview() {
    BellenorTheme {
        // The String type argument and the identity mapper display the five values exactly as
        // written.
        CommonMenuDialog<String>(
            items = listOf(
                0 to "Item 1",
                1 to "Item 2",
                2 to "Item 3",
                3 to "Long Item That Might Wrap",
                4 to "Another Super Long Item Text Example"
            ),
            title = "Menu Title",
            onMenuItemClick = { index, item -> },
            onDismiss = { },
            mapper = { it }
        )
    }
}
