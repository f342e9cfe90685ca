/*
 * A read-only text input that shows an arbitrary data object as text through a DataMapper, and can
 * add a required marker to its hint. setDataMapper must be called before assigning non-null data,
 * and isRequired must be set before calling setHint.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.bellenor.R

class SelectableInputLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextInputView(context, attributeSet, defStyleAttr) {

    interface DataMapper {
        fun getDisplayString(e: Any): String?
    }

    private var mapper: DataMapper? = null
    var isRequired = false

    var data: Any? = null
        set(value) {
            field = value
            updateEditor()
        }

    init {
        // The text changes only through the data property, not by typing.
        setEditable(false)
    }

    /**
     * Null data clears the text to "". Non-null data without a mapper throws
     * IllegalArgumentException, and a mapper returning null sets null text.
     */
    private fun updateEditor() {
        var result: String? = ""
        if (data != null) {
            if (mapper == null) {
                throw IllegalArgumentException("u must set a data mapper first!")
            }
            mapper?.let {
                result = it.getDisplayString(data!!)
            }
        }
        editText?.setText(result)
    }

    fun setDataMapper(mapper: DataMapper) {
        this.mapper = mapper
    }

    fun setHint(hint: String) {
        // For example, a hint of "Name" becomes "Name(" followed by the general_required string
        // and ")".
        if (isRequired) {
            val requiredTip = context.resources.getString(R.string.general_required)
            inputLayout?.let {
                it.hint = "$hint($requiredTip)"
            }
        } else {
            inputLayout?.let {
                it.hint = hint
            }
        }
    }
}
