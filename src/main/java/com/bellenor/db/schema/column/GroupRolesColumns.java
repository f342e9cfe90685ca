/*
 * Columns for group roles, which inherit every permission flag from GroupPermissionsColumns. Rows
 * are keyed by group_gid together with role_gid.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.sdk.domain.model.group.GroupRoleType;

public interface GroupRolesColumns extends GroupPermissionsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String NAME = "name";

    /**
     * Defaults to 0, so roles inserted without an order all share the same index.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";

    @Column(type = String.class, notNull = true, key = true)
    String ROLE_GID = "role_gid";

    /**
     * A required GroupRoleType with no default.
     */
    @Column(type = GroupRoleType.class, notNull = true)
    String TYPE = "type";
}
