/*
 * Returns the hosting activity's view model store on each call, and throws while the fragment is
 * detached.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
