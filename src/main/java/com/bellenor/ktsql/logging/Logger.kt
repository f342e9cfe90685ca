package com.bellenor.ktsql.logging

enum class LogLevel {
	TRACE,
	DEBUG,
	INFO,
	WARN,
	ERROR
}

/**
 * Where the SQL layer writes its log lines.
 */
interface Logger {
	fun isEnabled(level: LogLevel): Boolean
	fun log(level: LogLevel, msg: String, e: Throwable?)
}

fun Logger.isDebugEnabled(): Boolean = isEnabled(LogLevel.DEBUG)

fun Logger.debug(msg: String, e: Throwable? = null) = log(LogLevel.DEBUG, msg, e)
