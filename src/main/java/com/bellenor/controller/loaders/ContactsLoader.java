/*
 * Loads contacts from two sources, stored profiles through the profile DAO and rows of the
 * address_book_hashes table, and appends the address-book rows after the profiles. It then drops
 * excluded phone numbers and e-mails, groups rows sharing a contact id into AggregateContact
 * objects, sorts them with a locale-aware comparator and splits them into labelled buckets.
 * loadAggregateContacts normalizes the exclusion sets on the calling thread, then runs the load in
 * an AsyncTaskCompat executed with the LifecycleOwner and passes the result to the listener in
 * onPostExecute. The static loadBuckets runs the same chain synchronously on a given loader.
 */
package com.bellenor.controller.loaders;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.AggregateContact;
import com.bellenor.model.pojo.ContactBucketList;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.AddressNormalizer;
import com.bellenor.utils.AsyncTaskCompat;
import com.bellenor.utils.ContactLocaleUtils;
import com.bellenor.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;


public class ContactsLoader {
    public interface ContactBucketsListener {
        void onLoaded(ContactBucketList<AggregateContact> buckets);
    }

    public interface ContactsListener {
        void onLoaded(ArrayList<AggregateContact> contacts);
    }

    /**
     * The column order here fixes the IDX_ constants below, so changing one means changing the
     * other.
     */
    private static final String[] ADDRESS_BOOK_PROJECTION = {
            "display_name",
            "normalized_address",
            "address_type",
            "contact_id",
            "_id"
    };
    private static final int IDX_ADDRESS_BOOK_NAME = 0;
    private static final int IDX_ADDRESS_BOOK_ADDRESS = 1;
    private static final int IDX_ADDRESS_BOOK_ADDRESS_TYPE = 2;
    private static final int IDX_ADDRESS_BOOK_CONTACT_ID = 3;
    private static final int IDX_ADDRESS_ID = 4;

    private static String contactLabel(AggregateContact contact, ContactLocaleUtils localeUtils) {
        // APP contacts get a fixed arrow label instead of a locale label from their name, and a
        // null display name is labelled as the empty string.
        if (contact.getContactMethod() == ContactMethod.APP) {
            return "↑";
        }

        String name = contact.getDisplayName();
        return localeUtils.getLabel(name != null ? name : "");
    }

    /**
     * This label parser is handed to ContactBucketList.create and routes each contact to the
     * static getContactLabel.
     */
    private final ContactBucketList.LabelParser<AggregateContact> labelParser
            = ContactsLoader::getContactLabel;

    /**
     * Passed to every AsyncTaskCompat.execute call made by this loader.
     */
    private final LifecycleOwner lifecycleOwner;

