/*
 * Lets one fragment instance be handed out as several separate single-argument callbacks, each
 * passing the fragment and its argument to a different handler.
 */
package unnamed;

import android.content.Intent;

import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.fragments.BellenorPageFragment;

import kotlin.jvm.functions.Function1;

/**
 * Binds one BellenorPageFragment so a single-argument callback can reach one of its static handlers,
 * chosen by classId.
 */
public final class BellenorPageFragmentLambda implements Function1 {
    public final int classId;
    public final BellenorPageFragment fragment;

    public BellenorPageFragmentLambda(BellenorPageFragment bellenorPageFragment, int i) {
        this.classId = i;
        this.fragment = bellenorPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 3 each select one handler; any other id, including negatives, falls to
        // onMediaPicked, so id 3 and the default both take a MediaInfo and differ only in the
        // handler called.
        return switch (this.classId) {
            case 0 -> BellenorPageFragment.onMatchEnded(this.fragment, (MatchInfo) obj);
            // A null argument passes the Boolean cast unchanged, while a value of another type
            // throws ClassCastException before the handler runs.
            case 1 -> BellenorPageFragment.onAdapterManagerToggled(this.fragment, (Boolean) obj);
            case 2 -> BellenorPageFragment.onCreateIntentResult(this.fragment, (Intent) obj);
            case 3 -> BellenorPageFragment.handleMediaPicked(this.fragment, (MediaInfo) obj);
            default -> BellenorPageFragment.onMediaPicked(this.fragment, (MediaInfo) obj);
        };
    }
}
