/*
 * Lets the user pick one or several address-book contacts, or type e-mail addresses and phone
 * numbers, and returns the choice to the caller as an activity result. Intent extras read in
 * onCreate set the mode, the exclusions and the preselected and disabled contacts. ContactsLoader
 * fills the ContactsAdapter through a delayer that is paused while a load runs and resumed when
 * the result arrives; onResume and event-center events trigger reloads. Clicks on list rows, the
 * header and the balloon views change selectedContacts, after which the adapter is notified and
 * the balloons and FAB state are rebuilt. In single-choice mode the first valid pick finishes with
 * EXTRA_RESULT_SELECTED_CONTACT; otherwise the extended FAB returns EXTRA_SELECTED_CONTACTS.
 */
package com.bellenor.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.Permissions;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AddressBookSynchronizer;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.loaders.ContactsLoader;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.pojo.AggregateContact;
import com.bellenor.model.pojo.ContactBucketList;
import com.bellenor.model.pojo.NamedProfileIdentity;
import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.platform.NetworkMonitor;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AddressNormalizer;
import com.bellenor.utils.Delayer;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.adapters.ContactsAdapter;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Acts as the search field's TextWatcher, as the click listener for the header and the balloon
 * views, and as the adapter's ContactsStatusProvider, so each row's selected and disabled state is
 * answered from this activity's sets.
 */
public class SelectContactsActivity extends AbstractBellenorListActivity implements TextWatcher, View.OnClickListener, ContactsAdapter.ContactsStatusProvider {

    /**
     * Intent extra keys; the default used when a key is absent is set where onCreate reads it.
     */
    public static final String EXTRA_ACTIVITY_TITLE = "ACTIVITY_TITLE";
    public static final String EXTRA_EXCLUDE_EMAILS = "EXCLUDE_EMAILS";
    public static final String EXTRA_EXCLUDE_PHONE_NUMBERS = "EXCLUDE_PHONE_NUMBERS";
    public static final String EXTRA_EXCLUDE_SELF = "EXCLUDE_SELF";
    public static final String EXTRA_RESULT_SELECTED_CONTACT = "RESULT_SELECTED_CONTACT";
    public static final String EXTRA_SELECTED_CONTACTS = "SELECTED_CONTACTS";
    public static final String EXTRA_SINGLE_CHOICE = "SINGLE_CHOICE";
    public static final String EXTRA_CONTACT_POINT_REQUIRED = "CONTACT_POINT_REQUIRED";
    public static final String EXTRA_SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON";
    public static final String EXTRA_CAN_BE_EMPTY = "CAN_BE_EMPTY";
    public static final String EXTRA_ACTION_NAME = "ACTION_NAME";

    // Contacts that are shown but cannot be selected
    public static final String EXTRA_DISABLE_CONTACTS = "DISABLE_CONTACTS";

    // Ask before leaving with unsaved changes
    public static final String EXTRA_CONFIRM_LEAVE_WITHOUT_SAVE = "CONFIRM_LEAVE_WITHOUT_SAVE";

    // Whether a network connection is required before executing the action
    public static final String EXTRA_CHECK_NETWORK_STATE = "CHECK_NETWORK_STATE";

    /**
     * Read in onCreate with a default of true and handed to the contacts loader; pickContact sets
     * it to false explicitly.
     */
    public static final String EXTRA_EXCLUDE_NO_SMS_SUPPORT = "exclude_no_sms_support";

    // E-mail addresses that should be excluded
    private final Set<String> excludeEmailSet = new HashSet<>();

    // Phone numbers that should be excluded
    private final Set<String> excludePhoneNumberSet = new HashSet<>();

    /**
     * Read from EXTRA_SINGLE_CHOICE with a default of false; when true the first valid pick
     * finishes the activity, and no FAB or back-press confirmation is installed.
     */
    private boolean singleChoice;
    /**
     * Read with a default of true and passed to every contacts load.
     */
    private boolean contactPointRequired;

    /**
     * Null until onCreate and again after onDestroy, which is why several callbacks check it
     * before use.
     */
    private ContactsAdapter contactsAdapter = null;

