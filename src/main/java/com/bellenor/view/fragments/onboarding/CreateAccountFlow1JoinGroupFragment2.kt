/*
 * Variant of the join-group screen that moves the privacy text to the end of the content and
 * always requires an email. It submits the prepared request right away and chooses the
 * registration method from whether an email was given.
 */
package com.bellenor.view.fragments.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.bellenor.R
import android.widget.EditText

internal class CreateAccountFlow1JoinGroupFragment2 :
    CreateAccountFlow1JoinGroupFragment() {

    override fun beforeInitView() {
        // Removing the view before adding it back moves it to the last position; addView fails on
        // a view that still has a parent.
        binding.content.removeView(binding.privacy)
        binding.content.addView(binding.privacy)
        binding.privacy.setPadding(0, resources.getDimensionPixelSize(R.dimen.c20), 0, 0)
    }

    /**
     * Email and password are always required, and phone is also required unless withoutPhone. With
     * withoutPhone true and both filled, the result is true.
     */
    override val isAllRequiredFieldsFilled: Boolean
        get() = mutableListOf<EditText>(
            passwordEditor,
            emailEditor,
        ).also { if (!withoutPhone) it.add(phoneNumberEditor) }
            .all { editText -> editText.length() > 0 }

    override fun withoutPhoneFragment(): Fragment {
        return CreateAccountFlow1JoinGroupFragment2().apply {
            arguments = bundleOf("registerWithoutPhone" to true)
        }
    }

    /**
     * The prepared request is run at once with no extra step.
     */
    override fun onRequestPrepared(request: RegistrationRequest, requestBlock: () -> Unit) {
        requestBlock()
    }

    /**
     * A non-empty email always selects EMAIL, even when a phone number is also present.
     */
    override fun getRegistrationMethod(phone: String?, email: String?): RegistrationMethod =
        if (email.isNullOrEmpty()) RegistrationMethod.PHONE else RegistrationMethod.EMAIL
}
