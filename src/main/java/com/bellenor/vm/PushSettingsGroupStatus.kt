/*
 * Lists the four push-setting states a group row can carry.
 */
package com.bellenor.vm

enum class PushSettingsGroupStatus {
    INHERITED, MUTED, CUSTOM, MULTIPLE
}
