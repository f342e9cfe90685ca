/*
 * Stores the full argument list of a custom member fields composable so it can be rerun later as a
 * two-argument lambda over a Composer and an int. Each invoke passes the captured membership,
 * field definitions, modifier, text, callback, content lambda and the two captured ints, followed
 * by the fresh Composer and unboxed int, to customMemberFieldsView or customMemberFieldsList.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.ComposeCustomMemberFieldsViewKt;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.Membership;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomMemberFieldsComposable implements Function2 {
    // Selects which composable this lambda recomposes.
    public final int kind;
    public final Membership membership;
    public final GroupMemberFieldsDef fieldsDef;
    public final Modifier modifier;
    public final String text;
    public final Function1 callback;
    public final Function2 content;
    /**
     * Both captured ints are forwarded unchanged, in the order changed then defaults, ahead of the
     * int received at invoke time.
     */
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes the selector last, as the ninth argument after changed and defaults,
     * even though it is assigned first; mixing up the three trailing ints would pick the wrong
     * composable.
     */
    public CustomMemberFieldsComposable(Membership membership, GroupMemberFieldsDef groupMemberFieldsDef, Modifier modifier, String str, Function1 function1, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.membership = membership;
        this.fieldsDef = groupMemberFieldsDef;
        this.modifier = modifier;
        this.text = str;
        this.callback = function1;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 chooses customMemberFieldsView and any other value chooses customMemberFieldsList;
        // both receive the same argument list in the same order.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return ComposeCustomMemberFieldsViewKt.customMemberFieldsView(this.membership, this.fieldsDef, this.modifier, this.text, this.callback, this.content, this.changed, this.defaults, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return ComposeCustomMemberFieldsViewKt.customMemberFieldsList(this.membership, this.fieldsDef, this.modifier, this.text, this.callback, this.content, this.changed, this.defaults, composer2, iIntValue2);
        }
    }
}
