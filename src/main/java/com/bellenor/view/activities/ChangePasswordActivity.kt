/*
 * Lets the user change their password. The three fields are watched so the extended save button is
 * enabled only when all of them hold text. A click checks the fields locally in a fixed order and
 * then sends the change through accountApi inside a modal progress. On success the activity
 * returns RESULT_OK and closes; a 403 or 400 reply opens a dialog that clears the affected fields
 * and focuses them again. A highlighted reminder opens ForgotPasswordActivity, and an OK result
 * from it also finishes this screen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.Self
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityChangePasswordBinding
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import java.net.HttpURLConnection

class ChangePasswordActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var resetPasswordLauncher: ActivityResultLauncher<Intent>

    /**
     * Recomputed by the text watcher after each edit in any of the three fields, and read by
     * onPrepareExtendedFab to enable the save button.
     */
    private var isAllParamsInputted: Boolean = false

    /**
     * Checks run in order and stop at the first failure, so at most one field shows an error. All
     * three errors are cleared first, so a field that has been fixed loses its old message.
     */
    private fun eSave() {
        // Ignores clicks while a request is already running.
        if (isInModalProgress) return

        UiHelper.setTextInputLayoutError(binding.currentPassword, null)
        UiHelper.setTextInputLayoutError(binding.password1, null)
        UiHelper.setTextInputLayoutError(binding.password2, null)
        val currentPassword = binding.currentPassword.text.toString()
        val password1 = binding.password1.text.toString()
        val password2 = binding.password2.text.toString()
        if (currentPassword.isEmpty()) {
            UiHelper.setTextInputLayoutError(binding.currentPassword, getString(R.string.error_field_required))
            binding.currentPassword.requestFocus()
        } else if (password1.isEmpty()) {
            UiHelper.setTextInputLayoutError(binding.password1, getString(R.string.error_field_required))
            binding.password1.requestFocus()
        } else if (password1.length < 8) {
            UiHelper.setTextInputLayoutError(binding.password1, getString(R.string.onboarding_password_to_short_warning))
            binding.password1.requestFocus()
        } else if (password1.isBlank()) {
            // Removes the whitespace-only value before showing the dialog, so the user starts the
            // new password from an empty field.
            binding.password1.setText("")
            AlertDialog.Builder(this).setMessage(R.string.error_password_empty)
                .setPositiveButton(R.string.general_ok) { di, _ ->
                    di.dismiss()
                    binding.password1.requestFocus()
                }
                .show()
        } else if (!TextUtils.equals(password1, password2)) {
            UiHelper.setTextInputLayoutError(binding.password2, getString(R.string.error_password_not_the_same))
            binding.password2.requestFocus()
        } else {
            // Runs only after every local check has passed; the current and new passwords are sent
            // as typed, with null as the second argument.
            withModalProgress {
                accountApi.securityChangePassword(currentPassword, null, password1)
            }.onSuccess {
                ToastHelper.toastText(R.string.toast_password_reset_successfully)

                setResult(Activity.RESULT_OK)

                finish()
            }.onFailure {
                // A 403 reply is treated as a wrong current password and a 400 reply as a new
                // password equal to the current one. Any other failure is shown as a toast.
                when (BellenorError.from(it).code) {
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        showPasswordErrorDialog()
                    }

                    400 -> {
                        showPasswordSameErrorDialog()
                    }

                    else -> {
                        ToastHelper.toastError(it)
                    }
                }
            }
        }
    }

    /**
     * Tapping outside does not close this dialog, so the user must press OK, which clears the
     * rejected current password and opens the keyboard on that field.
     */
    private fun showPasswordErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.general_title_error)
            .setMessage(R.string.error_current_password_wrong)
            .setPositiveButton(R.string.general_ok) { di, _ ->
                binding.currentPassword.setText("")
                showSoftInput(binding.currentPassword)
                di.dismiss()
            }
            .show().setCanceledOnTouchOutside(false)
    }

    /**
     * Both new-password fields are cleared so the user enters and confirms a different password
     * from the start.
     */
    private fun showPasswordSameErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.general_title_error)
            .setMessage(R.string.error_new_password_same_as_current_password)
            .setPositiveButton(R.string.general_ok) { di, _ ->
                binding.password2.setText("")
                binding.password1.setText("")
                showSoftInput(binding.password1)
                di.dismiss()
            }
            .show()
            .setCanceledOnTouchOutside(false)
    }

    /**
     * Focus is requested first so that the keyboard toggled next is attached to this field.
     */
    private fun showSoftInput(view: EditText) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, true)

        // A successful password reset closes this screen as well
        resetPasswordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result, such as the user backing out of the reset flow, leaves this screen
            // open.
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Uses isNullOrEmpty, not isBlank, so whitespace-only input still enables the
                // button; eSave handles that case.
                isAllParamsInputted =
                    !binding.currentPassword.text.isNullOrEmpty() && !binding.password1.text.isNullOrEmpty() && !binding.password2.text.isNullOrEmpty()

                // Refreshes the save button so its enabled state follows the new value of
                // isAllParamsInputted.
                invalidateExtendedFab()
            }
        }
        // One watcher is shared by all three fields, because the flag depends on every field no
        // matter which one changed.
        binding.currentPassword.addTextChangedListener(textWatcher)
        binding.password1.addTextChangedListener(textWatcher)
        binding.password2.addTextChangedListener(textWatcher)

        TextHelper.setHighlightText(binding.reminder, R.string.change_password_forgot_password) {
            // Passes the phone number and email from the stored profile, along with the
            // CHANGE_PASSWORD entrance, into the reset flow.
            val intent =
                ForgotPasswordActivity.createIntent(this, Self.profile.phoneNumber, Self.profile.email, ForgotPasswordActivity.Entrance.CHANGE_PASSWORD)

            resetPasswordLauncher.launch(intent)
        }

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button is disabled while a request is in progress or while any field is empty.
        fab.isEnabled = (!isInModalProgress && isAllParamsInputted)
    }
}
