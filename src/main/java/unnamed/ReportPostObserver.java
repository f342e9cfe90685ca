/*
 * An androidx Observer that passes each emitted value, together with the stored activity, to a
 * static handler on ReportPostStep2Activity. Kind 0 passes the value as a List to
 * onMembershipsLoaded, and any other kind passes it as a Post to onPostLoaded.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.view.activities.ReportPostStep2Activity;

import java.util.List;

public final class ReportPostObserver implements Observer {
    public final int kind;
    public final ReportPostStep2Activity activity;

    public ReportPostObserver(ReportPostStep2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ReportPostStep2Activity.onMembershipsLoaded(this.activity, (List) value);
                return;
            default:
                // A value of the wrong type fails the cast with ClassCastException before the
                // handler runs.
                ReportPostStep2Activity.onPostLoaded(this.activity, (Post) value);
                return;
        }
    }
}
