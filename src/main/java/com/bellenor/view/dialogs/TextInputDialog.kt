/*
 * Shows an alert dialog with one text field and an optional title and message, and hands the
 * trimmed text to a listener when the positive button is pressed. The constructor builds the
 * buttons and the view. When empty results are not allowed, a text watcher enables the positive
 * button only for text that passes the validator, or for any non-blank text if no validator is
 * set. onStart disables the button if the field starts empty. Both buttons route through onClick,
 * which then hides the keyboard.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.TextInputDialogBinding
import com.bellenor.view.helper.UiHelper

class TextInputDialog @JvmOverloads constructor(
    context: Context,
    title: String?,
    message: String?,
    text: String?,
    callBack: OnTextInputtedListener?,
    private val mAllowEmptyResult: Boolean = false,
    positiveButton: String? = null,
    negativeButton: String? = null,
    inputType: Int? = null
) :
    AlertDialog(context), DialogInterface.OnClickListener {
    private val binding: TextInputDialogBinding
    private var mCallBack: OnTextInputtedListener? = callBack
    private var mValidator: TextValidator? = null

    interface OnTextInputtedListener {
        fun onTextInputted(text: String)
    }

    interface TextValidator {
        /**
         * validate the text
         * @param text the text to be validated
         * @return true -> text is valid; false -> invalid
         */
        fun validate(text: String): Boolean
    }

    init {
        setButton(
            BUTTON_POSITIVE,
            positiveButton ?: context.getString(R.string.general_action_save),
            this
        )
        setButton(
            BUTTON_NEGATIVE,
            negativeButton ?: context.getString(R.string.general_action_cancel),
            this
        )
        setIcon(0)
        setCanceledOnTouchOutside(false)
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.text_input_dialog, null)
        binding = TextInputDialogBinding.bind(view)
        if (TextUtils.isEmpty(title)) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = title
        }
        if (TextUtils.isEmpty(message)) {
            binding.message.visibility = View.GONE
        } else {
            binding.message.text = message
        }
        if (inputType != null) {
            binding.inputText.inputType = inputType
        }
        // The watcher is registered only here, so when empty results are allowed a validator set
        // through setValidator is never consulted.
        if (!mAllowEmptyResult) {
            binding.inputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The button may not exist yet, for example when setText below fires this
                    // watcher during construction, so a null button is skipped.
                    getButton(BUTTON_POSITIVE)?.apply {
                        val edited = s?.toString()?.trim() ?: ""
                        // With no validator, "  ab " trims to "ab" and enables the button, while "
                        // " trims to empty and disables it.
                        isEnabled = mValidator?.validate(edited) ?: edited.isNotEmpty()
                    }
                }
            })
        }
        // The watcher is attached before this call, so it also sees this initial value; the cursor
        // is then placed after its last character.
        if (!TextUtils.isEmpty(text)) {
            binding.inputText.setText(text)
            binding.inputText.setSelection(binding.inputText.length())
        }
        setView(view)
        // set the IME state
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.inputText.requestFocus()
    }

    /**
     * This uses the same trimming as the watcher, so the listener never receives leading or
     * trailing whitespace.
     */
    private val text: String
        get() = binding.inputText.text?.toString()?.trim() ?: ""

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_NEGATIVE -> cancel()
            // If empty results are allowed, this can pass an empty string.
            BUTTON_POSITIVE -> mCallBack?.onTextInputted(text)
            else -> {}
        }
        UiHelper.hideKeyboard(binding.inputText)
    }

    override fun onStart() {
        super.onStart()
        if (!mAllowEmptyResult) {
            // This covers a dialog that opens with an empty field, because the watcher reacts only
            // to text changes.
            if (text.isEmpty()) {
                getButton(BUTTON_POSITIVE)?.let {
                    it.isEnabled = false
                }
            }
        }
    }

    fun setListener(listener: OnTextInputtedListener?) {
        mCallBack = listener
    }

    /**
     * The validator takes effect on the next edit, because only the watcher reads it.
     */
    fun setValidator(validator: TextValidator?) {
        mValidator = validator
    }
}
