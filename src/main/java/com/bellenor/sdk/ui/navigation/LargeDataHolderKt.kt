/*
 * Returns a holder's string list as an ArrayList. The stored instance is reused when it already is
 * one, otherwise it is copied, and an absent list gives null.
 */
@file:JvmName("LargeDataHolderKt")

package com.bellenor.sdk.ui.navigation

import java.util.ArrayList

fun LargeDataHolder.getStringArrayList(key: String): ArrayList<String>? =
    getStringList(key)?.let { list ->
        if (list is ArrayList<String>) list else ArrayList(list)
    }
