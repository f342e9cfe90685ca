/*
 * Binds a start/end pair and a target object into a single-argument Kotlin function that serves
 * two unrelated callers. With index 0, the target is treated as a Path and the argument as a
 * ParagraphInfo, both forwarded to MultiParagraph. Any other index treats the target as a
 * KeylineList and the argument as a KeylineListScope, both forwarded to StrategyKt.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.jvm.functions.Function1;

public final class ParagraphOrKeylineMapper implements Function1 {
    public final int dispatchIndex;
    /**
     * Typed as Object because it holds a Path or a KeylineList depending on dispatchIndex; a
     * mismatch fails with ClassCastException in invoke.
     */
    public final Object target;
    public final int rangeStart;
    public final int rangeEnd;

    /**
     * Parameter order differs from field order: start and end come first, then the index, then the
     * target.
     */
    public ParagraphOrKeylineMapper(int start, int end, int index, Object target) {
        dispatchIndex = index;
        this.target = target;
        rangeStart = start;
        rangeEnd = end;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object paragraphInfo) {
        int i = dispatchIndex;
        int end = rangeEnd;
        int start = rangeStart;
        Object targetObject = target;
        if(i == 0) {
            return MultiParagraph.a(((Path)targetObject), start, end, ((ParagraphInfo)paragraphInfo));
        }
        return StrategyKt.a(((KeylineList)targetObject), start, end, ((KeylineListScope)paragraphInfo));
    }
}
