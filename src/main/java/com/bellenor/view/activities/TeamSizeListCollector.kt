/*
 * Replaces the activity's team size list with each emitted list.
 */
package com.bellenor.view.activities

class TeamSizeListCollector(
    private val activity: ComposeLineupActivity,
) {
    suspend fun invoke(it: List<Int>) {
        activity.teamSizeList.clear()
        activity.teamSizeList.addAll(it)
    }
}
