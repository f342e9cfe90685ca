/*
 * Wraps a text drag observer as a zero-argument function. On invoke it forwards the observer to
 * LongPressTextDragObserverKt.d for id 0 or to LongPressTextDragObserverKt.b for any other id.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import kotlin.jvm.functions.Function0;

public final class TextDragObserverAction implements Function0 {
    public final int id;
    public final TextDragObserver observer;
    
    @Override
    public final Object invoke() {
        // The observer is fixed at construction, so every invoke of one instance reaches the same
        // observer.
        switch (this.id) {
            case 0: {
                return LongPressTextDragObserverKt.d(this.observer);
            }
            default: {
                return LongPressTextDragObserverKt.b(this.observer);
            }
        }
    }
    
    public TextDragObserverAction(final TextDragObserver observer, final int id) {
        this.id = id;
        this.observer = observer;
    }
}
