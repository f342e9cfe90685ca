/*
 * Phone variant of the username field that can be linked to a separate calling-code field. When
 * filling a valid mobile number while linked, it puts "+code" in the linked field and only the
 * national number here. When supplying a value, it prefixes the linked field's text before
 * checking validity.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.appcompat.R
import com.bellenor.utils.PhoneUtils

class UsernamePhoneNumberEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) :
    UsernameEditText(context, attrs, defStyleAttr) {
    /**
     * Stays null until linkCountryCode is called, and a later call replaces it.
     */
    private var countryCodeEditor: EditText? = null

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue) {
        try {
            var autofillValue = value
            val input = value.textValue.toString()
            if (PhoneUtils.isValidMobileNumber(input)) {
                // With a linked country code field, split the number into calling code and national number
                if (countryCodeEditor != null) {
                    val countryCallingCode = PhoneUtils.getCountryCallingCode(input)
                    // If no positive calling code is found, the full input stays in this field and
                    // the linked field is not touched.
                    if (countryCallingCode > 0) {
                        // Example: a calling code of 44 puts "+44" in the linked field.
                        countryCodeEditor?.autofill(AutofillValue.forText("+$countryCallingCode"))
                        autofillValue =
                            AutofillValue.forText(PhoneUtils.getNationalNumber(input))
                    }
                }
                super.autofill(autofillValue)
            } else {
                ignoreAutoFill(value)
            }
        } catch (ignored: Exception) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun getAutofillValue(): AutofillValue? {
        var phoneNumber: String? = null
        // If the field is ineligible or has no text, phoneNumber stays null and is still passed to
        // the validity check.
        if (isAutofillEnabled() && text != null) {
            phoneNumber = text.toString().trim()
            if (countryCodeEditor != null) {
                val countryCode = countryCodeEditor?.text?.toString()?.trim()
                if (countryCode != null) {
                    // The parts are joined with no separator, for example "+1" and "5550100"
                    // become "+15550100".
                    phoneNumber = countryCode + phoneNumber
                }
            }
        }
        return if (PhoneUtils.isValidMobileNumber(phoneNumber)) {
            AutofillValue.forText(phoneNumber)
        } else null
    }

    fun linkCountryCode(countryCodeEditor: EditText) {
        this.countryCodeEditor = countryCodeEditor
    }
}
