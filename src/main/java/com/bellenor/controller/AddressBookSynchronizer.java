/*
 * Keeps a local copy of the device address book's phone and email entries as normalized, hashed
 * addresses grouped by raw contact. A content observer on the contacts provider calls trigger(),
 * which marks the book changed and enqueues a delayed unique WorkManager job. That job's Worker
 * calls syncInConcurrent(), which lets only one thread at a time run a sync pass. A pass joins
 * provider raw contacts with local raw-contact rows by id, then inserts, removes or re-syncs each
 * contact's hashes. It dispatches an AddressBookHashesChangedEvent if any local row changed.
 */
package com.bellenor.controller;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.bellenor.app.Permissions;
import com.bellenor.controller.business.EventDispatcher;
import com.bellenor.controller.events.common.AddressBookHashesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.AddressBookHash;
import com.bellenor.model.entities.AddressBookRawContact;
import com.bellenor.utils.AddressNormalizer;
import com.bellenor.utils.Logger;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressBookSynchronizer {

    /**
     * Its Handler is bound to the main looper, so onChange runs on the main thread and only
     * schedules work through trigger().
     */
    public class AddressBookObserver extends ContentObserver {

        public AddressBookObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (Logger.isEnabled()) Logger.logd(TAG, "detected address book changes");
            AddressBookSynchronizer.this.trigger();
        }

    }

    /**
     * The WorkManager entry point that trigger() enqueues; it reports failure when
     * syncInConcurrent() finds another sync already running.
     */
    public static class Worker extends androidx.work.Worker {

        public Worker(@NotNull Context context, @NotNull WorkerParameters params) {
            super(context, params);
        }

        @NotNull
        @Override
        public Result doWork() {
            if (AddressBookSynchronizer.getInstance().syncInConcurrent()) {
                return Result.success();
            } else {
                return Result.failure();
            }
        }

    }

    private static final String   TAG = "AddressBookSynchronizer";

    /**
     * volatile so that the double-checked locking in getInstance() publishes a fully constructed
     * instance.
     */
    private static volatile AddressBookSynchronizer  sInstance;

    private static final String[] REMOTE_RAW_CONTACTS_PROJECTION = new String[] {
            RawContacts._ID,
            RawContacts.VERSION
    };

    /**
     * Deleted raw contacts are left out, so one the provider marks deleted appears only on the
     * local side of the join and its local row is removed.
     */
    private static final String   REMOTE_RAW_CONTACTS_SELECTION
            = RawContacts.DELETED + "=0";
            
    /**
     * Both raw-contact queries must be sorted ascending by id, because CursorJoiner walks the two
     * cursors in step and expects them in the same order.
     */
    private static final String   REMOTE_RAW_CONTACTS_ORDER
            = RawContacts._ID + " ASC";

    private static final String[] LOCAL_RAW_CONTACTS_PROJECTION = new String[] {
            "raw_contact_id",
            "version"
    };

    private static final String   LOCAL_RAW_CONTACT_SELECTION = "raw_contact_id=?";

    /**
     * Selects phone and email data rows for an inclusive range of raw contact ids, so the data of
     * many new raw contacts loads in one query.
     */
    public static final String   DATA_BATCH_SELECTION = "raw_contact_id>=? AND "
            + "raw_contact_id<=? AND "
            + "(mimetype='vnd.android.cursor.item/phone_v2' OR mimetype='vnd.android.cursor.item/email_v2')";

    private static final String   LOCAL_RAW_CONTACTS_ORDER
            = "raw_contact_id ASC";

    public static final String    DATA_SELECTION =
            "raw_contact_id=? AND "
            + "(mimetype='vnd.android.cursor.item/phone_v2' OR mimetype='vnd.android.cursor.item/email_v2')";

    public static final String   DATA_BATCH_ORDER = "raw_contact_id ASC";

    /**
     * Sorting data rows by address (DATA1) lines them up with the local hashes sorted by address
     * in HASHES_ORDER for the join in syncHashes().
     */
    private static final String   DATA_ORDER = ContactsContract.Data.DATA1 + " ASC, "
            + ContactsContract.Data._ID + " ASC";

    public static final String    HASHES_SELECTION =
            "raw_contact_id=?";

    private static final String   HASHES_ORDER = "address ASC, _id ASC";

    private static final int IDX_RAW_CONTACT_ID = 0;

    private static final int IDX_RAW_CONTACT_VERSION = 1;

    private static final String         REMOTE_RAW_CONTACTS_KEY_COLUMN[] = new String[] {
            RawContacts._ID
    };

    private static final String         LOCAL_RAW_CONTACTS_KEY_COLUMN[] = new String[] {
            "raw_contact_id"
    };

    /**
     * The IDX_DATA_* constants below follow this column order, so the two must change together.
     */
    private static final String DATA_PROJECTION[] = new String[] {
            ContactsContract.Data.DATA1,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.PHOTO_ID,
            ContactsContract.Data.RAW_CONTACT_ID
    };

    private static final int IDX_DATA_DATA       = 0;

    private static final int IDX_DATA_MIMETYPE = 1;

    private static final int IDX_DATA_DISPLAY_NAME = 2;

    private static final int IDX_DATA_CONTACT_ID = 3;

    private static final int IDX_DATA_PHOTO_ID   = 4;

    private static final int IDX_DATA_RAW_CONTACT_ID = 5;

    private static final String   DATA_KEY_COLUMN[] = new String[] {
            ContactsContract.Data.DATA1
    };

    private static final String HASHES_PROJECTION[] = new String[] {
            "_id",
            "address",
            "display_name",
            "contact_id",
            "photo_id"
    };

    private static final int IDX_HASHES_ID = 0;

    private static final int IDX_HASHES_ADDRESS   = 1;

    private static final int IDX_HASHES_DISPLAY_NAME  = 2;

    private static final int IDX_HASHES_CONTACT_ID  = 3;

    private static final int IDX_HASHES_PHOTO_ID  = 4;

    private static final int IDX_HASHES_PROFILE_ID = 5;

    private static final String   HASHES_KEY_COLUMN[] = new String[] {
            "address"
    };

    /**
     * mWorking is set while a pass runs. mPending marks that a pass was requested and is cleared
     * by the caller that wins mWorking, so a request that arrives mid-run stays set and causes a
     * re-trigger.
     */
    private final AtomicBoolean     mWorking = new AtomicBoolean(false);

    private final AtomicBoolean     mPending = new AtomicBoolean(false);

    /**
     * Starts true so the first pass after process start always scans. trigger() sets it, and
     * syncInBackground() clears it before scanning.
     */
    private final AtomicBoolean    mAddressBookChanged = new AtomicBoolean(true);

    /**
     * Written only along the sync path, which syncInConcurrent() runs on one thread at a time. It
     * counts local inserts, updates and deletes to decide whether to dispatch the change event.
     */
    private int         mHashesChangedCount;

    /**
     * Counts newly seen raw contacts whose data is not yet loaded; the min and max fields hold the
     * id range they span.
     */
    private int         mNewRawContactsCount;

    private long        mMinNewRawContactId;

    private long        mMaxNewRawContactId;

    @Nullable
    private AddressBookObserver mAddressBookObserver;

    @Nullable
    private ContentResolver  contentResolver;

    private AddressBookSynchronizer() {
    }

    /**
     * CursorJoiner compares keys as strings, so ids are zero-padded to 20 digits to make string
     * order match numeric order. For example, "9" sorts after "10", but "00000000000000000009"
     * sorts before "00000000000000000010". The wrapper shares its position with the wrapped
     * cursor, so callers can read the current row through either one.
     */
    private static Cursor paddedIdCursor(Cursor cursor) {
        return new CursorWrapper(cursor) {
            @Override
            public String getString(int columnIndex) {
                if (columnIndex == IDX_RAW_CONTACT_ID) {
                    return String.format(Locale.ROOT, "%020d", getLong(columnIndex));
                }
                return super.getString(columnIndex);
            }
        };
    }

    /**
     * Any mimetype other than phone or email maps to UNKNOWN.
     */
    private static AddressBookHash.AddressType addressType(String mimetype) {
        final AddressBookHash.AddressType addressType = AddressBookHash.AddressType.UNKNOWN;
        if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {
            return AddressBookHash.AddressType.PHONE;
        } else if ("vnd.android.cursor.item/email_v2".equals(mimetype)) {
            return AddressBookHash.AddressType.EMAIL;
        } else {
            return addressType;
        }
    }

    private static void buildHash(@NotNull AddressBookHash hash) {
        String address = hash.getAddress();
        String country = null;
        String normalized;
        switch (hash.getAddressType()) {
            default:
            case UNKNOWN:
                normalized = address;
                break;

            case PHONE:
                normalized = AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, address);
                if (!TextUtils.isEmpty(normalized)) {
                    int countryCode = PhoneUtils.getCountryCallingCode(normalized);
                    country = String.valueOf(countryCode);
                }
                break;

            case EMAIL:
                normalized = AddressNormalizer.normalize(AddressNormalizer.AddressType.EMAIL, address);
                final int tld = TextUtils.isEmpty(normalized) ? -1 : normalized.lastIndexOf('.');
                if (tld > 0) {
                    country = normalized.substring(tld + 1);
                }
                break;
        }
        hash.setNormalizedAddress(normalized);
        hash.setCountry(country);
        if (!TextUtils.isEmpty(normalized)) {
            hash.setHashCode(StringUtils.hashString(normalized));
        }
    }

    private static AddressBookHash createAddressBookHash(long rawContactId,
                                                         String address,
                                                         AddressBookHash.AddressType addressType,
                                                         String displayName,
                                                         long contactId,
                                                         long photoId) {
        AddressBookHash hash = new AddressBookHash();
        hash.setRawContactId(rawContactId);
        hash.setAddress(address);
        hash.setAddressType(addressType);
        hash.setDisplayName(displayName);
        hash.setContactId(contactId);
        hash.setPhotoId(photoId);
        buildHash(hash);
        return hash;
    }

    /**
     * Deletes the local hash at the cursor's current row, a row found only on the local side of
     * the join in syncHashes().
     */
    private void deleteHash(@NotNull Cursor hashCursor) {
        final long id = hashCursor.getLong(IDX_HASHES_ID);
        if (Logger.isEnabled()) Logger.logd(TAG, "delete contact: " + hashCursor.getString(IDX_HASHES_ADDRESS));
        DaoManager.getAddressBookHashDao().delete(id);
        mHashesChangedCount += 1;
    }

    /**
     * Removes only the local raw-contact row for an id the provider no longer lists, yet it still
     * counts toward mHashesChangedCount.
     */
    private void deleteRawContact(long rawContactId) {
        if (Logger.isEnabled()) Logger.logd(TAG, "delete raw contact: " + rawContactId);
        String args[] = new String[] {
                String.valueOf(rawContactId)
        };
        DaoManager.getAddressBookRawContactDao().delete(LOCAL_RAW_CONTACT_SELECTION, args);
        mHashesChangedCount += 1;
    }

    /**
     * Synchronized together with enableAddressBookObserver(), so the null checks and the registry
     * updates happen as one step.
     */
    private synchronized void disableAddressBookObserver(Context context) {
        if (mAddressBookObserver != null) {
            Logger.logd(TAG, "unregister address book observer");
            context.getContentResolver().unregisterContentObserver(mAddressBookObserver);
            mAddressBookObserver = null;
        }
    }

    /**
     * Registers only when no observer exists and contacts permission is granted; changes under any
     * descendant of the contacts authority fire onChange. trigger() calls this too, so permission
     * granted later leads to registration on the next trigger.
     */
    private synchronized void enableAddressBookObserver(Context context) {
        if (mAddressBookObserver == null && Permissions.hasContactsAccess(context)) {
            mAddressBookObserver = new AddressBookObserver();
            context.getContentResolver().registerContentObserver(
                    ContactsContract.AUTHORITY_URI, true, mAddressBookObserver);
            Logger.logd(TAG, "registered address book observer");
        }
    }

    private ContentResolver getContentResolver() {
        if (contentResolver == null) {
            contentResolver = com.bellenor.Runtime.getContentResolver();
        }
        return contentResolver;
    }

    /**
     * The first check avoids locking once the instance exists; the second check, inside the lock,
     * stops two threads from both creating one.
     */
    public static AddressBookSynchronizer getInstance() {
        if (sInstance == null) {
            synchronized (AddressBookSynchronizer.class) {
                if (sInstance == null) {
                    sInstance = new AddressBookSynchronizer();
                }
            }
        }
        return sInstance;
    }

    /**
     * Stores the data row at the cursor's position as a hash and skips rows with an empty address.
     * The change count rises only when the DAO reports a created row. An address that normalizes
     * to empty is still stored, with a warning.
     */
    private void insertData(@NotNull Cursor dataCursor) {
        long rawContactId = dataCursor.getLong(IDX_DATA_RAW_CONTACT_ID);

        String address = dataCursor.getString(IDX_DATA_DATA);
        String mimetype = dataCursor.getString(IDX_DATA_MIMETYPE);
        String displayName = dataCursor.getString(IDX_DATA_DISPLAY_NAME);
        long contactId = dataCursor.getLong(IDX_DATA_CONTACT_ID);
        long photoId = dataCursor.getLong(IDX_DATA_PHOTO_ID);

        if (Logger.isEnabled()) Logger.logd(TAG, "new contact: " + address);

        if (TextUtils.isEmpty(address)) {
            return;
        }
        final AddressBookHash hash = createAddressBookHash(rawContactId, address,
                addressType(mimetype), displayName, contactId, photoId);
        if (DaoManager.getAddressBookHashDao().create(hash)) {
            mHashesChangedCount += 1;
            if (TextUtils.isEmpty(hash.getNormalizedAddress())) {
                Logger.logw(TAG, "failed to normalize address: " + hash.getAddress());
            }
        }
    }

    private void insertData(long rawContactId) {
        final String _selection = DATA_SELECTION;
        final String[] _arguments = new String[] {
                String.valueOf(rawContactId)
        };
        try (final Cursor dataCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                DATA_PROJECTION, _selection, _arguments, null)) {
            if (dataCursor != null) {
                while (dataCursor.moveToNext()) {
                    insertData(dataCursor);
                }
            }
        }
    }

    private void insertData(long minRawContactId, long maxRawContactId) {
        final String _selection = DATA_BATCH_SELECTION;
        final String _order = DATA_BATCH_ORDER;
        final String[] _arguments = new String[] {
                String.valueOf(minRawContactId),
                String.valueOf(maxRawContactId)
        };
        try (final Cursor dataCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                DATA_PROJECTION, _selection, _arguments, _order)) {
            if (dataCursor != null) {
                while (dataCursor.moveToNext()) {
                    insertData(dataCursor);
                }
            }
        }
    }

    /**
     * Loads the pending range once it holds 100 new raw contacts, or any number when force is set,
     * then resets the counters. For example, 250 new contacts are loaded after the 100th and the
     * 200th, and the forced call at the end of the pass loads the last 50.
     */
    private void insertNewRawContactData(boolean force) {
        int threshold = 1;
        if (!force) {
            threshold = 100;
        }
        if (mNewRawContactsCount >= threshold) {
            insertData(mMinNewRawContactId, mMaxNewRawContactId);
            mNewRawContactsCount = 0;
            mMaxNewRawContactId = 0;
            mMinNewRawContactId = 0;
        }
    }

    /**
     * Records a provider raw contact that has no local row. Provider rows arrive in ascending id
     * order, so an id above the largest local id extends the pending range. An id at or below that
     * maximum fills a gap among local ids, so its data is loaded on its own right away.
     */
    private void insertRawContact(long rawContactId, int version, long maxIdInLocal) {
        AddressBookRawContact rawContact = new AddressBookRawContact();
        rawContact.setRawContactId(rawContactId);
        rawContact.setVersion(version);
        DaoManager.getAddressBookRawContactDao().create(rawContact);
        if (rawContactId > maxIdInLocal) {
            // The post-increment means the comparison sees the count before this contact, so only
            // the first contact of a range sets the minimum.
            if (mNewRawContactsCount++ < 1) {
                mMinNewRawContactId = rawContactId;
                mMaxNewRawContactId = rawContactId;
            } else {
                mMaxNewRawContactId = rawContactId;
            }
            insertNewRawContactData(false);
        } else {
            Logger.logw(TAG, "encounter abnormal new raw contact: " + rawContactId);
            insertData(rawContactId);
        }
    }

    private boolean isAddressBookChanged() {
        return mAddressBookChanged.get();
    }

    private void setAddressBookChanged(boolean changed) {
        mAddressBookChanged.set(changed);
    }

    /**
     * LEFT (provider only) inserts a local row and its data, RIGHT (local only) removes the local
     * row, and BOTH re-syncs the contact's hashes if the version changed. A query that returns
     * null is replaced by an empty cursor so the join still runs. Any exception ends the join, and
     * both cursors are closed in finally.
     */
    private void syncAddressBook() {
        final long startTime = System.currentTimeMillis();

        Logger.logd(TAG, "start to sync address book...");
        Cursor remoteRawContacts = null;
        Cursor localRawContacts = null;
        try {
            remoteRawContacts = getContentResolver().query(RawContacts.CONTENT_URI, REMOTE_RAW_CONTACTS_PROJECTION,
                    REMOTE_RAW_CONTACTS_SELECTION, null, REMOTE_RAW_CONTACTS_ORDER);
            if (remoteRawContacts == null) {
                Logger.logw(TAG, "failed to query remote raw contacts");
                remoteRawContacts = new MatrixCursor(REMOTE_RAW_CONTACTS_PROJECTION);
            }
            localRawContacts = CoreDatabase.query("address_book_raw_contacts",
                    LOCAL_RAW_CONTACTS_PROJECTION, null, null, LOCAL_RAW_CONTACTS_ORDER);
            if (localRawContacts == null) {
                Logger.logw(TAG, "failed to query local raw contacts");
                localRawContacts = new MatrixCursor(LOCAL_RAW_CONTACTS_PROJECTION);
            }
            // This is the largest local id, or 0 when the local table is empty; on a first sync
            // every provider raw contact therefore counts as new and is batched.
            long maxIdInLocal = localRawContacts.moveToLast() ?
                    localRawContacts.getLong(IDX_RAW_CONTACT_ID) : 0;

            if (localRawContacts.moveToFirst()) {
                localRawContacts.moveToPrevious();
            }
            final CursorJoiner responseJoiner = new CursorJoiner(
                    paddedIdCursor(remoteRawContacts), REMOTE_RAW_CONTACTS_KEY_COLUMN,
                    paddedIdCursor(localRawContacts), LOCAL_RAW_CONTACTS_KEY_COLUMN);
            long rawContactId;
            int version;
            for (final CursorJoiner.Result joinResult : responseJoiner) {
                switch (joinResult) {
                    case LEFT:
                        insertRawContact(remoteRawContacts.getLong(IDX_RAW_CONTACT_ID),
                                remoteRawContacts.getInt(IDX_RAW_CONTACT_VERSION), maxIdInLocal);
                        break;

                    case RIGHT:
                        deleteRawContact(localRawContacts.getLong(IDX_RAW_CONTACT_ID));
                        break;

                    case BOTH:
                        rawContactId = remoteRawContacts.getLong(IDX_RAW_CONTACT_ID);
                        version = remoteRawContacts.getInt(IDX_RAW_CONTACT_VERSION);
                        if (version != localRawContacts.getInt(IDX_RAW_CONTACT_VERSION)) {
                            updateRawContact(rawContactId, version);
                        }
                        break;

                    default: break;
                }
            }
            // Loads the data of any new raw contacts still pending below the batch threshold.
            insertNewRawContactData(true);
        } catch (Exception e) {
            Logger.loge(TAG, "sync address book exception", e);
        } finally {
            if (remoteRawContacts != null) {
                remoteRawContacts.close();
            }
            if (localRawContacts != null) {
                localRawContacts.close();
            }
        }

        final long endTime = System.currentTimeMillis();
        Logger.logd(TAG, "finished syncing address book, count: " + mHashesChangedCount + ", time used: " + (endTime - startTime));
    }

    /**
     * Brings one raw contact's local hashes in line with its provider phone and email rows,
     * joining on address. Provider-only rows are inserted, local-only hashes are deleted, and
     * matching pairs are updated. Both sides are sorted by address, and a null cursor is replaced
     * by an empty one.
     */
    private void syncHashes(long rawContactId) {
        final String _selection = HASHES_SELECTION;
        final String[] _arguments = new String[] {
                String.valueOf(rawContactId)
        };
        final Cursor dataCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                DATA_PROJECTION, DATA_SELECTION, _arguments, DATA_ORDER);
        Cursor dataCursor2 = dataCursor;
        if (dataCursor2 == null) {
            dataCursor2 = new MatrixCursor(DATA_PROJECTION);
        }

        final Cursor hashesCursor = CoreDatabase.query("address_book_hashes",
                HASHES_PROJECTION, _selection, _arguments, HASHES_ORDER);
        Cursor hashesCursor2 = hashesCursor;
        if (hashesCursor2 == null) {
            hashesCursor2 = new MatrixCursor(HASHES_PROJECTION);
        }

        try {
            final CursorJoiner responseJoiner = new CursorJoiner(
                    dataCursor2, DATA_KEY_COLUMN, hashesCursor2, HASHES_KEY_COLUMN);
            for (final CursorJoiner.Result joinResult : responseJoiner) {
                switch (joinResult) {
                    case LEFT:
                        insertData(dataCursor2);
                        break;

                    case RIGHT:
                        deleteHash(hashesCursor2);
                        break;

                    case BOTH:
                        updateData(dataCursor2, hashesCursor2);
                        break;

                    default: break;
                }
            }

        } finally {
            dataCursor2.close();
            hashesCursor2.close();
        }
    }

    /**
     * Resets the counters, then scans only when contacts permission is granted and a change is
     * pending. The changed flag is cleared before scanning, so a change reported during the scan
     * leaves it set for the next pass. Exceptions are logged rather than propagated.
     */
    private void syncInBackground() {
        Logger.logd(TAG, "start syncing...");
        try {
            mHashesChangedCount = 0;
            mNewRawContactsCount = 0;
            if (Permissions.hasContactsAccess(com.bellenor.Runtime.getApplicationContext())
                    && isAddressBookChanged()) {
                setAddressBookChanged(false);
                syncAddressBook();
            } else {
                Logger.logd(TAG, "ignore to sync address book");
            }
            if (mHashesChangedCount > 0) {
                mHashesChangedCount = 0;
                EventDispatcher.getInstance().dispatchEvent(new AddressBookHashesChangedEvent());
            }
        } catch (Exception e) {
            Logger.loge(TAG, "syncing exception", e); // SUPPRESS CHECKSTYLE
        }
        Logger.logd(TAG, "finish syncing");
    }

    /**
     * mPending is set before trying mWorking. The winner clears it and runs the pass, while a
     * caller that loses leaves it set and returns false. If mPending is set again after the run,
     * trigger() schedules another pass. For example, A runs, B arrives and returns false, and A
     * then finishes, sees mPending and re-triggers.
     */
    private boolean syncInConcurrent() {
        mPending.set(true);
        if (mWorking.compareAndSet(false, true)) {
            mPending.set(false);
            syncInBackground();
            mWorking.set(false);
            if (mPending.compareAndSet(true, false)) {
                Logger.logd(TAG, "trigger pending work");
                trigger();
            }
            return true;
        } else {
            Logger.logw(TAG, "!!DUPLICATE SYNCING!!");
            return false;
        }
    }

    /**
     * Refreshes the display name, contact id and photo id of a hash whose address matched a
     * provider row. It returns early, without DAO access, when all three already match. The
     * address and the fields derived from it stay as stored.
     */
    private void updateData(@NotNull Cursor dataCursor, @NotNull Cursor hashCursor) {
        String address = dataCursor.getString(IDX_DATA_DATA);

        final String displayName = dataCursor.getString(IDX_DATA_DISPLAY_NAME);
        final long contactId = dataCursor.getLong(IDX_DATA_CONTACT_ID);
        final long photoId = dataCursor.getLong(IDX_DATA_PHOTO_ID);
        final String hashesDisplayName = hashCursor.getString(IDX_HASHES_DISPLAY_NAME);
        final long hashesContactId = hashCursor.getLong(IDX_HASHES_CONTACT_ID);
        final long hashesPhotoId = hashCursor.getLong(IDX_HASHES_PHOTO_ID);

        if (StringUtils.equals(displayName, hashesDisplayName)
                && contactId == hashesContactId
                && photoId == hashesPhotoId) {
            return;
        }
        long id = hashCursor.getLong(IDX_HASHES_ID);
        AddressBookHash hash = DaoManager.getAddressBookHashDao().get(id, 0);
        if (hash != null) {
            if (Logger.isEnabled()) Logger.logd(TAG, "update contact: " + address);
            hash.setDisplayName(displayName);
            hash.setContactId(contactId);
            hash.setPhotoId(photoId);
            if (DaoManager.getAddressBookHashDao().update(hash)) {
                mHashesChangedCount += 1;
                if (TextUtils.isEmpty(hash.getNormalizedAddress())) {
                    Logger.logw(TAG, "failed to normalize address: " + hash.getAddress());
                }
            }
        }
    }

    /**
     * Hashes are synced before the version is written, so an exception in syncHashes() keeps the
     * old version and the next pass retries this contact.
     */
    private void updateRawContact(long rawContactId, int version) {
        syncHashes(rawContactId);
        ContentValues values = new ContentValues(1);
        values.put("version", version);
        DaoManager.getAddressBookRawContactDao().update(values, LOCAL_RAW_CONTACT_SELECTION,
                new String[] {
                        String.valueOf(rawContactId)
                });
    }

    /**
     * trigger() registers the observer again if it is called after this.
     */
    public void close() {
        disableAddressBookObserver(com.bellenor.Runtime.getApplicationContext());
    }

    public void open() {
        enableAddressBookObserver(com.bellenor.Runtime.getApplicationContext());
    }

    /**
     * Does nothing in test mode. Otherwise it re-registers the observer if needed, marks the book
     * changed and enqueues unique work with a 2 second delay. With REPLACE, each new request
     * replaces the one already queued under that name, so a burst of changes leads to the latest
     * request running.
     */
    public void trigger() {
        if (com.bellenor.Runtime.isInTestMode()) {
            return;
        }
        final Context context = com.bellenor.Runtime.getApplicationContext();
        final AddressBookSynchronizer synchronizer = AddressBookSynchronizer.getInstance();
        synchronizer.enableAddressBookObserver(context);
        synchronizer.setAddressBookChanged(true);

        final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(Worker.class)
                .setInitialDelay(2, TimeUnit.SECONDS)
                .build();
        final WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniqueWork("sync_address_book",
                ExistingWorkPolicy.REPLACE, workRequest);
    }

}
