/*
 * Renders the contact picker screen for preview, not loading, with no search phrase and an empty
 * contact list.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
object ComposableSingletonsPickContactPersonScreen {

    @Composable
    fun PickContactPersonScreenPreview() =
        PickContactPersonScreen(
            isLoading = false,
            searchPhrase = null,
            contacts = emptyList(),
        )
}
