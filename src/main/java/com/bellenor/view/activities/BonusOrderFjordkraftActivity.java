/*
 * Collects an order form with contact data, birthdate, an installation address, an optional
 * billing address and two agreement switches, checks it, and submits it as a BonusOrder. The
 * partner shown in the header comes from the intent extra. When the intent has none, PartnerLoader
 * reads it from BonusPartnersStorage, and it is reloaded whenever a BONUS_PARTNERS_CHANGED
 * controller event arrives. bindPartner and refreshDescription then rebuild the campaign bubble
 * and the description. Registering runs buildRequest, whose first failing check throws a
 * FormValidationException subtype that eRegister turns into an alert. A valid order goes to
 * AccountController.submitBonusOrder through AsyncCommandRunner, and success finishes the activity
 * with RESULT_OK.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.model.UserSession;
import com.bellenor.model.entities.UserProfile;
import com.bellenor.model.pojo.BillingAddress;
import com.bellenor.model.pojo.BonusOrder;
import com.bellenor.model.pojo.BonusPartner;
import com.bellenor.model.pojo.BonusPartners;
import com.bellenor.model.storages.BonusPartnersStorage;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.Loaders;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.TextInputView;

import common.ui.framework.dialogs.AsyncCommandRunner;
import common.ui.framework.dialogs.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Registered on the EventBus from onCreate until onDestroy, so onControllerEvent can reload the
 * partner while the screen exists.
 */
public class BonusOrderFjordkraftActivity extends BaseActivity implements ControllerEventListener {

    //==================================================================================================================
    // INNER CLASSES

    static class FormValidationException extends RuntimeException {
    }

    /**
     * Each subtype marks which check in buildRequest failed. They are unchecked RuntimeExceptions,
     * and eRegister catches InvalidBirthdateException on its own and every other subtype through
     * the base class.
     */
    static class RequiredFieldException extends FormValidationException {
    }

    static class InvalidPhoneException extends FormValidationException {
    }

    static class InvalidEmailException extends FormValidationException {
    }

    static class InvalidBirthdateException extends FormValidationException {
    }

    /**
     * Thrown when either agreement switch is off. Unlike the field checks, it sets no error on any
     * input.
     */
    static class TermsNotAcceptedException extends FormValidationException {
    }

    /**
     * Reads the stored partner list off the main thread and picks the partner from it. A missing
     * list yields null.
     */
    private class PartnerLoader extends AsyncLoader<BonusPartner> {

        @Override
        protected BonusPartner loadInBackground() {
            BonusPartners partners = BonusPartnersStorage.getInstance().load();
            return partners != null ? partners.getFjordkraftPartner() : null;
        }

        @Override
        protected void deliverResult(BonusPartner partner) {
            // A null result is dropped rather than bound, so a partner already shown stays in
            // place. The isFinishing check keeps it from touching the views of an activity that is
            // closing.
            if (partner != null && !isFinishing()) {
                bindPartner(partner);
            }
        }
    }

    //==================================================================================================================
    // CONSTANTS

    private static final String KEY_PARTNER = "partner";

    /**
     * Opened in the browser by openTermsDocument (positions 0 and 1) and by openGuaranteeDocument.
     */
    private static final String HELP_SITE_TERMS = "https://www.fjordkraft.no/privat/stromavtaler/enkel-spotpris/avtalevilkar/";
    private static final String HELP_SITE_CANCELLATION = "https://www.fjordkraft.no/globalassets/uploads/documents/angrerettsskjema_skjema_b.pdf";
    private static final String HELP_SITE_GUARANTEE = "https://www.fjordkraft.no/globalassets/fjordkraft-medier/dokumenter/trippelgaranti_forsikringsbevis_og_vilkar-fk.pdf";

    /**
     * In buildRequest, any birthdate after midnight on 1 January of the year this many years
     * before the current one is rejected.
     */
    private static final int REGISTRATION_MIN_AGE_YEARS = 17;

    //==================================================================================================================
    // VARIABLES

