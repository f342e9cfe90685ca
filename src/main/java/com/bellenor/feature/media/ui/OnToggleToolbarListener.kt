package com.bellenor.feature.media.ui

/**
 * Toggling lets the host decide visibility, while show/hide states the wanted state outright.
 */
interface OnToggleToolbarListener {
  /**
   * Notify the host the toggle toolbar action is forwarded, so that they can show or hide the user interface.
   */
  fun onToggleToolbar()

  /**
   * Request the host to show or hide the user interface.
   * @param shown whether the toolbar is asked to shown
   * @param autoHide whether the toolbar can be hidden at any later time without user interaction
   */
  fun onShowHideToolbar(shown: Boolean, autoHide: Boolean)
}
