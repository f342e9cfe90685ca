/*
 * Holds one string argument and a kind code and serves them through three unrelated interfaces.
 * construct() uses the kind to pick one of twelve static factory functions and passes them the
 * string. getInterpolation passes the string and the progress to Transition.d. parse passes the
 * string and the input text to GroupFoldersStorage.decodeFolder. Only construct reads the kind;
 * the other two methods ignore it.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.bellenor.model.persist.FileStorage;
import com.bellenor.model.persist.GroupFoldersStorage;

public final class ConstructorFactory implements ObjectConstructor, com.google.gson.internal.ObjectConstructor,
        FileStorage.Parser, Interpolator {
    public final int kind;
    public final String argument;

    public ConstructorFactory(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object construct() {
        int kind = this.kind;
        String argument = this.argument;
        // Cases switch between the shaded gson copy under the nimbusds package and the plain
        // com.google.gson one, so the kind also decides which library's object is returned. Kind
        // 11 and any value outside 0..10 fall to the shaded o.
        switch (kind) {
            case 0:
                return ConstructorConstructor.b(argument);
            case 1:
                return com.google.gson.internal.ConstructorConstructor.o(argument);
            case 2:
                return ConstructorConstructor.g(argument);
            case 3:
                return ConstructorConstructor.m(argument);
            case 4:
                return com.google.gson.internal.ConstructorConstructor.n(argument);
            case 5:
                return ConstructorConstructor.r(argument);
            case 6:
                return com.google.gson.internal.ConstructorConstructor.k(argument);
            case 7:
                return com.google.gson.internal.ConstructorConstructor.q(argument);
            case 8:
                return com.google.gson.internal.ConstructorConstructor.d(argument);
            case 9:
                return com.google.gson.internal.ConstructorConstructor.u(argument);
            case 10:
                return ConstructorConstructor.q(argument);
            default:
                return ConstructorConstructor.o(argument);
        }
    }

    @Override
    public float getInterpolation(float progress) {
        // Ignores the kind, so every instance with the same argument string yields the same value
        // for a given progress.
        return Transition.d(this.argument, progress);
    }

    @Override
    public Object parse(String text) {
        // The stored argument goes first and the text being parsed goes second.
        return GroupFoldersStorage.decodeFolder(this.argument, text);
    }
}
