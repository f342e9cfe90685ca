/*
 * Defers reading one of two colour values from a PlayerSpotlightAdapter and returns it boxed as an
 * Integer.
 */
package unnamed;

import com.bellenor.view.activities.MatchPollsActivity;

import kotlin.jvm.functions.Function0;

public final class PlayerSpotlightLambda implements Function0 {
    public final MatchPollsActivity.PlayerSpotlightAdapter adapter;
    public final int mode;

    public PlayerSpotlightLambda(MatchPollsActivity.PlayerSpotlightAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The int is boxed because Function0.invoke returns Object. Mode 0 reads the green
                // value and any other mode reads the red one.
                return Integer.valueOf(MatchPollsActivity.PlayerSpotlightAdapter.readGreenColor(this.adapter));
            default:
                return Integer.valueOf(MatchPollsActivity.PlayerSpotlightAdapter.readRedColor(this.adapter));
        }
    }
}
