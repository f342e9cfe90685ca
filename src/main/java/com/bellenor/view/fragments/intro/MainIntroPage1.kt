/*
 * Supplies the first page of the main intro by overriding IntroFragment's properties with the
 * main_intro_1 image and strings. It shows the skip button and labels its button Next. Its getters
 * resolve their strings on every access.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

class MainIntroPage1 : IntroFragment() {
  override val introImageId: Int
    get() = R.drawable.main_intro_1

  override val introTitle: CharSequence
    get() = getString(R.string.intro_title)

  override val introHeading: CharSequence
    get() = getString(R.string.main_intro_1_title)

  override val introDescription: CharSequence
    get() = getString(R.string.main_intro_1_description)

  override val introButtonText: String
    get() = getString(R.string.general_next)

  override val isSkipButtonVisible: Boolean
    get() = true
}
