/*
 * Email variant of the username field: it fills only values that look like an email address and
 * passes the rest to the ignore listener. When the framework asks for a value to save, it offers
 * the trimmed text only if that is an email and the field is eligible.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import androidx.appcompat.R
import com.bellenor.utils.StringUtils

class UsernameEmailEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) :
    UsernameEditText(context, attrs, defStyleAttr) {
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue) {
        // Any exception, including textValue on a non-text value, is caught and discarded.
        try {
            if (StringUtils.isEmailAddress(value.textValue.toString())) {
                super.autofill(value)
            } else {
                ignoreAutoFill(value)
            }
        } catch (ignored: Exception) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun getAutofillValue(): AutofillValue? {
        val username: String? = text?.toString()?.trim()
        // Returning null offers nothing to save.
        if (!isAutofillEnabled() || username == null || !StringUtils.isEmailAddress(username) || username.isNullOrEmpty()) {
            return null
        }
        return AutofillValue.forText(username)
    }
}
