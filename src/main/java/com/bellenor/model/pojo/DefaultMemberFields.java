/*
 * Keeps at most one DefaultMemberField for each field type, in a map. Lookups by type fall back
 * when a type has no entry: permission and visibility come back null, and locked and required come
 * back false. writeTo stores the map values as a list, and readFrom rebuilds the map keyed by each
 * field's own type.
 */
package com.bellenor.model.pojo;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.MemberFieldPermission;
import com.bellenor.db.schema.type.MemberFieldVisibility;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultMemberFields implements Serializable, Persistent {

    private static final long serialVersionUID = 2959701632985210231L;

    /**
     * HashMap iteration order is unspecified, so writeTo emits the fields in no defined order.
     */
    private final Map<DefaultMemberField.Type, DefaultMemberField> fieldMap = new HashMap<>();

    public DefaultMemberFields() {
    }

    public DefaultMemberField getMemberField(DefaultMemberField.Type type) {
        return fieldMap.get(type);
    }

    public MemberFieldPermission getMemberFieldPermission(DefaultMemberField.Type type) {
        DefaultMemberField field = getMemberField(type);
        return field != null ? field.getPermission() : null;
    }

    public MemberFieldVisibility getMemberFieldVisibility(DefaultMemberField.Type type) {
        DefaultMemberField field = getMemberField(type);
        return field != null ? field.getVisibility() : null;
    }

    public boolean isFieldLocked(DefaultMemberField.Type type) {
        DefaultMemberField field = getMemberField(type);
        return field != null && field.isLocked();
    }

    public boolean isFieldRequired(DefaultMemberField.Type type) {
        DefaultMemberField field = getMemberField(type);
        return field != null && field.isRequired();
    }

    @Override
    public void readFrom(@NonNull Persistence persistence) throws IOException {
        // Entries whose type did not resolve are dropped, and a later field of the same type
        // replaces an earlier one. The map is not cleared first, so reading into an instance that
        // already has entries merges the two sets.
        List<DefaultMemberField> fieldList = persistence.readObjects(DefaultMemberField.class);
        if (fieldList != null) {
            for (DefaultMemberField field : fieldList) {
                if (field.getType() != null) {
                    fieldMap.put(field.getType(), field);
                }
            }
        }
    }

    public void setMemberField(DefaultMemberField.Type type, DefaultMemberField field) {
        // The key wins: the field's type is changed to match it, so the key and the stored field
        // agree. The object is stored as passed and later changed by the setters below, not
        // copied. A null field throws NullPointerException.
        if (field.getType() != type) {
            field.setType(type);
        }
        fieldMap.put(field.getType(), field);
    }

    public void setMemberFieldPermission(DefaultMemberField.Type type, MemberFieldPermission permission) {
        // Does nothing when the type has no entry yet; setMemberField must create the entry first.
        DefaultMemberField field = getMemberField(type);
        if (field != null) {
            field.setPermission(permission);
        }
    }

    public void setMemberFieldVisibility(DefaultMemberField.Type type, MemberFieldVisibility visibility) {
        DefaultMemberField field = getMemberField(type);
        // As with permission, a missing entry makes this a no-op.
        if (field != null) {
            field.setVisibility(visibility);
        }
    }

    @Override
    public void writeTo(@NonNull Persistence persistence) throws IOException {
        // Only the values are written, because each field carries its own type for rebuilding the
        // keys.
        persistence.writeObjects(fieldMap.values());
    }

}
