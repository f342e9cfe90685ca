/*
 * Lets the user pick one contact from the aggregated address-book contacts, with a search filter,
 * and returns it under EXTRA_RESULT_SELECTED_CONTACT. Loads run through a registered delayer: each
 * run pauses it, asks ContactsLoader for results with the exclusion sets and the SMS flag, then
 * resumes it after the adapter is updated. Loads are triggered on each resume and, while in the
 * foreground, by address-book hash or profile change events. An aggregate with several entries
 * opens a dialog listing each phone number and email, and the profile behind the tapped entry is
 * returned.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.app.Permissions;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AddressBookSynchronizer;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.loaders.ContactsLoader;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.AggregateContact;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Delayer;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.FilterHighlight;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class SelectContactActivity extends AbstractBellenorListActivity {

    /**
     * Boolean extra. When true, the user's own phone number and emails are kept out of the list.
     * It defaults to false.
     */
    public static final String EXTRA_EXCLUDE_SELF = "exclude_self";
    /**
     * Boolean extra passed to the loader. It defaults to true when absent.
     */
    public static final String EXTRA_EXCLUDE_NO_SMS_SUPPORT = "exclude_no_sms_support";

    /**
     * Key of the Contact extra in the result intent.
     */
    public static final String EXTRA_RESULT_SELECTED_CONTACT = "selected_contact";

    private final Delayer.Delegate contactsLoadDelayer = new Delayer.Delegate();
    private final ContactsLoader contactsLoader = new ContactsLoader(this);

    /**
     * Both sets stay null unless self-exclusion is on and the matching profile fields are
     * non-empty; they go to the loader as they are.
     */
    private Set<String> excludePhoneNumbers;
    private Set<String> excludeEmails;
    private boolean excludeNoSMSSupport;
    private ContactsAdapter contactsAdapter;
    private ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);

        initializeBaseViews();

        getDelayerRegistry().register(contactsLoadDelayer, 500, new Runnable() {
            @Override
            public void run() {
                // Pauses the delayer before loading and resumes it only in the callback, after the
                // results reach the adapter.
                contactsLoadDelayer.pause();
                contactsLoader.loadAggregateContacts(false, excludePhoneNumbers, excludeEmails, excludeNoSMSSupport,
                        (ContactsLoader.ContactsListener) results -> {
                            updateContacts(results);
                            contactsLoadDelayer.resume();
                        });
            }
        });

        if (getIntent().getBooleanExtra(EXTRA_EXCLUDE_SELF, false)) {
            MyProfile profile = Me.getMyProfile();
            // An empty profile id leaves both exclusion sets null.
            if (!TextUtils.isEmpty(profile.getId())) {
                if (!TextUtils.isEmpty(profile.getPhoneNumber())) {
                    excludePhoneNumbers = Collections.singleton(profile.getPhoneNumber());
                }
                if (!TextUtils.isEmpty(profile.getEmail())) {
                    Set<String> emails = new HashSet<>();
                    emails.add(profile.getEmail());
                    // Alternate emails come from the SessionManager profile, not from the Me
                    // profile read above. A null list adds nothing.
                    List<String> alternateEmails = SessionManager.INSTANCE.getMyProfile().getAlternateEmails();
                    if (alternateEmails != null) {
                        emails.addAll(alternateEmails);
                    }
                    excludeEmails = emails;
                }
            }
        }
        excludeNoSMSSupport = getIntent().getBooleanExtra(EXTRA_EXCLUDE_NO_SMS_SUPPORT, true);

        imageLoader = ImageLoader.from(this);

        EditText searchEditor = (EditText) findViewById(R.id.search_editor);
        searchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces don't change the match.
                String filter = s.toString().trim();
                // The adapter is null before it is created below and after onDestroy, so typing
                // then does nothing.
                if (contactsAdapter != null) {
                    contactsAdapter.getFilter().filter(filter);
                }
            }
        });

        if (Me.noSMSSupport()) {
            searchEditor.setHint(R.string.name_textinput_placeholder_no_sms);
        }

        contactsAdapter = new ContactsAdapter(this);
        setListAdapter(contactsAdapter);

        // The rationale text, like the hint above, depends on whether SMS is supported.
        int bodyTextRes = (Me.noSMSSupport()) ? R.string.contacts_permission_rationale_no_sms : R.string.contacts_permission_rationale;

        // Granting access triggers an address-book sync; denying it shows a long toast. In both
        // cases the list still shows whatever the loader returns.
        Permissions.requestContactsPermission(this, getString(bodyTextRes),
                () -> AddressBookSynchronizer.getInstance().trigger(true, false),
                () -> ToastHelper.toastText(SelectContactActivity.this, R.string.privacy_contact_permission_denied_synchronize_address_book, Toast.LENGTH_LONG)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the adapter makes late load callbacks and text changes skip their work.
        contactsAdapter = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is registered only between onResume and onPause. The trigger in onResume
        // reloads, picking up any change missed while paused.
        EventCenter.getInstance().removeEventListener(mEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        contactsLoadDelayer.trigger(true);
        EventCenter.getInstance().addEventListener(mEventListener);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Object item = getListView().getItemAtPosition(position);
        if (item instanceof AggregateContact) {
            AggregateContact aggregateContact = (AggregateContact) item;
            // With more than one entry the user picks a phone or email in a dialog; otherwise the
            // main contact is returned directly.
            if (aggregateContact.hasMoreThanOne()) {
                selectAggregateContact(aggregateContact);
            } else {
                onContactSelected(aggregateContact.getMainContact());
            }
        }
    }

    // Event listener

    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            switch (event.type()) {
                case ADDRESS_BOOK_HASHES_CHANGED:
                    contactsLoadDelayer.trigger();
                    break;

                case COMPAT_EVENT:
                    // Of the wrapped events, only a ProfilesChangedEvent triggers a reload.
                    if (((CompatEvent) event).getWrapped() instanceof ProfilesChangedEvent) {
                        contactsLoadDelayer.trigger();
                    }
                    break;
            }
        }
    };

    private void updateContacts(ArrayList<AggregateContact> results) {
        // Results arriving while the screen is finishing are dropped.
        if (!isFinishing()) {
            if (contactsAdapter != null) {
                contactsAdapter.update(results);
            }
        }
    }

    // Selection

    private void selectAggregateContact(AggregateContact aggregateContact) {
        int contactCount = aggregateContact.getContactCount();
        // choices and contacts are parallel lists: dialog item i returns contacts.get(i). A
        // profile with both a phone and an email adds two rows. Example: profile A has phone and
        // email, profile B email only; the choices are A-phone, A-email, B-email, and tapping item
        // 2 returns B.
        final ArrayList<String> choices = new ArrayList<>(contactCount);
        final ArrayList<Contact> contacts = new ArrayList<>(contactCount);
        for (int i = 0; i < contactCount; i++) {
            Profile profile = aggregateContact.getContact(i);
            if (!TextUtils.isEmpty(profile.getPhoneNumber())) {
                choices.add(profile.getPhoneNumber());
                contacts.add(profile);
            }
            if (!TextUtils.isEmpty(profile.getEmail())) {
                choices.add(profile.getEmail());
                contacts.add(profile);
            }
        }

        // When no entry has a phone or email, the main contact is returned without a dialog.
        if (choices.isEmpty()) {
            onContactSelected(aggregateContact.getMainContact());
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(aggregateContact.getDisplayName());
        // With -1 nothing is preselected. A tap returns the contact and closes the dialog at once.
        builder.setSingleChoiceItems(choices.toArray(new CharSequence[choices.size()]), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indices outside the list return nothing but still dismiss.
                if (which >= 0 && which < contacts.size()) {
                    onContactSelected(contacts.get(which));
                }
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.show();
        if (dialog != null) {
            // Tapping outside cancels the dialog with no result, and the list stays open.
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    private void onContactSelected(Contact contact) {
        // Copying the launching intent keeps the caller's extras in the result.
        Intent result = new Intent(getIntent());
        result.putExtra(EXTRA_RESULT_SELECTED_CONTACT, contact);
        setResult(RESULT_OK, result);
        finish();
    }

    // Adapter

    class ContactsAdapter extends SectionListAdapter<AggregateContact> implements FilterHighlight {

        public ContactsAdapter(Context context) {
            super(context);
            setFilterSectionsEnabled(true);
        }

        @Override
        public String getSimpleListSectionId() {
            return "contacts";
        }

        @Override
        public boolean isSectionHeaderVisible(String gid, int sectionIndex, int sectionItemCount, int itemViewType) {
            // A non-empty section with item view type 1 always shows its header; every other case
            // is left to the base class.
            if (sectionItemCount > 0 && itemViewType == 1) {
                return true;
            }
            return super.isSectionHeaderVisible(gid, sectionIndex, sectionItemCount, itemViewType);
        }

        @Override
        protected boolean filterItem(AggregateContact item, CharSequence lowercaseFilter, Pattern pattern) {
            // With a pattern, the display name, main phone and main email are all tested.
            // Otherwise only the name is tested, as a lowercase substring. Locale.ENGLISH makes
            // the lowercasing independent of the device locale; Turkish dotted and dotless i is a
            // well-known case.
            if (pattern != null) {
                return (matchesPattern(pattern, getItemName(item))
                        || matchesPattern(pattern, item.getMainContact().getPhoneNumber())
                        || matchesPattern(pattern, item.getMainContact().getEmail()));
            } else {
                return getItemName(item).toLowerCase(Locale.ENGLISH).contains(lowercaseFilter);
            }
        }

        @Override
        protected String getItemName(AggregateContact item) {
            return item.getDisplayName();
        }

        @Override
        public View getSectionHeaderView(String gid, int sectionIndex, View convertView, ViewGroup parent) {
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(getContext());
                final ListSectionHeaderView view = (ListSectionHeaderView) inflater.inflate(R.layout.list_section_header_view, parent, false);
                // The title is set only at inflation. Every header shows the same suggestions
                // title, so a recycled header needs no rebind.
                view.setTitle(R.string.general_suggestions);
                return view;
            } else {
                return (ListSectionHeaderView) convertView;
            }
        }

        @Override
        public View getSectionItemView(String gid, int sectionIndex, int sectionItemCount, int itemIndex, AggregateContact item, View convertView, ViewGroup parent) {
            final PersonItemView view;
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(getContext());
                view = (PersonItemView) inflater.inflate(R.layout.person_item_view, parent, false);
            } else {
                view = (PersonItemView) convertView;
            }

            // The adapter itself is passed as the FilterHighlight for the row.
            view.bind(imageLoader, item, false, false, this);

            return view;
        }
    }
}
