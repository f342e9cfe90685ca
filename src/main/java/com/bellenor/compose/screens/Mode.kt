package com.bellenor.compose.screens

/**
 * The recipients screen's layouts (BellenorRecipientsDetailScreenKt.kt's bellenorMode).
 */
internal enum class Mode {
  UNSCHEDULED,
  ATTENDING,
  REGISTERED,
}
