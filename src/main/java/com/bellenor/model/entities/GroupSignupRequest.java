/*
 * Holds one group signup request as an entity whose fields map to columns through DatabaseField,
 * with Lombok generating accessors and equals/hashCode that ignore the superclass. The gid
 * accessors are written by hand so reads never return null.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.GroupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Group signup request.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class GroupSignupRequest extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = -3692861440280957953L;

    /**
     * Unlike every other column here, this mapping is flagged mutable = false.
     */
    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "activity")
    private String activity;

    @DatabaseField(column = "signup_url")
    private String signupUrl;

    @DatabaseField(column = "signup_code")
    private String signupCode;

    @DatabaseField(column = "member_name")
    private String memberName;

    @DatabaseField(column = "type")
    private GroupType type;

    @Override
    @NotNull
    public String getGid() {
        // Reads the field once into a local and maps null to an empty string, while setGid still
        // stores null as given.
        String gid = this.gid;
        if (gid != null) {
            return gid;
        }
        return "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }
}
