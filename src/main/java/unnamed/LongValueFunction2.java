/*
 * Two-argument callback pairing a long with one object whose type depends on kind: a Modifier for
 * 0, a BaseEventEditActivity for 1 and a Function2 otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.view.activities.BaseEventEditActivity;

import kotlin.jvm.functions.Function2;

public final class LongValueFunction2 implements Function2 {
    public final Object target;
    public final long value;
    public final int kind;

    public LongValueFunction2(long l, Object object, int n) {
        this.kind = n;
        this.value = l;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 1 is not a composable call: it casts both invoke arguments to Integer and passes
        // them to the activity's end-time lambda. Kind 0 and the default branch expect a Composer
        // and an Integer.
        switch (this.kind) {
            default: {
                return FloatingActionButtonKt.d(this.value, (Function2)this.target, (Composer)object, (Integer)object2);
            }
            case 1: {
                return BaseEventEditActivity.onEndTimeSet$lambda$29(this.value, (BaseEventEditActivity)this.target, (Integer)object, (Integer)object2);
            }
            case 0: 
        }
        return AndroidCursorHandle_androidKt.b(this.value, (Modifier)this.target, (Composer)object, (Integer)object2);
    }
}
