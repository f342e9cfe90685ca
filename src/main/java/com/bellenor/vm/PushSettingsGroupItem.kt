/*
 * One group's push-settings row; status defaults to INHERITED when omitted.
 */
package com.bellenor.vm

data class PushSettingsGroupItem(val groupGid: String, val groupName: String, val subgroupGids: Set<String>, val status: PushSettingsGroupStatus = PushSettingsGroupStatus.INHERITED)
