package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 A page in the group intro.
 */
class GroupIntroPage2 : IntroFragment() {

    override fun getIntroTitle(): CharSequence = getString(R.string.intro_title)

    /**
     * Showing skip swaps in the action bar, so the title from getIntroTitle is never displayed on
     * this page.
     */
    override fun isSkipButtonVisible(): Boolean {
        return true
    }

    override fun getIntroHeading(): CharSequence = getString(R.string.group_intro_2_title)

    override fun getIntroDescription(): CharSequence  = getString(R.string.group_intro_2_description)

    override fun getIntroImageId(): Int = R.drawable.group_intro_2

    override fun getIntroButtonText(): String = getString(R.string.general_next)

}
