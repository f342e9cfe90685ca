/*
 * Forwards each emitted map of string keys to string sets, unchanged, to
 * onChildRecipientSelectionLoaded.
 */
package com.bellenor.view.fragments

class RecipientSelectionCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(value: Map<String, Set<String>>) {
        fragment.onChildRecipientSelectionLoaded(value)
    }
}
