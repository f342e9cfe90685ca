/*
 * Function2 that, given a SaverScope and a MutableState, passes the captured Saver first and then
 * delegates to a save function of either RememberSaveableKt or SavedStateHandleSaverKt.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function2;

public final class SaverLambda implements Function2 {
    public final int variant;
    public final Saver saver;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are cast before the switch, so a wrong argument type throws
        // ClassCastException whatever the variant. Variant 0 uses RememberSaveableKt.c and any
        // other value uses SavedStateHandleSaverKt.f.
        int i = variant;
        SaverScope saverScope = (SaverScope) p0;
        MutableState mutableState = (MutableState) p1;
        Saver saver = this.saver;
        switch (i) {
            case 0:
                return RememberSaveableKt.c(saver, saverScope, mutableState);
            default:
                return SavedStateHandleSaverKt.f(saver, saverScope, mutableState);
        }
    }

    public SaverLambda(Saver saver, int i) {
        this.variant = i;
        this.saver = saver;
    }
}
