/*
 * Serializable parameter object whose state changes only through chained calls: each setter
 * function assigns one property and returns the same instance via apply, while the private setters
 * keep other code from assigning the properties directly. The map and list fields stay null until
 * set, the flags start false and positionNameForSingleChoice starts as an empty string.
 */
package com.bellenor.view.activities

import java.io.Serializable

/**
 * Being Serializable, the instance can only be written out if every value later assigned to it,
 * such as the concrete list and map objects, also serializes.
 */
class SelectedLineupPlayerRequest(val bellenorId: String) : Serializable {
    var selectedPlayerPositionName: Map<String, String>? = null
        private set
    var selectedPlayers: List<String>? = null
        private set
    var selectedSubstitutes: List<String>? = null
        private set
    var isCustomFormation = false
        private set
    var isSelectSubstitute = false
        private set
    var isSingleChoice = false
        private set
    var positionNameForSingleChoice = ""
        private set

    fun positionNameForSingleChoice(positionName: String) = apply {
        this.positionNameForSingleChoice = positionName
    }

    fun selectedPlayerPositionName(selectedPlayerPositionName: Map<String, String>) = apply {
        this.selectedPlayerPositionName = selectedPlayerPositionName
    }

    fun selectedPlayers(selectedPlayers: List<String>) = apply {
        this.selectedPlayers = selectedPlayers
    }

    fun selectedSubstitutes(selectedSubstitutes: List<String>) = apply {
        this.selectedSubstitutes = selectedSubstitutes
    }

    fun isCustomFormation(customFormation: Boolean) = apply {
        this.isCustomFormation = customFormation
    }

    fun isSelectSubstitute(selectSubstitute: Boolean) = apply {
        this.isSelectSubstitute = selectSubstitute
    }

    fun isSingleChoice(singleChoice: Boolean) = apply {
        this.isSingleChoice = singleChoice
    }
}
