package com.bellenor.compose.components.selectmedia

/**
 * Launch takes no arguments, so implementations hold their own configuration.
 */
interface SelectMediaLauncher {
    fun launch()
}
