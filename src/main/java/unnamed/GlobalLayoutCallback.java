/*
 * Layout listener whose behavior is fixed by the constructor that built it: the View plus
 * MutableState constructor sets id 0 and, on each global layout pass, calls KeyboardControllerKt.c
 * with the view and state, while the FirstDrawDoneListener constructor sets id 1 and calls
 * FirstDrawDoneListener.a with the listener and view. The shared target field holds either object
 * and is cast back to match the id.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import com.stripe.android.uicore.navigation.KeyboardControllerKt;

import io.sentry.android.core.internal.util.FirstDrawDoneListener;

// Global layout listener; the constructor used selects which handler runs
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int id;
    public final View view;
    /**
     * Typed as Object because it holds a MutableState for id 0 and a FirstDrawDoneListener for id
     * 1; id and this field's type must stay paired or the cast fails.
     */
    public final Object target;

    public GlobalLayoutCallback(View view, MutableState state) {
        this.id = 0;
        this.view = view;
        this.target = state;
    }

    @Override
    public final void onGlobalLayout() {
        GlobalLayoutCallback lambda = this;
        final int id = lambda.id;
        switch (id) {
            case 0: {
                KeyboardControllerKt.c(lambda.view, (MutableState) lambda.target);
                break;
            }
            default: {
                FirstDrawDoneListener.a((FirstDrawDoneListener) lambda.target, lambda.view);
                break;
            }
        }
    }

    public GlobalLayoutCallback(FirstDrawDoneListener listener, View view) {
        this.id = 1;
        this.target = listener;
        this.view = view;
    }
}
