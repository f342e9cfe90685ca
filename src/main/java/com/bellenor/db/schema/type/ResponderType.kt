/*
 * Responder kinds, with their names quoted as SQL string literals for query text.
 */
package com.bellenor.db.schema.type

enum class ResponderType {
    MEMBERSHIP, GUARDIAN, ADHOC;

    companion object {
        const val SQL_MEMBERSHIP="'MEMBERSHIP'"
        const val SQL_GUARDIAN="'GUARDIAN'"
        const val SQL_ADHOC="'ADHOC'"
    }
}
