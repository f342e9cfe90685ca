/*
 * A labelled list of items that forms one section of a contact index, plus a comparator that
 * orders sections by label.
 */
package com.bellenor.model.pojo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class ContactBucket<T> extends ArrayList<T> {

    private String label;
    
    public ContactBucket(String label) {
        super();
        this.label = label;
    }

    public ContactBucket(String label, int capacity) {
        super(capacity);
        this.label = label;
    }
    
    public String getLabel() {
        return label;
    }
    
    public static class Comparator implements java.util.Comparator<ContactBucket> {

        private final Collator cmp;
        
        public Comparator(Locale locale) {
            super();
            this.cmp = Collator.getInstance(locale);
        }
        
        @Override
        public int compare(ContactBucket a, ContactBucket b) {
            String aLabel = a.getLabel();
            String bLabel = b.getLabel();
            if (aLabel == null) {
                aLabel = "";
            }
            if (bLabel == null) {
                bLabel = "";
            }
            boolean a_uparrow = "\u2191".equals(aLabel);
            boolean b_uparrow = "\u2191".equals(bLabel);
            if (a_uparrow != b_uparrow) {
                return (a_uparrow ? -1 : 1);
            }
            boolean a_hash = "#".equals(aLabel);
            boolean b_hash = "#".equals(bLabel);
            if (a_hash != b_hash) {
                return (a_hash ? 1 : -1);
            }
            return cmp.compare(aLabel, bLabel);
        }

    }

}
