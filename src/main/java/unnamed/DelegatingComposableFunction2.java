/*
 * Holds the arguments of a card-row composable and replays them when Compose calls invoke with a
 * Composer and an Integer. Control 0 renders through NoteCardRowKt.a, and any other value renders
 * through PostCardRowKt.b. Both receive the same six stored values, so one captured set can drive
 * either row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.row.NoteCardRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;
import io.intercom.android.sdk.models.Part;

import kotlin.jvm.functions.Function2;

public final class DelegatingComposableFunction2 implements Function2 {
    public final int control;
    public final Modifier modifier;
    public final Part part;
    public final String text;
    /**
     * changed and defaultFlags are stored unchanged and passed through to the row function on
     * every call.
     */
    public final int changed;
    public final int defaultFlags;

    public DelegatingComposableFunction2(Modifier modifier, Part part, String text, int changed, int defaultFlags, int control) {
        this.control = control;
        this.modifier = modifier;
        this.part = part;
        this.text = text;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.control) {
            case 0: {
                Composer composer = (Composer) first;
                // Unboxing a null second argument throws NullPointerException before the row
                // function is reached.
                int intValue = ((Integer) second).intValue();
                return NoteCardRowKt.a(this.modifier, this.part, this.text, this.changed, this.defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The default branch mirrors case 0 exactly, differing only in the target
                // function.
                return PostCardRowKt.b(this.modifier, this.part, this.text, this.changed, this.defaultFlags, composer, intValue);
            }
        }
    }
}
