/*
 * Packages a VideoEventDispatcher and a callback as a Runnable so the pair can be handed off for
 * later execution. run passes both to one of four static dispatcher routines picked by the
 * constructor index, with 3 and any other value reaching runCallback.
 */
package unnamed;

import com.bellenor.sdk.data.video.VideoEventDispatcher;

import kotlin.jvm.functions.Function1;

public final class VideoEventRunnable implements Runnable {
    public final int switching_field;
    public final Function1 function;
    public final VideoEventDispatcher dispatcher;

    public VideoEventRunnable(VideoEventDispatcher videoEventDispatcher, Function1 function1, int i) {
        this.switching_field = i;
        // Nothing records that run already happened, so running the same instance again repeats
        // the same dispatcher call with the same callback.
        this.dispatcher = videoEventDispatcher;
        this.function = function1;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Function1 function1 = this.function;
        VideoEventDispatcher videoEventDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                VideoEventDispatcher.invokeCallback(videoEventDispatcher, function1);
                return;
            case 1:
                VideoEventDispatcher.deliverCallback(videoEventDispatcher, function1);
                return;
            case 2:
                VideoEventDispatcher.forwardCallback(videoEventDispatcher, function1);
                return;
            default:
                VideoEventDispatcher.runCallback(videoEventDispatcher, function1);
                return;
        }
    }
}
