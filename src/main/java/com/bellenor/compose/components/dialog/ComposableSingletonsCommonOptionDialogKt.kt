/*
 * Holds two composable lambdas: one renders CommonOptionDialog with three OptionItem entries and a
 * long sample title and message, and the other draws the check-circle icon that the dialog
 * receives as iconContent. The option and dismiss callbacks do nothing.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bellenor.bellenor.R

object ComposableSingletonsCommonOptionDialogKt {
    internal val commonOptionDialogContent: @Composable () -> Unit =
        { composeContent() }

    /**
     * Read only when commonOptionDialogContent runs, after the object is initialized, so declaring
     * it below that field does not leave it null.
     */
    internal val optionDialogIconContent: @Composable () -> Unit =
        { composeIconContent() }

    @Composable
    private fun composeContent() {
        val options = listOf(OptionItem("Item 1"), OptionItem("Item 2"), OptionItem("Item 3"))
        CommonOptionDialog(
            title = "this is a long title,this is a long title,this is a long title",
            message = "this is a long title,this is a long title,this is a long title",
            iconContent = optionDialogIconContent,
            options = options,
            onOptionSelected = { ignoreIndex(it) },
            onDismissRequest = { emptyAction() }
        )
    }

    /**
     * Takes the Int given to onOptionSelected and discards it.
     */
    private fun ignoreIndex(index: Int) {}

    @Composable
    private fun composeIconContent() {
        // A null contentDescription leaves the icon without an accessibility label, and the tint
        // comes from the theme's primary color.
        Icon(
            painter = painterResource(id = R.drawable.baseline_check_circle_black_56),
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    private fun emptyAction() {

    }
}
