/*
 * Runnable that calls one of two static methods on the contacts selection activity, chosen by a
 * selector fixed at construction.
 */
package unnamed;

import com.bellenor.view.activities.SelectContactsActivity;

public final class SelectContactsRunnable implements Runnable {
    public final int selector;
    public final SelectContactsActivity activity;

    public SelectContactsRunnable(SelectContactsActivity selectContactsActivity, int i) {
        this.selector = i;
        this.activity = selectContactsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        SelectContactsActivity selectContactsActivity = this.activity;
        // Selector 0 calls N and every other value calls O, each with the stored activity as its
        // only argument.
        switch (i) {
            case 0:
                SelectContactsActivity.N(selectContactsActivity);
                return;
            default:
                SelectContactsActivity.O(selectContactsActivity);
                return;
        }
    }
}
