/*
 * Adapts a Kotlin single-argument function to one of four static handlers on
 * BaseEventEditActivity, chosen by the kind fixed at construction. The argument is cast to the
 * type that handler takes, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.BaseEventEditActivity;

import kotlin.jvm.functions.Function1;

public final class BaseEventEditActivityCallback implements Function1 {
    public final int kind;
    public final BaseEventEditActivity activity;

    public BaseEventEditActivityCallback(BaseEventEditActivity baseEventEditActivity, int kind) {
        this.kind = kind;
        this.activity = baseEventEditActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BaseEventEditActivity.onStartTimeMillisSet(this.activity, (Long) obj);
            case 1:
                return BaseEventEditActivity.onEndTimeMillisSet(this.activity, (Long) obj);
            case 2:
                return BaseEventEditActivity.onMeetTimeSet(this.activity, (Integer) obj);
            // Any kind other than 0, 1 or 2 reaches this branch, so an unexpected kind treats its
            // argument as a MediaInfo.
            default:
                return BaseEventEditActivity.onPhotoSelected(this.activity, (MediaInfo) obj);
        }
    }
}
