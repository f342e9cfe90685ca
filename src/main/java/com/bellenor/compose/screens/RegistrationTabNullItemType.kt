/*
 * Returns null for any item, ignoring the item it is given.
 */
package com.bellenor.compose.screens

private object RegistrationTabNullItemType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
