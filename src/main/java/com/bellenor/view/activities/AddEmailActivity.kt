/*
 * Lets the user enter an email address and add it as an email contact point. The extended action
 * button is enabled only for a trimmed, valid address while no modal progress runs. Each edit
 * re-evaluates the button through invalidateExtendedFab and onPrepareExtendedFab. A successful add
 * returns the address to the caller under EXTRA_ADDED_EMAIL with RESULT_OK and finishes the
 * activity; a failure shows an alert and leaves the screen open.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.usecase.profile.AddContactPointUseCase
import com.bellenor.bellenor.databinding.ActivityAddEmailBinding
import com.bellenor.utils.StringUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.UiHelper

class AddEmailActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityAddEmailBinding
    private var email = ""

    private val canSave: Boolean
        get() {
            // Returning false while a save is in progress disables the button and makes eSave
            // return early.
            if (isInModalProgress) return false
            val text = binding.emailEditor.text.toString().trim()
            return !TextUtils.isEmpty(text) && StringUtils.isEmailAddress(text)
        }

    private fun eSave() {
        // Checks the same rule as the button state again, so a click while it is invalid or busy
        // does nothing.
        if (!canSave) return

        email = binding.emailEditor.text.toString().trim()

        UiHelper.hideKeyboard(this)

        // Runs the use case under modal progress, and its outcome selects the success or failure
        // branch.
        withModalProgress {
            AddContactPointUseCase(ContactPointType.EMAIL, email).invoke()
        }.onSuccess {
            val data = Intent().putExtra(EXTRA_ADDED_EMAIL, email)
            setResult(RESULT_OK, data)
            finish()
        }.onFailure { error ->
            Alerts.showAddingContactPointError(this, error.asBellenorError(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Turns on home-as-up and toolbar progress; the third flag keeps the base class default.
        initializeBaseViews(true, true)

        binding.emailEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Updating after every change keeps the button's enabled state in step with canSave.
            override fun afterTextChanged(s: Editable?) {
                invalidateExtendedFab()
            }
        })

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave
    }

    companion object {
        const val EXTRA_ADDED_EMAIL = "added_email"
    }
}
