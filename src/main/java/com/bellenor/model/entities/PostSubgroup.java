package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

/**
 * Subgroup linked to a post. One Post can be linked to many Subgroups.
 */
@Getter
@Setter
@EqualsAndHashCode(of = {
    "subgroup", "postGid", "subgroupGid"}, callSuper = false)
public class PostSubgroup extends Entity {
    public static final int     REF_SUBGROUP       = 2;
    // Same join id as REF_SUBGROUP.
    public static final int     REF_DETAIL         = REF_SUBGROUP;

    private static final long   serialVersionUID   = -3218980982660847388L;
    @Joined(id = REF_SUBGROUP, tableAlias = "s")
    private Subgroup            subgroup;
    @DatabaseField(column = "post_gid", mutable = false)
    private String              postGid;
    @DatabaseField(column = "subgroup_gid", mutable = false)
    private String              subgroupGid;

    // Copies the joined subgroup's GID so both stay in step. A null subgroup leaves the stored GID
    // untouched.
    public void setSubgroup(Subgroup subgroup) {
        this.subgroup = subgroup;
        if (subgroup != null) {
            this.subgroupGid = subgroup.getGid();
        }
    }

    // Detaches an already joined subgroup whose GID differs. This does not call setSubgroup, so the two
    // setters never recurse.
    public void setSubgroupGid(String subgroupGid) {
        this.subgroupGid = subgroupGid;
        if (subgroup != null && !Objects.equals(subgroup.getGid(), subgroupGid)) {
            subgroup = null;
        }
    }
}
