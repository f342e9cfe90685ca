/*
 * Wraps a FontFamilyResolverImpl as a one-argument function over a TypefaceRequest. The argument
 * is cast before the kind is checked, so input that is not a TypefaceRequest throws
 * ClassCastException whichever target the kind selects. The target's result is returned as is.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

// Kind 0 forwards to ::d, any other kind forwards to ::b.
public final class TypefaceResolveFunction implements Function1<Object, Object> {
    public final int kind;
    public final FontFamilyResolverImpl impl;

    public TypefaceResolveFunction(FontFamilyResolverImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object typefaceRequest) {
        TypefaceRequest request = (TypefaceRequest) typefaceRequest;
        switch (kind) {
            case 0:
                return FontFamilyResolverImpl.d(impl, request);
            default:
                return FontFamilyResolverImpl.b(impl, request);
        }
    }
}
