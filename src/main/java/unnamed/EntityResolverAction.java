/*
 * Captures arguments for one of two deferred calls and runs that call as a no-argument function.
 * The first constructor fixes mode 0 and prepares EntityResolver.invokeLoadEntityInTransaction
 * with strings, an argument array and two ints. The second fixes mode 1 and prepares
 * MainNavigationBarKt.invokeTabSelected with a callback, a BadgeViewModel and five State objects.
 * The Object slots are shared and cast back in invoke, so each slot's meaning depends on the mode.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.model.orm.EntityResolver;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.bellenor.vm.BadgeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EntityResolverAction implements Function0 {
    public final int mode;
    public final Object resolver;
    public final Object key;
    public final Object value;
    public final Object label;
    public final Object args;
    public final Object extra;
    public final int flags;
    public final Object tag;
    public final int changed;

    public EntityResolverAction(EntityResolver entityResolver, String str, String str2, String str3, Object[] objArr, String str4, int i, String str5, int i2) {
        this.mode = 0;
        this.resolver = entityResolver;
        this.key = str;
        this.value = str2;
        this.label = str3;
        this.args = objArr;
        this.extra = str4;
        this.flags = i;
        this.tag = str5;
        this.changed = i2;
    }

    /**
     * Slot names do not match their contents here. resolver holds the callback and key holds the
     * view model, while value, label, extra, tag and args hold the five states in the order the
     * call takes them.
     */
    public EntityResolverAction(Function1 function1, int i, int i2, BadgeViewModel badgeViewModel, State state, State state2, State state3, State state4, State state5) {
        this.mode = 1;
        this.resolver = function1;
        this.flags = i;
        this.changed = i2;
        this.key = badgeViewModel;
        this.value = state;
        this.label = state2;
        this.extra = state3;
        this.tag = state4;
        this.args = state5;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Object obj = args;
        Object obj2 = tag;
        Object obj3 = extra;
        Object obj4 = label;
        Object obj5 = value;
        Object obj6 = key;
        Object obj7 = resolver;
        switch (i) {
            case 0:
                EntityResolver entityResolver = (EntityResolver) obj7;
                String str = (String) obj6;
                String str2 = (String) obj5;
                String str3 = (String) obj4;
                Object[] objArr = (Object[]) obj;
                String str4 = (String) obj3;
                String str5 = (String) obj2;
                int i2 = changed;
                // flags is passed just before the tag string, and changed is passed last.
                return EntityResolver.invokeLoadEntityInTransaction(entityResolver, str, str2, str3, objArr, str4, flags, str5, i2);
            default:
                Function1 function1 = (Function1) obj7;
                BadgeViewModel badgeViewModel = (BadgeViewModel) obj6;
                State state = (State) obj5;
                State state2 = (State) obj4;
                State state3 = (State) obj3;
                State state4 = (State) obj2;
                State state5 = (State) obj;
                return MainNavigationBarKt.invokeTabSelected(function1, flags, changed, badgeViewModel, state, state2, state3, state4, state5);
        }
    }
}
