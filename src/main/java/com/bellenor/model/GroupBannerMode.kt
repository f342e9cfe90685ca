/*
 * Lists the group banner modes and maps each to a version string, where NONE gives an empty one.
 */
package com.bellenor.model

enum class GroupBannerMode {
    UP_SELL_V1,
    UP_SELL_V2,
    NONE
    ;

    fun toVersionString(): String {
        return when (this) {
            GroupBannerMode.UP_SELL_V1 -> "version_1"
            GroupBannerMode.UP_SELL_V2 -> "version_2"
            GroupBannerMode.NONE -> ""
        }
    }

}
