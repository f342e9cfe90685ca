/*
 * Supplies the second page of the main intro with the main_intro_2 image and text, a visible skip
 * button and a Next button. Like the other pages, it reads its strings through getString each
 * time, so it needs an attached context.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

class MainIntroPage2 : IntroFragment() {
  override val introImageId: Int
    get() = R.drawable.main_intro_2

  override val introTitle: CharSequence
    get() = getString(R.string.intro_title)

  override val introHeading: CharSequence
    get() = getString(R.string.main_intro_2_title)

  override val introDescription: CharSequence
    get() = getString(R.string.main_intro_2_description)

  override val introButtonText: String
    get() = getString(R.string.general_next)

  override val isSkipButtonVisible: Boolean
    get() = true
}
