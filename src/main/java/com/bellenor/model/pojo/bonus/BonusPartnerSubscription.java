/*
 * Tracks a partner subscription: an id, a label, a status and free-form string attributes.
 * Instances start PENDING with an empty attribute map that is created once and changed in place.
 * On a parcel it travels as id, label, status name, then a count followed by key and value pairs.
 */
package com.bellenor.model.pojo.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class BonusPartnerSubscription implements Parcelable {

    public enum Status {
        PENDING, ACTIVE
    }

    private String id;
    private String label;
    /**
     * Field initializers run before the Parcel constructor body, so this default also remains when
     * a parcelled status name cannot be read.
     */
    private Status status = Status.PENDING;
    private final Map<String, String> attributes = new HashMap<>();

    public BonusPartnerSubscription() {
    }

    /**
     * Replaces the value if the name already exists; HashMap also accepts null names and values.
     */
    public void addAttribute(String name, String value) {
        this.attributes.put(name, value);
    }

    /**
     * Returns the live map, so changes made through it show up in this object and in what it
     * writes to a parcel.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Status getStatus() {
        return status;
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(status != null ? status.name() : null);
        dest.writeInt(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected BonusPartnerSubscription(Parcel in) {
        id = in.readString();
        label = in.readString();
        String str = in.readString();
        // A null name means status was null when written, so null is restored explicitly. An
        // unknown name throws inside valueOf and is swallowed, which leaves the PENDING default.
        if (str == null) {
            status = null;
        } else {
            try {
                status = Status.valueOf(str);
            } catch (Exception e) {
                // Ignore enum read error.
            }
        }
        // Each entry reads its key and then its value, in the order they were written; a count of
        // 0 leaves the map empty.
        int mapSize = in.readInt();
        for (int i = 0; i < mapSize; ++i) {
            attributes.put(in.readString(), in.readString());
        }
    }

    public static final Creator<BonusPartnerSubscription> CREATOR = new Creator<BonusPartnerSubscription>() {
        @Override
        public BonusPartnerSubscription createFromParcel(Parcel in) {
            return new BonusPartnerSubscription(in);
        }

        @Override
        public BonusPartnerSubscription[] newArray(int size) {
            return new BonusPartnerSubscription[size];
        }
    };
}
