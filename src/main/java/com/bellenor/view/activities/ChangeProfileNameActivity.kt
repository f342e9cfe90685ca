/*
 * Lets the user edit their first and last name, prefilled from the current profile, and save them
 * with a floating save button. Edits in either field ask for the button to be refreshed, and its
 * enabled state comes from canSave. A click runs eSave, which checks again, validates the trimmed
 * names and runs the update use case inside withModalProgress. On success it finishes with
 * RESULT_OK; on failure it shows an error toast.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.usecase.profile.UpdateMyNameUseCase
import com.bellenor.model.Self
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityChangeProfileNameBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper.toastCheckmark
import com.bellenor.view.helper.ToastHelper.toastError

class ChangeProfileNameActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityChangeProfileNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeProfileNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        // Both editors share one watcher, so an edit in either field re-evaluates the save button.
        val twa = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                invalidateExtendedFab()
            }
        }
        binding.firstNameEditor.addTextChangedListener(twa)
        binding.lastNameEditor.addTextChangedListener(twa)

        // With no profile loaded, both fields stay empty, so canSave returns false.
        Self.profile?.also { profile ->
            val firstName = profile.firstName
            val lastName = profile.lastName
            binding.firstNameEditor.setText(firstName)
            binding.lastNameEditor.setText(profile.lastName)
            // Moves the cursor past the prefilled text; the move is skipped for an empty name.
            if (!TextUtils.isEmpty(firstName)) {
                binding.firstNameEditor.setSelection(binding.firstNameEditor.length())
            }
            if (!TextUtils.isEmpty(lastName)) {
                binding.lastNameEditor.setSelection(binding.lastNameEditor.length())
            }
        }

        setHasExtendedFab()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave()
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    /**
     * Names are trimmed first, so a name of only spaces, such as "  ", becomes "" and counts as
     * empty. While a modal progress is running, this also returns false, so a click during a save
     * is ignored.
     */
    private fun canSave(): Boolean = when {
        isInModalProgress -> false
        binding.firstNameEditor.text.toString().trim().isEmpty() -> false
        binding.lastNameEditor.text.toString().trim().isEmpty() -> false
        else -> true
    }

    private fun eSave() {
        // The checks run again here because a click does not pass through onPrepareExtendedFab.
        if (!canSave()) {
            return
        }
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()
        if (!NameUtils.validateUserName(this, firstName, lastName)) {
            return
        }

        // The use case gets the same trimmed values that passed validation; on success, the
        // calling screen receives RESULT_OK.
        withModalProgress { UpdateMyNameUseCase(firstName, lastName)() }
            .onSuccess {
                toastCheckmark()
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure { e ->
                toastError(e)
            }
    }
}
