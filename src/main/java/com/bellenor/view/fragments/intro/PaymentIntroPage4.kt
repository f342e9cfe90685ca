package com.bellenor.view.fragments.intro

import com.bellenor.bellenor.R

/**
 * Fourth intro slide for the payment introduction
 */
class PaymentIntroPage4 : IntroFragment() {

    /**
     * Gets the ID of the desired image resource.
     * @return The ID of the image.
     */
    override val introImageId: Int
        get() = R.drawable.payment_intro_4

    /**
     * Gets the title.
     * @return The title.
     */
    override val introTitle: CharSequence
        get() = getString(R.string.general_registration_fee)

    /**
     * Gets the main heading.
     * @return The heading.
     */
    override val introHeading: CharSequence
        get() = getString(R.string.payment_intro_slide_4_title)

    /**
     * Gets the description.
     * @return The description.
     */
    override val introDescription: CharSequence
        get() = getString(R.string.payment_intro_slide_4_description)

    /**
     * Gets the text for the action button.
     * @return The action text.
     */
    override val introButtonText: String
        get() = getString(R.string.payment_setup_payout_account)

    /**
     * Indicates whether the cancel button is displayed.
     * @return The visibility of the cancel button.
     */
    override val isCancelButtonVisible: Boolean
        get() = true
}
