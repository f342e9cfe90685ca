/*
 * Names a loader by key class, data class and label, and compares ids by that name; ids without a
 * name compare and hash by identity only.
 */
package com.bellenor.loader

import android.text.TextUtils

class LoaderId {

    private val fullName: String?

    constructor(keyClass: Class<*>?, dataClass: Class<*>?, label: String?) {
        // For example, key String, data Integer and label "users" give "String->Integer(users)"; a
        // null class, or a null or empty label, is left out.
        val builder = StringBuilder()
        if (keyClass != null) {
            builder.append(keyClass.simpleName)
        }
        if (dataClass != null) {
            builder.append("->")
            builder.append(dataClass.simpleName)
        }
        if (!TextUtils.isEmpty(label)) {
            builder.append("(")
            builder.append(label)
            builder.append(")")
        }
        fullName = builder.toString()
    }

    constructor(name: String) {
        fullName = name
    }

    constructor() {
        fullName = null
    }

    override fun equals(other: Any?): Boolean {
        // A null or empty name on either side is never equal to another instance, so ids made
        // without a name stay distinct.
        return this === other ||
                (!fullName.isNullOrEmpty() && other is LoaderId && !other.fullName.isNullOrEmpty() && fullName == other.fullName)
    }

    override fun hashCode(): Int {
        return if (!fullName.isNullOrEmpty()) fullName.hashCode() else super.hashCode()
    }

    override fun toString(): String {
        return if (!fullName.isNullOrEmpty()) fullName else super.toString()
    }

}