    private View campaignBubble;
    private TextView campaignText;
    private TextView descriptionText;
    private EditText firstNameEditor;
    private EditText lastNameEditor;
    private EditText phoneEditor;
    private EditText emailEditor;
    private EditText installationAddressEditor;
    private EditText installationPostcodeEditor;
    private EditText installationCityEditor;
    /**
     * eAddBillingAddress and eRemoveBillingAddress swap the visibility of the add button and the
     * billing container. The container's visibility alone decides whether buildRequest validates
     * and sends a billing address.
     */
    private View addBillingButton;
    private View billingAddressContainer;
    private EditText billingAddressEditor;
    private EditText billingPostcodeEditor;
    private EditText billingCityEditor;
    private SwitchCompat termsSwitch;
    private SwitchCompat guaranteeSwitch;

    private TextInputView birthdateInput;

    private final DatetimeFormatter dateFormatter = DatetimeFormatter.getDefault();

    /**
     * Birthdate in the formatter's standard string form. It is sent in the order and used as the
     * picker's start date, while the input shows a separate display format. It stays null until a
     * date is applied.
     */
    private String birthdate;

    /**
     * Set once the "more" link is tapped. Nothing clears it, so the description stays expanded for
     * the life of the activity.
     */
    private boolean termsMoreRead;

    /**
     * Partner currently bound. It stays null if neither the intent nor storage supplies one.
     */
    private BonusPartner partner;

    /**
     * Controls PartnerLoader. It is enabled only when the intent carries no partner and is
     * reloaded on partner-change events.
     */
    private final Loaders.LoadController partnerLoader = new Loaders.LoadController();

    //==================================================================================================================
    // CONSTRUCTION AND INITIALIZATION

    public static Intent createIntent(Context context, BonusPartner partner) {
        // A null partner is allowed here; onCreate then enables the loader to fetch one from
        // storage.
        Intent intent = new Intent(context, BonusOrderFjordkraftActivity.class);
        intent.putExtra(KEY_PARTNER, partner);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_order_fjordkraft);

        setupActionBar(true, false);

        // partner list loader
        getLoaders().initLoader(partnerLoader, new PartnerLoader());

        campaignBubble = findViewById(R.id.campaign_bubble);
        campaignText = (TextView) findViewById(R.id.campaign_text);
        descriptionText = (TextView) findViewById(R.id.fjordkraft_order_desc);
        firstNameEditor = (EditText) findViewById(R.id.first_name_editor);
        lastNameEditor = (EditText) findViewById(R.id.last_name_editor);
        birthdateInput = (TextInputView) findViewById(R.id.date_of_birth);
        phoneEditor = (EditText) findViewById(R.id.phone_number_editor);
        emailEditor = (EditText) findViewById(R.id.email_editor);
        installationAddressEditor = (EditText) findViewById(R.id.installation_address_editor);
        installationPostcodeEditor = (EditText) findViewById(R.id.installation_postcode_editor);
        installationCityEditor = (EditText) findViewById(R.id.installation_city_editor);
        addBillingButton = findViewById(R.id.button_add_billing_address);
        billingAddressContainer = findViewById(R.id.billing_address);
        billingAddressEditor = (EditText) findViewById(R.id.billing_address_editor);
        billingPostcodeEditor = (EditText) findViewById(R.id.billing_postcode_editor);
        billingCityEditor = (EditText) findViewById(R.id.billing_city_editor);
        termsSwitch = (SwitchCompat) findViewById(R.id.switch_terms);
        TextView termsText = (TextView) findViewById(R.id.terms_text);
        guaranteeSwitch = (SwitchCompat) findViewById(R.id.switch_guarantee);
        TextView guaranteeText = (TextView) findViewById(R.id.guarantee_text);

