/*
 * Wraps one integer and one object so that a call with no arguments runs one of six functions
 * chosen by index, passing both values cast to the types that function takes, and returns its
 * result as Any?.
 */
package unnamed

/** Runs the lambda body selected by [index] with the captured [intArg] and [objArg]. */
class IndexedInvoker0(@JvmField val intArg: kotlin.Int, @JvmField val objArg: Any?, @JvmField val index: kotlin.Int) : kotlin.jvm.functions.Function0<kotlin.Any?> {
  /**
   * Takes the same values in object-first order. For example, IndexedInvoker0(encoder, 5, 2)
   * stores intArg 5, and invoke then calls Encoder.b(encoder, 5).
   */
  constructor(objArg: Any?, intArg: kotlin.Int, index: kotlin.Int) : this(intArg, objArg, index)
  override fun invoke(): kotlin.Any? {
    return when(index){
        0 -> androidx.compose.material3.carousel.b(intArg, objArg as kotlin.jvm.functions.Function0<*>)
        1 -> com.otaliastudios.transcoder.internal.transcode.DefaultTranscodeEngine.a(intArg, objArg as kotlin.collections.List<*>)
        2 -> com.otaliastudios.transcoder.internal.codec.Encoder.b(objArg as com.otaliastudios.transcoder.internal.codec.Encoder, intArg)
        3 -> androidx.compose.ui.tooling.preview.datasource.LoremIpsum.a(objArg as kotlin.jvm.internal.Ref.IntRef, intArg)
        4 -> androidx.compose.foundation.text.selection.a(objArg as androidx.compose.foundation.text.selection.SelectableInfo, intArg)
        else -> androidx.compose.material3.g(intArg, objArg as androidx.compose.material3.TimePickerState)
    }
  }
}
