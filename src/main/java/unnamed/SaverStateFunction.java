/*
 * Takes a MutableState argument and passes it, with the stored Compose Saver, to
 * RememberSaveableKt.a for index 0 or to SavedStateHandleSaverKt.e otherwise. It returns the
 * helper's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function1;

public final class SaverStateFunction implements Function1 {
    public final int caseIndex;
    public final Saver saver;

    public SaverStateFunction(Saver saver, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        Saver saver = this.saver;
        // The cast runs before the switch, so an argument that is not a MutableState throws
        // ClassCastException for both cases alike.
        MutableState state = (MutableState)value;
        switch(caseIndex) {
            case 0: {
                return RememberSaveableKt.a(saver, state);
            }
            default: {
                return SavedStateHandleSaverKt.e(saver, state);
            }
        }
    }
}
