/*
 * Defers one two-argument call behind a Guava Supplier, so the result is computed only when get
 * runs. caseId 0 uses AbstractNetwork.c, and cases 1 to 8 use SimpleBasePlayer static helpers that
 * pair a player state with one value such as a surface, metadata or parameters. The two stored
 * objects are cast per case, so the caller must pair caseId with matching types.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class PlayerStateSupplier2 implements Supplier {

    public final int caseId;
    /**
     * Cast to SimpleBasePlayer.State in every player case except 6, where it must be the
     * SimpleBasePlayer itself.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes the objects first and the caseId last. Nothing checks that the objects match the case.
     */
    public PlayerStateSupplier2(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                // Passes both objects uncast, so any types reach this case.
                return AbstractNetwork.c(first, second);
            case 1:
                return SimpleBasePlayer.i0((SimpleBasePlayer.State) first, (androidx.media3.common.util.Size) second);
            case 2:
                return SimpleBasePlayer.l((SimpleBasePlayer.State) first, (MediaMetadata) second);
            case 3:
                return SimpleBasePlayer.Z((SimpleBasePlayer.State) first, (SurfaceHolder) second);
            case 4:
                return SimpleBasePlayer.Y((SimpleBasePlayer.State) first, (SurfaceView) second);
            case 5:
                return SimpleBasePlayer.z((SimpleBasePlayer.State) first, (AudioAttributes) second);
            case 6:
                // The argument roles are reversed here: first is the player and second is the
                // state, unlike cases 1 to 5, 7 and 8.
                return SimpleBasePlayer.Q((SimpleBasePlayer) first, (SimpleBasePlayer.State) second);
            case 7:
                return SimpleBasePlayer.t((SimpleBasePlayer.State) first, (PlaybackParameters) second);
            default:
                // Fallback for caseId 8 and every other unlisted value. second must be
                // TrackSelectionParameters.
                return SimpleBasePlayer.K((SimpleBasePlayer.State) first, (TrackSelectionParameters) second);
        }
    }
}