    // Currently selected / preselected contacts
    protected Set<NamedProfileIdentity> selectedContacts = new LinkedHashSet<>();

    // Set of disabled contacts
    protected Set<ProfileIdentity> disabledContacts = new HashSet<>();

    private View noMatchPersonView;
    private ViewGroup contactsContainerView;
    private EditText searchEditor;
    private View progressView;
    /**
     * Bound to the adapter in onCreate and passed to each filter call, so every finished filter
     * pass updates the header row.
     */
    private ContactFilterListener contactFilterListener;

    /**
     * Set by every selection edit; reset to false at the end of onCreate so preselected contacts
     * do not count, and read by leaveWithoutSave.
     */
    private boolean hasChanges;
    private boolean checkNetworkState;
    private boolean canBeEmpty;
    private String actionName;
    private boolean excludeNoSMSSupport;

    /**
     * Registered in onCreate with the value 500 and loadAggregateContactsPaused as its action; it
     * is paused during a load and resumed when the result arrives.
     */
    private final Delayer.Delegate contactsLoadDelayer = new Delayer.Delegate();
    private final ContactsLoader contactsLoader = new ContactsLoader(this);

    /**
     * Registered only between onResume and onPause; address-book hash changes and wrapped
     * ProfilesChangedEvents request a reload through the delayer, and every other event is
     * ignored.
     */
    private EventListener mEventListener = event -> {
        switch (event.type()) {
            case ADDRESS_BOOK_HASHES_CHANGED:
                contactsLoadDelayer.trigger();
                break;
            case COMPAT_EVENT:
                // Only COMPAT_EVENT is cast to CompatEvent; its wrapped payload decides whether a
                // reload is needed.
                Object wrapped = ((CompatEvent) event).getWrapped();
                if (wrapped instanceof ProfilesChangedEvent) {
                    contactsLoadDelayer.trigger();
                }
                break;
            default:
                break;
        }
    };

