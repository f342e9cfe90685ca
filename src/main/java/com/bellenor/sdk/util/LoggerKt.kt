/*
 * Maps log levels to Android priorities and writes a single entry through Log.println.
 */
@file:JvmName("LoggerKt")

package com.bellenor.sdk.util

import android.util.Log

/**
 * Any level other than D, E and W, including I, maps to INFO.
 */
val LogLevel.priority: Int
    get() = when (this) {
        LogLevel.D -> Log.DEBUG
        LogLevel.E -> Log.ERROR
        LogLevel.W -> Log.WARN
        else -> Log.INFO
    }

fun printLog(level: LogLevel, tag: String, msg: String) {
    Log.println(level.priority, tag, msg)
}