        // set link colors for terms and guarantee links
        int linkColor = getResources().getColor(R.color.bonus_fjordkraft_color);
        // Clickable parts of the terms text report their index to openTermsDocument, while every
        // link in the guarantee text opens the same document. Both are drawn in the partner color.
        TextHelper.setHighlightText(
                termsText,
                R.string.fjordkraft_order_terms,
                linkColor,
                this::openTermsDocument
        );
        TextHelper.setHighlightText(
                guaranteeText,
                R.string.fjordkraft_order_guarantee,
                linkColor,
                this::openGuaranteeDocument
        );

        // set contact information
        UserProfile userProfile = UserSession.getCurrentProfile();
        // Prefills the contact fields and the birthdate from the signed-in profile. Without a
        // profile the form starts empty.
        if (userProfile != null) {
            firstNameEditor.setText(userProfile.getFirstName());
            lastNameEditor.setText(userProfile.getLastName());
            phoneEditor.setText(userProfile.getPhoneNumber());
            emailEditor.setText(userProfile.getEmail());

            // The session birthdate string is parsed separately from the profile fields. A null
            // parse result leaves the birthdate unset.
            Date birthdate = dateFormatter.parseStandardDate(UserSession.getBirthdateString());
            if (birthdate != null) {
                applyBirthdate(birthdate.getTime());
            }
        }

        // setup events
        birthdateInput.setOnClickListener(this::onBirthdateClick);
        bindClick(R.id.button_add_billing_address, this::onAddBillingClick);
        bindClick(R.id.billing_address_remove, this::onRemoveBillingClick);
        // For each agreement, both the icon and the text toggle the matching switch through
        // onTermsClick or onGuaranteeClick.
        bindClick(R.id.terms, this::onTermsIconClick);
        bindClick(R.id.terms_text, this::onTermsTextClick);
        bindClick(R.id.guarantee, this::onGuaranteeIconClick);
        bindClick(R.id.guarantee_text, this::onGuaranteeTextClick);
        bindClick(R.id.button_register, this::onRegisterClick);

        // log retargeting event
        AccountController.getInstance().logEvent(
                "fjordkraft_retargeting",
                null,
                ActionResult.RETARGETING
        );

        // subscribe to events
        EventBus.getInstance().register(this);

        // get partner from intent or load it
        BonusPartner partner = getIntent().getParcelableExtra(KEY_PARTNER);
        // Binding even a null partner hides the campaign bubble and renders the default
        // description right away. The loader only runs when no partner came with the intent.
        bindPartner(partner);
        if (partner == null) {
            partnerLoader.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        super.onDestroy();

        // unsubscribe from events
        EventBus.getInstance().unregister(this);
    }

    //==================================================================================================================
    // PRIVATE METHODS

    private CharSequence buildDescription(BonusPartner partner) {
        // Two parts joined by a blank line: the campaign or default intro first, then either the
        // full terms text or a tappable "more" link.
        SpannableStringBuilder result = new SpannableStringBuilder();

        // variable part based on partner campaign
        if (partner != null && partner.getSortOrder() > 0) {
            // A positive sort order selects the campaign wording, with the sort order passed as
            // its format argument. Zero, a negative value or no partner falls back to the default
            // text.
            result.append(TextHelper.getText(
                    getResources(),
                    R.string.fjordkraft_order_description_campaign,
                    partner.getSortOrder()
            ));
        } else {
            result.append(TextHelper.getText(getResources(), R.string.fjordkraft_order_description));
        }
        result.append("\n\n");

        // terms and contract links
        if (termsMoreRead) {
            result.append(TextHelper.getText(getResources(), R.string.fjordkraft_order_description_part2));
        } else {
            // link
            CharSequence moreText = TextHelper.getHighlightText(
                    getResources(),
                    R.string.fjordkraft_order_description_more,
                    this::onMoreClick
            );
            // Recolors the link's highlight to the partner color before appending it.
            TextHelper.replaceHighlightColor(moreText, ContextCompat.getColor(this, R.color.bonus_fjordkraft_color));
            result.append(moreText);
        }

        return result;
    }

