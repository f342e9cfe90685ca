package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 * Second intro slide for the repeat introduction
 */
class RepeatingIntroPage2 : IntroFragment() {

    /**
     * Gets the ID of the desired image resource.
     * @return The ID of the image.
     */
    override val introImageId: Int
        get() = R.drawable.repeating_event_intro_2

    /**
     * Gets the title.
     * @return The title.
     */
    override val introTitle: CharSequence
        get() = getString(R.string.repeat_event_intro_title)

    /**
     * Gets the main heading.
     * @return The heading.
     */
    override val introHeading: CharSequence
        get() = getString(R.string.repeat_event_intro_title2)

    /**
     * Gets the description.
     * @return The description.
     */
    override val introDescription: CharSequence
        get() = getString(R.string.repeat_event_intro_description2)

    /**
     * Gets the text for the action button.
     * @return The action text.
     */
    override val introButtonText: String
        get() = getString(R.string.general_next)
}
