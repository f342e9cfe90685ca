/*
 * Lets DiffUtil match respondent rows across list updates and decide whether a matched row has
 * changed.
 */
package com.bellenor.view.activities

import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent

class BellenorTaskResponseDiffCallback : DiffUtil.ItemCallback<BellenorTaskRespondent>() {
    /**
     * All three fields must match, so a recipient whose response type changes counts as one
     * removed row plus one added row.
     */
    override fun areItemsTheSame(a: BellenorTaskRespondent, b: BellenorTaskRespondent): Boolean {
        return a.recipientId == b.recipientId &&
                a.recipientType == b.recipientType &&
                a.responseType == b.responseType
    }

    override fun areContentsTheSame(a: BellenorTaskRespondent, b: BellenorTaskRespondent): Boolean {
        return a == b
    }
}
