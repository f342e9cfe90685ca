/*
 * Returns the same fragment it was built with, unchanged, on every invocation.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.fragment.app.Fragment

class NewCampaignListFragmentViewModelFragment6(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
