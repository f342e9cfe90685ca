package com.bellenor.model.queries

object QueryUtils {

    @JvmStatic
    fun combineSelection(selection1: String?, selection2: String?): String? {
        if (selection1.isNullOrEmpty()) return selection2
        // Both clauses are parenthesised, so their OR terms stay grouped: "a=?" and "b=? OR
        // c=?" give "(a=?) AND (b=? OR c=?)".
        return if (selection2.isNullOrEmpty()) selection1 else "(" + selection1 + ") AND (" + selection2 + ")"
    }

    @JvmStatic
    fun combineSelectionArgs(args1: Array<String>?, args2: Array<String>?): Array<String>? {
        if (args1.isNullOrEmpty()) return args2
        // Args keep the same order as the clauses, matching the placeholders.
        return if (args2.isNullOrEmpty()) args1 else args1 + args2
    }
}
