/*
 * Renders the date-of-birth editing content once with sample inputs: a false flag, the current
 * time in epoch milliseconds and four remembered callbacks that forward to empty private
 * functions. The timestamp comes from kotlinx.datetime's Clock.System and is read anew on every
 * execution of the body, while the callbacks are created only on first composition and reused
 * afterwards.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.datetime.Clock

internal object `ComposableSingletons$SignupGroupFlowEditDateOfBirthScreenKt` {
  /**
   * The body runs when shouldExecute allows it; otherwise the else branch calls skipToGroupEnd and
   * the last output is kept.
   */
  internal var `lambda$94626701`: (Composer, Int) -> Unit =
      composableLambdaInstance(
          94626701,
          false,
          { _composer: Composer, _changed: Int ->
            if (_composer.shouldExecute(_changed and 0b11 != 0b10, _changed and 1)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    94626701,
                    _changed,
                    -1,
                    "com.bellenor.compose.screens.ComposableSingletons\$SignupGroupFlowEditDateOfBirthScreenKt.lambda\$94626701.<anonymous> (SignupGroupFlowEditDateOfBirthScreen.kt:117)",
                )
              }
              // now() gives an Instant and toEpochMilliseconds turns it into the Long the content
              // takes; it is not remembered, so each recomposition brings a fresh value.
              val toEpochMilliseconds = Clock.System.now().toEpochMilliseconds()
              // Callbacks are remembered so the preview reuses the same instances across recompositions
              var onChange = _composer.rememberedValue()
              // Four slots are read in a fixed order; reordering these blocks would hand a stored
              // lambda to the wrong parameter.
              if (onChange === Composer.Empty) {
                onChange = { value: Long -> onDateOfBirthChange(value) }
                _composer.updateRememberedValue(onChange)
              }
              var onAction = _composer.rememberedValue()
              if (onAction === Composer.Empty) {
                onAction = { noOpDateOfBirthAction() }
                _composer.updateRememberedValue(onAction)
              }
              var onConfirm = _composer.rememberedValue()
              if (onConfirm === Composer.Empty) {
                onConfirm = { noOpDateOfBirthConfirm() }
                _composer.updateRememberedValue(onConfirm)
              }
              var onDismiss = _composer.rememberedValue()
              if (onDismiss === Composer.Empty) {
                onDismiss = { noOpDateOfBirthDismiss() }
                _composer.updateRememberedValue(onDismiss)
              }
              // The casts restore the function types that rememberedValue does not keep.
              SignupGroupFlowEditDateOfBirthContent(
                  false,
                  toEpochMilliseconds,
                  onChange as (Long) -> Unit,
                  onAction as () -> Unit,
                  onConfirm as () -> Unit,
                  onDismiss as () -> Unit,
                  _composer,
                  224646,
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

  private fun noOpDateOfBirthAction(): Unit {}

  private fun noOpDateOfBirthConfirm(): Unit {}

  private fun noOpDateOfBirthDismiss(): Unit {}

  /**
   * The empty body drops the chosen timestamp, so a picked date is not kept by this object.
   */
  private fun onDateOfBirthChange(value: Long): Unit {}
}
