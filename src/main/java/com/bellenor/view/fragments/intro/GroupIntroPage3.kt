package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 A page in the group intro.
 */
class GroupIntroPage3 : IntroFragment() {

    override fun getIntroTitle(): CharSequence = getString(R.string.intro_title)

    override fun isSkipButtonVisible(): Boolean {
        return true
    }

    override fun getIntroHeading(): CharSequence = getString(R.string.group_intro_3_title)

    override fun getIntroDescription(): CharSequence =
        getString(R.string.group_intro_3_description)

    override fun getIntroImageId(): Int = R.drawable.group_intro_3

    /**
     * Labelled OK instead of Next, but the click still calls showNextPage like the other pages.
     */
    override fun getIntroButtonText(): String = getString(R.string.general_ok)

}
