/*
 * Unpacks a three-argument call into a Triple of parameters, a Composer and an int of changed
 * flags. It hands these, together with the stored Function5 content, to one of two
 * MovableContentKt targets: i for kind 0 and f for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Invokes movable content with its parameters packed in a triple; the variant is selected by {@code kind}.
 */
public final class MovableContentInvoker
implements Function3 {
    public final int kind;
    public final Function5 content;

    /**
     * The parameter order here is (kind, content), unlike the other dispatchers in this package,
     * which take the selector last.
     */
    public MovableContentInvoker(int kind, Function5 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object tripleObject, Object composerObject, Object changedObject) {
        int kind = this.kind;
        Triple triple = (Triple)tripleObject;
        Composer composer = (Composer)composerObject;
        // Unboxing the Integer means that a null third argument throws NullPointerException before
        // any target runs.
        int changed = (Integer)changedObject;
        Function5 function5 = this.content;
        switch (kind) {
            default: {
                return MovableContentKt.f(function5, triple, composer, changed);
            }
            case 0: 
        }
        return MovableContentKt.i(function5, triple, composer, changed);
    }
}
