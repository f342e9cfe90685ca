/*
 * Lets DiffUtil match recipients by id and treat them as unchanged only when equals holds, so a
 * recipient with the same id but changed data is rebound in place.
 */
package com.bellenor.view.activities

import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient

class MatchConfirmationRecipientDiffCallback : DiffUtil.ItemCallback<MatchConfirmationRecipient>() {
    override fun areItemsTheSame(
        oldItem: MatchConfirmationRecipient,
        newItem: MatchConfirmationRecipient
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: MatchConfirmationRecipient,
        newItem: MatchConfirmationRecipient
    ): Boolean {
        return oldItem == newItem
    }
}
