/*
 * Wraps a SearchBarState and a CoroutineScope as a no-argument callback that calls one of four
 * static search bar functions with both, chosen by index, and returns its result.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SearchBarFunction0 implements Function0 {

    public final int index;
    public final CoroutineScope coroutineScope;

    public final SearchBarState searchBarState;

    /**
     * The two constructors differ in parameter order; this one takes the state first, always fixes
     * index 0 and so always selects SearchBarDefaults.a.
     */
    public SearchBarFunction0(SearchBarState searchBarState, CoroutineScope coroutineScope) {
        this.index = 0;
        this.searchBarState = searchBarState;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SearchBarDefaults.a(this.searchBarState, this.coroutineScope);
            case 1: {
                CoroutineScope coroutineScope = this.coroutineScope;
                return SearchBarKt.i(this.searchBarState, coroutineScope);
            }
            case 2: {
                CoroutineScope coroutineScope = this.coroutineScope;
                return SearchBarKt.r(this.searchBarState, coroutineScope);
            }
            // Index 3 and any value outside 0 to 2 select SearchBarKt.u.
            default: {
                CoroutineScope coroutineScope = this.coroutineScope;
                return SearchBarKt.u(this.searchBarState, coroutineScope);
            }
        }
    }

    /**
     * Takes the scope first plus an explicit index, and is the only way to reach cases 1 to 3.
     */
    public SearchBarFunction0(CoroutineScope coroutineScope, SearchBarState searchBarState, int index) {
        this.index = index;
        this.coroutineScope = coroutineScope;
        this.searchBarState = searchBarState;
    }
}
