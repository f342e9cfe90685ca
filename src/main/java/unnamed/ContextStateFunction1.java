/*
 * Pairs a Context and a State and, when called with one argument, hands all three to one of two
 * functions. Which function runs is fixed by the constructor used, since the two constructors
 * differ only in parameter order. (Context, State) sets selector 0 and routes a Throwable to
 * showAccountError. (State, Context) sets selector 1 and routes a LazyListScope to
 * ComposableSingletons$LicensesScreenKt.b.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$LicensesScreenKt;

import kotlin.jvm.functions.Function1;

public final class ContextStateFunction1 implements Function1 {
    public final int selector;
    public final Context context;
    public final State state;

    public ContextStateFunction1(Context context, State state) {
        this.selector = 0;
        this.context = context;
        this.state = state;
    }

    public ContextStateFunction1(State state, Context context) {
        this.selector = 1;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        final int selector = this.selector;
        // The selector is only ever 0 or 1, so default handles exactly the (State, Context) case.
        // An input of the wrong type throws ClassCastException.
        switch (selector) {
            case 0: {
                return AddPayoutAccountMissingInfoScreenKt.showAccountError(this.context, this.state, (Throwable)input);
            }
            default: {
                return ComposableSingletons$LicensesScreenKt.b(this.state, this.context, (LazyListScope)input);
            }
        }
    }
}
