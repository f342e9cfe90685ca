package com.bellenor.compose.screens

/**
 * Private, so only this file can use these three states.
 */
private enum class Mode {
  UNSCHEDULED,
  ATTENDING,
  REGISTERED,
}