    /**
     * Builds one recipient balloon. The valid flag picks the brand or error background;
     * updateEditorContacts always passes true, so the error background otherwise appears only when
     * onClick arms a balloon for deletion. The click listener is this activity, which recognises
     * balloons by the identity tag that the caller sets.
     */
    private TextView createEditorView(String name, boolean valid) {
        TextView view = new AppCompatTextView(this);
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.icon_primary)));
        view.setBackgroundResource(valid ? R.drawable.bg_round_brand : R.drawable.bg_round_error);
        view.setTextColor(ContextCompat.getColor(this, R.color.text_on_foreground_primary));
        view.setText(name);

        int px10 = this.getResources().getDimensionPixelSize(R.dimen.c10);
        int px4 = this.getResources().getDimensionPixelSize(R.dimen.c4);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // The same margin on all four sides spaces the balloons evenly inside the flow layout.
        lp.topMargin = lp.bottomMargin = lp.rightMargin = lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.c2);
        view.setLayoutParams(lp);
        view.setPadding(px10, px4, px10, px4);
        view.setCompoundDrawablePadding(px4);
        // Long names are cut with an ellipsis on one line, so a balloon never wraps.
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);

        view.setClickable(true);
        view.setOnClickListener(this);

        return view;
    }

    /**
     * Resuming only after the list is updated keeps the delayer from starting another load while
     * one is still in progress.
     */
    private void updateContactsAndResume(ContactBucketList<AggregateContact> result) {
        updateContacts(result);

        contactsLoadDelayer.resume();
    }

    /**
     * Pauses before the load so that triggers arriving in the meantime do not start overlapping
     * loads; the exclusion sets it passes are filled in onCreate, before onResume first triggers a
     * load.
     */
    private void loadAggregateContactsPaused() {
        contactsLoadDelayer.pause();

        contactsLoader.loadAggregateContacts(contactPointRequired, excludePhoneNumberSet, excludeEmailSet, excludeNoSMSSupport,
                result -> updateContactsAndResume(result));
    }

    /**
     * Runs as the grant callback of the contacts permission request and asks the synchronizer to
     * sync the address book.
     */
    private static void triggerAddressBookSyncNow() {
        AddressBookSynchronizer.getInstance().trigger();
    }

    private void showContactPermissionDeniedMessage() {
        ToastHelper.toastText(this, R.string.privacy_contact_permission_denied_synchronize_address_book, Toast.LENGTH_LONG);
    }

    /**
     * Selects the contact provided, closes the activity and deliver the contact back to the caller
     *
     * @param contact Selected contact
     */
    private void onSingleContactSelected(Contact contact) {
        // Copies the launching intent so the caller's own extras come back with the result, then
        // attaches the contact under EXTRA_RESULT_SELECTED_CONTACT through the large-data helper.
        Intent i = new Intent(getIntent());
        IntentCompat.putLargeData(i, EXTRA_RESULT_SELECTED_CONTACT, contact);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Creates an intent to request a contact from the address book
     *
     * @param context           Context to get resources from
     * @param excludeSelf       Whether to exclude oneself from the contact list
     * @return intent that starts the picker when used with {@link #startActivityForResult(Intent, int)}
     */
    public static Intent pickContact(Context context, boolean excludeSelf) {
        // Configures single-choice mode, requires a contact point, keeps contacts without SMS
        // support, and sets the standard title; the result arrives under
        // EXTRA_RESULT_SELECTED_CONTACT.
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra(EXTRA_EXCLUDE_SELF, excludeSelf);
        intent.putExtra(EXTRA_EXCLUDE_NO_SMS_SUPPORT, false);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, context.getString(R.string.general_title_select_contact));
        intent.putExtra(EXTRA_CONTACT_POINT_REQUIRED, true);
        return intent;
    }

    /**
     * Executed if the contact selected has multiple contact points: shows a dialog with the contact methods for the given contact
     *
     * @param contact the contact that was clicked on
     */
    private void selectAggregateContact(final AggregateContact contact) {
        // Builds two parallel lists: each non-empty phone number and each non-empty e-mail becomes
        // its own dialog row, and the owning Contact is appended once per row. Example: contacts A
        // (phone and e-mail) and B (e-mail) give items [A.phone, A.email, B.email] and contacts
        // [A, A, B], so row 1 maps back to A.
        int count = contact.getContactCount();
        final ArrayList<CharSequence> items = new ArrayList<>(count);
        final ArrayList<Contact> contacts = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            Contact c = contact.getContact(i);
            if (!TextUtils.isEmpty(c.getPhoneNumber())) {
                items.add(c.getPhoneNumber());
                contacts.add(c);
            }
            if (!TextUtils.isEmpty(c.getEmail())) {
                items.add(c.getEmail());
                contacts.add(c);
            }
        }

        // With no phone number or e-mail to offer, no dialog opens and the click changes nothing.
        if (items.isEmpty()) {
            return;
        }

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(contact.getDisplayName());
        // A checked index of -1 opens the dialog with no row preselected.
        builder.setSingleChoiceItems(items.toArray(new CharSequence[items.size()]), -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only an index inside the item list maps to a contact; any other value just
                // dismisses the dialog.
                if (which >= 0 && which < items.size()) {
                    // Items and contacts are parallel lists
                    Contact selectedContact = contacts.get(which);

                    if (singleChoice) {
                        onSingleContactSelected(selectedContact);
                    } else {
                        // In multi-choice mode the contact is added, the adapter redraws rows
                        // through isContactSelected, and the balloons are rebuilt.
                        selectedContacts.add(new NamedProfileIdentity(selectedContact.getDisplayName(), selectedContact.getIdentity()));
                        contactsAdapter.notifyDataSetChanged();
                        hasChanges = true;

                        // Add selected contact as baloon to the recipients view
                        updateEditorContacts();
                    }
                }
                // The dialog is dismissed after every click, including after a single-choice pick
                // has already finished the activity.
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.show();
        if (dialog != null) {
            // Tapping outside cancels the dialog and leaves the selection unchanged.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed text is the filter constraint; filtering runs asynchronously, and
        // contactFilterListener then decides whether the header row shows.
        String constraint = s.toString().trim();
        if (null != contactsAdapter) {
            contactsAdapter.getFilter().filter(constraint, contactFilterListener);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * True only when no modal progress is shown and either an empty result is allowed or at least
     * one contact is selected; it drives both the FAB enabled state and the FAB click guard.
     */
    public boolean canExecuteAction() {
        return !isInModalProgress() && (canBeEmpty || !selectedContacts.isEmpty());
    }

    @Override
    public boolean isContactDisabled(AggregateContact contact) {
        // An aggregate with more than one contact is never reported disabled; a single-contact row
        // is disabled when its main identity is in disabledContacts.
        return !contact.hasMoreThanOne() && disabledContacts.contains(contact.getMainContact().getIdentity());
    }

    @Override
    public boolean isContactSelected(AggregateContact contact) {
        // An aggregate counts as selected when any one of its contacts' identities is in the
        // selection; a single-contact row checks only its main contact.
        if (contact.hasMoreThanOne()) {
            int count = contact.getContactCount();
            for (int i = 0; i < count; ++i) {
                Contact c = contact.getContact(i);
                if (selectedContacts.contains(c.getIdentity())) {
                    return true;
                }
            }
        } else {
            if (selectedContacts.contains(contact.getMainContact().getIdentity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the activity and sets the result of the activity
     *
     * @param exitCode the exit code
     */
    public void finish(int exitCode) {
        // Sets the result code without data before finishing.
        setResult(exitCode);
        finish();
    }

    /**
     * Closes the activity and sets the result in the current intent with the current selected data
     *
     * @param exitCode the exit code, e.g. RESULT_OK
     */
    public void finishWithResult(int exitCode) {
        // Attaches the selection to the launching intent itself, as an ArrayList in insertion
        // order, and returns that intent with the given code.
        Intent i = getIntent();
        IntentCompat.putLargeData(i, EXTRA_SELECTED_CONTACTS, new ArrayList<>(selectedContacts));
        setResult(exitCode, i);
        finish();
    }

    /**
     * User has navigated back with unsaved changes: ask user whether to cancel the operation, or to keep the changes
     */
    public void leaveWithoutSave() {
        // Asks only when something changed and EXTRA_CONFIRM_LEAVE_WITHOUT_SAVE is not false
        // (default true); confirming finishes with RESULT_CANCELED, and declining runs no
        // callback, so the screen stays open.
        if (hasChanges && getIntent().getBooleanExtra(EXTRA_CONFIRM_LEAVE_WITHOUT_SAVE, true)) {
            DialogUtils.queryDangerousConfirm(this, getString(R.string.general_confirm_discard_changes),
                    getString(R.string.general_confirm_discard_changes_yes), getString(R.string.general_no),
                    () -> finish(RESULT_CANCELED), null
            );
        } else {
            finish(RESULT_CANCELED);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the header row turns the typed text into contacts.
        if (v == noMatchPersonView) {
            // Try to recognize the per-word split user input as email addresses or phone numbers and move them to the selected contact list
            String[] arr = searchEditor.getText().toString().trim().split("\\s");
            StringBuilder sb = new StringBuilder();
            for (String s : arr) {
                if (!s.trim().isEmpty()) {
                    // Strip off comma and semicolon at the beginning and the end of the string
                    String sStripped = s.replaceAll("^[,;]|[,;]$", "");
                    // A global-style number is normalized before the mobile check, so the
                    // normalized form is what gets stored.
                    if (PhoneUtils.isGlobalPhoneNumber(sStripped)) {
                        sStripped = AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, sStripped);
                    }
                    // Tokens are tested as mobile numbers first and as e-mail addresses second;
                    // contacts are created with -1 and null as their other arguments.
                    if (PhoneUtils.isValidMobileNumber(sStripped)) {
                        Contact createdContact = Contact.createFromPhoneNumber(-1, sStripped, null);
                        // In single-choice mode the first valid token finishes the activity, and
                        // any later text is dropped.
                        if (singleChoice) {
                            onSingleContactSelected(createdContact);
                            return;
                        }
                        selectedContacts.add(new NamedProfileIdentity(createdContact.getDisplayName(), createdContact.getIdentity()));
                        updateEditorContacts();
                    } else if (StringUtils.isEmailAddress(sStripped)) {
                        Contact createdContact = Contact.createFromEmail(-1, sStripped, null);
                        if (singleChoice) {
                            onSingleContactSelected(createdContact);
                            return;
                        }
                        selectedContacts.add(new NamedProfileIdentity(createdContact.getDisplayName(), createdContact.getIdentity()));
                        updateEditorContacts();
                    } else {
                        // In single-choice mode an unrecognized first token returns at once and
                        // leaves the editor untouched, so only the first non-empty token is ever
                        // examined.
                        if (singleChoice) {
                            return;
                        }
                        // Not an email or phone number. We cannot pass it on, but we need to leave it visible to user
                        if (sb.length() > 0) {
                            sb.append(' ');
                        }
                        sb.append(sStripped);
                    }
                }
            }
            // Replacing the text with the leftovers runs afterTextChanged again and refilters the
            // list; the cursor moves to the end.
            searchEditor.setText(sb);
            searchEditor.setSelection(searchEditor.length());
            if (sb.length() > 0) {
                // A toast appears only when some text was rejected, and its wording depends on
                // whether SMS is supported.
                ToastHelper.toastText(this, Me.noSMSSupport() ? R.string.error_invalid_email : R.string.error_invalid_email_or_phone_number, Toast.LENGTH_SHORT);
            }
            // Marked as changed even when no token was accepted.
            hasChanges = true;
        } else if (v instanceof TextView && v.getTag(R.id.IDENTITY_TAG) instanceof ProfileIdentity) {
            // Clicking on selected contact: first click shows a delete button, second click deletes the contact
            TextView createdTextView = (TextView) v;
            // Balloon deletion takes two taps, and the armed state lives in the view: a non-null
            // end compound drawable means the balloon is armed. updateEditorContacts recreates
            // balloons without it, so any rebuild disarms them all.
            Drawable[] drawables = createdTextView.getCompoundDrawables();
            if (drawables.length == 4 && drawables[2] != null) {
                // Contact is in delete mode: remove the contact from the list
                ProfileIdentity identity = (ProfileIdentity) v.getTag(R.id.IDENTITY_TAG);
                // Removes the identity stored in the balloon's tag, then refreshes both the list
                // rows and the balloons.
                selectedContacts.remove(identity);
                updateSelection();
            } else {
                // Contact was selected for deletion
                createdTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_clear_black_18, getTheme()), null);
                // Readjust padding
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingTop(), v.getPaddingBottom());
                // Change background to clearly indicate the contact should be deleted
                v.setBackgroundResource(R.drawable.bg_round_error);
            }
            // Arming and deleting both count as changes.
            hasChanges = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and base views must exist before the header, editor and list are looked up
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);

        initializeBaseViews(true, true);

        // Only registers the reload; the first load comes from the trigger in onResume.
        getDelayerRegistry().register(contactsLoadDelayer, 500, () -> loadAggregateContactsPaused());
        progressView = findViewById(R.id.progress);

        // Add the search result person header view to the list
        View headerView = getLayoutInflater().inflate(R.layout.select_contacts_header, getListView(), false);
        // The header is added as not selectable, and since getItemAtPosition also returns it,
        // onListItemClick ignores it because it is not an AggregateContact.
        getListView().addHeaderView(headerView, null, false);
        noMatchPersonView = headerView.findViewById(R.id.no_match_root);

        // Container for the balloon views for each recipient in list mode
        contactsContainerView = findViewById(R.id.selected_contacts);

        // Input view where recipients should be entered. If email address or phone number had been entered they are converted into selected contacts baloon views
        searchEditor = findViewById(R.id.editor);
        // Typed text reaches afterTextChanged, which filters the list.
        searchEditor.addTextChangedListener(this);

        if (Me.noSMSSupport()) {
            searchEditor.setHint(R.string.name_textinput_placeholder_no_sms);
        }

        Intent intent = getIntent();
        // Mode options are read before any list content exists; both are used later by clicks and
        // loads.
        singleChoice = intent.getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        contactPointRequired = intent.getBooleanExtra(EXTRA_CONTACT_POINT_REQUIRED, true);

        if (intent.hasExtra(EXTRA_ACTIVITY_TITLE)) {
            setTitle(intent.getStringExtra(EXTRA_ACTIVITY_TITLE));
        }

        // Up navigation is hidden only when the caller passes false.
        if (!intent.getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, true)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        actionName = intent.getStringExtra(EXTRA_ACTION_NAME);
        checkNetworkState = intent.getBooleanExtra(EXTRA_CHECK_NETWORK_STATE, false);
        canBeEmpty = intent.getBooleanExtra(EXTRA_CAN_BE_EMPTY, false);
        // Defaults to true here, while pickContact passes false.
        excludeNoSMSSupport = intent.getBooleanExtra(EXTRA_EXCLUDE_NO_SMS_SUPPORT, true);

        // Preselected contacts come from the large-data store and are added before hasChanges is
        // reset, so they do not count as changes.
        if (hasLargeData(EXTRA_SELECTED_CONTACTS)) {
            //noinspection unchecked
            ArrayList<NamedProfileIdentity> large = (ArrayList<NamedProfileIdentity>) getLargeData(EXTRA_SELECTED_CONTACTS);
            if (large != null) {
                selectedContacts.addAll(large);
            }
        }

        if (hasLargeData(EXTRA_DISABLE_CONTACTS)) {
            //noinspection unchecked
            List<ProfileIdentity> large = (List<ProfileIdentity>) getLargeData(EXTRA_DISABLE_CONTACTS);
            if (large != null) {
                disabledContacts.addAll(large);
            }
        }

        if (hasStringList(EXTRA_EXCLUDE_EMAILS)) {
            List<String> stringList = getStringList(EXTRA_EXCLUDE_EMAILS);
            if (stringList != null) {
                for (String s : stringList) {
                    // E-mails are lowercased with a fixed English locale so the result does not
                    // depend on the device language; phone numbers are stored as given.
                    excludeEmailSet.add(s.toLowerCase(Locale.ENGLISH));
                }
            }
        }
        if (hasStringList(EXTRA_EXCLUDE_PHONE_NUMBERS)) {
            List<String> arrayList = getStringList(EXTRA_EXCLUDE_PHONE_NUMBERS);
            if (arrayList != null) {
                excludePhoneNumberSet.addAll(arrayList);
            }
        }
        // Excluding oneself adds the own phone number and the primary and alternate e-mails,
        // skipping empty values.
        if (intent.getBooleanExtra(EXTRA_EXCLUDE_SELF, false)) {
            MyProfile me = Me.getMyProfile();

            String phoneNumber = me.getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                excludePhoneNumberSet.add(phoneNumber);
            }

            String email = me.getEmail();
            if (!TextUtils.isEmpty(email)) {
                excludeEmailSet.add(email.toLowerCase(Locale.ENGLISH));
            }

            List<String> alternateEmails = me.getAlternateEmails();
            if (alternateEmails != null) {
                for (String altEmail : alternateEmails) {
                    if (!TextUtils.isEmpty(altEmail)) {
                        excludeEmailSet.add(altEmail.toLowerCase(Locale.ENGLISH));
                    }
                }
            }
        }

        // Adapter for the filtered contact list
        contactsAdapter = new ContactsAdapter(this, getString(R.string.group_already_invited), true, this, ImageLoader.from(this));
        // The listener is bound to this adapter and reads its constraint when each filter pass
        // completes.
        contactFilterListener = new ContactFilterListener(contactsAdapter);
        setListAdapter(contactsAdapter);
        // The header stays hidden until the first filter result decides otherwise.
        noMatchPersonView.setVisibility(View.GONE);
        noMatchPersonView.setOnClickListener(this);

        // Cleared after all preselection so only user actions count as changes.
        hasChanges = false;

        // Ask for the contacts permission: sync the address book when granted, tell the user when denied
        Permissions.requestContactsPermission(this,
                getString(Me.noSMSSupport() ? R.string.contacts_permission_rationale_no_sms : R.string.contacts_permission_rationale),
                () -> triggerAddressBookSyncNow(),
                () -> showContactPermissionDeniedMessage());

        // Instantiate the new extended FAB
        if (!singleChoice) {
            // Only multi-choice mode gets the FAB and the back-press confirmation; in
            // single-choice mode back keeps its default behaviour.
            setHasExtendedFab();

            // The callback is enabled from the start, so every back press goes through
            // leaveWithoutSave.
            getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    leaveWithoutSave();
                }
            });
        }
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        // Keeps the base FAB text unless a non-empty action name was passed in the intent.
        ExtendedFloatingActionButton extendedFab = super.onCreateExtendedFab();

        // Use the action name passed in the intent as FAB text
        if (!TextUtils.isEmpty(actionName)) {
            extendedFab.setText(actionName);
            extendedFab.setContentDescription(actionName);
        }

        return extendedFab;
    }

    @Override
    public void onDestroy() {
        // Clearing the sets and nulling the views and adapter makes late callbacks stop early,
        // through the null checks in updateContacts and onFilterComplete.
        super.onDestroy();
        selectedContacts.clear();
        disabledContacts.clear();
        excludeEmailSet.clear();
        excludePhoneNumberSet.clear();
        contactsAdapter.clear();
        searchEditor = null;
        contactsContainerView = null;
        noMatchPersonView = null;
        contactsAdapter = null;
        contactFilterListener = null;
    }

    /**
     * Executes the action: finishes the activity with the current selection as result
     */
    public void onExecuteAction() {
        // Returns the ordered selection with RESULT_OK.
        finishWithResult(RESULT_OK);
    }

    @Override
    public void onExtendedFabClick() {
        // Repeats the enabled check so a tap while not allowed does nothing.
        if (!canExecuteAction()) {
            return;
        }
        UiHelper.hideKeyboard(this);
        // The network is checked only when the caller asked for it; without a connection a toast
        // appears and the activity stays open.
        if (checkNetworkState && !NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastHelper.toastText(this, R.string.error_no_connection, Toast.LENGTH_LONG);
            return;
        }
        onExecuteAction();
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        // Rows are read through the list view, so the header position yields a non-contact item
        // and falls through unchanged.
        Object item = getListView().getItemAtPosition(position);
        if (item instanceof AggregateContact) {
            AggregateContact contact = (AggregateContact) item;
            if (!isContactDisabled(contact)) {
                if (singleChoice) {
                    // In single-choice mode a multi-point aggregate opens the chooser dialog, and
                    // a single contact finishes at once.
                    if (contact.hasMoreThanOne()) {
                        selectAggregateContact(contact);
                    } else {
                        onSingleContactSelected(contact.getMainContact());
                    }
                } else {
                    if (contact.hasMoreThanOne()) {
                        // If already selected then select contact toggles and deselects all entries for the same
                        if (!isContactSelected(contact)) {
                            selectAggregateContact(contact);
                            return;
                        } else {
                            for (int i = 0, count = contact.getContactCount(); i < count; ++i) {
                                Contact c = contact.getContact(i);
                                selectedContacts.remove(c.getIdentity());
                            }
                        }
                    } else {
                        // A single contact toggles: removed when present, added with its display
                        // name otherwise.
                        Contact mainContact = contact.getMainContact();
                        // Toggle the selection of this contact
                        if (selectedContacts.contains(mainContact.getIdentity())) {
                            selectedContacts.remove(mainContact.getIdentity());
                        } else {
                            selectedContacts.add(new NamedProfileIdentity(mainContact.getDisplayName(), mainContact.getIdentity()));
                        }
                    }
                    // After any change the rows redraw, the edit is recorded and the balloons are
                    // rebuilt.
                    contactsAdapter.notifyDataSetChanged();
                    hasChanges = true;

                    // Update the recipients view
                    updateEditorContacts();
                }
            }
        }

        // If none of the above matched, then no contact was selected, so we do nothing in that case
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so events reach the listener only while the screen is in the
        // foreground.
        EventCenter.getInstance().removeEventListener(mEventListener);
    }

    @Override
    public void onPrepareExtendedFab(ExtendedFloatingActionButton extendedFab) {
        // Re-evaluated when invalidateExtendedFab runs from updateEditorContacts.
        extendedFab.setEnabled(canExecuteAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests a load through the delayer, so the list refreshes after returning
        // to the screen.
        contactsLoadDelayer.trigger(true);
        EventCenter.getInstance().addEventListener(mEventListener);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the loaded contacts in the list and hides the progress view
     *
     * @param contacts Loaded contacts
     */
    private void updateContacts(ContactBucketList<AggregateContact> contacts) {
        // A load can finish after finish() or onDestroy, and the result is then dropped.
        if (isFinishing() || contactsAdapter == null) {
            return;
        }
        // The progress indicator is hidden when the first result arrives.
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
        contactsAdapter.update(contacts);
    }

    /**
     * Rebuilds the recipient balloon views from the current contact selection
     */
    private void updateEditorContacts() {
        // All balloons are rebuilt from the selection each time, which also clears any
        // armed-for-deletion state.
        contactsContainerView.removeAllViews();
        if (!selectedContacts.isEmpty()) {
            contactsContainerView.setVisibility(View.VISIBLE);
            for (NamedProfileIdentity c : selectedContacts) {
                TextView v = createEditorView(c.getDisplayName(), true);
                v.setTag(R.id.IDENTITY_TAG, c);
                contactsContainerView.addView(v);
            }
            contactsContainerView.requestLayout();
        } else {
            contactsContainerView.setVisibility(View.GONE);
        }
        // The FAB enabled state depends on the selection size, so it is refreshed after every
        // rebuild.
        invalidateExtendedFab();
    }

    /**
     * Updates the internal selection state of selected contacts: refreshes the selected contacts view and the contact list.
     * Only to be used after a modification to the list of selected contacts.
     */
    private void updateSelection() {
        // The adapter is null after onDestroy.
        if (contactsAdapter != null) {
            contactsAdapter.notifyDataSetChanged();
        }
        updateEditorContacts();
    }

    /**
     * Filter listener class
     */
    public class ContactFilterListener implements Filter.FilterListener {

        // The adapter to check the filter for
        private final ContactsAdapter adapter;

        /**
         * Holds the adapter whose constraint is read after each filter pass.
         */
        public ContactFilterListener(ContactsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onFilterComplete(int count) {
            // The filter can finish after onDestroy has nulled the header view.
            if (noMatchPersonView == null) {
                return;
            }
            // Uses the adapter's stored constraint, which is the trimmed text, not the raw editor
            // content.
            CharSequence constraint = adapter.getFilterConstraint();
            String constraintStr = constraint != null ? constraint.toString() : "";
            boolean isEmail = StringUtils.isEmailAddress(constraintStr);
            boolean isSmsNumber = false;
            // The e-mail test comes first; only non-e-mail text that looks like a global number is
            // normalized for the phone checks.
            if (!isEmail && PhoneUtils.isGlobalPhoneNumber(constraintStr)) {
                constraintStr = AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, constraintStr);
                // A number qualifies only if it is a valid mobile number and its country calling
                // code supports SMS.
                isSmsNumber = PhoneUtils.isValidMobileNumber(constraintStr) && !PhoneUtils.noSMSSupport(PhoneUtils.getCountryCallingCode(constraintStr));
            }

            // An email address or phone number was entered that can be put in our recipients list
            boolean showMakeValid = isEmail || isSmsNumber;
            boolean show = showMakeValid || count == 0;

            if (show) {
                ((TextView) noMatchPersonView.findViewById(R.id.no_match_text)).setText(showMakeValid ?
                        getString(R.string.select_contacts_click_to_add)
                        : getString(R.string.select_contacts_no_match)
                );
                ((TextView) noMatchPersonView.findViewById(R.id.no_match_hint)).setText(showMakeValid ? constraintStr : getString(R.string.select_contacts_no_match_hint));
            }

            // Visibility is set on every pass, so the header hides again once neither condition
            // holds.
            noMatchPersonView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
