/*
 * Turns two captured Function3 values into a two-argument function. It calls ActionDialogKt.l when
 * classId is 0 and ActionDialogKt.f for any other value, passing the Composer and the unboxed int
 * along.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.dialog.ActionDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionDialogLambda implements Function2 {
    public final int classId;
    public final Function3 first;
    public final Function3 second;

    public ActionDialogLambda(Function3 first, Function3 second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        // A null second argument throws NullPointerException here, and a non-Integer one throws
        // ClassCastException, before either target runs.
        int intValue = ((Integer) p2).intValue();
        switch (classId) {
            case 0:
                return ActionDialogKt.l(first, second, composer, intValue);
            default:
                return ActionDialogKt.f(first, second, composer, intValue);
        }
    }
}
