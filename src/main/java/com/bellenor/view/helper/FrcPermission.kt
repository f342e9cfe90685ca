/*
 * Three access levels that FrcPermissionHelper derives for a group and tests.
 */
package com.bellenor.view.helper

enum class FrcPermission {
    ADMIN,
    REQUEST_TO_CREATE,
    NONE
}
