/*
 * Supplies the last page of the main intro with the main_intro_3 image and text and a visible skip
 * button. Unlike the earlier pages, its button reads Get started. Its getters call getString on
 * each access and need the fragment attached.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

class MainIntroPage3 : IntroFragment() {
  override val introImageId: Int
    get() = R.drawable.main_intro_3

  override val introTitle: CharSequence
    get() = getString(R.string.intro_title)

  override val introHeading: CharSequence
    get() = getString(R.string.main_intro_3_title)

  override val introDescription: CharSequence
    get() = getString(R.string.main_intro_3_description)

  override val introButtonText: String
    get() = getString(R.string.intro_action_get_started)

  override val isSkipButtonVisible: Boolean
    get() = true
}
