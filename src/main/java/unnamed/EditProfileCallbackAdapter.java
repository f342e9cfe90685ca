/*
 * Adapts a one-argument callback to two EditProfileScreenKt handlers. Both handlers need the view
 * model and the StartStopCallback captured at construction, and kind decides which argument type
 * invoke expects.
 */
package unnamed;

import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.vm.EditProfileViewModel;

import kotlin.jvm.functions.Function1;

public final class EditProfileCallbackAdapter
implements Function1 {
    public final int kind;
    public final EditProfileViewModel model;
    public final StartStopCallback callback;

    public EditProfileCallbackAdapter(EditProfileViewModel editProfileViewModel, StartStopCallback startStopCallback, int n) {
        this.kind = n;
        this.model = editProfileViewModel;
        this.callback = startStopCallback;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        // Kind 0 treats the argument as a MediaInfo; any other kind unboxes it as a Long. Passing
        // the wrong type for the chosen kind throws ClassCastException, and a null Long throws
        // NullPointerException.
        switch (n) {
            default: {
                long l = (Long)object;
                return EditProfileScreenKt.onLongValueSelected(this.model, this.callback, l);
            }
            case 0: 
        }
        MediaInfo mediaInfo = (MediaInfo)object;
        return EditProfileScreenKt.onMediaInfoSelected(this.model, this.callback, mediaInfo);
    }
}
