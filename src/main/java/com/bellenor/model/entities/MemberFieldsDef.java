/*
 * Holds a group's member-field definitions: a list of address components, a default-fields
 * definition and a list of custom field definitions, each persisted through its own converter and
 * tied to the group by groupGid. Fields start as empty values, and the setters swap null for the
 * same empties, so values set through these setters are never null. equals and hashCode still
 * guard against null.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.entities.converters.AddressFormatConverter;
import com.bellenor.model.entities.converters.CustomMemberFieldsDefConverter;
import com.bellenor.model.entities.converters.DefaultMemberFieldsDefConverter;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;

import java.util.Collections;
import java.util.List;

public class MemberFieldsDef extends Entity {

    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;

    /**
     * Defaults to an immutable empty list, so adding to the list returned by getAddressFormat
     * fails with UnsupportedOperationException until a real list is set.
     */
    @DatabaseField(column = "address_format", converter = AddressFormatConverter.class)
    private List<Address.Component> addressFormat = Collections.emptyList();

    @DatabaseField(column = "default_fields", converter = DefaultMemberFieldsDefConverter.class)
    private DefaultMemberFieldsDef defaultFields = new DefaultMemberFieldsDef();

    @DatabaseField(column = "custom_fields", converter = CustomMemberFieldsDefConverter.class)
    private List<CustomMemberFieldDef> customFields = Collections.emptyList();

    public boolean canEqual(Object o) {
        return o instanceof MemberFieldsDef;
    }

    /**
     * Compares groupGid and the three definitions by value; calling canEqual on the other object
     * keeps the check symmetric with subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MemberFieldsDef)) {
            return false;
        }
        MemberFieldsDef other = (MemberFieldsDef) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisGroupGid = getGroupGid();
        String otherGroupGid = other.getGroupGid();
        if (thisGroupGid == null ? otherGroupGid != null : !thisGroupGid.equals(otherGroupGid)) {
            return false;
        }
        List<Address.Component> thisAddressFormat = getAddressFormat();
        List<Address.Component> otherAddressFormat = other.getAddressFormat();
        if (thisAddressFormat == null ? otherAddressFormat != null : !thisAddressFormat.equals(otherAddressFormat)) {
            return false;
        }
        DefaultMemberFieldsDef thisDefaultFields = getDefaultFields();
        DefaultMemberFieldsDef otherDefaultFields = other.getDefaultFields();
        if (thisDefaultFields == null ? otherDefaultFields != null : !thisDefaultFields.equals(otherDefaultFields)) {
            return false;
        }
        List<CustomMemberFieldDef> thisCustomFields = getCustomFields();
        List<CustomMemberFieldDef> otherCustomFields = other.getCustomFields();
        if (thisCustomFields == null ? otherCustomFields != null : !thisCustomFields.equals(otherCustomFields)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals; with a null groupGid the seed is 43 + 59 = 102 before
     * each further field is mixed in by multiplying by 59.
     */
    @Override
    public int hashCode() {
        String thisGroupGid = getGroupGid();
        int result = (thisGroupGid == null ? 43 : thisGroupGid.hashCode()) + 59;
        List<Address.Component> thisAddressFormat = getAddressFormat();
        result = result * 59 + (thisAddressFormat == null ? 43 : thisAddressFormat.hashCode());
        DefaultMemberFieldsDef thisDefaultFields = getDefaultFields();
        result = result * 59 + (thisDefaultFields == null ? 43 : thisDefaultFields.hashCode());
        List<CustomMemberFieldDef> thisCustomFields = getCustomFields();
        return result * 59 + (thisCustomFields == null ? 43 : thisCustomFields.hashCode());
    }

    public List<Address.Component> getAddressFormat() {
        return addressFormat;
    }

    public List<CustomMemberFieldDef> getCustomFields() {
        return customFields;
    }

    public DefaultMemberFieldsDef getDefaultFields() {
        return defaultFields;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes show
     * up here; null becomes the shared empty list.
     */
    public void setAddressFormat(List<Address.Component> addressFormat) {
        this.addressFormat = addressFormat != null ? addressFormat : Collections.emptyList();
    }

    /**
     * Null is replaced with a fresh DefaultMemberFieldsDef, so instances never share the default
     * object.
     */
    public void setDefaultFields(DefaultMemberFieldsDef defaultFields) {
        this.defaultFields = defaultFields != null ? defaultFields : new DefaultMemberFieldsDef();
    }

    /**
     * Same null rule and no-copy storage as setAddressFormat.
     */
    public void setCustomFields(List<CustomMemberFieldDef> customFields) {
        this.customFields = customFields != null ? customFields : Collections.emptyList();
    }
}
