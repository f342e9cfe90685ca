/*
 * Per-group field definitions: four notNull string columns with group_gid as the only key, so a
 * group has at most one row.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface MemberFieldsDefsColumns {

    @Column(type = String.class, notNull = true)
    String ADDRESS_FORMAT = "address_format";

    @Column(type = String.class, notNull = true)
    String CUSTOM_FIELDS = "custom_fields";

    @Column(type = String.class, notNull = true)
    String DEFAULT_FIELDS = "default_fields";

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";
}
