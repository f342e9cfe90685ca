package com.bellenor.compose.screens

import android.content.Context
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils

fun String.isEmptyOrBlank(): Boolean = isEmpty() || isBlank()

/**
 * Returns null when the input is acceptable, otherwise the message to show. Null and "" both give
 * emptyError.
 */
fun validateEmail(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (!StringUtils.isEmailAddress(content)) {
        return context.getString(R.string.error_invalid_email)
    }
    return null
}

fun validatePhone(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (!PhoneUtils.isValidPhoneNumber(content)) {
        return context.getString(R.string.error_invalid_phone_number)
    }
    return null
}

fun validateSsnLast4(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    // Only a minimum length of 4 is enforced here, so longer or non-digit input also passes.
    if (content.length < 4) {
        return context.getString(R.string.payout_method_invalid_ssn_title)
    }
    return null
}

// 5 to 22 printable ASCII characters, none of <>\'"*, and at least one letter.
private fun validateUSAccountPurpose(text: String): Boolean {
    if (text.length !in 5..22) {
        return false
    }
    var letterCount = 0
    for (c in text) {
        if (c < ' ' || c > '~' || c in "<>\\'\"*") {
            return false
        }
        // Non-ASCII characters were already rejected, so only ASCII letters are counted. For
        // example, "12345" fails for having none.
        if (Character.isLetter(c)) {
            letterCount++
        }
    }
    return letterCount > 0
}

private fun validateWebsite(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    // Addresses without a scheme are also accepted when valid with "https://" prepended.
    if (!URLUtil.isValidUrl(content) &&
        (content.startsWith("http") || !URLUtil.isValidUrl("https://$content"))
    ) {
        // Input starting with "http" gets no second try with the scheme prepended.
        return context.getString(R.string.error_invalid_website)
    }
    return null
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
