/*
 * Carries the action, type and URI parts that a routing matched to its handler. toString spells
 * out every field.
 */
package com.bellenor.router

data class Route(
    val action: String,
    val type: String,
    val scheme: String,
    val host: String,
    val path: String
) {

    override fun toString(): String {
        return "Route(action=$action, type=$type, scheme=$scheme, host=$host, path=$path)"
    }

}
