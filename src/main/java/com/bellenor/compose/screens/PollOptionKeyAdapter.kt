/*
 * Maps a list index to a key by applying the key function to items[index] of the list given at
 * construction.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.poll.PollRespondent

class PollOptionKeyAdapter(
    private val key: (PollRespondent) -> Any,
    private val items: List<PollRespondent>,
) : (Int) -> Any {
  override fun invoke(index: Int) = key(items[index])
}
