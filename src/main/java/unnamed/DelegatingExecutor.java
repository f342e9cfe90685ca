/*
 * Implements Executor by handing each submitted Runnable to one of seven dispatch paths, chosen by
 * the variant set at construction; no state is held besides that integer.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.webkit.WebStorageCompat;

import com.bumptech.glide.GlideIntegrationKt;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int variant;

    public DelegatingExecutor(int variant) {
        this.variant = variant;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            // Variant 2 runs the task synchronously on the calling thread, so it finishes before
            // execute returns and nothing is queued.
            case 2:
                runnable.run();
                return;
            case 3:
                GlideIntegrationKt.a(runnable);
                return;
            case 4:
                PlaybackVideoGraphWrapper.a(runnable);
                return;
            case 5:
                WebStorageCompat.b(runnable);
                return;
            // Any variant outside 0 to 5, including negative values, lands here.
            default:
                WebStorageCompat.a(runnable);
                return;
        }
    }
}
