package com.bellenor.loader.util

/**
 * Where a data loader writes what it does (set through DataLoader.Builder.logger).
 */
interface Logger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    fun log(tag: String, level: Level, message: String?, throwable: Throwable?)
}

inline fun Logger.log(tag: String, level: Logger.Level, message: () -> String) {
    log(tag, level, message(), null)
}

fun log(logger: Logger, tag: String, throwable: Throwable) {
    logger.log(tag, Logger.Level.ERROR, null, throwable)
}
