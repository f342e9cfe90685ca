package com.bellenor.sdk.data.network.auth.plugin

import com.bellenor.sdk.util.Logger

/**
 * Top-level value, so one logger instance is shared process-wide.
 */
val LOGGER = Logger("http-auth-plugin")
