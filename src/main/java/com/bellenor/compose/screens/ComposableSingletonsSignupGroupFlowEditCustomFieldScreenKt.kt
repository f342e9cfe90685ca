/*
 * Renders the custom-field editing content three times with fixed sample data, one composable
 * lambda per field type: a TEXT field "Height", a DATE field "Birthday" and a SINGLE_OPTION field
 * "Position" with three options. Each lambda builds a CustomMemberFieldDef, reads the current
 * time, remembers five callbacks and passes all of these with a sample value to
 * SignupGroupFlowEditCustomFieldContent. Every callback forwards to a private function of this
 * object whose body is empty, so input in these renderings changes nothing held here. The lambdas
 * share no state, and each keeps its remembered callbacks in its own composition group.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldType

/**
 * Holding the lambdas as fields of a singleton means each lambda instance is built once, when the
 * object initializes, rather than on every use.
 */
internal object `ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt` {
  /**
   * Height sample: a TEXT field whose current value is the string "170". The integer passed first
   * to composableLambdaInstance is the same one later passed to traceEventStart, which ties the
   * trace span to this lambda.
   */
  internal var `lambda$1651050560`: (Composer, Int) -> Unit =
      composableLambdaInstance(
          1651050560,
          false,
          { _composer: Composer, _changed: Int ->
            if (_composer.shouldExecute(_changed and 0b11 != 0b10, _changed and 1)) {
              // Tracing calls run only while a trace is being recorded, so an ordinary composition
              // pays for this one check.
              if (isTraceInProgress()) {
                traceEventStart(
                    1651050560,
                    _changed,
                    -1,
                    "com.bellenor.compose.screens.ComposableSingletons\$SignupGroupFlowEditCustomFieldScreenKt.lambda\$1651050560.<anonymous> (SignupGroupFlowEditCustomFieldScreen.kt:245)",
                )
              }
              val def = CustomMemberFieldDef("height", "Height", MemberFieldType.TEXT)
              // This value is read on every execution of the body and is not remembered, so each
              // recomposition passes a new timestamp to the content.
              val currentTimeMillis = System.currentTimeMillis()
              // Callbacks are remembered so the preview reuses the same instances across recompositions
              var onValueChange = _composer.rememberedValue()
              // rememberedValue returns Composer.Empty only while this slot holds nothing, which
              // is the first composition; later runs get the stored lambda back. Slots are read in
              // call order, so the five remember blocks must keep this order and none may become
              // conditional, or a callback would be read from another callback's slot.
              if (onValueChange === Composer.Empty) {
                onValueChange = { value: String -> onHeightValueChange(value) }
                // Storing the new lambda is what lets the next composition skip creation and reuse
                // this instance.
                _composer.updateRememberedValue(onValueChange)
              }
              var onTimestampChange = _composer.rememberedValue()
              if (onTimestampChange === Composer.Empty) {
                onTimestampChange = { value: Long -> onHeightTimestampChange(value) }
                _composer.updateRememberedValue(onTimestampChange)
              }
              var onAction = _composer.rememberedValue()
              if (onAction === Composer.Empty) {
                onAction = { noOpHeightAction() }
                _composer.updateRememberedValue(onAction)
              }
              var onConfirm = _composer.rememberedValue()
              if (onConfirm === Composer.Empty) {
                onConfirm = { noOpHeightConfirm() }
                _composer.updateRememberedValue(onConfirm)
              }
              var onDismiss = _composer.rememberedValue()
              if (onDismiss === Composer.Empty) {
                onDismiss = { noOpHeightDismiss() }
                _composer.updateRememberedValue(onDismiss)
              }
              // The casts are needed because rememberedValue returns an untyped value; they
              // succeed because each slot was filled only with a lambda of the matching shape.
              // Arguments go as label, field definition, sample value, timestamp, then the value,
              // timestamp, action, confirm and dismiss callbacks, then the composer and the change
              // flags.
              SignupGroupFlowEditCustomFieldContent(
                  "Height",
                  def,
                  "170",
                  currentTimeMillis,
                  onValueChange as (String) -> Unit,
                  onTimestampChange as (Long) -> Unit,
                  onAction as () -> Unit,
                  onConfirm as () -> Unit,
                  onDismiss as () -> Unit,
                  _composer,
                  115040646,
              )
              // Closes the trace span opened above and runs only if tracing is still in progress.
              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              // Reached when shouldExecute decides the body may be skipped; skipToGroupEnd moves
              // the composer past this group so its previous output stays as it was.
              _composer.skipToGroupEnd()
            }
            // The lambda has to return Unit to match the (Composer, Int) -> Unit type it is cast
            // to.
            Unit
          },
        ) as (Composer, Int) -> Unit