    /**
     * Trimmed text is used both for the required-field checks and for the names and addresses
     * sent, so whitespace-only input counts as empty.
     */
    private static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks fields top to bottom and throws at the first failure, and most checks also set an
     * error on that field and focus it. It only returns once every check has passed, with the
     * order fully filled.
     */
    private BonusOrder buildRequest() throws FormValidationException {
        // verify first name
        requireFilled(firstNameEditor);

        // verify last name
        requireFilled(lastNameEditor);

        // verify birthdate
        requireFilled(birthdateInput.getEditText());
        // Uses the stored standard string, not the displayed text. requireFilled above only proves
        // that the visible input is not empty.
        Date birthdate = dateFormatter.parseStandardDate(this.birthdate);
        // The cutoff is midnight on 1 January of the current year in the session time zone, moved
        // back REGISTRATION_MIN_AGE_YEARS years. If the current year is Y, the cutoff is 1 January
        // of Y-17 at 00:00. A birthdate later than that instant, such as 2 January of Y-17, fails,
        // and so does an unparseable one.
        Calendar minimumAgeCalendar = new GregorianCalendar(UserSession.getTimeZone(), Locale.getDefault());
        minimumAgeCalendar.setTimeInMillis(System.currentTimeMillis());
        minimumAgeCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        minimumAgeCalendar.set(Calendar.DAY_OF_MONTH, 1);
        minimumAgeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minimumAgeCalendar.set(Calendar.MINUTE, 0);
        minimumAgeCalendar.set(Calendar.SECOND, 0);
        minimumAgeCalendar.set(Calendar.MILLISECOND, 0);
        minimumAgeCalendar.add(Calendar.YEAR, -REGISTRATION_MIN_AGE_YEARS);
        long minimumAgeTimeMillis = minimumAgeCalendar.getTimeInMillis();
        if (birthdate == null || birthdate.getTime() > minimumAgeTimeMillis) {
            birthdateInput.setError(getString(R.string.fjordkraft_order_error_invalid_birthdate_title));
            throw new InvalidBirthdateException();
        }

        // verify phone number
        requireFilled(phoneEditor);
        // The number is normalized to E.164 before validation, and that normalized form is what
        // the order carries.
        String phoneNumber = phoneEditor.getText().toString();
        phoneNumber = PhoneUtils.formatNumberToE164(phoneNumber);
        if (!PhoneUtils.isValidPhoneNumber(phoneNumber)) {
            UiHelper.setTextInputLayoutError(phoneEditor, getString(R.string.fjordkraft_order_error_invalid_phone_number));
            phoneEditor.requestFocus();
            throw new InvalidPhoneException();
        }

        // verify email
        requireFilled(emailEditor);
        String email = emailEditor.getText().toString();
        if (!StringUtils.isEmailAddress(email)) {
            UiHelper.setTextInputLayoutError(emailEditor, getString(R.string.fjordkraft_order_error_invalid_email));
            emailEditor.requestFocus();
            throw new InvalidEmailException();
        }

        // verify installation address
        requireFilled(installationAddressEditor);
        requireFilled(installationPostcodeEditor);
        requireFilled(installationCityEditor);

        // verify billing information
        BillingAddress billingAddress = null;
        // Billing fields are only validated and sent while the container is shown. Otherwise the
        // order carries a null billing address.
        if (billingAddressContainer.getVisibility() == View.VISIBLE) {
            requireFilled(billingAddressEditor);
            requireFilled(billingPostcodeEditor);
            requireFilled(billingCityEditor);
            billingAddress = new BillingAddress();
            billingAddress.setAddress(getTrimmedText(billingAddressEditor));
            billingAddress.setPostcode(getTrimmedText(billingPostcodeEditor));
            billingAddress.setCity(getTrimmedText(billingCityEditor));
        }

        // verify switches
        if (!termsSwitch.isChecked() || !guaranteeSwitch.isChecked()) {
            // Both agreements must be on. This failure sets no field error and falls through to
            // the generic alert in eRegister.
            throw new TermsNotAcceptedException();
        }

        // build request
        BonusOrder request = new BonusOrder();

        // contact information
        request.setFirstName(getTrimmedText(firstNameEditor));
        request.setLastName(getTrimmedText(lastNameEditor));
        request.setBirthdate(this.birthdate);
        request.setPhoneNumber(phoneNumber);
        request.setEmail(email);

        // addresses
        BillingAddress installationAddress = new BillingAddress();
        installationAddress.setAddress(getTrimmedText(installationAddressEditor));
        installationAddress.setPostcode(getTrimmedText(installationPostcodeEditor));
        installationAddress.setCity(getTrimmedText(installationCityEditor));
        request.setInstallationAddress(installationAddress);
        request.setBillingAddress(billingAddress);

        // accepted agreements
        request.setTermsAccepted(true);
        // The acceptance flags can be set to true unconditionally, because the switch check above
        // has already thrown if either switch was off.
        request.setGuaranteeAccepted(true);

        return request;
    }

