/*
 * Lets the user pick one of two event visibility values and hands it back to the caller as an
 * activity result. createIntent builds the launch intent and may carry the current value under
 * EXTRA_VISIBILITY. onCreate checks the icon for that value. A tap on either option checks it,
 * copies the launching intent, adds the choice and finishes with RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.db.schema.type.EventVisibility
import com.bellenor.bellenor.databinding.ActivitySelectEventVisibilityBinding
import kotlin.jvm.JvmStatic

class SelectEventVisibilityActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivitySelectEventVisibilityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectEventVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        binding.optionInvitees.setOnClickListener { onInviteesOptionClick() }
        binding.optionAll.setOnClickListener { onAllOptionClick() }

        // Without this extra, neither check icon is touched here. An extra that is present but
        // null unchecks both icons.
        if (intent.hasExtra(EXTRA_VISIBILITY)) {
            setVisibility(intent.getSerializableExtra(EXTRA_VISIBILITY) as EventVisibility?)
        }
    }

    private fun onInviteesOptionClick() {
        setVisibility(EventVisibility.INVITEES)
        finishWithResult(EventVisibility.INVITEES)
    }

    private fun onAllOptionClick() {
        setVisibility(EventVisibility.ALL)
        finishWithResult(EventVisibility.ALL)
    }

    private fun setVisibility(visibility: EventVisibility?) {
        // Identity comparison works because enum constants are singletons. A null value leaves
        // both icons unchecked.
        binding.optionInviteesCheckIcon.isChecked = visibility === EventVisibility.INVITEES
        binding.optionAllCheckIcon.isChecked = visibility === EventVisibility.ALL
    }

    private fun finishWithResult(visibility: EventVisibility) {
        // The launching intent is copied, so any extras the caller passed come back alongside the
        // chosen visibility.
        val resultIntent = Intent(intent).apply {
            putExtra(EXTRA_VISIBILITY, visibility)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        const val EXTRA_VISIBILITY = "visibility"

        @JvmStatic
        fun createIntent(context: Context, visibility: EventVisibility?): Intent {
            val intent = Intent(context, SelectEventVisibilityActivity::class.java)
            // A null visibility is left out, so the screen opens with no option pre-checked.
            if (visibility != null) {
                intent.putExtra(EXTRA_VISIBILITY, visibility)
            }
            return intent
        }
    }
}
