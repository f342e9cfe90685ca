/*
 * Wraps a PlainPostEditActivity as a one-argument function for media results. Kind 0 hands a
 * single MediaInfo to handleMediaTakenInfo, and any other kind hands a List to handleMediaPicked.
 */
package unnamed;

import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.PlainPostEditActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlainPostEditCallback implements Function1 {
    // Selects which activity callback invoke() makes.
    public final int kind;
    public final PlainPostEditActivity activity;

    /**
     * Takes the activity first, then kind. The instance keeps a reference to the activity for as
     * long as it lives.
     */
    public PlainPostEditCallback(PlainPostEditActivity plainPostEditActivity, int i) {
        this.kind = i;
        this.activity = plainPostEditActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PlainPostEditActivity plainPostEditActivity = this.activity;
        switch (i) {
            case 0:
                return PlainPostEditActivity.handleMediaTakenInfo(plainPostEditActivity, (MediaInfo) obj);
            default:
                return PlainPostEditActivity.handleMediaPicked(plainPostEditActivity, (List) obj);
        }
    }
}
