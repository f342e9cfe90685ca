/*
 * Builds and holds the sorted sections of an indexed contact list. create sets the shared
 * ContactLocaleUtils locale before fetching the instance, so the parser labels items under the
 * requested locale. Items are grouped into one bucket per label, keeping input order within each
 * bucket. The ellipsis bucket and the "#" bucket are then folded into a single "#" bucket, and the
 * buckets are sorted with ContactBucket.Comparator. getAllContacts flattens the buckets once and
 * caches the result.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.utils.ContactLocaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class ContactBucketList<T> extends ArrayList<ContactBucket<T>> {

    private ArrayList<T> allContacts;
    
    public static <T> ContactBucketList<T> create(ArrayList<T> items, LabelParser<T> parser, Locale locale) {
        ContactLocaleUtils.setLocale(locale);
        ContactLocaleUtils utils = ContactLocaleUtils.getInstance();
        HashMap<String, ContactBucket<T>> map = new HashMap<String, ContactBucket<T>>();
        ContactBucket<T> bucket = null;
        for (T item : items) {
            String name = parser.getLabel(item, utils);
            // When consecutive items share a label, the previous bucket is reused without a map
            // lookup. A null label from the parser is a valid HashMap key and gets its own bucket.
            if (bucket == null || !TextUtils.equals(bucket.getLabel(), name)) {
                bucket = map.get(name);
            }
            if (bucket == null) {
                bucket = new ContactBucket<T>(name);
                map.put(name, bucket);
            }
            bucket.add(item);
        }
        // merge the ellipsis bucket into the "#" bucket
        ContactBucket<T> ellipsis = map.get("\u2026");
        ContactBucket<T> hash = map.get("#");
        // Ellipsis items come before "#" items in the merged bucket. With 2 ellipsis items and 3
        // "#" items, the result is one "#" bucket of 5 with the ellipsis items first. The old
        // entries are replaced, so only one "#" remains.
        if (ellipsis != null || hash != null) {
            int ellipsis_len = (ellipsis != null) ? ellipsis.size() : 0;
            int hash_len = (hash != null) ? hash.size() : 0;
            ContactBucket<T> bkt = new ContactBucket<T>("#", ellipsis_len + hash_len);
            if (ellipsis != null) {
                map.remove("\u2026");
                bkt.addAll(ellipsis);
            }
            if (hash != null) {
                map.remove("#");
                bkt.addAll(hash);
            }
            map.put("#", bkt);
        }
        ContactBucketList<T> list = new ContactBucketList<T>(map.size());
        list.addAll(map.values());
        Collections.sort(list, new ContactBucket.Comparator(locale));
        return list;
    }
    
    public ContactBucketList() {
        super();
    }

    public ContactBucketList(int capacity) {
        super(capacity);
    }

    public ContactBucketList(ArrayList<ContactBucket<T>> src) {
        super(src);
    }
    
    /**
     * Built once from the current buckets. Later changes to the buckets are not reflected, and
     * setAllContacts can replace the cache.
     */
    public ArrayList<T> getAllContacts() {
        if (allContacts == null) {
            allContacts = new ArrayList<T>(getAllContactsCount());
            for (ContactBucket<T> bucket : this) {
                allContacts.addAll(bucket);
            }
        }
        return allContacts;
    }
    
    /**
     * Returns the cached list's size when a cache exists, which after setAllContacts may differ
     * from the total across buckets.
     */
    public int getAllContactsCount() {
        if (allContacts != null) {
            return allContacts.size();
        }
        int count = 0;
        for (ContactBucket<T> bucket : this) {
            count += bucket.size();
        }
        return count;
    }
    
    public void setAllContacts(ArrayList<T> allContacts) {
        this.allContacts = allContacts;
    }
    
    public interface LabelParser<T> {

        public String getLabel(T item, ContactLocaleUtils utils);
        
    }
    
}
