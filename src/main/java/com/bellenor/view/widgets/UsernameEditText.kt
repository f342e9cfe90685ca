/*
 * Base username field that takes part in autofill as text only while it is enabled and shown, and
 * opts out otherwise. Subclasses validate filled values and pass rejected ones to ignoreAutoFill,
 * which forwards them to an optional listener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import androidx.appcompat.R
import com.google.android.material.textfield.TextInputEditText

open class UsernameEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) :
    TextInputEditText(context, attrs, defStyleAttr) {
    private var autoFillIgnoredListener: OnAutoFillIgnoredListener? = null
    fun interface OnAutoFillIgnoredListener {
        fun onAutofillIgnored(value: AutofillValue)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun getAutofillType(): Int {
        return if (isAutofillEnabled()) {
            View.AUTOFILL_TYPE_TEXT
        } else {
            View.AUTOFILL_TYPE_NONE
        }
    }

    protected fun ignoreAutoFill(value: AutofillValue) {
        // Does nothing when no listener is set.
        autoFillIgnoredListener?.onAutofillIgnored(value)
    }

    protected fun isAutofillEnabled(): Boolean {
        // isShown is false if this view or any ancestor is not visible or the view is not
        // attached.
        return isEnabled && isShown
    }

    fun setOnAutoFillIgnoredListener(listener: OnAutoFillIgnoredListener?) {
        autoFillIgnoredListener = listener
    }
}
