/*
 * Defers one of three activity reads behind a no-argument function; the read runs on each invoke,
 * not at construction, and the constructor's int fixes which read for the object's lifetime.
 */
package unnamed;

import com.bellenor.view.activities.ViewLineupActivity;

import kotlin.jvm.functions.Function0;

/** Deferred read from the activity; kind picks which value. */
public final class ActivityFunction3 implements Function0 {
    public final int kind;
    public final ViewLineupActivity arg0;

    public ActivityFunction3(final ViewLineupActivity arg0, final int n) {
        this.kind = n;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the clicked index and kind 1 the event id extra; every other value, such as
        // 2, reads the lineup extra.
        switch (this.kind) {
            default: {
                return ViewLineupActivity.readLineupExtra(this.arg0);
            }
            case 0: {
                return ViewLineupActivity.readClickedIndex(this.arg0);
            }
            case 1: {
                return ViewLineupActivity.readEventIdExtra(this.arg0);
            }
        }
    }
}
