/*
 * Represents a group invitation loaded from the database, optionally joined with the contact
 * person's profile. Roles are kept in two forms: the JSON string stored in the roles column and a
 * lazily decoded list of Role objects. The two setRoles overloads each set one form and either
 * clear or recompute the other, and getRoles decodes the string on first use. The contact person
 * setters keep contactPerson and contactPersonGid consistent. decodeRoles and encodeRoles convert
 * between the forms, using lower-case type names and a "for" property for guardians.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Getter
@Setter
@EqualsAndHashCode
public class GroupInvitation extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = 3133114173876713555L;

    public static final int REF_CONTACT_PERSON  = 1;


    @Joined(tableAlias = "p", id = REF_CONTACT_PERSON)
    private Profile contactPerson;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "contact_person_gid")
    private String contactPersonGid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "description")
    private String description;

    // Accessed through setRoles(String) and getRoles() only
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    @DatabaseField(column = "roles")
    private String encodedRoles;

    @DatabaseField(column = "type")
    private GroupType type;

    @DatabaseField(column = "activity")
    private String activity;

    @DatabaseField(column = "country_code")
    private String countryCode;

    @DatabaseField(column = "contact_info_hidden")
    private boolean contactInfoHidden;


    public enum RoleType {
        ADMIN, MEMBER, GUARDIAN
    }


    /**
     * Base of the role types; the RoleType held here is what encodeRoles writes and what
     * containsRole compares, and the protected constructor means code outside this package builds
     * a role through a subclass.
     */
    public static class Role implements Serializable {
        private static final long serialVersionUID = 5135936413992858751L;

        @Getter
        private RoleType type;

        protected Role(RoleType type) {
            this.type = type;
        }
    }

    public static class AdminRole extends Role {
        public AdminRole() {
            super(RoleType.ADMIN);
        }
    }

    public static class MemberRole extends Role {
        public MemberRole() {
            super(RoleType.MEMBER);
        }
    }

    @Getter
    @Setter
    public static class GuardianRole extends Role {

        /**
         * Target of a guardian role, written and read as the "for" property; may be null.
         */
        private String guardianFor;

        public GuardianRole() {
            this(null);
        }

        public GuardianRole(String guardianFor) {
            super(RoleType.GUARDIAN);
            this.guardianFor = guardianFor;
        }
    }



    /**
     * Transient, so Java serialization does not carry it; after deserialization it is null and
     * getRoles rebuilds it from encodedRoles.
     */
    @Setter(AccessLevel.NONE)
    private transient ArrayList<Role> roles;

    /**
     * Parses a JSON array of objects whose "type" string is upper-cased with Locale.US to match a
     * RoleType, and builds the matching Role subclass. Null or empty input returns null, and so
     * does any failure while parsing, such as an unknown type or a value that is not an array,
     * because every Throwable is caught.
     */
    public static ArrayList<Role> decodeRoles(String encodedRoles) {
        if (!TextUtils.isEmpty(encodedRoles)) {
            try {
                JsonArray jsonArray = JsonParser.parseString(encodedRoles).getAsJsonArray();
                ArrayList<Role> roles = new ArrayList<Role>(jsonArray.size());
                for (JsonElement jsonElement : jsonArray) {
                    // For example [{"type":"guardian","for":"abc"}] yields one GuardianRole whose
                    // guardianFor is "abc".
                    RoleType roleType = RoleType.valueOf(JsonUtils.parseStringProperty(jsonElement, "type").toUpperCase(Locale.US));
                    switch (roleType) {
                        case MEMBER: roles.add(new MemberRole()); break;
                        case ADMIN: roles.add(new AdminRole()); break;
                        case GUARDIAN: roles.add(new GuardianRole(JsonUtils.parseStringProperty(jsonElement, "for"))); break;
                    }
                }
                return roles;
            } catch (Throwable ignored) {
                // malformed role data yields null
            }
        }
        return null;
    }

    /**
     * Each role becomes an object with the lower-case enum name as "type", plus "for" only for a
     * GuardianRole, so decodeRoles can read the output back. A null collection gives null, and an
     * empty one gives "[]".
     */
    public static String encodeRoles(Collection<Role> roles) {
        if (roles == null) {
            return null;
        } else {
            JsonArray jsonArray = new JsonArray(roles.size());
            for (Role role : roles) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", role.getType().name().toLowerCase(Locale.US));
                if (role instanceof GuardianRole) {
                    jsonObject.addProperty("for", ((GuardianRole) role).getGuardianFor());
                }
                jsonArray.add(jsonObject);
            }
            return jsonArray.toString();
        }
    }

    @Override
    @NotNull
    public String getGid() {
        // Never returns null: a missing gid is reported as an empty string, while setGid stores
        // null as given.
        return (gid == null ? "" : gid);
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    /**
     * Copies the profile's gid so the two fields agree; passing null clears only the profile and
     * leaves the stored gid unchanged.
     */
    public void setContactPerson(Profile contactPerson) {
        this.contactPerson = contactPerson;
        if (contactPerson != null) {
            this.contactPersonGid = contactPerson.getGid();
        }
    }

    public void setContactPersonGid(String contactPersonGid) {
        this.contactPersonGid = contactPersonGid;
        // Detaches a joined profile whose gid differs from contactPersonGid.
        if (this.contactPerson != null && !Objects.equals(this.contactPerson.getGid(), contactPersonGid)) {
            this.contactPerson = null;
        }
    }

    /**
     * Drops the decoded list so that the next getRoles call decodes the new string.
     */
    public void setRoles(String encodedRoles) {
        this.encodedRoles = encodedRoles;
        this.roles = null;
    }

    public ArrayList<Role> getRoles() {
        // The decoded list is cached, but if decoding fails the cache stays null, so each later
        // call decodes again and again returns null.
        if ((roles == null) && !TextUtils.isEmpty(encodedRoles)) {
            roles = decodeRoles(encodedRoles);
        }
        return roles;
    }

    /**
     * The list is cached as given and encoded once, so later changes to that list are not written
     * back to encodedRoles until this is called again; null clears both forms.
     */
    public void setRoles(ArrayList<Role> roles) {
        this.roles = roles;
        this.encodedRoles = encodeRoles(roles);
    }

    /**
     * False when there are no roles or the stored string cannot be decoded.
     */
    public boolean containsRole(RoleType roleType) {
        ArrayList<Role> roles = getRoles();
        if (roles != null) {
            for (Role role :roles) {
                if (role.getType() == roleType) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getRolesCount() {
        ArrayList<Role> roles = getRoles();
        return (roles == null ? 0 : roles.size());
    }

    /**
     * Same scan as containsRole(RoleType.ADMIN).
     */
    public boolean isAdmin() {
        ArrayList<Role> roles = getRoles();
        if (roles != null) {
            for (Role role :roles) {
                if (role.getType() == RoleType.ADMIN) {
                    return true;
                }
            }
        }
        return false;
    }

}
