/*
 * Stores one boolean and four objects and, on a three-argument call, runs one of four functions.
 * Each function gets the stored values, then a layout scope or padding value, the Composer and an
 * Int. Only the four public constructors can create an instance, and each one fixes index to a
 * single value from 0 to 3. The index therefore always matches the types that constructor stored.
 */
package unnamed

import com.bellenor.compose.components.button.invokeBellenorButtonContent
import com.bellenor.compose.components.progressBody
import com.bellenor.compose.screens.createHeaderItem
import com.bellenor.compose.screens.publishPermissionsSection

/** Runs the composable lambda body selected by [index] with the captured values and the three given arguments. */
class IndexedInvoker3 private constructor(
  index: kotlin.Int,
  flag: kotlin.Boolean,
  third: Any?,
  fourth: Any?,
  first: Any?,
  second: Any?,
) : kotlin.jvm.functions.Function3<(kotlin.Any?), (kotlin.Any?), (kotlin.Any?), kotlin.Any?> {
  /**
   * Always 0 to 3, set by whichever public constructor ran. The value 3 reaches the final branch.
   */
  @JvmField val index: kotlin.Int

  /**
   * The only primitive capture. It stays unboxed, so every branch passes it without a cast.
   */
  @JvmField val flag: kotlin.Boolean

  /**
   * The four object slots hold different types for each index, and the constructor matching each
   * branch shows which types.
   */
  @JvmField val third: Any?

  @JvmField val fourth: Any?

  @JvmField val first: Any?

  @JvmField val second: Any?

  init {
    // Copies the primary constructor's values into the fields. The order of these assignments has
    // no effect.
    this.index = index
    this.flag = flag
    this.third = third
    this.fourth = fourth
    this.first = first
    this.second = second
  }

  constructor(first: kotlin.jvm.functions.Function3<*, *, *, *>, second: com.bellenor.compose.theme.BellenorButtonSizeTokens, flag: kotlin.Boolean, third: kotlin.String, fourth: kotlin.jvm.functions.Function3<*, *, *, *>) : this(3, flag, third, fourth, first, second)
  /**
   * Sets index 2 for progressBody. third holds an ObjectRef box, so the called function shares the
   * same holder with whoever built this instance.
   */
  constructor(first: kotlin.jvm.functions.Function4<*, *, *, *, *>, second: com.bellenor.sdk.util.StartStopCallback, third: kotlin.jvm.internal.Ref.ObjectRef<*>, flag: kotlin.Boolean, fourth: kotlin.jvm.functions.Function2<*, *, *>) : this(2, flag, third, fourth, first, second)
  constructor(first: kotlin.jvm.internal.Ref.LongRef, flag: kotlin.Boolean, second: androidx.compose.ui.focus.FocusRequester, third: androidx.compose.runtime.MutableState<*>, fourth: androidx.compose.runtime.MutableState<*>) : this(0, flag, third, fourth, first, second)
  /**
   * Sets index 1, and all four objects are MutableState. The parameter order third, fourth, first,
   * second mirrors the order in which invoke passes them to publishPermissionsSection.
   */
  constructor(flag: kotlin.Boolean, third: androidx.compose.runtime.MutableState<*>, fourth: androidx.compose.runtime.MutableState<*>, first: androidx.compose.runtime.MutableState<*>, second: androidx.compose.runtime.MutableState<*>) : this(1, flag, third, fourth, first, second)
  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?, p3: kotlin.Any?): kotlin.Any? {
    return when(index){
        0 -> createHeaderItem(first as kotlin.jvm.internal.Ref.LongRef, flag, second as androidx.compose.ui.focus.FocusRequester, third as androidx.compose.runtime.MutableState<*>, fourth as androidx.compose.runtime.MutableState<*>, p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as androidx.compose.runtime.Composer, p3 as kotlin.Int)
        1 -> publishPermissionsSection(flag, third as androidx.compose.runtime.MutableState<*>, fourth as androidx.compose.runtime.MutableState<*>, first as androidx.compose.runtime.MutableState<*>, second as androidx.compose.runtime.MutableState<*>, p1 as androidx.compose.foundation.layout.ColumnScope, p2 as androidx.compose.runtime.Composer, p3 as kotlin.Int)
        2 -> progressBody(first as kotlin.jvm.functions.Function4<*, *, *, *, *>, second as com.bellenor.sdk.util.StartStopCallback, third as kotlin.jvm.internal.Ref.ObjectRef<*>, flag, fourth as kotlin.jvm.functions.Function2<*, *, *>, p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, p3 as kotlin.Int)
        else -> invokeBellenorButtonContent(first as kotlin.jvm.functions.Function3<*, *, *, *>, second as com.bellenor.compose.theme.BellenorButtonSizeTokens, flag, third as kotlin.String, fourth as kotlin.jvm.functions.Function3<*, *, *, *>, p1 as androidx.compose.foundation.layout.RowScope, p2 as androidx.compose.runtime.Composer, p3 as kotlin.Int)
    }
  }
}
