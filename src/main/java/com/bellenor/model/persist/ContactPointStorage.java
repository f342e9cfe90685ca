/*
 * Keeps the user's contact points as a JSON array in a file named "contact_points" in the app's
 * files directory, read and written through FileStorage. Each operation loads the whole list,
 * edits it in memory and rewrites the full file through saveContactPoints, with the address as the
 * lookup key. Methods that change the list are synchronized on the single instance so their
 * load-edit-save steps don't interleave; the read-only methods are not.
 */
package com.bellenor.model.persist;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.model.pojo.ContactPoint;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContactPointStorage extends FileStorage<ArrayList<ContactPoint>> {
    private static final String TAG = "ContactPointStorage";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile ContactPointStorage instance;

    private ContactPointStorage() {
    }

    public static ContactPointStorage getInstance() {
        if (instance == null) {
            synchronized (ContactPointStorage.class) {
                if (instance == null) {
                    instance = new ContactPointStorage();
                }
            }
        }
        return instance;
    }

    /**
     * Refuses an address already stored (two null addresses also match) and returns false without
     * writing; otherwise returns whether the save succeeded.
     */
    public synchronized boolean addContactPoint(ContactPoint contactPoint) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        ContactPoint existingPoint = findContactPoint(contactPoints, contactPoint.getAddress());
        if (existingPoint != null) {
            return false;
        }
        contactPoints.add(contactPoint);
        return saveContactPoints(contactPoints);
    }

    /**
     * Returns null both when the address is missing and when the write fails, so a non-null result
     * means the removal reached the file.
     */
    public synchronized ContactPoint deleteContactPoint(String address) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        int index = indexOf(contactPoints, address);
        if (index < 0) {
            return null;
        }
        ContactPoint removed = contactPoints.remove(index);
        return saveContactPoints(contactPoints) ? removed : null;

    }

    private ContactPoint findContactPoint(String address) {
        return findContactPoint(getContactPoints(), address);
    }

    public synchronized ContactPoint getContactPoint(String address) {
        ContactPoint contactPoint = findContactPoint(address);
        // Returns a copy made by the copy constructor, not the stored object.
        return contactPoint != null ? new ContactPoint(contactPoint) : null;
    }

    public ArrayList<ContactPoint> getContactPoints() {
        ArrayList<ContactPoint> contactPoints = loadValue();
        // A null load result becomes a new empty list, so callers can always add to what they get.
        return contactPoints == null ? new ArrayList<>() : contactPoints;
    }

    public ArrayList<ContactPoint> getContactPoints(ContactPoint.Type type) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        ArrayList<ContactPoint> contactPoints1 = new ArrayList<>();
        for (ContactPoint point : contactPoints) {
            // Type values are compared by identity, so only entries with exactly that type are
            // kept.
            if (point.getType() == type) {
                contactPoints1.add(point);
            }
        }
        return contactPoints1;
    }

    @NonNull
    @Override
    public File getFile() {
        return new File(com.bellenor.Runtime.getApplicationContext().getFilesDir(), "contact_points");
    }

    @NonNull
    @Override
    public Parser<ArrayList<ContactPoint>> getParser() {
        return new Parser<ArrayList<ContactPoint>>() {
            @Override
            public ArrayList<ContactPoint> parse(String json) {
                ContactPoint[] contactPoints = null;
                try {
                    // Any parse exception is logged and swallowed; the parser then returns null
                    // instead of throwing.
                    contactPoints = JsonUtils.gson().fromJson(json, ContactPoint[].class);
                } catch (Throwable throwable) {
                    Logger.loge(TAG, "parse contact points exception", throwable);
                }
                return contactPoints != null ? new ArrayList<>(Arrays.asList(contactPoints)) : null;
            }
        };
    }

    public ContactPoint getPrimaryContactPoint(ContactPoint.Type type) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        // Returns the first primary entry of the type in stored order, or null if none.
        for (ContactPoint contactPoint : contactPoints) {
            if (contactPoint.getType() == type && contactPoint.isPrimary()) {
                return contactPoint;
            }
        }
        return null;
    }

    public boolean hasContactPoint(String address) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        return findContactPoint(contactPoints, address) != null;
    }

    private int indexOf(List<ContactPoint> contactPoints, String address) {
        if (contactPoints == null || contactPoints.isEmpty()) {
            return -1;
        }
        // Linear search; the first entry whose address matches wins.
        for (int index = 0; index < contactPoints.size(); ++index) {
            if (TextUtils.equals(contactPoints.get(index).getAddress(), address)) {
                return index;
            }
        }
        return -1;
    }

    public boolean saveContactPoints(Collection<ContactPoint> contactPoints) {

        // Written as a JSON array so the parser's ContactPoint[] read matches; returns the result
        // of save.
        return save(JsonUtils.gson().toJson(contactPoints.toArray(new ContactPoint[0])));
    }

    public synchronized void savePrimaryContactPoint(String address, ContactPoint.Type type) {
        ArrayList<ContactPoint> contactPoints = getContactPoints();
        boolean found = false;
        for (ContactPoint contactPoint : contactPoints) {
            // Marks the matching entry primary and clears the flag on every other entry, whatever
            // its type. E.g. stored A (email, primary) and B (phone): calling with B and phone
            // leaves B primary and A not.
            if (TextUtils.equals(contactPoint.getAddress(), address) && contactPoint.getType()
                    == type) {
                contactPoint.setPrimary(true);
                found = true;
            } else if (contactPoint.isPrimary()) {
                contactPoint.setPrimary(false);
            }
        }
        if (!found) {
            // An unknown address is appended as a new primary entry; the write's result is not
            // reported to the caller.
            contactPoints.add(new ContactPoint(address, type, true, true, false));
        }
        saveContactPoints(contactPoints);
    }

    public boolean updateContactPoint(ContactPoint contactPoint) {

        // True only if the point's address was already stored and the save succeeded.
        return updateContactPoints(Collections.singletonList(contactPoint)) > 0;
    }

    public synchronized int updateContactPoints(List<ContactPoint> contactPoints) {
        if (contactPoints == null || contactPoints.isEmpty()) {
            return 0;
        }
        ArrayList<ContactPoint> contactPointsStorage = getContactPoints();
        int updatedCount = 0;
        for (ContactPoint contactPoint : contactPoints) {
            // Each input replaces the stored entry with the same address; inputs with unknown
            // addresses are skipped and not added.
            int index = indexOf(contactPointsStorage, contactPoint.getAddress());
            if (index >= 0) {
                contactPointsStorage.set(index, contactPoint);
                ++updatedCount;
            }
        }
        // Nothing matched means no write and 0; otherwise the count if saving succeeds, else 0.
        // E.g. three inputs, two matching, save ok, gives 2.
        return updatedCount <= 0 || saveContactPoints(contactPointsStorage) ? updatedCount : 0;
    }

    private ContactPoint findContactPoint(List<ContactPoint> contactPoints, String address) {
        if (contactPoints == null || contactPoints.isEmpty()) {
            return null;
        }
        for (ContactPoint contactPoint : contactPoints) {
            if (TextUtils.equals(contactPoint.getAddress(), address)) {
                return contactPoint;
            }
        }
        return null;
    }
}
