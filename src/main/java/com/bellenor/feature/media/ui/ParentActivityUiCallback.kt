/*
 * Lets page fragments drive the host activity's toolbar, paging and back handling.
 */
package com.bellenor.feature.media.ui

interface ParentActivityUiCallback {

    fun showHideToolbar(shown: Boolean, autoHide: Boolean)

    fun forceHideToolbar()

    fun disableSwitchPage(disable: Boolean)

    fun disableBackPress(disable: Boolean)

    fun toggleToolbar()
}
