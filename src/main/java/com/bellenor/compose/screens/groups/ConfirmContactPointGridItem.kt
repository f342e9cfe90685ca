/*
 * Draws one grid cell for a contact-point count: invoke reads the entry at index from items and
 * passes it to ConfirmContactPointView with a click callback bound to that entry.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount

internal class ConfirmContactPointGridItem(
    private val items: List<ContactPointGroupCount>,
    private val onConfirmContactPointButtonClicked: (value: ContactPointGroupCount) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val contactPointGroupCount = items[index]
        // Keyed on the callback and the entry, so one lambda instance is reused across
        // recompositions until either of them changes.
        val onConfirmContactPoint = remember(onConfirmContactPointButtonClicked, contactPointGroupCount) {
            { onConfirmContactPointButtonClicked(contactPointGroupCount) }
        }
        ConfirmContactPointView(contactPointGroupCount, onConfirmContactPoint)
    }
}
