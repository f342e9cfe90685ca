/*
 * Wraps a Material text field, inflated from a layout, inside a frame and forwards each setter to
 * the inner TextInputLayout or TextInputEditText. XML attributes are read once at construction and
 * pushed through the same public setters, so XML and code take one path. An overlay view sits over
 * the field; while editing is off the overlay is shown and takes clicks, so a read-only field can
 * act as a button. Every setter uses safe calls and does nothing if an inner view is missing.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.bellenor.R

open class TextInputView : FrameLayout {

    /**
     * Shown only while the field is not editable, and it receives click listeners in place of the
     * frame.
     */
    private var clickOverlayView : View? = null

    var inputLayout : TextInputLayout? = null
        private set

    var editText : TextInputEditText? = null
        private set

    constructor(context: Context): super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * All four constructors end here. The layout is inflated with attachToRoot false and then
     * added by hand, so it becomes this frame's only child.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.text_input, this, false)
        addView(view)
        clickOverlayView = view.findViewById(R.id.click_overlay)
        inputLayout = view.findViewById(R.id.text_input_layout)
        editText = view.findViewById(R.id.edit_text)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TextInputView)
            try {
                if (a.hasValue(R.styleable.TextInputView_android_inputType)) {
                    setInputType(a.getInt(R.styleable.TextInputView_android_inputType, InputType.TYPE_NULL))
                }
                if (a.hasValue(R.styleable.TextInputView_android_maxLength)) {
                    a.getInt(R.styleable.TextInputView_android_maxLength, 0).let {
                        // A max length of zero or less adds no filter and the field stays
                        // unbounded; maxLength 10 installs a ten-character length filter.
                        if (it > 0) {
                            setInputFilter(InputFilter.LengthFilter(it))
                        }
                    }
                }
                if (a.hasValue(R.styleable.TextInputView_android_text)) {
                    setText(a.getString(R.styleable.TextInputView_android_text) ?: "")
                }
                if (a.hasValue(R.styleable.TextInputView_label)) {
                    setLabel(a.getString(R.styleable.TextInputView_label))
                }
                if (a.hasValue(R.styleable.TextInputView_placeholderText)) {
                    setPlaceholder(a.getString(R.styleable.TextInputView_placeholderText))
                }
                if (a.hasValue(R.styleable.TextInputView_prefixText)) {
                    setPrefix(a.getString(R.styleable.TextInputView_prefixText))
                }
                if (a.hasValue(R.styleable.TextInputView_suffixText)) {
                    setSuffix(a.getString(R.styleable.TextInputView_suffixText))
                }
                if (a.hasValue(R.styleable.TextInputView_editable)) {
                    setEditable(a.getBoolean(R.styleable.TextInputView_editable, true))
                }
            } finally {
                a.recycle()
            }
        }
    }

    fun getText() : String? {
        // Strips leading and trailing whitespace, so "  ab " gives "ab"; null only when the edit
        // text is missing.
        return editText?.text?.toString()?.trim()
    }

    fun setEditable(editable: Boolean) {
        // The disabled edit text blocks typing, and the now visible overlay catches taps that
        // would otherwise reach it.
        editText?.isEnabled = editable
        clickOverlayView?.visibility = if (!editable) View.VISIBLE else View.GONE
    }

    fun setError(error : CharSequence?) {
        inputLayout?.error = error
        // Focus moves to the field whenever an error is set, even a null one that clears it.
        editText?.requestFocus()
    }

    fun setInputFilter(inputFilter: InputFilter) {
        // Replaces all existing filters, so a length filter from XML is lost when another filter
        // is passed.
        editText?.filters = arrayOf(inputFilter)
    }

    fun setInputType(inputType: Int) {
        editText?.inputType = inputType
    }

    fun setKeyListener(keyListener: KeyListener?) {
        editText?.keyListener = keyListener
    }

    fun setLabel(label: CharSequence?) {
        inputLayout?.hint = label
        // The label doubles as the content description, so accessibility services announce the
        // field by it.
        editText?.contentDescription = label
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // The local copy keeps the smart cast valid; the frame itself gets the listener only when
        // the layout has no overlay.
        val overlay = clickOverlayView
        if (overlay != null) {
            overlay.setOnClickListener(onClickListener)
        } else {
            super.setOnClickListener(onClickListener)
        }
    }

    fun setPlaceholder(placeholder: CharSequence?) {
        inputLayout?.placeholderText = placeholder
    }

    fun setPrefix(prefix: String?) {
        inputLayout?.prefixText = prefix
    }

    fun setSuffix(suffix: String?) {
        inputLayout?.suffixText = suffix
        inputLayout?.helperText
    }

    fun setText(value: String?) {
        editText?.setText(value)
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        // Adds rather than replaces, so calling this twice leaves both watchers active.
        editText?.addTextChangedListener(textWatcher)
    }

}
