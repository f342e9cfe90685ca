/*
 * Packages one of five calls, from AndroidX activity result, profile installer and Media3 code, as
 * a Runnable. Each instance stores a receiver, an int and an argument, and run casts them to the
 * types the selected target needs before calling it.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchingRunnable implements Runnable {
    // Selects which of the bundled task bodies this instance runs.
    public final int variant;
    public final int value;
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes the variant at 3, the DRM event dispatch branch. Other targets are built with the
     * four-argument constructor.
     */
    public DispatchingRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int value) {
        this.variant = 3;
        this.receiver = dispatcher;
        this.argument = listener;
        this.value = value;
    }

    /**
     * Parameter order differs from the first constructor: value comes before argument here, so
     * swapping them at a call site changes what run passes.
     */
    public DispatchingRunnable(Object receiver, int value, Object argument, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.value = value;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        Object argument = this.argument;
        int value = this.value;
        Object receiver = this.receiver;
        // Branch 3 passes the listener before the int, while every other branch passes the int
        // second. The default branch needs a CopyOnWriteArraySet receiver and a listener-set event
        // argument, or the casts throw.
        switch (variant) {
            case 0:
                ComponentActivity$activityResultRegistry$1.d((ComponentActivity$activityResultRegistry$1) receiver, value, (ActivityResultContract.SynchronousResult) argument);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) receiver, value, (IntentSender.SendIntentException) argument);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) receiver, value, argument);
                return;
            case 3:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) receiver, (DrmSessionEventListener) argument, value);
                return;
            // The default handles variant 4 and any value outside 0 to 3.
            default:
                ListenerSet.a((CopyOnWriteArraySet) receiver, value, (ListenerSet.Event) argument);
                return;
        }
    }
}
