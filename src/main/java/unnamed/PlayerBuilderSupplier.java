/*
 * Acts as a Guava Supplier that, on each get, passes the captured Context to one of nine static
 * builder helpers. Indexes 0 to 2 go to DefaultPreloadManager.Builder, and 3 onward go to
 * ExoPlayer.Builder. Nothing is cached, so every get calls the helper again and returns whatever
 * it produces.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
public final int caseIndex;
/**
 * This reference is held for as long as the supplier lives.
 */
public final Context context;

public PlayerBuilderSupplier(Context context, int caseIndex) {
this.caseIndex = caseIndex;
this.context = context;
}

@Override
public final Object get() {
int caseIndex = this.caseIndex;
Context context = this.context;
Object result;
switch(caseIndex) {
case 0:
result = DefaultPreloadManager.Builder.d(context);
break;
case 1:
result = DefaultPreloadManager.Builder.b(context);
break;
case 2:
result = DefaultPreloadManager.Builder.e(context);
break;
case 3:
result = ExoPlayer.Builder.b(context);
break;
case 4:
result = ExoPlayer.Builder.e(context);
break;
case 5:
result = ExoPlayer.Builder.d(context);
break;
case 6:
result = ExoPlayer.Builder.u(context);
break;
case 7:
result = ExoPlayer.Builder.l(context);
break;
// Values 8 and above, and negatives, all reach k.
default:
result = ExoPlayer.Builder.k(context);
}

return result;
}
}
