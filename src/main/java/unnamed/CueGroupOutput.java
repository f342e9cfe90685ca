/*
 * Forwards every CueGroup delivered through TextOutput.onCues to
 * DefaultRendererCapabilitiesList.Factory.b and keeps no state of its own.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

public final class CueGroupOutput implements TextOutput {
    @Override
    public final void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }
}
