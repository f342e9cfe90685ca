/*
 * Maps a TypeMirror to whatever the FunSpec companion's a method returns, exposed as a
 * one-argument function.
 */
package unnamed;

import com.squareup.kotlinpoet.FunSpec;

import javax.lang.model.type.TypeMirror;

import kotlin.jvm.functions.Function1;

public final class FunSpecTypeMirrorMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return ((FunSpec.Companion) null).a((TypeMirror) p0);
    }
}
