/*
 * Forwards each emitted formation list to the activity and fires onSuccess at most once.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.lineup.LineupFormation
import kotlin.jvm.internal.Ref

class FormationsByTeamSizeCollector(
    private val activity: ComposeLineupActivity,
    private val didRunOnSuccess: Ref.BooleanRef,
    private val onSuccess: () -> Unit,
) {
    suspend fun invoke(it: List<LineupFormation>){
        activity.onFormationsChanged(it)
        // Empty lists never trigger onSuccess, and the shared flag stops later emissions from
        // firing it again.
        if(!didRunOnSuccess.element && it.isNotEmpty()){
            didRunOnSuccess.element = true
            onSuccess()
        }
    }
}
