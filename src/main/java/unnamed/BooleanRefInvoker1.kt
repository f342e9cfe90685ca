package unnamed

/** Runs the lambda body selected by [index] with the captured [flag] and the given argument. */
class BooleanRefInvoker1(@JvmField val flag: kotlin.jvm.internal.Ref.BooleanRef, @JvmField val index: kotlin.Int) : kotlin.jvm.functions.Function1<(kotlin.Any?), kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // flag is a shared BooleanRef, so a value a body sets in it stays visible to its creator. Any
    // index other than 0 takes the second branch.
    return when(index){
        0 -> androidx.compose.foundation.a(flag, p1 as androidx.compose.ui.node.TraversableNode)
        else -> androidx.compose.foundation.text.selection.a(flag, p1 as androidx.compose.foundation.text.selection.SelectableInfo)
    }
  }
}
