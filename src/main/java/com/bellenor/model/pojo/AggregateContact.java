/*
 * Groups contacts that share a native contact id behind one main contact. The main contact
 * supplies the group's id, display name, contact method and reachability. Extra contacts go into a
 * list created on first use. Index 0 means the main contact and index n means the (n-1)th extra.
 * matches searches the display name and each member's phone and email, and the nested Comparator
 * orders groups for display.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.model.entities.Contact;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class AggregateContact implements Serializable {

    private static final long serialVersionUID = 5321169043081719900L;
    
    /**
     * Must be non-null, since every delegating getter dereferences it.
     */
    private Contact main;

    private ArrayList<Contact> others;
    
    public AggregateContact(Contact main) {
        super();
        this.main = main;
    }

    public void addContact(Contact contact) {
        // A contact with a different native id is logged and dropped instead of being added.
        if (contact.getContactId() != getContactId()) {
            Logger.logw("AggregateContact", "native contact id not the same");
            return;
        }
        if (others == null) {
            others = new ArrayList<Contact>();
        }
        others.add(contact);
    }
    
    /**
     * With no extras, any index other than 0 returns null. With extras, an index past the end
     * throws IndexOutOfBoundsException.
     */
    public Contact getContact(int index) {
        if (index == 0) {
            return main;
        } else if (others != null) {
            return others.get(index - 1);
        }
        return null;
    }
    
    public int getContactCount() {
        return 1 + ((others != null) ? others.size() : 0);
    }
    
    public long getContactId() {
        return main.getContactId();
    }

    public ContactMethod getContactMethod() {
        return main.getContactMethod();
    }
    
    public String getDisplayName() {
        return main.getDisplayName();
    }
    
    public Contact getMainContact() {
        return main;
    }
    
    public boolean hasMoreThanOne() {
        return (getContactCount() > 1);
    }
    
    public boolean isUnableToReach() {
        return main.isUnableToReach();
    }
    
    public boolean matches(CharSequence cs, Pattern pattern) {
        if (!TextUtils.isEmpty(getDisplayName()) && StringUtils.matchesPattern(pattern, getDisplayName())) {
            return true;
        }
        int contactCount = getContactCount();
        for (int i = 0; i < contactCount; i++) {
            Contact contact = getContact(i);
            // Phone numbers are matched by plain substring and only for queries of at least 3
            // characters: "555" matches "+1 555 0100" but "55" does not. The display name and
            // emails are matched with the pattern instead.
            if (!TextUtils.isEmpty(contact.getPhoneNumber()) && cs.length() >= 3 && contact.getPhoneNumber().contains(cs)) {
                return true;
            }
            if (!TextUtils.isEmpty(contact.getEmail()) && StringUtils.matchesPattern(pattern, contact.getEmail())) {
                return true;
            }
        }
        return false;
    }
    
    public static class Comparator implements java.util.Comparator<AggregateContact> {

        private final Collator cmp;
        
        public Comparator(Locale locale) {
            super();
            this.cmp = Collator.getInstance(locale);
        }
        
        /**
         * Groups whose main contact uses ContactMethod.APP sort first. Next come groups with a
         * real name or an email, ahead of those with neither. Remaining ties are ordered by
         * locale-aware collation of display names, with null treated as empty.
         */
        @Override
        public int compare(AggregateContact a, AggregateContact b) {
            Contact ca = a.getMainContact();
            Contact cb = b.getMainContact();
            boolean fa = (ca.getContactMethod() == ContactMethod.APP);
            boolean fb = (cb.getContactMethod() == ContactMethod.APP);
            boolean fa_noname = (TextUtils.isEmpty(ca.getRealName()) && TextUtils.isEmpty(ca.getEmail()));
            boolean fb_noname = (TextUtils.isEmpty(cb.getRealName()) && TextUtils.isEmpty(cb.getEmail()));
            if (fa != fb) {
                return (fa ? -1 : 1);
            } else if (fa_noname != fb_noname) {
                return (fa_noname ? 1 : -1);
            } else {
                String s1 = a.getDisplayName(), s2 = b.getDisplayName();
                return this.cmp.compare((s1 != null) ? s1 : "", (s2 != null) ? s2 : "");
            }
        }

    }
    
}
