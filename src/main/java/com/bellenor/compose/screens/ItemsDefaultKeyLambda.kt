/*
 * Key function that returns null for every item, whatever its value.
 */
package com.bellenor.compose.screens

object ItemsDefaultKeyLambda : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
