/*
 * A View.OnClickListener that hands each click's View, along with the ComposeLineupActivity it was
 * built with, to one of five static handlers on that activity.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ComposeLineupActivity;

public final class LineupClickListener implements View.OnClickListener {
    public final int kind;
    public final ComposeLineupActivity activity;

    public LineupClickListener(ComposeLineupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 2 reach formation view handlers and 3 reaches the multi-team handler. Any
        // other value, such as 4 or -1, reaches the team view handler.
        switch (kind) {
            case 0 -> ComposeLineupActivity.setupFormationView$lambda$23$lambda$13(activity, v);
            case 1 -> ComposeLineupActivity.setupFormationView$lambda$28$lambda$27(activity, v);
            case 2 -> ComposeLineupActivity.setupFormationView$lambda$25$lambda$16(activity, v);
            case 3 -> ComposeLineupActivity.setupMultiTeamView$lambda$5(activity, v);
            default -> ComposeLineupActivity.setupTeamView$lambda$21(activity, v);
        }
    }
}