    /**
     * Expands the description for good; the position argument is ignored.
     */
    private void onMoreClick(int position) {
        termsMoreRead = true;
        refreshDescription();
    }

    /**
     * The position is the index of the tapped link in the terms text: 0 opens the terms, 1 opens
     * the cancellation form, and any other index does nothing.
     */
    private void openTermsDocument(int position) {
        if (position == 0) {
            IntentHelper.openInBrowser(this, HELP_SITE_TERMS);

        } else if (position == 1) {
            IntentHelper.openInBrowser(this, HELP_SITE_CANCELLATION);
        }
    }

    /**
     * Every link in the guarantee text opens the same document, whatever the position.
     */
    private void openGuaranteeDocument(int position) {
        IntentHelper.openInBrowser(this, HELP_SITE_GUARANTEE);
    }

    private void onBirthdateClick(final View view) {
        showDatePicker();
    }

    private void onAddBillingClick(final View view) {
        eAddBillingAddress(view);
    }

    private void onRemoveBillingClick(final View view) {
        eRemoveBillingAddress(view);
    }

    private void onTermsIconClick(final View view) {
        onTermsClick(view);
    }

    private void onTermsTextClick(final View view) {
        onTermsClick(view);
    }

    private void onGuaranteeIconClick(final View view) {
        onGuaranteeClick(view);
    }

    private void onGuaranteeTextClick(final View view) {
        onGuaranteeClick(view);
    }

    private void onRegisterClick(final View view) {
        eRegister(view);
    }

    /**
     * Only the milliseconds value is used; year, month and day are ignored.
     */
    private void onDateSet(final long milliseconds, final int year, final int month, final int day) {
        applyBirthdate(milliseconds);
    }

