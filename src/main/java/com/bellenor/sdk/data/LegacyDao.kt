package com.bellenor.sdk.data

/**
 * Marks a database access object as legacy.
 */
interface LegacyDao
