/*
 * Maximum picture sizes for groups and events; 1024 by 576 is a 16:9 frame.
 */
package com.bellenor.sdk.config

object LocalConfig {
    const val MAX_GROUP_PICTURE_WIDTH = 1024
    const val MAX_GROUP_PICTURE_HEIGHT = 576
    const val MAX_EVENT_PICTURE_WIDTH = 1024
    const val MAX_EVENT_PICTURE_HEIGHT = 576
}
