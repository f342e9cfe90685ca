/*
 * Builds preview content for the icon button. Four private composables lay out labelled groups of
 * BellenorIconButton and IconButtonRow calls, and the object at the top wraps each one in a
 * composable lambda stored as a val. Each val is created once, when the object is first used, so
 * every access returns the same lambda instance. All padding and gaps come from Dimensions.c8 and
 * Dimensions.c16.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions

// Singleton composable lambdas holding the icon button preview content.
object ComposableSingletonsBellenorIconButtonKt {
    /**
     * Internal visibility lets code elsewhere in this module use the lambda; it does nothing but
     * call variantsContent.
     */
    internal val variantsLambda: @Composable () -> Unit = { variantsContent() }

    /**
     * Holds the size scale: three columns, each stacking Small, Medium and Large buttons.
     */
    internal val iconButtonSizesLambda: @Composable () -> Unit = { iconButtonSizesContent() }

    /**
     * Holds disabled buttons only, covering two of the four button types.
     */
    internal val disabledRowLambda: @Composable () -> Unit = { disabledRowContent() }

    /**
     * Holds one Delete icon shown in three variants, all at the default size.
     */
    internal val deleteRowLambda: @Composable () -> Unit = { deleteRowContent() }
}

@Suppress("ComposeComposableModifier")
@Composable
private fun variantsContent() {
    // Each group is a labelSmall Text followed by its row, and Alignment.Start keeps labels and
    // rows flush on the left edge.
    Column(
        modifier = Modifier.padding(Dimensions.c16),
        verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("PRIMARY", style = MaterialTheme.typography.labelSmall)
        // Only the type is passed here, so enabled keeps whatever default IconButtonRow declares.
        // disabledRowContent is the only place that sets it to false.
        IconButtonRow(BellenorButtonType.Primary)
        Text("SECONDARY", style = MaterialTheme.typography.labelSmall)
        IconButtonRow(BellenorButtonType.Secondary)
        Text("DESTRUCTIVE", style = MaterialTheme.typography.labelSmall)
        IconButtonRow(BellenorButtonType.Destructive)
        Text("SUCCESS", style = MaterialTheme.typography.labelSmall)
        IconButtonRow(BellenorButtonType.Success)
    }
}

@Suppress("ComposeComposableModifier")
@Composable
private fun iconButtonSizesContent() {
    // The columns are separated by the c16 gap, while buttons inside each column use c8.
    Row(
        modifier = Modifier.padding(Dimensions.c16),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.c16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One column per variant, with sizes stacked from Small to Large. The type is never
        // passed, so every button here uses BellenorIconButton's default type.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Filled", style = MaterialTheme.typography.labelSmall)
            // No variant is passed, so this column shows whatever variant BellenorIconButton defaults
            // to. The empty trailing lambda is onClick, so tapping does nothing.
            BellenorIconButton(Icons.Default.Add, contentDescription = "Add", size = BellenorButtonSize.Small) {}
            BellenorIconButton(Icons.Default.Add, contentDescription = "Add", size = BellenorButtonSize.Medium) {}
            BellenorIconButton(Icons.Default.Add, contentDescription = "Add", size = BellenorButtonSize.Large) {}
        }
        // This column uses the same layout as the first, but sets the variant to Plain and
        // switches the icon to Check. Each column can therefore be told apart by its icon as well
        // as its label.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Plain", style = MaterialTheme.typography.labelSmall)
            BellenorIconButton(Icons.Default.Check, contentDescription = "Check", variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Small) {}
            BellenorIconButton(Icons.Default.Check, contentDescription = "Check", variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Medium) {}
            BellenorIconButton(Icons.Default.Check, contentDescription = "Check", variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Large) {}
        }
        // The Ghost column pairs with the Close icon and, like the other columns, passes no type.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Ghost", style = MaterialTheme.typography.labelSmall)
            BellenorIconButton(Icons.Default.Close, contentDescription = "Close", variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Small) {}
            BellenorIconButton(Icons.Default.Close, contentDescription = "Close", variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Medium) {}
            BellenorIconButton(Icons.Default.Close, contentDescription = "Close", variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Large) {}
        }
    }
}

@Suppress("ComposeComposableModifier")
@Composable
private fun disabledRowContent() {
    Column(
        modifier = Modifier.padding(Dimensions.c16),
        verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("DISABLED", style = MaterialTheme.typography.labelSmall)
        // Only Primary and Destructive get a disabled row; Secondary and Success are not shown
        // disabled here.
        IconButtonRow(BellenorButtonType.Primary, enabled = false)
        IconButtonRow(BellenorButtonType.Destructive, enabled = false)
    }
}

@Composable
private fun deleteRowContent() {
    // No size is passed to any button in this row, so all three use BellenorIconButton's default
    // size. Alignment.Top keeps their top edges level if the variants render at different heights.
    Row(
        modifier = Modifier.padding(Dimensions.c16),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
        verticalAlignment = Alignment.Top,
    ) {
        // Unlike iconButtonSizesContent, this call names both type and variant. The row holds the
        // type at Destructive and changes only the variant across Filled, Plain and Ghost.
        BellenorIconButton(
            Icons.Default.Delete,
            contentDescription = "Delete",
            type = BellenorButtonType.Destructive,
            variant = BellenorButtonVariant.Filled,
            onClick = {},
        )
        BellenorIconButton(
            Icons.Default.Delete,
            contentDescription = "Delete",
            type = BellenorButtonType.Destructive,
            variant = BellenorButtonVariant.Plain,
            onClick = {},
        )
        BellenorIconButton(
            Icons.Default.Delete,
            contentDescription = "Delete",
            type = BellenorButtonType.Destructive,
            variant = BellenorButtonVariant.Ghost,
            onClick = {},
        )
    }
}
