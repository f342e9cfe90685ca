/*
 * Lets a user type or paste a short group code, looks the group up, and starts a signup flow for
 * it, then passes that flow's result back to whoever opened this screen. On start, a 5-character
 * clipboard text brings up a paste prompt; otherwise the code editor gets focus and the keyboard.
 * A complete code triggers the lookup; success launches the next screen through memberLauncher,
 * and failure shows a dialog or a toast.
 */
package com.bellenor.view.activities

import android.app.Dialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.usecase.group.QuerySharedGroupInfoUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEnterGroupCodeBinding
import com.bellenor.utils.asBellenorError
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.GroupCodeEditor

class EnterGroupCodeActivity : AbstractBellenorActivity(), GroupCodeEditor.OnCodeCompleteListener {

    private lateinit var binding: ActivityEnterGroupCodeBinding
    /**
     * Registered in onCreate and used by onCodeComplete to start the signup flow and receive its
     * result.
     */
    private lateinit var memberLauncher: ActivityResultLauncher<Intent>

    // Returns the clipboard text only when it has the length of a group code (5 characters)
    private fun getCodeFromClipboard(): String? {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        return if (clipboard != null) {
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val text = clip.getItemAt(0).text
                if (text != null && text.length == 5) {
                    text.toString()
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun handleResult(resultCode: Int, data: Intent?) {
        // Fills in group_name only when the result lacks it but carries a group parcelable, so
        // callers can read the name either way; e.g. data holding a group named X gains group_name
        // X.
        if (data != null && !data.hasExtra("group_name") && data.hasExtra("group")) {
            @Suppress("DEPRECATION")
            val sharedGroupInfo = data.getParcelableExtra<SharedGroupInfo?>("group")
            if (sharedGroupInfo != null) {
                data.putExtra("group_name", sharedGroupInfo.name)
            }
        }
        // Any result that reaches this point, including the unchanged data, is forwarded to the
        // caller, and this screen closes.
        setResult(resultCode, data)
        finish()
    }

    private fun onCodeError(error: BellenorError) {
        // A 404 code gets a dialog with the invalid-code title and description; every other error
        // is shown as a toast.
        if (error.code == 404) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.group_code_invalid_title)
            builder.setMessage(R.string.group_code_invalid_description)
            builder.setPositiveButton(R.string.general_ok, null)
            val dialog: Dialog = builder.create()
            // Leaves the soft keyboard state as it is when the dialog opens.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
            dialog.show()
        } else {
            ToastHelper.toastError(error)
        }
    }

    //region GroupCodeEditor.OnCodeCompleteListener
    override fun onCodeComplete(code: String) {
        // The lookup runs inside withSimpleProgress, and its outcome is handled by the onSuccess
        // and onFailure calls chained below.
        withSimpleProgress {
            QuerySharedGroupInfoUseCase(code)()
        }
            .onSuccess { result ->
                memberLauncher.launch(SignupGroupFlowStartActivity.createIntent(this@EnterGroupCodeActivity, result, "Enter code"))
            }
            .onFailure { e ->
                onCodeError(e.asBellenorError())
            }
    }
    //endregion

    //region Activity class implementation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterGroupCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        // The listener is set before the clipboard code can be placed in the editor below.
        binding.codeEditor.setOnCodeCompleteListener(this)

        val clipboardCode = getCodeFromClipboard()
        // getCodeFromClipboard returns either null or a 5-character text, so this check only
        // filters out the null case.
        if (!clipboardCode.isNullOrEmpty()) {
            OptionDialog(this, resources.getString(R.string.paste_group_code_title), resources.getString(R.string.paste_group_code_description), arrayOf(OptionDialog.Option.primary(resources.getString(R.string.paste_group_code_paste_action)), OptionDialog.Option.secondary(resources.getString(R.string.paste_group_code_enter_manually_action))),
                DialogInterface.OnClickListener { _, position ->
                    if (position == 0) {
                        binding.codeEditor.setCode(clipboardCode)
                    }
                }).show()
        } else {
            binding.codeEditor.requestFocus()
            UiHelper.showKeyboard(binding.codeEditor)
        }

        // Registration happens in onCreate because result launchers must be registered before the
        // activity starts.
        memberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled flow keeps this screen open so another code can be entered.
            if (result.resultCode != RESULT_CANCELED) {
                handleResult(result.resultCode, data)
            }
        }

        BellenorAnalytics.getInstance().enterGroupSignUpEnterCode()
    }
    //endregion
}