  /**
   * Birthday sample: a DATE field whose current value is the text "2010-01-01", so the content
   * receives this string as well as a millisecond timestamp.
   */
  internal var `lambda$1766856671`: (Composer, Int) -> Unit =
      composableLambdaInstance(
          1766856671,
          false,
          { _composer: Composer, _changed: Int ->
            if (_composer.shouldExecute(_changed and 0b11 != 0b10, _changed and 1)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    1766856671,
                    _changed,
                    -1,
                    "com.bellenor.compose.screens.ComposableSingletons\$SignupGroupFlowEditCustomFieldScreenKt.lambda\$1766856671.<anonymous> (SignupGroupFlowEditCustomFieldScreen.kt:267)",
                )
              }
              val def = CustomMemberFieldDef("birthday", "Birthday", MemberFieldType.DATE)
              val currentTimeMillis = System.currentTimeMillis()
              // Same remember sequence as the Height lambda; its slots are separate because this
              // lambda composes in its own group.
              var onValueChange = _composer.rememberedValue()
              if (onValueChange === Composer.Empty) {
                onValueChange = { value: String -> onBirthdayValueChange(value) }
                _composer.updateRememberedValue(onValueChange)
              }
              var onTimestampChange = _composer.rememberedValue()
              if (onTimestampChange === Composer.Empty) {
                onTimestampChange = { value: Long -> onBirthdayTimestampChange(value) }
                _composer.updateRememberedValue(onTimestampChange)
              }
              var onAction = _composer.rememberedValue()
              if (onAction === Composer.Empty) {
                onAction = { noOpBirthdayAction() }
                _composer.updateRememberedValue(onAction)
              }
              var onConfirm = _composer.rememberedValue()
              if (onConfirm === Composer.Empty) {
                onConfirm = { noOpBirthdayConfirm() }
                _composer.updateRememberedValue(onConfirm)
              }
              var onDismiss = _composer.rememberedValue()
              if (onDismiss === Composer.Empty) {
                onDismiss = { noOpBirthdayDismiss() }
                _composer.updateRememberedValue(onDismiss)
              }
              SignupGroupFlowEditCustomFieldContent(
                  "Birthday",
                  def,
                  "2010-01-01",
                  currentTimeMillis,
                  onValueChange as (String) -> Unit,
                  onTimestampChange as (Long) -> Unit,
                  onAction as () -> Unit,
                  onConfirm as () -> Unit,
                  onDismiss as () -> Unit,
                  _composer,
                  115040646,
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

  /**
   * Position sample: a SINGLE_OPTION field, the only one of the three whose definition carries an
   * options list.
   */
  internal var `lambda$-609102448`: (Composer, Int) -> Unit =
      composableLambdaInstance(
          -609102448,
          false,
          { _composer: Composer, _changed: Int ->
            if (_composer.shouldExecute(_changed and 0b11 != 0b10, _changed and 1)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -609102448,
                    _changed,
                    -1,
                    "com.bellenor.compose.screens.ComposableSingletons\$SignupGroupFlowEditCustomFieldScreenKt.lambda\$-609102448.<anonymous> (SignupGroupFlowEditCustomFieldScreen.kt:289)",
                )
              }
              // The sample value "Defender" passed below matches one entry of this list.
              val def =
                  CustomMemberFieldDef(
                      "position",
                      "Position",
                      MemberFieldType.SINGLE_OPTION,
                      options = listOf("Goalkeeper", "Defender", "Midfielder"),
                  )
              val currentTimeMillis = System.currentTimeMillis()
              var onValueChange = _composer.rememberedValue()
              if (onValueChange === Composer.Empty) {
                onValueChange = { value: String -> onPositionValueChange(value) }
                _composer.updateRememberedValue(onValueChange)
              }
              var onTimestampChange = _composer.rememberedValue()
              if (onTimestampChange === Composer.Empty) {
                onTimestampChange = { value: Long -> onPositionTimestampChange(value) }
                _composer.updateRememberedValue(onTimestampChange)
              }
              var onAction = _composer.rememberedValue()
              if (onAction === Composer.Empty) {
                onAction = { noOpPositionAction() }
                _composer.updateRememberedValue(onAction)
              }
              var onConfirm = _composer.rememberedValue()
              if (onConfirm === Composer.Empty) {
                onConfirm = { noOpPositionConfirm() }
                _composer.updateRememberedValue(onConfirm)
              }
              var onDismiss = _composer.rememberedValue()
              if (onDismiss === Composer.Empty) {
                onDismiss = { noOpPositionDismiss() }
                _composer.updateRememberedValue(onDismiss)
              }
              SignupGroupFlowEditCustomFieldContent(
                  "Position",
                  def,
                  "Defender",
                  currentTimeMillis,
                  onValueChange as (String) -> Unit,
                  onTimestampChange as (Long) -> Unit,
                  onAction as () -> Unit,
                  onConfirm as () -> Unit,
                  onDismiss as () -> Unit,
                  _composer,
                  115040646,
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

  /**
   * Empty bodies: the action, confirm and dismiss callbacks of all three samples do nothing when
   * invoked.
   */
  private fun noOpBirthdayAction(): Unit {}

  private fun noOpBirthdayConfirm(): Unit {}

  private fun noOpBirthdayDismiss(): Unit {}

  private fun noOpHeightAction(): Unit {}

  private fun noOpHeightConfirm(): Unit {}

  private fun noOpHeightDismiss(): Unit {}

  private fun noOpPositionAction(): Unit {}

  private fun noOpPositionConfirm(): Unit {}

  private fun noOpPositionDismiss(): Unit {}

  /**
   * The value and timestamp callbacks drop their argument, so edits made in the samples are not
   * stored by this object.
   */
  private fun onBirthdayTimestampChange(value: Long): Unit {}

  private fun onBirthdayValueChange(value: String): Unit {}

  private fun onHeightTimestampChange(value: Long): Unit {}

  private fun onHeightValueChange(value: String): Unit {}

  private fun onPositionTimestampChange(value: Long): Unit {}

  private fun onPositionValueChange(value: String): Unit {}
}
