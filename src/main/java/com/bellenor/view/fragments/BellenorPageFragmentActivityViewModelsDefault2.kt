/*
 * Returns the caller's CreationExtras when a producer is given, otherwise the host activity's
 * defaults; with a producer set, the activity is never looked up.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * @see Fragment.activityViewModels
 */
class BellenorPageFragmentActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
