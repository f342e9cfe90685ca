/*
 * Binds a TextDragObserver into a one-argument function whose input is either an Offset or a
 * PointerInputChange, depending on mode.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class TextDragObserverLambda implements Function1 {
    public final TextDragObserver observer;
    public final int mode;

    public TextDragObserverLambda(TextDragObserver observer, int mode) {
        this.mode = mode;
        this.observer = observer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Mode 0 expects an Offset and forwards to LongPressTextDragObserverKt.c. Mode 1 and all
        // other values expect a PointerInputChange, so passing the wrong input type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return LongPressTextDragObserverKt.c(this.observer, (Offset) p1);
            case 1:
                return SelectionGesturesKt.b(this.observer, (PointerInputChange) p1);
            default:
                return SelectionGesturesKt.d(this.observer, (PointerInputChange) p1);
        }
    }
}
