/*
 * Describes the settings of one built-in member profile field: which field it is, its visibility
 * and permission, and whether it is locked or required. New instances start with visibility ALL
 * and permission ADMINS_AND_ADULT_MEMBERS until setters or readFrom replace them. Through the
 * Persistent interface, writeTo stores the type id, visibility, permission, locked and required in
 * that order, and readFrom reads them back in the same order.
 */
package com.bellenor.model.pojo;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.MemberFieldPermission;
import com.bellenor.db.schema.type.MemberFieldVisibility;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;

import java.io.IOException;
import java.io.Serializable;

public class DefaultMemberField implements Serializable, Persistent {

    public enum Type {

        /**
         * Each constant carries the string id used in persistence, and fromId maps that id back to
         * the constant.
         */
        DOB("field_member_dob"),
        ADDRESS("field_member_address"),
        GUARDIAN("field_member_guardian"),
        COUNTRY("field_member_country"),
        NATIONALITY("field_member_nationality"),
        GENDER("field_member_gender");

        private final String id;

        Type(String id) {
            this.id = id;
        }

        /**
         * Searches the constants one by one. An unknown or null id returns null instead of
         * throwing.
         */
        public static Type fromId(String id) {
            for (Type type : Type.values()) {
                if (type.id.equals(id)) {
                    return type;
                }
            }
            return null;
        }

        public String getId() {
            return id;
        }

    }

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -7829147860028984247L;

    private boolean locked;

    private MemberFieldPermission permission = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS;

    private boolean required;

    private Type type;

    private MemberFieldVisibility visibility = MemberFieldVisibility.ALL;

    public DefaultMemberField() {
    }

    public DefaultMemberField(Type type) {
        this.type = type;
    }

    public MemberFieldPermission getPermission() {
        return permission;
    }

    public Type getType() {
        return type;
    }

    public MemberFieldVisibility getVisibility() {
        return visibility;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public void readFrom(@NonNull Persistence persistence) throws IOException {
        // The read order must match writeTo exactly. An unrecognised type id leaves type null,
        // which DefaultMemberFields.readFrom uses to drop the entry.
        type = Type.fromId(persistence.readString());
        visibility = MemberFieldVisibility.fromProtocolString(persistence.readString());
        permission = MemberFieldPermission.fromProtocolString(persistence.readString());
        locked = persistence.readBoolean();
        required = persistence.readBoolean();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPermission(MemberFieldPermission permission) {
        this.permission = permission;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setVisibility(MemberFieldVisibility visibility) {
        this.visibility = visibility;
    }

    @Override
    public void writeTo(@NonNull Persistence persistence) throws IOException {
        // Null values are still written, as null strings, so every record has the same five
        // entries in the order that readFrom expects.
        persistence.writeString(type != null ? type.getId() : null);
        persistence.writeString(visibility != null ? visibility.toProtocolString() : null);
        persistence.writeString(permission != null ? permission.toProtocolString() : null);
        persistence.writeBoolean(locked);
        persistence.writeBoolean(required);
    }

}
