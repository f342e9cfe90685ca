/*
 * Orders responder players by playerName via compareValues; it sorts newly added substitutes.
 */
package com.bellenor.view.activities

import com.bellenor.model.ui.ResponderPlayer
import kotlin.comparisons.compareValues

class PlayerNameComparator<T> : Comparator<ResponderPlayer> {
    override fun compare(
        a: ResponderPlayer,
        b: ResponderPlayer
    ): Int = compareValues(a.playerName, b.playerName)
}
