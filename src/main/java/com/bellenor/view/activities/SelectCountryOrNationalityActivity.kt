/*
 * A country or nationality picker built on SelectCountryActivity. The EXTRA_IS_NATIONALITY flag
 * picks the title, the header label and which use case saves the choice. createIntent opens it in
 * direct-save mode: a click updates the group membership while a modal progress shows, then
 * finishes on success. createSelectIntent turns direct saving off, so clicks go to the superclass.
 * When no country is preselected, the header suggests one based on Me.iso2CountryCode.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.UpdateMemberCountryUseCase
import com.bellenor.sdk.domain.usecase.group.UpdateMemberNationalityUseCase
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.CountryUtils
import com.bellenor.view.helper.ToastHelper
import unnamed.PathAndIntentHelpers

class SelectCountryOrNationalityActivity : SelectCountryActivity() {

    /**
     * An absent extra means country mode.
     */
    private val isNationality: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_NATIONALITY, false) }

    /**
     * Defaults to true, so an intent without this extra saves directly.
     */
    private val saveDirectly: Boolean by lazy { intent.getBooleanExtra(EXTRA_SAVE_DIRECTLY, true) }

    private fun getSuggestionCountry(): Country {
        val suggestion = Country()
        suggestion.alphaCode = Me.iso2CountryCode
        suggestion.name = CountryUtils.getCountryName(this, suggestion.alphaCode)
        return suggestion
    }

    /**
     * The alpha-2 code is converted to ISO3 first. If the conversion gives null, the click does
     * nothing. Missing group or membership ids become empty strings. Both use cases receive the
     * same ISO3 value, in either mode.
     */
    private fun save(country: Country) {
        val nationality = CountryUtil.iso3CountryCode(country.alphaCode) ?: return
        val groupGid = intent.getStringExtra("group_gid") ?: ""
        val membershipGid = intent.getStringExtra("membership_gid") ?: ""
        // On success a checkmark toast appears and the screen closes. On failure an error toast
        // appears and the screen stays open, so the user can pick again.
        withModalProgress {
            if (isNationality) {
                UpdateMemberNationalityUseCase(groupGid, membershipGid, nationality).invoke()
            } else {
                UpdateMemberCountryUseCase(groupGid, membershipGid, nationality).invoke()
            }
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure { e -> ToastHelper.toastError(e) }
    }

    /**
     * The same header layout is inflated whatever selectedCountry is. Its text and click handling
     * are set in onListHeaderViewCreated.
     */
    override fun createHeaderView(selectedCountry: Country?): View? {
        return LayoutInflater.from(this).inflate(R.layout.country_list_header_selected, listView, false)
    }

    override fun onCountryClick(country: Country) {
        // In select mode the superclass handles the click instead of save.
        if (saveDirectly) save(country) else super.onCountryClick(country)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNationality) {
            setTitle(R.string.general_nationality)
        } else {
            setTitle(R.string.general_country)
        }
    }

    override fun onListHeaderViewCreated(headerView: View) {
        val selectedCountryName = headerView.requireViewById<TextView>(R.id.selected_country)
        val selectedLabel = headerView.requireViewById<TextView>(R.id.selected_label)
        // With no preselected country, the header offers a suggestion built from
        // Me.iso2CountryCode, without a checkmark.
        if (inputtedSelectedCountry != null) {
            selectedCountryName.text = inputtedSelectedCountry?.name
            // The label wording follows the mode, for example "selected nationality" when
            // isNationality is true.
            selectedLabel.setText(if (isNationality) R.string.selected_nationality else R.string.selected_country)
        } else {
            selectedLabel.setText(R.string.general_suggestion)
            headerView.requireViewById<View>(R.id.selected_checkmark).visibility = View.GONE
            val suggestion = getSuggestionCountry()
            selectedCountryName.text = suggestion.name
            // Tapping the suggestion goes through onCountryClick, so it either saves or falls
            // through to the superclass, just like a list item.
            headerView.requireViewById<View>(R.id.selected_view).setOnClickListener { onCountryClick(suggestion) }
        }
    }

    companion object {

        private const val EXTRA_IS_NATIONALITY = "is_nationality"
        private const val EXTRA_SAVE_DIRECTLY = "save_directly"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            membershipGid: String,
            selectedCountryAlpha2Code: String?,
            isNationality: Boolean
        ): Intent {
            // Puts the group and membership ids under the keys that save reads, along with the
            // preselected alpha-2 code, and forces direct-save mode.
            return Intent(context, SelectCountryOrNationalityActivity::class.java).putExtra("group_gid", groupGid).putExtra("membership_gid", membershipGid).putExtra("country_selected_alpha_code", selectedCountryAlpha2Code).putExtra(EXTRA_IS_NATIONALITY, isNationality).putExtra(EXTRA_SAVE_DIRECTLY, true)
        }

        @JvmStatic
        fun createSelectIntent(
            context: Context,
            selectedCountryAlpha2Code: String?,
            isNationality: Boolean
        ): Intent {
            // No group or membership ids are added. Because save directly is false, save is never
            // reached in this mode.
            return PathAndIntentHelpers.checkedIntentWithExtra(context, context, SelectCountryOrNationalityActivity::class.java, "country_selected_alpha_code", selectedCountryAlpha2Code).putExtra(EXTRA_IS_NATIONALITY, isNationality).putExtra(EXTRA_SAVE_DIRECTLY, false)
        }
    }
}
