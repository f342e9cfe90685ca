/*
 * Builds payout-account form rows from string keys, picking the label text, example hint, input
 * type and optional length filter for each key and, where needed, for the given PayoutCountry.
 * Date-of-birth keys ("dob" and "personal_dob") are handled apart from the other rows: the chosen
 * Date is kept in dobMap, the row shows it in a localized format, and save/restore move it through
 * a Bundle as a yyyy-MM-dd string. Every constructor calls init, so languageDateFormat is set
 * before any date is shown, and outside the layout preview both formats use Me.timeZone. Tapping a
 * date-of-birth row opens a bounded date picker whose result goes back through setDateOfBirth.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.view.dialogs.DatePickerDialog
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class PayoutFormView : FormView {

    /**
     * Holds the parsed Date for each date-of-birth key; the row text is only a localized rendering
     * of it, so save reads from here rather than from the row. A missing entry means no date is
     * set.
     */
    private val dobMap = HashMap<String, Date?>()
    /**
     * The pattern and locale are fixed so that strings saved into a Bundle do not depend on the
     * device language; init replaces its time zone with Me.timeZone outside edit mode.
     */
    private val standardDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Assigned in init from a localized pattern resource using the default locale; reading it
     * before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var languageDateFormat: DateFormat

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    /**
     * Gives null for a missing date, so save writes a null string for a date of birth that was
     * never set.
     */
    private fun formatDate(date: Date?): String? {
        return date?.let { standardDateFormat.format(date) }
    }

    /**
     * In the layout editor preview, Me is not touched and three sample rows are added so the view
     * has content to render. At runtime both date formats take the session time zone.
     */
    private fun init(context: Context) {
        languageDateFormat = SimpleDateFormat(context.getString(R.string.date_format_date_of_birth))
        if (isInEditMode) {
            addPredefine(
                "key1",
                "Text",
                "Text hint",
                null,
                true,
                false,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            )
            addPredefine(
                "key2",
                "Date",
                "Set date",
                null,
                false,
                false,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            )
            addPredefine(
                "key3",
                "SSN",
                "9999",
                "----",
                true,
                false,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            )

            addPredefinedRow("key1")
            addPredefinedRow("key2")
            addPredefinedRow("key3")
        } else {
            // The picker bounds in pickDateOfBirth are built in Me.timeZone, so formatting in the
            // same zone keeps the shown and saved day equal to the picked day.
            val tz = Me.timeZone
            standardDateFormat.timeZone = tz
            languageDateFormat.timeZone = tz
        }
    }

    /**
     * A null collection is ignored, and each key is passed on one at a time; keys that the
     * single-key overload does not recognise add nothing.
     */
    fun addPredefine(keys: Collection<String>?, country: PayoutCountry?) {
        keys?.forEach { key -> addPredefine(key, country) }
    }

    /**
     * Only the two date-of-birth keys get a click listener, since their value comes from the
     * picker rather than typing. When the superclass returns null, no listener is attached and
     * null is passed on.
     */
    override fun addPredefinedRow(key: String): FormView.Row? {
        val row = super.addPredefinedRow(key)
        if (row != null && (key == "personal_dob" || key == "dob")) {
            row.setOnClickListener {
                pickDateOfBirth(key)
            }
        }
        return row
    }

    /**
     * Null or empty input gives null, and text that DateOfBirth cannot parse is caught and also
     * turned into null, so a bad stored value clears the date instead of throwing.
     */
    private fun parseDate(yearMonthDay: String?): Date? {
        return if (yearMonthDay.isNullOrEmpty()) {
            null
        } else try {
            DateOfBirth(yearMonthDay).date
        } catch (e: ParseException) {
            null
        }
    }

    private fun pickDateOfBirth(key: String) {
        // Selectable range: January 1st, from 180 years ago up to 17 years ago
        val cal: Calendar = GregorianCalendar(Me.timeZone, Locale.getDefault())
        cal.timeInMillis = System.currentTimeMillis()
        // Resetting month, day and all time fields moves both bounds to exactly midnight on
        // January 1st; without this they would carry the current month and time of day.
        cal.set(Calendar.MONTH, Calendar.JANUARY)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.add(Calendar.YEAR, -17)
        val maxDate = cal.timeInMillis
        // This continues from the maxDate value, so the total shift is 17 + 163 = 180 years: with
        // current year Y, the range runs from January 1st of Y-180 to January 1st of Y-17.
        cal.add(Calendar.YEAR, -163)
        val minDate = cal.timeInMillis

        // The picker opens on the stored date, or none when the key has no entry, and its result
        // goes through setDateOfBirth so that the map and the row text change together.
        DatePickerDialog.Builder(this.context)
            .setDate(getDateOfBirth(key))
            .setMinTimestamp(minDate)
            .setMaxTimestamp(maxDate)
            .setDateSetListener { timestamp, _, _, _ ->
                setDateOfBirth(key, Date(timestamp))
            }
            .show()
    }

    /**
     * Returns only dates set through setDateOfBirth; null when the key was never set or was
     * cleared.
     */
    fun getDateOfBirth(key: String): Date? {
        return dobMap[key]
    }

    /**
     * A null bundle is ignored. Date-of-birth keys are parsed back into dobMap through the String
     * overload, and every other key has its string set directly as the row value.
     */
    fun restore(fields: Bundle?) {
        fields?.let {
            for (key in it.keySet()) {
                if (key == "personal_dob" || key == "dob") {
                    setDateOfBirth(key, it.getString(key))
                    continue
                }
                setValue(key, it.getString(key))
            }
        }
    }

    /**
     * Goes over the current rows, not over dobMap, so a date is saved only when its row exists.
     * Date rows are written as yyyy-MM-dd, or null when unset; other rows as their current text.
     */
    fun save(fields: Bundle?) {
        fields?.let {
            for (row in getRows()) {
                val key = row.key
                if (key == "personal_dob" || key == "dob") {
                    fields.putString(key, formatDate(getDateOfBirth(key)))
                } else {
                    fields.putString(key, row.getText())
                }
            }
        }
    }

    /**
     * A null, empty or unparseable string clears the date, because parseDate returns null for all
     * three.
     */
    fun setDateOfBirth(key: String, yearMonthDay: String?) {
        setDateOfBirth(key, parseDate(yearMonthDay))
    }

    /**
     * Keeps dobMap and the row text in step: a date stores the value and shows it in the localized
     * format, while null removes the entry and clears the row.
     */
    fun setDateOfBirth(key: String, date: Date?) {
        if (date != null) {
            dobMap[key] = date
            setValue(key, languageDateFormat.format(date))
        } else {
            dobMap.remove(key)
            setValue(key, null)
        }
    }

    /**
     * Does nothing when either argument is null, and the else branch drops unknown keys silently.
     * Plain, personal_ and business_ variants of a field share one setup, so the row keeps the
     * exact key it was given.
     */
    fun addPredefine(key: String?, country: PayoutCountry?) {
        if (country == null || key == null) {
            return
        }
        val r = context.resources
        when (key) {
            "firstName",
            "personal_firstName" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_placeholder_firstname),
                    r.getString(R.string.general_placeholder_firstname),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "lastName",
            "personal_lastName" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_placeholder_lastname),
                    r.getString(R.string.general_placeholder_lastname),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "title",
            "personal_title" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_title),
                    r.getString(R.string.payout_title_placeholder),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                )
            }
            "account_purpose" -> {
                // Only US accounts get a 22-character limit on this field; for any other country
                // code no filter is passed.
                addPredefine(
                    key,
                    r.getString(R.string.payout_account_purpose),
                    r.getString(R.string.payout_account_purpose_placeholder),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                    if ("US" == country.countryCode) InputFilter.LengthFilter(22) else null
                )
            }
            "dob",
            "personal_dob" -> {
                // No hint or input type is given here; the value is filled by the date picker that
                // addPredefinedRow attaches to this key.
                addPredefine(key, r.getString(R.string.general_date_of_birth), null, null, false, true)
            }
            "address_city",
            "personal_address_city",
            "business_address_city" -> {
                // Like the other address and bank rows, the example hint comes from the country,
                // so it changes with the selected country.
                addPredefine(
                    key,
                    r.getString(R.string.general_city),
                    country.addressCityEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "address_1",
            "personal_address_1",
            "business_address_1" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_street_address),
                    country.address1Ex,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "address_state",
            "business_address_state",
            "personal_address_state" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_state),
                    country.addressStateEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "address_postalCode",
            "business_address_postalCode",
            "personal_address_postalCode" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_zip_code),
                    country.addressPostalCodeEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "phoneNumber",
            "personal_phoneNumber",
            "business_phoneNumber" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_phone_number),
                    r.getString(R.string.payout_phone_number),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_PHONE
                )
            }
            "emailAddress",
            "personal_emailAddress",
            "business_emailAddress" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_email_address),
                    r.getString(R.string.payout_email_address),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            }
            "id_number",
            "personal_id_number" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_personal_id_number),
                    country.idNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "ssnLast4", "personal_ssnLast4" -> {
                // The numeric keyboard and LengthFilter(4) together limit entry to at most four
                // characters, and a separate prefix string comes from resources.
                addPredefine(
                    key,
                    r.getString(R.string.payout_ssn_last_4),
                    country.ssnLast4Ex,
                    r.getString(R.string.payout_ssn_prefix),
                    true,
                    false,
                    InputType.TYPE_CLASS_NUMBER,
                    InputFilter.LengthFilter(4)
                )
            }
            "business_name" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_name),
                    r.getString(R.string.company_name_placeholder),
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                )
            }
            "business_taxId" -> {
                // Builds the label from the generic tax ID text and the country's own name for it.
                // For example, with taxIdName "ABC" the label becomes "<label> (ABC)"; a null or
                // empty name, or one equal to the label ignoring case, leaves only the label.
                val businessTaxId = r.getString(R.string.payout_business_tax_id)
                var taxName = country.taxIdName
                if (!taxName.isNullOrEmpty() && !taxName.equals(businessTaxId, true)) {
                    taxName = "$businessTaxId ($taxName)"
                } else {
                    taxName = businessTaxId
                }
                addPredefine(
                    key,
                    taxName,
                    country.taxIdEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_accountNumber" -> {
                addPredefine(
                    key,
                    r.getString(R.string.general_account_number),
                    country.accountNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_institutionNumber" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_institution_number),
                    country.bankNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_transitNumber" -> {
                // Transit number and BSB (below) both take their hint from branchNumberEx.
                addPredefine(
                    key,
                    r.getString(R.string.payout_transit_number),
                    country.branchNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_iban" -> {
                // For country code "NO" the row is labelled as a bank account instead of an IBAN;
                // all other countries use the IBAN label.
                val ibanHint = r.getString(
                    if ("NO" == country.countryCode
                    ) R.string.payment_bank_account
                    else R.string.payout_iban
                )
                addPredefine(
                    key,
                    ibanHint,
                    country.ibanEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_bsb" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_bsb),
                    country.branchNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "bank_sortCode" -> {
                // Unlike the other bank rows, this one has an empty hint and uses a numeric
                // keyboard.
                addPredefine(
                    key,
                    r.getString(R.string.payout_account_sort_code),
                    "",
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_NUMBER
                )
            }
            "bank_routingNumber" -> {
                addPredefine(
                    key,
                    r.getString(R.string.payout_routing_number),
                    country.routingNumberEx,
                    null,
                    true,
                    false,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                )
            }
            "business_website" -> {
                // Passes no input type; the trailing lambda receives the created row so its input
                // layout can be customised after creation.
                addPredefine(
                    key,
                    r.getString(R.string.payout_website),
                    r.getString(R.string.payout_website),
                    null,
                    true,
                    false
                ) { row: TextInputView ->
                    val layout = row.inputLayout
                    // When the row has no input layout, no help icon is added and the row stays a
                    // plain field.
                    if (layout != null) {
                        // Help icon that explains the website field
                        layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        layout.endIconDrawable = ContextCompat.getDrawable(
                            layout.context,
                            R.drawable.baseline_help_outline_black_24
                        )
                        // Sets an explicit gray tint on the help icon.
                        layout.setEndIconTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.icon_gray
                            )
                        ))
                        // Tapping the icon shows an explanatory dialog whose OK button only
                        // dismisses it.
                        layout.setEndIconOnClickListener {
                            AlertDialog.Builder(layout.context)
                                .setTitle(R.string.payout_website)
                                .setMessage(R.string.payout_website_alert_description)
                                .setPositiveButton(R.string.general_ok, null)
                                .show()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
