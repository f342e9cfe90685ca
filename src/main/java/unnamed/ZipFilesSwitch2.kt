/*
 * Holds a BufferedSource and three Long boxes, and on invoke passes them with an Int and a Long to
 * one of two functions. The two constructors take the same types in different orders, and that
 * order alone picks the branch. Source first gives branch 0 and b; a box first gives branch 1 and
 * c.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.b
import okio.internal.c

/** Two-argument callback that forwards the zip entry fields to the lambda body selected by [branch]. */
class ZipFilesSwitch2 : Function2<Int, Long, Any> {
    val branch: Int
    /**
     * The code keeps the Ref.ObjectRef boxes rather than their values, so any update made through
     * them is shared with every holder of the same Ref.
     */
    val first: Ref.ObjectRef<Long?>
    val source: BufferedSource
    val second: Ref.ObjectRef<Long?>
    val third: Ref.ObjectRef<Long?>

    constructor(
        first: Ref.ObjectRef<Long?>,
        source: BufferedSource,
        second: Ref.ObjectRef<Long?>,
        third: Ref.ObjectRef<Long?>,
    ) {
        branch = 1
        this.first = first
        this.source = source
        this.second = second
        this.third = third
    }

    override fun invoke(arg1: Int, arg2: Long): Any {
        return when (branch) {
            0 -> {
                b(
                    first,
                    source,
                    second,
                    third,
                    arg1,
                    arg2,
                )
            }

            else -> {
                c(
                    first,
                    source,
                    second,
                    third,
                    arg1,
                    arg2,
                )
            }
        }
    }

    constructor(
        source: BufferedSource,
        first: Ref.ObjectRef<Long?>,
        second: Ref.ObjectRef<Long?>,
        third: Ref.ObjectRef<Long?>,
    ) {
        branch = 0
        this.source = source
        this.first = first
        this.second = second
        this.third = third
    }
}
