/*
 * Captures the state and callbacks of a screen so that its content block can be built later inside
 * a scope. Kind 0 passes them, with a LazyListScope, to InstitutionPickerScreenKt.l, and kind 1
 * passes them, with a NavGraphBuilder, to LinkContentKt.n. Each constructor fixes kind and fills
 * the shared slots with its own types, and invoke casts the slots back according to kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavGraphBuilder;

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenBuilderFunction implements Function1 {
    public final int kind;
    /**
     * Slots are typed Object because their content depends on kind. For kind 1 the payload, query,
     * state and scope slots hold Function1 values, onSearch holds a LinkScreen, and async,
     * focusRequester and listState hold Function0 values.
     */
    public final Object payload;
    public final Object query;
    public final Object onSearch;
    public final Object async;
    public final Function0 onBack;
    public final Object focusRequester;
    public final Object state;
    public final Function1 onSelect;
    public final Object scope;
    public final Object listState;

    /**
     * Sets kind 1. invoke forwards the stored values to LinkContentKt.n in the order onSelect,
     * payload, query, onBack, onSearch, async, focusRequester, state, scope, listState, which is
     * the same order as this constructor's parameters.
     */
    public ScreenBuilderFunction(Function1 onSelect, Function1 payload, Function1 query, Function0 onBack, LinkScreen onSearch, Function0 async, Function0 focusRequester, Function1 state, Function1 scope, Function0 listState) {
        this.kind = 1;
        this.onSelect = onSelect;
        this.payload = payload;
        this.query = query;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.async = async;
        this.focusRequester = focusRequester;
        this.state = state;
        this.scope = scope;
        this.listState = listState;
    }

    public ScreenBuilderFunction(InstitutionPickerState.Payload payload, String query, Function2 onSearch, Async async, Function0 onBack, FocusRequester focusRequester, MutableState state, Function1 onSelect, CoroutineScope scope, LazyListState listState) {
        this.kind = 0;
        this.payload = payload;
        this.query = query;
        this.onSearch = onSearch;
        this.async = async;
        this.onBack = onBack;
        this.focusRequester = focusRequester;
        this.state = state;
        this.onSelect = onSelect;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the builder's receiver scope: a LazyListScope for kind 0 and a
        // NavGraphBuilder otherwise. Passing the wrong one throws a ClassCastException.
        switch (this.kind) {
            case 0:
                return InstitutionPickerScreenKt.l((InstitutionPickerState.Payload) this.payload, (String) this.query, (Function2) this.onSearch, (Async) this.async, this.onBack, (FocusRequester) this.focusRequester, (MutableState) this.state, this.onSelect, (CoroutineScope) this.scope, (LazyListState) this.listState, (LazyListScope) obj);
            default:
                return LinkContentKt.n(this.onSelect, (Function1) this.payload, (Function1) this.query, this.onBack, (LinkScreen) this.onSearch, (Function0) this.async, (Function0) this.focusRequester, (Function1) this.state, (Function1) this.scope, (Function0) this.listState, (NavGraphBuilder) obj);
        }
    }
}
