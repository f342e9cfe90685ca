/*
 * Lists four group role kinds; no protocol conversion is defined here.
 */
package com.bellenor.db.schema.type

enum class GroupRoleType {
    SUPER_ADMIN,
    CUSTOM_ADMIN,
    MEMBER,
    GUARDIAN,
    ;
}
