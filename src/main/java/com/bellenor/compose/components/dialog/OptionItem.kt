package com.bellenor.compose.components.dialog

import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant

/**
 * This class represents an option item in an option dialog.
 *
 * @property text the option text.
 * @property buttonType the button type.
 * @property disableSeconds the number of seconds the button stays disabled, 0 by default.
 * @property testTag the test tag.
 */
data class OptionItem(
    val text: String,
    val buttonType: BellenorButtonType = BellenorButtonType.Primary,
    val buttonVariant: BellenorButtonVariant? = null,
    val disableSeconds: Int = 0,
    val testTag: String = "com.bellenor.bellenor:id/option",
) {
    /**
     * The factories differ only in buttonType and buttonVariant. Primary uses Primary with no
     * variant, secondary uses Primary with the Plain variant, and risky uses Destructive with
     * Plain. All default disableSeconds to 0 and share one testTag, so pass a distinct testTag
     * when a dialog shows several options that tests must tell apart.
     */
    companion object {
        /**
         * This method returns a primary option item.
         */
        fun createPrimary(text: String, disableSeconds: Int = 0, testTag: String = "com.bellenor.bellenor:id/option") =
            OptionItem(
                text = text,
                buttonType = BellenorButtonType.Primary,
                buttonVariant = null,
                disableSeconds = disableSeconds,
                testTag = testTag,
            )

        /**
         * This method returns a secondary option item.
         */
        fun createSecondary(text: String, disableSeconds: Int = 0, testTag: String = "com.bellenor.bellenor:id/option") =
            OptionItem(
                text = text,
                buttonType = BellenorButtonType.Primary,
                buttonVariant = BellenorButtonVariant.Plain,
                disableSeconds = disableSeconds,
                testTag = testTag,
            )

        /**
         * This method returns a risky option item.
         */
        fun createRisky(text: String, disableSeconds: Int = 0, testTag: String = "com.bellenor.bellenor:id/option") =
            OptionItem(
                text = text,
                buttonType = BellenorButtonType.Destructive,
                buttonVariant = BellenorButtonVariant.Plain,
                disableSeconds = disableSeconds,
                testTag = testTag,
            )
    }
}
