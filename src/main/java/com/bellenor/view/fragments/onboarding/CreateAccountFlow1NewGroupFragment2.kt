/*
 * Changes the new-group sign-up form so that e-mail is always required and a phone number is also
 * required unless registering without phone. The registration method follows whether an e-mail was
 * given, the privacy note moves to the end of the form, and the request is sent as soon as it is
 * prepared.
 */
package com.bellenor.view.fragments.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.bellenor.R

class CreateAccountFlow1NewGroupFragment2 : CreateAccountFlow1NewGroupFragment() {
    /**
     * The choice depends only on the e-mail. For example, phone "123" with email "" gives PHONE,
     * and any non-empty e-mail gives EMAIL whatever the phone holds.
     */
    override fun getRegistrationMethod(phone: String?, email: String?): RegistrationMethod {
        return if (email.isNullOrEmpty()) RegistrationMethod.PHONE else RegistrationMethod.EMAIL
    }

    override val isAllRequiredFieldsFilled: Boolean get() {
        return mutableListOf<TextInputEditText>(
            binding.firstNameEditor,
            binding.lastNameEditor,
            binding.passwordEditor,
            binding.emailEditor,
        ).apply {
            if (!withoutPhone) {
                add(binding.phoneNumberEditor)
            }
        }.all { it.length() > 0 }
    }

    /**
     * Removing the view and adding it back appends it as the last child of content. The top
     * padding then separates it from the fields above.
     */
    override fun beforeInitView() {
        // Move the privacy note to the end of the content
        binding.content.removeView(binding.privacy)
        binding.content.addView(binding.privacy)

        binding.privacy.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.c20),
            0,
            0,
        )
    }

    override fun withoutPhoneFragment(): Fragment {
        return CreateAccountFlow1NewGroupFragment2().apply {
            arguments = bundleOf(
                "registerWithoutPhone" to true,
            )
        }
    }

    /**
     * Runs the request block straight away, with no step in between.
     */
    override fun onRequestPrepared(request: RegistrationRequest, requestBlock: () -> Unit) {
        requestBlock()
    }
}
