/*
 * Routes an ActivityResult from a photo, video or image-crop launch to the matching static
 * handler, chosen by the int given at construction. The scope, pending state, context and launch
 * state are captured once and passed with every result in the same order. This lets a one-argument
 * callback give the handlers everything they take.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SelectMediaResultCallback implements Function1 {
    public final Context context;
    public final int classId;
    public final State launchState;
    public final MutableState pendingState;
    public final CoroutineScope scope;

    /**
     * The constructor's parameter order differs from the order the fields are forwarded in: the
     * scope comes first, then pendingState, context and launchState.
     */
    public SelectMediaResultCallback(CoroutineScope coroutineScope, MutableState mutableState, Context context, State state, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.pendingState = mutableState;
        this.context = context;
        this.launchState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own case; any other id takes the crop handler. An argument that
        // is not an ActivityResult throws ClassCastException at the cast.
        switch (classId) {
            case 0:
                return SelectMediaLauncherKt.onTakePhotoResult(this.scope, this.pendingState, this.context, this.launchState, (ActivityResult) obj);
            case 1:
                return SelectMediaLauncherKt.onTakeVideoResult(this.scope, this.pendingState, this.context, this.launchState, (ActivityResult) obj);
            default:
                return SelectMediaLauncherKt.onSelectImageCropResult(this.scope, this.pendingState, this.context, this.launchState, (ActivityResult) obj);
        }
    }
}
