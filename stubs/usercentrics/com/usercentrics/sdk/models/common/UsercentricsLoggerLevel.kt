// Stand-in for the Usercentrics consent SDK (usercentrics-ui): the SDK's log levels.
package com.usercentrics.sdk.models.common

enum class UsercentricsLoggerLevel { NONE, DEBUG }
