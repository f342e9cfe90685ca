/*
 * Join-group registration screen that maps the views in its layout binding onto the view
 * properties BaseCreateAccountFlow1Fragment works with. It also decides when the register button
 * has enough input, and it builds the no-phone version of itself.
 */
package com.bellenor.view.fragments.onboarding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateAccountFlow1JoinGroupBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.widgets.CountryCodeEditor
import com.bellenor.view.widgets.UsernameEmailEditText
import com.bellenor.view.widgets.UsernamePhoneNumberEditText

internal open class CreateAccountFlow1JoinGroupFragment :
    BaseCreateAccountFlow1Fragment(R.layout.fragment_create_account_flow1_join_group) {

    /**
     * The binding is created by FragmentViewBindingDelegate from the binding class and this
     * fragment, so the getters below use the current view's binding.
     */
    protected val binding: FragmentCreateAccountFlow1JoinGroupBinding by FragmentViewBindingDelegate(
        FragmentCreateAccountFlow1JoinGroupBinding::class.java,
        this
    )
    /**
     * The country code editor lives in an included layout, so its root view is returned.
     */
    override val countryCodeEditor: CountryCodeEditor
        get() = binding.countryCodeEditor.root
    override val emailEditor: UsernameEmailEditText
        get() = binding.emailEditor
    override val marketingConsentExternal: View
        get() = binding.marketingConsentExternal
    override val marketingConsentExternalSwitch: SwitchCompat
        get() = binding.marketingConsentExternalSwitch
    override val marketingConsentInternal: View
        get() = binding.marketingConsentInternal
    override val marketingConsentInternalSwitch: SwitchCompat
        get() = binding.marketingConsentInternalSwitch
    override val nextButton: Button
        get() = binding.buttonRegister
    override val noteWithoutPhone: TextView?
        get() = binding.noteWithoutPhone
    override val passwordEditor: EditText
        get() = binding.passwordEditor
    override val phoneNumberEditor: UsernamePhoneNumberEditText
        get() = binding.phoneNumberEditor
    override val phoneNumberLayout: View
        get() = binding.phoneInput
    override val privacy: TextView
        get() = binding.privacy

    /**
     * Password plus one contact field is required: email when withoutPhone, otherwise phone. For
     * example, with withoutPhone false, password "abc" and an empty phone field, the result is
     * false.
     */
    override val isAllRequiredFieldsFilled: Boolean
        get() = listOf(
            passwordEditor,
            (if (withoutPhone) emailEditor else phoneNumberEditor),
        ).all { editText -> editText.length() > 0 }

    /**
     * Returns a new instance of this same class with the no-phone argument set to true, so a
     * subclass must override it to keep its own type.
     */
    override fun withoutPhoneFragment(): Fragment {
        return CreateAccountFlow1JoinGroupFragment().apply {
            arguments = bundleOf("registerWithoutPhone" to true)
        }
    }

}
