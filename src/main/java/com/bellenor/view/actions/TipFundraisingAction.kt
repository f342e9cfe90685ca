/*
 * On execute, enqueues PostUsageUseCase to record a fundraising tip for one group. It is
 * Serializable, so the action can be stored and passed on.
 */
package com.bellenor.view.actions

import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import java.io.Serializable

class TipFundraisingAction(private val groupGid: String) : SyncAction, Serializable {
  override fun execute() {
    PostUsageUseCase.tipFundraising(groupGid).enqueue()
  }

  companion object {
    /**
     * A fixed id keeps serialized forms compatible.
     */
    private const val serialVersionUID = -4102930061519046172L
  }
}
