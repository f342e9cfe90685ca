/*
 * Serves as a one-argument callback for two unrelated screens, passing the stored
 * StartStopCallback and State along with the argument to a handler picked by index.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.media.MediaInfo;

import kotlin.jvm.functions.Function1;

public final class SettingsMediaCallback implements Function1 {
    public final int index;
    public final StartStopCallback callback;
    public final State state;

    public SettingsMediaCallback(StartStopCallback startStopCallback, State state, int i) {
        this.index = i;
        this.callback = startStopCallback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a MediaInfo. Any other index unboxes an Integer, so a null or
        // non-Integer argument throws there.
        switch (this.index) {
            case 0:
                return GroupSettingsScreenKt.onMediaSelected(this.callback, this.state, (MediaInfo) obj);
            default:
                return ViewPayoutAccountScreenKt.onDeleteOptionSelected(this.callback, this.state, ((Integer) obj).intValue());
        }
    }
}
