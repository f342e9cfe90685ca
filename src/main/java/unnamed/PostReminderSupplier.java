/*
 * Offers six no-argument callbacks on a PostReminderActivity from one class. Id chooses which
 * static helper runs, ranging from creating an image loader and opening sent-history preferences
 * to reading the post id from the intent. The helper's value is returned.
 */
package unnamed;

import com.bellenor.view.activities.PostReminderActivity;

import kotlin.jvm.functions.Function0;

public final class PostReminderSupplier implements Function0 {
    public final int id;
    public final PostReminderActivity activity;

    public PostReminderSupplier(PostReminderActivity postReminderActivity, int i) {
        this.id = i;
        this.activity = postReminderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 are matched explicitly, and 5 or any other value builds the lazy value.
        switch (this.id) {
            case 0:
                return PostReminderActivity.createImageLoader(this.activity);
            case 1:
                return PostReminderActivity.openSentHistoryPreferences(this.activity);
            case 2:
                return PostReminderActivity.getPollReminderDefaultText(this.activity);
            case 3:
                return PostReminderActivity.getPaymentReminderDefaultText(this.activity);
            case 4:
                return PostReminderActivity.readPostIdFromIntent(this.activity);
            default:
                return PostReminderActivity.createLazyValue(this.activity);
        }
    }
}
