/*
 * Bundles a list, a one-argument callback and an int so that invoke can pass them, with a Composer
 * and an int, to one of four list-style composables chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentComposable implements Function2 {

    public final int kind;
    public final List items;
    public final Function1 callback;
    public final int changed;

    /**
     * Parameter order is changed, then kind. Both are ints, so swapping them still compiles but
     * routes to another branch.
     */
    public ListContentComposable(int changed, int kind, List items, Function1 callback) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        List items = this.items;
        Function1 callback = this.callback;
        // These casts run before the switch, so a first argument that is not a Composer, or a
        // second that is not an Integer, fails for every kind.
        Composer it = (Composer) composerArg;
        int it2 = ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                return FileAttachmentListKt.b(items, callback, this.changed, it, it2);
            case 1:
                return ModalBottomSheetContentKt.k(items, callback, this.changed, it, it2);
            case 2:
                return QuickRepliesKt.f(items, callback, this.changed, it, it2);
            // Kind 3 and any value outside 0 to 2 land here.
            default:
                return ViewMemberRequestProfileScreenKt.guardiansViewUpdate$lambda$11(items, callback, this.changed, it, it2);
        }
    }
}
