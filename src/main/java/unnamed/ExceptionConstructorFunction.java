/*
 * Wraps a reflected constructor as a Function1 over a Throwable. Kind picks one of four coroutine
 * exception-constructor helpers: 0, 1 and 2 explicitly, and any other value the last one. The
 * input is cast to Throwable, so a non-Throwable argument throws ClassCastException, while null
 * passes the cast.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionConstructorFunction implements Function1 {
    // selects which constructor shape invoke() uses
    public final int kind;
    public final Constructor constructor;

    public ExceptionConstructorFunction(Constructor constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                return ExceptionsConstructorKt.e(this.constructor, (Throwable)input);
            }
            case 1: {
                return ExceptionsConstructorKt.d(this.constructor, (Throwable)input);
            }
            case 2: {
                return ExceptionsConstructorKt.c(this.constructor, (Throwable)input);
            }
        }
        return ExceptionsConstructorKt.a(this.constructor, (Throwable)input);
    }
}
