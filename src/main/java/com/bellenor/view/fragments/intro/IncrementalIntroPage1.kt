/*
 * Supplies the first page of the incremental new-features intro by overriding IntroFragment's
 * image, title, heading, description and button-label properties. It hides the skip button and
 * labels its button Next. Each getter calls getString on every access, so it needs an attached
 * fragment.
 */
package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

class IncrementalIntroPage1 : IntroFragment() {
  override val introImageId: Int
    get() = R.drawable.incremental_intro1_sprint69

  override val introTitle: CharSequence
    get() = getString(R.string.general_new_features)

  override val introHeading: CharSequence
    get() = getString(R.string.incremental_intro_sprint_69_title_1)

  override val introDescription: CharSequence
    get() = getString(R.string.incremental_intro_sprint_69_description_1)

  override val introButtonText: String
    get() = getString(R.string.general_next)

  override val isSkipButtonVisible: Boolean
    get() = false
}
