/*
 * Carries the arguments for one of two composable calls, PostCardRowKt.c or
 * subgroupItemViewContent, and supplies them when invoked with a Composer and an int. Each
 * constructor fixes kind and fills the shared fields. invoke then reorders those fields into the
 * parameter order of the chosen target, which differs between the two. The stored changed and
 * defaults values go through unchanged, ahead of the Composer and the int from p2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.SubgroupItemViewKt;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubgroupItemLambda implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * A List for kind 0; for kind 1 it is forwarded untyped as the item.
     */
    public final Object items;
    public final String label;
    public final Modifier modifier;
    public final long count;
    public final String text;
    /**
     * Holds an AvatarWrapper for kind 0 and a Function3 for kind 1; invoke casts it according to
     * kind.
     */
    public final Object content;
    public final int changed;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                AvatarWrapper avatarWrapper = (AvatarWrapper) this.content;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The order here is items, label, text, avatar, count, modifier, while kind 1
                // passes modifier before count and text. A new case reusing these fields must
                // follow its own target's order.
                return PostCardRowKt.c((List) this.items, this.label, this.text, avatarWrapper, this.count, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                Function3 function3 = (Function3) this.content;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return SubgroupItemViewKt.subgroupItemViewContent(this.items, this.label, this.modifier, this.count, this.text, function3, this.changed, this.defaults, composer2, intValue2);
        }
    }

    /**
     * Sets kind 1. The parameters are already in subgroupItemViewContent's order, so invoke passes
     * them straight through.
     */
    public /* synthetic */ SubgroupItemLambda(Object item, String label, Modifier modifier, long count, String text, Function3 function3, int changed, int defaults) {
        this.kind = 1;
        this.items = item;
        this.label = label;
        this.modifier = modifier;
        this.count = count;
        this.text = text;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets kind 0. Text and the avatar come before count and modifier here, matching
     * PostCardRowKt.c.
     */
    public /* synthetic */ SubgroupItemLambda(List list, String label, String text, AvatarWrapper avatarWrapper, long count, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.items = list;
        this.label = label;
        this.text = text;
        this.content = avatarWrapper;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
