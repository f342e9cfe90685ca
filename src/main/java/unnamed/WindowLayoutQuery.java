/*
 * Holds a SafeWindowLayoutComponentProvider and, when invoked, returns the result of one of seven
 * static provider helpers picked by kind. This lets each query be passed around and run later as a
 * no-argument function.
 */
package unnamed;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class WindowLayoutQuery implements Function0 {
    public final int kind;
    public final SafeWindowLayoutComponentProvider provider;

    public WindowLayoutQuery(SafeWindowLayoutComponentProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // The helper letters do not follow kind order: kind 2 reaches g and kind 3 reaches e. Any
        // kind outside 0 to 5 reaches f.
        switch(this.kind){
            case 0: return SafeWindowLayoutComponentProvider.c(this.provider);
            case 1: return SafeWindowLayoutComponentProvider.d(this.provider);
            case 2: return SafeWindowLayoutComponentProvider.g(this.provider);
            case 3: return SafeWindowLayoutComponentProvider.e(this.provider);
            case 4: return SafeWindowLayoutComponentProvider.a(this.provider);
            case 5: return SafeWindowLayoutComponentProvider.b(this.provider);
            default: return SafeWindowLayoutComponentProvider.f(this.provider);
        }
    }

}
