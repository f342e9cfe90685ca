/*
 * Always returns the fragment it was built with, so that fragment can be supplied as a lazily
 * requested value.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment

// Based on viewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentSelfProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
