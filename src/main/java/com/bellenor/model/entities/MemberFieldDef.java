/*
 * Describes one custom member field, keyed by a group gid and a field gid and mapped to database
 * columns through DatabaseField annotations, with Lombok supplying accessors and field-based
 * equality. The option list is stored as JSON text in a column and parsed lazily into a transient
 * list that setFieldOptions clears. The source column defaults to the group value, and setSource
 * keeps it from being null.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.db.schema.type.MemberFieldPermission;
import com.bellenor.db.schema.type.MemberFieldType;
import com.bellenor.db.schema.type.MemberFieldVisibility;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.utils.JsonUtils;

import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class MemberFieldDef extends Entity {

    private static final long serialVersionUID = -8470074788174052067L;

    public static final String SOURCE_GROUP = "GROUP";
    public static final String SOURCE_CLUB = "CLUB";

    public static final String FIELD_MEMBER_DOB = "field_member_dob";
    public static final String FIELD_MEMBER_GUARDIAN = "field_member_guardian";
    public static final String FIELD_MEMBER_ADDRESS = "field_member_address";

    /**
     * Composite key made of the two columns marked immutable below; group_gid is added before
     * field_gid.
     */
    public static class Keys extends Entity.Keys {

        public Keys(String groupId, String fieldId) {
            add("group_gid", groupId);
            add("field_gid", fieldId);
        }
    }

    @DatabaseField(column = "field_gid", mutable = false)
    private String fieldGid;

    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "type")
    private MemberFieldType type = MemberFieldType.TEXT;

    // Stored as a JSON array; exposed through getFieldOptions/setFieldOptions only
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    @DatabaseField(column = "field_options")
    private String jsonFieldOptions;
    /**
     * Cached parse of jsonFieldOptions. Being transient, it is left out of Java serialization and
     * out of the Lombok-generated equals and hashCode, which compare the JSON text instead.
     */
    private transient List<String> fieldOptions;

    @DatabaseField(column = "visibility")
    private MemberFieldVisibility visibility = MemberFieldVisibility.ALL;

    @DatabaseField(column = "order_index")
    private int orderIndex;

    @DatabaseField(column = "locked")
    private boolean locked;

    @DatabaseField(column = "required")
    private boolean required;

    @DatabaseField(column = "permission")
    private MemberFieldPermission permission = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS;

    @DatabaseField(column = "source")
    private String source = MemberFieldDef.SOURCE_GROUP;

    public void setFieldOptions(List<String> options) {
        // Dropping the cache first makes the next getFieldOptions call reparse the new JSON
        // instead of returning the old list. A null list clears the stored column.
        fieldOptions = null;
        if (options == null) {
            jsonFieldOptions = null;
        }
        else {
            jsonFieldOptions = JsonUtils.toJsonArray(options).toString();
        }
    }

    public List<String> getFieldOptions() {
        // Parses only when nothing is cached and the text is non-empty. With null or empty text
        // the result is null, and the check repeats on every call.
        if (fieldOptions == null && !TextUtils.isEmpty(jsonFieldOptions)) {
            fieldOptions = JsonUtils.fromJsonArray(JsonUtils.gson(), jsonFieldOptions, String[].class);
        }
        return fieldOptions;
    }

    public void setSource(String source) {
        // Null falls back to SOURCE_GROUP, so setSource(null) followed by isFromClub() returns
        // false.
        this.source = null != source ? source : MemberFieldDef.SOURCE_GROUP;
    }

    public boolean isFromClub() {
        return MemberFieldDef.SOURCE_CLUB.equals(source);
    }
}
