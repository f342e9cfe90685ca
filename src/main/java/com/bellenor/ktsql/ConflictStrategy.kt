package com.bellenor.ktsql

/**
 * The available onConflict algorithms.
 */
enum class ConflictStrategy {
	/**
	 * NONE is declared first, so its ordinal is 0; the rest follow in declaration order.
	 */
	NONE,
	REPLACE,
	ROLLBACK,
	ABORT,
	FAIL,
	IGNORE
}
