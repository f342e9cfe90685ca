/*
 * Defines a top-level Logger tagged "GAM", reachable as gamLogger.
 */
@file:JvmName("AdManagerKt")

package com.bellenor.ad

import com.bellenor.utils.Logger

val gamLogger = Logger("GAM")