    public ContactsLoader(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    private ContactBucketList<AggregateContact> aggregateContactBuckets(
            ArrayList<Contact> contacts) {
        // The locale is read once, so sorting and bucketing use the same one.
        Locale locale = Locale.getDefault();
        AggregateContact.Comparator comparator = new AggregateContact.Comparator(locale);
        ArrayList<AggregateContact> allContacts = aggregateContacts(contacts, comparator);
        return ContactBucketList.create(allContacts, labelParser, locale);
    }

    /**
     * Bellenor contacts and rows with contactId <= 0 always stay standalone. Other rows sharing a
     * contactId join the first aggregate seen for that id, so three rows with id 7 give one
     * aggregate of three contacts. The list keeps first-seen order unless a comparator is given.
     */
    private ArrayList<AggregateContact> aggregateContacts(
            ArrayList<Contact> contacts,
            Comparator<AggregateContact> comparator) {
        ArrayList<AggregateContact> aggregateContacts = new ArrayList<>(contacts.size());
        // Maps an address-book contact id to the aggregate that absorbs every later row with that
        // id.
        HashMap<Long, AggregateContact> contactIdMap = new HashMap<>(contacts.size());
        for (Contact contact : contacts) {
            if (contact.isBellenorContact() || contact.getContactId() <= 0) {
                aggregateContacts.add(new AggregateContact(contact));
            } else {
                AggregateContact aggregate = contactIdMap.get(contact.getContactId());
                if (aggregate == null) {
                    aggregate = new AggregateContact(contact);
                    aggregateContacts.add(aggregate);
                    contactIdMap.put(contact.getContactId(), aggregate);
                } else {
                    aggregate.addContact(contact);
                }
            }
        }
        if (comparator != null) {
            // aggregateContactBuckets always passes a comparator, so the bucket path always sorts.
            Collections.sort(aggregateContacts, comparator);
        }
        return aggregateContacts;
    }

    private ArrayList<Contact> excludeContacts(
            ArrayList<Contact> contacts,
            Set<String> phoneNumbersToExclude,
            Set<String> emailsToExclude) {
        // When both sets are null or empty, the input list itself is returned, not a copy.
        if ((phoneNumbersToExclude == null || phoneNumbersToExclude.isEmpty())
                && (emailsToExclude == null || emailsToExclude.isEmpty())) {
            return contacts;
        }
        ArrayList<Contact> contactsToAdd = new ArrayList<>(contacts.size());
        for (Contact contact : contacts) {
            // A contact is dropped if its non-empty phone number is in the phone set or its
            // non-empty e-mail is in the e-mail set. Matching is exact string equality, which is
            // why loadAggregateContacts normalizes the sets first.
            if ((phoneNumbersToExclude != null && !TextUtils.isEmpty(contact.getPhoneNumber())
                    && phoneNumbersToExclude.contains(contact.getPhoneNumber()))
                    || (emailsToExclude != null && !TextUtils.isEmpty(contact.getEmail())
                    && emailsToExclude.contains(contact.getEmail()))) {
                continue;
            }
            contactsToAdd.add(contact);
        }
        return contactsToAdd;
    }

    private ArrayList<Contact> loadAddressBookContacts(boolean excludeNononSMSCapableContacts) {
        // Holds addresses already seen, so only the first row for each normalized address is kept;
        // later rows with the same address are skipped even if their name or contact id differs.
        HashSet<String> normalizedAddresses = new HashSet<>();
        ArrayList<Contact> contacts = new ArrayList<>();
        // Try-with-resources closes the cursor, and a null cursor gives an empty list.
        try (Cursor cur = CoreDatabase.query("address_book_hashes", ADDRESS_BOOK_PROJECTION, null, null)) {
            if (cur != null) {
                while (cur.moveToNext()) {
                    String normalizedAddress = cur.getString(IDX_ADDRESS_BOOK_ADDRESS);
                    if (!TextUtils.isEmpty(normalizedAddress) && normalizedAddresses.add(normalizedAddress)) {
                        long addressId = cur.getLong(IDX_ADDRESS_ID);
                        int addressType = cur.getInt(IDX_ADDRESS_BOOK_ADDRESS_TYPE);
                        String name = cur.getString(IDX_ADDRESS_BOOK_NAME);
                        long contactId = cur.getLong(IDX_ADDRESS_BOOK_CONTACT_ID);
                        Contact contact;
                        // address type 1 is a phone number, anything else an e-mail
                        if (addressType == 1) {
                            // Only phone rows can be dropped for lacking SMS support; e-mail rows
                            // are kept regardless of the flag.
                            if (excludeNononSMSCapableContacts && PhoneUtils.noSMSSupport(normalizedAddress)) {
                                continue;
                            }
                            contact = Contact.createFromPhoneNumber(addressId, normalizedAddress, name);
                        } else {
                            contact = Contact.createFromEmail(addressId, normalizedAddress, name);
                        }
                        // The contact id is set here so aggregateContacts can group rows of the
                        // same address-book entry.
                        contact.setContactId(contactId);
                        contacts.add(contact);
                    }
                }
            }
        }
        return contacts;
    }

    private void loadAggregateContactsAsync(
            final boolean isContactPointRequired,
            final Set<String> excludePhoneNumbers,
            final Set<String> excludeEmails,
            final boolean excludeNoSMSSupport,
            final ContactBucketsListener listener) {
        new AsyncTaskCompat<ContactBucketList<AggregateContact>>() {
            @Override
            public ContactBucketList<AggregateContact> doInBackground() {
                // Runs the whole synchronous chain through the static loadBuckets; the result
                // reaches the listener in onPostExecute.
                return ContactsLoader.loadBuckets(
                        ContactsLoader.this,
                        isContactPointRequired,
                        excludePhoneNumbers,
                        excludeEmails,
                        excludeNoSMSSupport);
            }

            @Override
            public void onPostExecute(ContactBucketList<AggregateContact> result) {
                listener.onLoaded(result);
            }
        }.execute(lifecycleOwner);
    }

    /**
     * Same load as the bucket overload, but it flattens the buckets with getAllContacts() before
     * calling the listener.
     */
    private void loadAggregateContactsAsync(
            final boolean isContactPointRequired,
            final Set<String> excludePhoneNumbers,
            final Set<String> excludeEmails,
            final boolean excludeNoSMSSupport,
            final ContactsListener listener) {
        new AsyncTaskCompat<ArrayList<AggregateContact>>() {
            @Override
            public ArrayList<AggregateContact> doInBackground() {
                return ContactsLoader.loadBuckets(
                        ContactsLoader.this,
                        isContactPointRequired,
                        excludePhoneNumbers,
                        excludeEmails,
                        excludeNoSMSSupport).getAllContacts();
            }

            @Override
            public void onPostExecute(ArrayList<AggregateContact> result) {
                listener.onLoaded(result);
            }
        }.execute(lifecycleOwner);
    }

    private ContactBucketList<AggregateContact> loadContactBuckets(
            boolean isContactPointRequired,
            Set<String> excludePhoneNumbers,
            Set<String> excludeEmails,
            boolean excludeNoSMSSupport) {
        ArrayList<Contact> contacts = loadContacts(
                isContactPointRequired,
                excludePhoneNumbers,
                excludeEmails,
                excludeNoSMSSupport
        );
        return aggregateContactBuckets(contacts);
    }

    private ArrayList<Contact> loadContacts(
            boolean requireContactPoint,
            Set<String> phoneNumbersToExclude,
            Set<String> emailsToExclude,
            boolean excludeNoSMSSupport) {
        // Profiles come first, then address-book rows, so Bellenor contacts precede address-book ones
        // before any sorting. The list from loadBellenorContacts is newly created, so appending to it
        // changes no shared state.
        ArrayList<Contact> addressBookContacts = loadAddressBookContacts(excludeNoSMSSupport);
        // With requireContactPoint set, profiles lacking a contact point are left out here.
        ArrayList<Contact> contacts = loadBellenorContacts(requireContactPoint);
        contacts.addAll(addressBookContacts);

        if ((phoneNumbersToExclude == null || phoneNumbersToExclude.isEmpty())
                && (emailsToExclude == null || emailsToExclude.isEmpty())) {
            return contacts;
        }

        // excludeContacts keeps any contact whose phone and e-mail are both empty, since only
        // non-empty values are checked.
        return excludeContacts(contacts, phoneNumbersToExclude, emailsToExclude);
    }

    private ArrayList<Contact> loadBellenorContacts(boolean requireContactPoint) {
        ArrayList<Profile> profiles = DaoManager
                .getProfileDao()
                .query()
                .executeAsList();
        ArrayList<Contact> contacts = new ArrayList<>(profiles.size());
        for (Profile profile : profiles) {
            if (requireContactPoint && !profile.hasContactPoint()) {
                continue;
            }
            contacts.add(Contact.createFromProfile(profile));
        }
        return contacts;
    }

    private HashSet<String> normalizeEmails(Set<String> emailsToExclude) {
        // Null or empty input returns null so the later stages skip filtering. Entries that
        // normalize to empty are dropped, so a set holding only such entries gives an empty set,
        // which also skips filtering.
        if (emailsToExclude == null || emailsToExclude.isEmpty()) {
            return null;
        }
        HashSet<String> normalizedEmailsToExclude = new HashSet<>(emailsToExclude.size());
        String normalized;
        for (String emailToExclude : emailsToExclude) {
            normalized = AddressNormalizer.normalize(AddressNormalizer.AddressType.EMAIL, emailToExclude);
            if (!TextUtils.isEmpty(normalized)) {
                normalizedEmailsToExclude.add(normalized);
            }
        }
        return normalizedEmailsToExclude;
    }

    private HashSet<String> normalizePhoneNumbers(Set<String> phoneNumbersToExclude) {
        // Same rules as normalizeEmails but with the PHONE address type; null or empty input gives
        // null.
        if (phoneNumbersToExclude == null || phoneNumbersToExclude.isEmpty()) {
            return null;
        }
        HashSet<String> normalizedNumbersToExclude = new HashSet<>(phoneNumbersToExclude.size());
        String normalized;
        for (String phoneToExclude : phoneNumbersToExclude) {
            normalized = AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, phoneToExclude);
            if (!TextUtils.isEmpty(normalized)) {
                normalizedNumbersToExclude.add(normalized);
            }
        }
        return normalizedNumbersToExclude;
    }

