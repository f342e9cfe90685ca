package com.bellenor.compose.launchers

/**
 * Starts media selection; launch() hands nothing back to the caller.
 */
interface SelectMediaLauncher {
    fun launch()
}
