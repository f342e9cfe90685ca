/*
 * Supplies the second and closing page of the incremental new-features intro. It keeps the same
 * title and hidden skip button as page one, but its button is labelled Close. Its strings are
 * resolved with getString on every read, which requires the fragment to be attached.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

class IncrementalIntroPage2 : IntroFragment() {
  override val introImageId: Int
    get() = R.drawable.incremental_intro2_sprint69

  override val introTitle: CharSequence
    get() = getString(R.string.general_new_features)

  override val introHeading: CharSequence
    get() = getString(R.string.incremental_intro_sprint_69_title_2)

  override val introDescription: CharSequence
    get() = getString(R.string.incremental_intro_sprint_69_description_2)

  override val introButtonText: String
    get() = getString(R.string.general_close)

  override val isSkipButtonVisible: Boolean
    get() = false
}
