/*
 * Shows a text-entry dialog for whoever starts this activity and hands the entered text back as
 * the activity result. createIntent packs the title, message, initial text, the empty-allowed flag
 * and the button labels into extras. onShowDialog reads them back and builds the dialog.
 * onTextInputted copies the launching intent, replaces its text extra and sets RESULT_OK.
 * Dismissing the dialog finishes the activity whether or not text was confirmed, so the caller
 * gets RESULT_CANCELED unless onTextInputted ran first.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import com.bellenor.utils.StringUtils
import com.bellenor.view.dialogs.TextInputDialog
import unnamed.PathAndIntentHelpers

class TextInputDialogActivity : AbstractDialogActivity(), TextInputDialog.OnTextInputtedListener {

    override fun onShowDialog() {
        val title = intent.getStringExtra(EXTRA_TITLE)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val text = intent.getStringExtra(EXTRA_TEXT)
        val positiveText = intent.getStringExtra(EXTRA_POSITIVE_TEXT)
        val negativeText = intent.getStringExtra(EXTRA_NEGATIVE_TEXT)
        val allowEmpty = intent.getBooleanExtra(EXTRA_ALLOW_EMPTY, false)
        val emailExpected = intent.getBooleanExtra(EXTRA_EMAIL_EXPECTED, false)
        val dialog = TextInputDialog(
            this, title, message, text, this, allowEmpty,
            positiveText, negativeText,
            if (emailExpected) InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else null
        )
        // Ties the activity's lifetime to the dialog: any dismissal, confirmed or not, finishes
        // it.
        dialog.setOnDismissListener { finish() }
        dialog.setListener(this)
        if (emailExpected) {
            dialog.setValidator(EmailValidator())
        }
        dialog.show()
    }

    override fun onTextInputted(text: String) {
        // Copying the starting intent returns all of the caller's original extras, with EXTRA_TEXT
        // overwritten by the entered value.
        val intent = Intent(getIntent())
        intent.putExtra(EXTRA_TEXT, text)
        setResult(Activity.RESULT_OK, intent)
    }

    class EmailValidator : TextInputDialog.TextValidator {

        override fun validate(text: String): Boolean {
            return StringUtils.isEmailAddress(text)
        }
    }

    companion object {
        const val EXTRA_TEXT = "text"
        /**
         * Public so callers can add it themselves; createIntent does not set it, so it defaults to
         * false and no email validator is attached.
         */
        const val EXTRA_EMAIL_EXPECTED = "email_expected"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_POSITIVE_TEXT = "positive_text"
        private const val EXTRA_NEGATIVE_TEXT = "negative_text"
        private const val EXTRA_ALLOW_EMPTY = "allowEmpty"

        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context, title: String?, message: String?, text: String?, allowEmpty: Boolean,
            positiveText: String? = null, negativeText: String? = null
        ): Intent {
            val intent = PathAndIntentHelpers.checkedIntentWithExtra(context, context, TextInputDialogActivity::class.java, EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_TEXT, text)
            intent.putExtra(EXTRA_ALLOW_EMPTY, allowEmpty)
            intent.putExtra(EXTRA_POSITIVE_TEXT, positiveText)
            intent.putExtra(EXTRA_NEGATIVE_TEXT, negativeText)
            return intent
        }
    }
}
