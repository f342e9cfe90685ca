/*
 * Renders the name editing content once with the sample names "Alex" and "Johnson", a false flag
 * and four remembered callbacks. The two text callbacks and the confirm and dismiss callbacks
 * forward to empty private functions, so typing or confirming changes no state held here. Unlike
 * the other samples, this one reads no clock and passes no timestamp.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$SignupGroupFlowEditNameScreenKt` {
  /**
   * The body runs when shouldExecute allows it; otherwise skipToGroupEnd keeps the output from the
   * previous composition.
   */
  internal var `lambda$-1061059159`: (Composer, Int) -> Unit =
      composableLambdaInstance(
          -1061059159,
          false,
          { _composer: Composer, _changed: Int ->
            if (_composer.shouldExecute(_changed and 0b11 != 0b10, _changed and 1)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -1061059159,
                    _changed,
                    -1,
                    "com.bellenor.compose.screens.ComposableSingletons\$SignupGroupFlowEditNameScreenKt.lambda\$-1061059159.<anonymous> (SignupGroupFlowEditNameScreen.kt:148)",
                )
              }
              // Callbacks are remembered so the preview reuses the same instances across recompositions
              var onFirstName = _composer.rememberedValue()
              // Composer.Empty appears only on first composition, so each callback is created
              // once; the four slots are read in this order on every run, which must not change.
              if (onFirstName === Composer.Empty) {
                onFirstName = { value: String -> onFirstNameChange(value) }
                _composer.updateRememberedValue(onFirstName)
              }
              var onLastName = _composer.rememberedValue()
              if (onLastName === Composer.Empty) {
                onLastName = { value: String -> onLastNameChange(value) }
                _composer.updateRememberedValue(onLastName)
              }
              var onConfirm = _composer.rememberedValue()
              if (onConfirm === Composer.Empty) {
                onConfirm = { noOpNameConfirm() }
                _composer.updateRememberedValue(onConfirm)
              }
              var onDismiss = _composer.rememberedValue()
              if (onDismiss === Composer.Empty) {
                onDismiss = { noOpNameDismiss() }
                _composer.updateRememberedValue(onDismiss)
              }
              // The first-name callback is passed before the last-name one, matching the order of
              // the two sample strings; casts restore the function types that rememberedValue
              // drops.
              SignupGroupFlowEditNameContent(
                  "Alex",
                  "Johnson",
                  false,
                  onFirstName as (String) -> Unit,
                  onLastName as (String) -> Unit,
                  onConfirm as () -> Unit,
                  onDismiss as () -> Unit,
                  _composer,
                  1797558,
              )
              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              _composer.skipToGroupEnd()
            }
            Unit
          },
        ) as (Composer, Int) -> Unit

  private fun noOpNameConfirm(): Unit {}

  private fun noOpNameDismiss(): Unit {}

  /**
   * The argument is ignored, so edits to either name are not stored by this object.
   */
  private fun onFirstNameChange(value: String): Unit {}

  private fun onLastNameChange(value: String): Unit {}
}
