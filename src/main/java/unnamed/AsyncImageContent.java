/*
 * Wraps a composable image call in a two-argument function that Compose can run later with a
 * Composer and a changed-flags integer. The constructor captures the image state, model string,
 * modifier, placeholder and error lambdas and layout settings. invoke passes them unchanged, plus
 * the two runtime arguments, to one of two AsyncImageKt renderers. caseIndex picks the renderer,
 * and imageState must be the matching library's AsyncImageState type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageContent implements Function2 {
public final int caseIndex;
/**
 * This is typed as Object because its class depends on caseIndex. Index 0 needs the coil3 internal
 * AsyncImageState, and any other index needs coil.compose.AsyncImageState. A mismatch throws
 * ClassCastException in invoke.
 */
public final Object imageState;
public final String model;
public final Modifier modifier;
public final Function1 placeholder;
public final Function1 error;
public final Alignment alignment;
public final ContentScale contentScale;
public final float alpha;
public final ColorFilter colorFilter;
public final int filterQuality;
public final boolean flag;
public final int contentDescriptionId;
public final int loadingId;

public AsyncImageContent(Object imageState, String model, Modifier modifier, Function1 placeholder, Function1 error, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean flag, int contentDescriptionId, int loadingId, int caseIndex) {
this.caseIndex = caseIndex;
this.imageState = imageState;
this.model = model;
this.modifier = modifier;
this.placeholder = placeholder;
this.error = error;
this.alignment = alignment;
this.contentScale = contentScale;
this.alpha = alpha;
this.colorFilter = colorFilter;
this.filterQuality = filterQuality;
this.flag = flag;
this.contentDescriptionId = contentDescriptionId;
this.loadingId = loadingId;
}

@Override
public final Object invoke(Object composerArg, Object changedArg) {
Composer composer;
int changed;
Object result;
// Only 0 selects the coil3 renderer. Every other index, such as 1 or -1, takes the default branch.
switch(this.caseIndex) {
case 0:
AsyncImageState state = (AsyncImageState)this.imageState;
composer = (Composer)composerArg;
// Unboxing throws NullPointerException if changedArg is null, and ClassCastException if it is not
// an Integer.
changed = (Integer)changedArg;
result = AsyncImageKt.a(state, this.model, this.modifier, this.placeholder, this.error, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.flag, this.contentDescriptionId, this.loadingId, composer, changed);
break;
default:
// Same content rendered through the older coil (v2) library
coil.compose.AsyncImageState legacyState = (coil.compose.AsyncImageState)this.imageState;
composer = (Composer)composerArg;
changed = (Integer)changedArg;
result = coil.compose.AsyncImageKt.b(legacyState, this.model, this.modifier, this.placeholder, this.error, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.flag, this.contentDescriptionId, this.loadingId, composer, changed);
}

// Whatever the chosen renderer returns is handed back without inspection.
return result;
}
}
