/*
 * Each call reads the host activity's default ViewModelProvider.Factory anew; a fragment that is
 * not attached makes requireActivity throw IllegalStateException.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * @see Fragment.activityViewModels
 */
class BellenorPageFragmentActivityViewModelsDefault3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
