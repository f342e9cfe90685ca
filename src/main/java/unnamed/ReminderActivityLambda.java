/*
 * Wraps eight zero-argument lookups on BellenorReminderActivity as Function0 objects, each tied to
 * the activity captured at construction. The mode picks which static accessor runs. These range
 * from default texts and identifiers to an image loader and a preferences object, and the result
 * comes back as an untyped Object.
 */
package unnamed;

import com.bellenor.view.activities.BellenorReminderActivity;

import kotlin.jvm.functions.Function0;

public final class ReminderActivityLambda implements Function0 {
    public final BellenorReminderActivity activity;
    public final int mode;

    public ReminderActivityLambda(BellenorReminderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every mode above 6, and any negative one, resolves to getReminderHistoryPreferences.
        switch (this.mode) {
            case 0:
                return BellenorReminderActivity.getTaskReminderDefaultText(this.activity);
            case 1:
                return BellenorReminderActivity.getArReminderDefaultText(this.activity);
            case 2:
                return BellenorReminderActivity.getReminderDefaultText(this.activity);
            case 3:
                return BellenorReminderActivity.readBellenorGid(this.activity);
            case 4:
                return BellenorReminderActivity.isForTasksValue(this.activity);
            case 5:
                return BellenorReminderActivity.getBellenorGidForKey(this.activity);
            case 6:
                return BellenorReminderActivity.createImageLoader(this.activity);
            default:
                return BellenorReminderActivity.getReminderHistoryPreferences(this.activity);
        }
    }
}
