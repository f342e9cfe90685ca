/*
 * Objects that load and store their own state through a Persistence; either direction may throw
 * IOException.
 */
package com.bellenor.model

import java.io.IOException

interface Persistent {

    @Throws(IOException::class)
    fun readFrom(persistence: Persistence)

    @Throws(IOException::class)
    fun writeTo(persistence: Persistence)
}
