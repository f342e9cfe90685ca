/*
 * Runs one of two static DashMediaSource methods on a captured source, with the method chosen at
 * construction, and does so as a Runnable.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceRunnable implements Runnable
{
    public final int caseIndex;
    public final DashMediaSource source;
    
    public DashSourceRunnable(final DashMediaSource source, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }
    
    @Override
    public final void run() {
        // Index 0 calls b, and every other value calls a.
        switch (this.caseIndex) {
            case 0: {
                DashMediaSource.b(this.source);
                return;
            }
            default: {
                DashMediaSource.a(this.source);
                return;
            }
        }
    }
}
