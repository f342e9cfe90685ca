/*
 * Defers a two-argument call with a boolean flag until run(), so the call can be posted as a
 * Runnable. The constructor stores a target, an argument and the flag. run() casts target and
 * argument to the types the selected kind expects and passes all three to one static method.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.bellenor.feature.media.ui.player.BellenorPlayer;
import com.bellenor.view.components.FeeCalculator;
import com.bellenor.view.components.FeeCalculator$calculateAsync$1;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

public final class DeferredBinaryCall implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * Argument order is target, argument, flag, then kind. A kind that does not match the stored
     * objects fails only when run() casts them.
     */
    public DeferredBinaryCall(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FeeCalculator$calculateAsync$1.notifyFailed((FeeCalculator) obj2, (String) obj, z);
                return;
            case 1:
                NexusWrapper.a((NexusWrapper) obj2, (NexusConfig) obj, z);
                return;
            case 2:
                Processor.b((Processor) obj2, (WorkGenerationalId) obj, z);
                return;
            case 3:
                // Case 3 expects a MediaItem array and case 4 a source builder, both acting on the
                // same BellenorPlayer.
                BellenorPlayer.addAndPrepareItems((BellenorPlayer) obj2, (MediaItem[]) obj, z);
                return;
            // Every kind other than 0 to 3 lands here and needs a source builder as the argument.
            default:
                BellenorPlayer.prepareConcatenatedSource((BellenorPlayer) obj2, (ConcatenatingMediaSource2.Builder) obj, z);
                return;
        }
    }
}
