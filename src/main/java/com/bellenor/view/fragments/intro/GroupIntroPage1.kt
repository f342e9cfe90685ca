/*
 * Fills the intro layout for the first group page with resource strings and an image, and turns
 * the skip button on.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 A page in the group intro.
 */
class GroupIntroPage1 : IntroFragment() {

    /**
     * Because skip is visible, IntroFragment hides the text title bar, so this title does not
     * appear on screen.
     */
    override val introTitle: CharSequence get() = getString(R.string.intro_title)

    override val isSkipButtonVisible: Boolean
        get() = true

    override val introHeading: CharSequence get() = getString(R.string.group_intro_1_title)

    override val introDescription: CharSequence get() = getString(R.string.group_intro_1_description)

    override val introImageId: Int get() = R.drawable.group_intro_1

    override val introButtonText: String get() = getString(R.string.general_next)

}
