package com.bellenor.model.dao

/**
 * Bellenor seen state lives in the bellenor_seen table.
 */
class BellenorSeenDao : SeenDao("bellenor_seen")
