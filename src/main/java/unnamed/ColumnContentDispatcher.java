/*
 * Captures an int and one payload and exposes them as a three-argument callback. On invoke it
 * casts the arguments by kind and forwards them, number first, to a groups screen section or a
 * recipients item function. The payload must be a Function0 for kinds 0 and 1 and a List for the
 * rest.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ColumnContentDispatcher implements Function3 {
    public final int kind;
    /**
     * Typed as Object and cast only in invoke, so a payload that does not fit its kind fails there
     * with ClassCastException, not at construction.
     */
    public final Object payload;
    public final int number;

    public ColumnContentDispatcher(int number, Object payload, int kind) {
        this.kind = kind;
        this.number = number;
        this.payload = payload;
    }

    /**
     * Always builds kind 1, and takes the payload before the number, the reverse of the other
     * constructor.
     */
    public ColumnContentDispatcher(Function0 payload, int number) {
        this.kind = 1;
        this.payload = payload;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.payload;
                ColumnScope columnScope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return GroupsScreenKt.signupRequestSection(this.number, function0, columnScope, composer, intValue);
            }
            case 1: {
                Function0 function0 = (Function0) this.payload;
                ColumnScope columnScope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return GroupsScreenKt.signupRequestBarContent(this.number, function0, columnScope, composer, intValue);
            }
            default: {
                // Any kind other than 0 or 1 lands here, and its first argument must be a
                // LazyItemScope rather than a ColumnScope.
                List list = (List) this.payload;
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return PostRecipientsDetailScreenKt.renderUnansweredPaymentItem(this.number, list, lazyItemScope, composer, intValue);
            }
        }
    }
}
