/*
 * Persists a favorite marked on a group, optionally narrowed to a subgroup, with a timestamp.
 * Lombok generates the accessors and an equality that ignores superclass fields.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.column.GroupFavoritesColumns;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class GroupFavorite extends Entity {

    private static final long serialVersionUID = 5159252181503563142L;

    @DatabaseField(column = GroupFavoritesColumns.GROUP_GID, mutable = false)
    private String groupGid;

    /**
     * Starts as an empty string rather than null because this is a not-null key column.
     */
    @DatabaseField(column = GroupFavoritesColumns.SUBGROUP_GID, mutable = false)
    private String subgroupGid = "";

    @DatabaseField(column = GroupFavoritesColumns.TIMESTAMP)
    private long timestamp;

    /**
     * Replaces the Lombok setter so that null becomes "", which keeps the not-null key column
     * filled.
     */
    public void setSubgroupGid(String subgroupGid) {
        this.subgroupGid = (subgroupGid != null) ? subgroupGid : "";
    }

}
