/*
 * Lists the four kinds of value a member field can hold.
 */
package com.bellenor.db.schema.type

enum class MemberFieldType {
    TEXT,
    NUMBER,
    DATE,
    SINGLE_OPTION
}
