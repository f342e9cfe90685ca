/*
 * Wraps a fragment as a function returning that same instance.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider11(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
