/*
 * Returns the host activity's store on each call; requireActivity throws IllegalStateException
 * when no activity is attached.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * @see Fragment.activityViewModels
 */
class BellenorPageFragmentActivityViewModelsDefault4(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
