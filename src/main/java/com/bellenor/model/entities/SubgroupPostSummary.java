/*
 * Adds to PostSummary the GID from a readonly subgroup_gid column. Equality includes this field on
 * top of the inherited PostSummary comparison.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * PostSummary with the subgroup's GID.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SubgroupPostSummary extends PostSummary {
    private static final long serialVersionUID = -2034265935059751787L;

    @DatabaseField(column = "subgroup_gid", readonly = true)
    private String            subgroupGid;
}
