package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.PersonItemViewBinding

/**
 * [ChoiceItemViewHolder] for an item showing a person's data.
 */
class PersonItemViewHolder(
    val binding: PersonItemViewBinding
) : ChoiceItemViewHolder(binding.root) {

    override fun setChoiceState(selected: Boolean, disabled: Boolean) {
        binding.root.apply {
            setCheckIconChecked(selected)
            setDisabled(disabled)
            // A disabled item also stops taking clicks, so it cannot be toggled. Enabling it
            // restores clickability.
            isClickable = !disabled
        }
    }

    companion object {

        /**
         * Inflate the view and return the [PersonItemViewHolder] for it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PersonItemViewHolder {
            val binding = PersonItemViewBinding.inflate(inflater, parent, false)
            return PersonItemViewHolder(binding)
        }

    }

}
