/*
 * Holds a FloatRef and a lazy-layout scroll scope, casts its two arguments to Float and forwards
 * them with those captures: tag 0 goes to the carousel step and any other tag to the pager step.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.carousel.CarouselStateKt
import kotlin.jvm.internal.Ref

// Forwards the two float arguments to the carousel (tag 0) or pager scroll step.
class ScrollAnimationLambda(val capture0: Ref.FloatRef, val capture1: LazyLayoutScrollScope, val tag: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Both casts are non-null, so a null or non-Float argument fails before any call.
        val p0f = p0 as Float
        val p1f = p1 as Float
        return if (tag == 0) {
            CarouselStateKt.a(capture0, capture1, p0f, p1f)
        } else {
            PagerStateKt.b(capture0, capture1, p0f, p1f)
        }
    }
}
