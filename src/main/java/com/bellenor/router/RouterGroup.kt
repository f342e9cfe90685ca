/*
 * Names routing groups for Router. MAIN is the default group for every route overload.
 */
package com.bellenor.router

object RouterGroup {
    const val MAIN = ""
    const val DIRECT = "direct"
}
