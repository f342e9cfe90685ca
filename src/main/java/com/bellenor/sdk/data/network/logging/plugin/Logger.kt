package com.bellenor.sdk.data.network.logging.plugin

/**
 * Ktor Request and Response message loggers.
 */
internal interface Logger {

    enum class Level {
        INFO,
        WARN,
        ERROR,
    }

    fun log(
        level: Level,
        message: String,
    )

    /**
     * Empty companion so extensions such as Logger.EMPTY can be reached through the interface
     * name.
     */
    companion object
}
