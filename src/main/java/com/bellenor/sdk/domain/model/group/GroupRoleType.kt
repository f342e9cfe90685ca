/*
 * The four kinds of role a GroupRole can hold.
 */
package com.bellenor.sdk.domain.model.group

enum class GroupRoleType {
    SUPER_ADMIN,
    CUSTOM_ADMIN,
    MEMBER,
    GUARDIAN,
}