    private void showDatePicker() {
        // Starts the picker at the current birthdate parsed from the stored string, passing null
        // when no birthdate is set.
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                this::onDateSet,
                dateFormatter.parseStandardDate(this.birthdate)
        );
        dialog.show();
    }

    private void applyBirthdate(long milliseconds) {
        // Keeps the standard form for the request and the picker, and shows the display form in
        // the input.
        this.birthdate = dateFormatter.formatStandardDate(milliseconds);
        birthdateInput.setText(dateFormatter.formatDateOfBirth(milliseconds));
    }

    private void refreshDescription() {
        descriptionText.setText(buildDescription(partner));
        // The movement method lets the "more" link respond to taps, so it is only set while that
        // link is present.
        if (!termsMoreRead) {
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void bindPartner(BonusPartner partner) {
        this.partner = partner;

        // The bubble shows the partner's external id. It is hidden when there is no partner or the
        // id is empty.
        if (partner != null && !TextUtils.isEmpty(partner.getExternalId())) {
            campaignText.setText(partner.getExternalId());
            campaignBubble.setVisibility(View.VISIBLE);
        } else {
            campaignBubble.setVisibility(View.GONE);
        }

        refreshDescription();
    }

    private void requireFilled(EditText editText) {
        // Clears any earlier error first, so a field fixed since the last attempt loses its
        // message. If the trimmed text is empty, it sets the required-field error, focuses the
        // field and throws RequiredFieldException.
        UiHelper.setTextInputLayoutError(editText, null);
        if (TextUtils.isEmpty(getTrimmedText(editText))) {
            UiHelper.setTextInputLayoutError(
                    editText,
                    getString(R.string.fjordkraft_order_error_field_required)
            );
            editText.requestFocus();
            throw new RequiredFieldException();
        }
    }

    //==================================================================================================================
    // PUBLIC METHODS

    public void eAddBillingAddress(View v) {
        addBillingButton.setVisibility(View.GONE);
        billingAddressContainer.setVisibility(View.VISIBLE);
    }

    public void eRegister(View v) {
        // Tracked before validation, so every tap is counted whether or not the form is valid.
        BellenorAnalytics.getInstance().trackEvent("Fjordkraft order register");

        try {
            final BonusOrder request = buildRequest();
            if (request != null) {
                setBusy(true);
                // runAction performs the submit through AccountController, and onError or
                // onSuccess handles the outcome. Each callback checks isFinishing, so it does
                // nothing for an activity that is already closing.
                AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {

                    @Override
                    public void onError(RequestError exception) {
                        if (!isFinishing()) {
                            // A 400 response with error code 7101 gets a dialog using the
                            // invalid-phone-number strings. Any other error is shown as a toast.
                            if (exception.getStatusCode() == 400 &&
                                    exception.getErrorCode() == 7101) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(BonusOrderFjordkraftActivity.this);
                                builder.setTitle(R.string.fjordkraft_invalid_phone_number_title);
                                builder.setMessage(R.string.fjordkraft_invalid_phone_number_description);
                                builder.setPositiveButton(R.string.general_ok, null);
                                builder.show();
                            } else {
                                ToastHelper.toastError(exception);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ActionResult.ControllerResult result) {
                        if (!isFinishing()) {
                            // RESULT_OK tells the starting activity that the order was submitted.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void runAction(ActionResult actionResult) {
                        AccountController.getInstance().submitBonusOrder(request, actionResult);
                    }
                });
            }
        } catch (InvalidBirthdateException e) {
            // Caught before the base type, so a birthdate failure gets its own alert instead of
            // the generic one.
            AlertDialog.Builder builder = new AlertDialog.Builder(BonusOrderFjordkraftActivity.this);
            builder.setTitle(R.string.fjordkraft_order_error_invalid_birthdate_title);
            builder.setMessage(R.string.fjordkraft_order_error_invalid_birthdate_description);
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();

        } catch (FormValidationException e) {
            // All other validation failures (required field, phone, email, agreements) share this
            // generic alert. Where buildRequest set a field error, that error points to the cause.
            AlertDialog.Builder builder = new AlertDialog.Builder(BonusOrderFjordkraftActivity.this);
            builder.setTitle(R.string.fjordkraft_order_error_title);
            builder.setMessage(R.string.fjordkraft_order_error_description);
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();
        }
    }

    public void eRemoveBillingAddress(View v) {
        // Hidden billing fields keep their text but are neither validated nor sent.
        addBillingButton.setVisibility(View.VISIBLE);
        billingAddressContainer.setVisibility(View.GONE);
    }

    public void onGuaranteeClick(View v) {
        // Flips the switch, so taps on the icon or text toggle it just as tapping the switch
        // itself does.
        guaranteeSwitch.setChecked(!guaranteeSwitch.isChecked());
    }

    public void onTermsClick(View v) {
        termsSwitch.setChecked(!termsSwitch.isChecked());
    }

    //==================================================================================================================
    // EVENT HANDLING

    @Override
    public void onControllerEvent(ControllerEvent event) {
        // Only partner-list changes matter here. reload reruns PartnerLoader, which binds the new
        // partner if one is found.
        if (event.getType() == ControllerEvent.ControllerEventType.BONUS_PARTNERS_CHANGED) {
            partnerLoader.reload();
        }
    }
}
