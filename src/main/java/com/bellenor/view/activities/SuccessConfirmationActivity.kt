/*
 * Shows a confirmation screen whose title and message come from the launching Intent, and closes
 * it when OK is pressed. createIntent writes the two extras under the same keys that onCreate
 * reads back, so the keys must stay in step.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.databinding.ActivitySuccessConfirmationBinding
import unnamed.PathAndIntentHelpers

class SuccessConfirmationActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivitySuccessConfirmationBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val intent = getIntent()
        // A missing extra yields null, which leaves the text view empty.
        binding.title.setText(intent.getStringExtra(EXTRA_TITLE))
        binding.message.setText(intent.getStringExtra(EXTRA_MESSAGE))
        binding.buttonOk.setOnClickListener {
            closeActivity()
        }
        // The result is set once, before any interaction, so the caller receives RESULT_OK and a
        // copy of the launching Intent, extras included, when the OK button finishes the activity.
        setResult(Activity.RESULT_OK, Intent(intent))
    }

    private fun closeActivity() {
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_TITLE = "title"

        fun createIntent(context: Context, title: String?, message: String?): Intent {
            val intent: Intent = PathAndIntentHelpers.checkedIntentWithExtra(
                context, context, SuccessConfirmationActivity::class.java,
                EXTRA_TITLE, title
            )
            // The title goes in through the helper and the message is added here, both under the
            // keys that onCreate reads.
            intent.putExtra(EXTRA_MESSAGE, message)
            return intent
        }
    }
}