    public void loadAggregateContacts(
            boolean isContactPointRequired,
            Set<String> excludePhoneNumbers,
            Set<String> excludeEmails,
            boolean excludeNoSMSSupport,
            ContactBucketsListener listener) {
        // Normalization runs on the caller's thread before the background task starts, and the
        // task receives only the normalized sets.
        HashSet<String> normalizedNumbersToExclude = normalizePhoneNumbers(excludePhoneNumbers);
        HashSet<String> normalizedEmailsToExclude = normalizeEmails(excludeEmails);
        loadAggregateContactsAsync(
                isContactPointRequired,
                normalizedNumbersToExclude,
                normalizedEmailsToExclude,
                excludeNoSMSSupport,
                listener);
    }

    /**
     * Synchronous entry point that both async paths call with ContactsLoader.this; it returns the
     * raw ContactBucketList type.
     */
    public static ContactBucketList loadBuckets(
            ContactsLoader loader,
            boolean isContactPointRequired,
            Set<String> excludePhoneNumbers,
            Set<String> excludeEmails,
            boolean excludeNoSMSSupport) {
        return loader.loadContactBuckets(
                isContactPointRequired,
                excludePhoneNumbers,
                excludeEmails,
                excludeNoSMSSupport);
    }

    public static String getContactLabel(AggregateContact contact, ContactLocaleUtils utils) {
        return contactLabel(contact, utils);
    }
}
