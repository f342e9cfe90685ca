/*
 * Supplies the resources for the third group intro page. It keeps the skip button but labels the
 * main button with the OK string instead of next.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 A page in the group intro.
 */
class GroupIntroPage3 : IntroFragment() {

    override val introTitle: CharSequence get() = getString(R.string.intro_title)

    override val isSkipButtonVisible: Boolean
        get() = true

    override val introHeading: CharSequence get() = getString(R.string.group_intro_3_title)

    override val introDescription: CharSequence get() =
        getString(R.string.group_intro_3_description)

    override val introImageId: Int get() = R.drawable.group_intro_3

    /**
     * The button still calls showNextPage on IntroActivity; only its label differs from the
     * earlier pages.
     */
    override val introButtonText: String get() = getString(R.string.general_ok)

}
