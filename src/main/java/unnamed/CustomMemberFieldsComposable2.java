/*
 * Holds every argument of a custom member fields composable call so the call can be run again
 * later through one two-argument function. On invoke, the eight stored values are passed in their
 * stored order, followed by the composer and the unboxed per-call int. They go to one of two
 * ComposeCustomMemberFieldsViewKt functions, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.ComposeCustomMemberFieldsViewKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts one of the custom member field composables, chosen by {@code kind}. */
public final class CustomMemberFieldsComposable2 implements Function2 {
    /**
     * 0 selects composeFieldsEntry. Any other value, negative ones included, selects
     * composeFieldsContent.
     */
    public final int kind;
    public final GroupMemberFieldsDef def;
    public final CustomMemberFields custom;
    public final Modifier modifier;
    public final String header;
    public final Function1 onChange;
    public final Function2 contentContainer;
    /**
     * flags and cb are forwarded untouched as the seventh and eighth arguments of both targets.
     * This class never reads or checks them.
     */
    public final int flags;
    public final int cb;

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // Both branches cast and unbox the same way. A first argument that is not a Composer, or a
        // null second argument, therefore fails identically whichever kind is set.
        switch (kind) {
            case 0: {
                final int changed = ((Integer) changedObject).intValue();
                final Composer composer = (Composer) composerObject;
                return ComposeCustomMemberFieldsViewKt.composeFieldsEntry(
                        def, custom, modifier, header, onChange, contentContainer, flags, cb,
                        composer, changed);
            }
            default: {
                final int changed = ((Integer) changedObject).intValue();
                final Composer composer = (Composer) composerObject;
                return ComposeCustomMemberFieldsViewKt.composeFieldsContent(
                        def, custom, modifier, header, onChange, contentContainer, flags, cb,
                        composer, changed);
            }
        }
    }

    /**
     * kind comes last, after the eight forwarded values, so callers must keep that position when
     * adding parameters.
     */
    public CustomMemberFieldsComposable2(final GroupMemberFieldsDef def, final CustomMemberFields custom, final Modifier modifier, final String header, final Function1 onChange, final Function2 contentContainer, final int flags, final int cb, final int kind) {
        this.kind = kind;
        this.def = def;
        this.custom = custom;
        this.modifier = modifier;
        this.header = header;
        this.onChange = onChange;
        this.contentContainer = contentContainer;
        this.flags = flags;
        this.cb = cb;
    }
}
