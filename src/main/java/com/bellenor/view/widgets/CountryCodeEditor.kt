/*
 * Wraps a calling-code text field and a tappable spinner view, both looked up in onFinishInflate,
 * so every method that touches the field needs inflation to have finished (the field is lateinit).
 * Tapping the spinner only notifies the listener, which chooses a country and writes it back
 * through setCountryCode. The field holds the code as "+N" text, and getCountryCode parses that
 * text back to a number.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.view.helper.UiHelper

class CountryCodeEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    internal lateinit var editText: EditText
    private var spinner: View? = null
    private var listener: OnPickCountryListener? = null
    fun getEditText(): EditText {
        return editText
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = findViewById(R.id.edit_text)!!
        spinner = findViewById(R.id.spinner)
        spinner?.setOnClickListener {
            if (listener != null) {
                listener?.onPickCountry(this@CountryCodeEditor)
            }
        }
    }

    fun getCountryCode(): Int {
        try {
            // Example: " +44 " becomes "+44", then "44", then 44; empty or non-numeric text throws
            // inside the try, and null text falls through the Elvis, so both give 0.
            return getEditText().text?.toString()?.trim()?.replace("+", "")?.toInt() ?: 0
        } catch (t: Throwable) {
            return 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCountryCode(countryCode: Int) {
        getEditText().setText("+$countryCode")
        // setError(null) clears any old error and, being empty, does not request focus.
        setError(null)
    }

    fun setCountryCode(alphaCode: String?) {
        // A null or empty alpha code leaves the field as it is.
        if (!TextUtils.isEmpty(alphaCode)) {
            setCountryCode(PhoneUtils.getCountryCodeForRegion(alphaCode))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling or disabling the wrapper is passed on to both children, so a disabled editor
        // cannot be typed into or tapped.
        getEditText().isEnabled = enabled
        spinner?.isEnabled = enabled
    }

    fun setError(error: CharSequence?) {
        UiHelper.setTextInputLayoutError(getEditText(), error)
        // A non-empty error also moves focus to the field.
        if (!TextUtils.isEmpty(error)) {
            getEditText().requestFocus()
        }
    }

    fun setOnPickCountryListener(listener: OnPickCountryListener?) {
        this.listener = listener
    }

    fun interface OnPickCountryListener {
        fun onPickCountry(editor: CountryCodeEditor?)
    }
}
