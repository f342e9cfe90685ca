/*
 * Columns for member field definitions, keyed by group gid and field gid together, so a field gid
 * is unique only within its group. Type, permission and visibility are stored as enum-typed
 * columns. Name and source are required strings, and locked and required default to false.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.MemberFieldPermission;
import com.bellenor.db.schema.type.MemberFieldType;
import com.bellenor.db.schema.type.MemberFieldVisibility;

public interface MemberFieldDefsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GROUP_GID = "group_gid";
    @Column(type = String.class, key = true, notNull = true)
    String FIELD_GID = "field_gid";
    @Column(type = MemberFieldType.class, notNull = true)
    String TYPE = "type";
    @Column(type = String.class, notNull = true)
    String NAME = "name";
    @Column(type = String.class, notNull = true)
    String SOURCE = "source";
    /**
     * Rows inserted without an order index all get 0, so ordering among them is not set by this
     * column.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";
    @Column(type = MemberFieldPermission.class, notNull = true)
    String PERMISSION = "permission";
    @Column(type = MemberFieldVisibility.class, notNull = true)
    String VISIBILITY = "visibility";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String LOCKED = "locked";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String REQUIRED = "required";
    /**
     * FIELD_OPTIONS is the only nullable column in this table.
     */
    @Column(type = String.class)
    String FIELD_OPTIONS = "field_options";

}
