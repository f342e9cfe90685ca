/*
 * Gives a CreateEventFromPollSelectRecipientsActivity five no-argument callbacks in one class: the
 * held activity goes to the static helper chosen by selector, and that helper's result is
 * returned.
 */
package unnamed;

import com.bellenor.view.activities.CreateEventFromPollSelectRecipientsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that forwards to the activity helper chosen by {@code selector}.
 */
public final class PollRecipientsActionInvoker implements Function0 {
    /**
     * Cases 0 to 3 are explicit; 4 and any other value call readPostId.
     */
    public final int selector;
    public final CreateEventFromPollSelectRecipientsActivity activity;

    public PollRecipientsActionInvoker(CreateEventFromPollSelectRecipientsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(){
        // Both fields are final, so copying them to locals does not change which activity or
        // helper a call reaches.
        int selector = this.selector;
        CreateEventFromPollSelectRecipientsActivity activity = this.activity;
        switch (selector) {
            case 0:
                return CreateEventFromPollSelectRecipientsActivity.readPostGid(activity);
            case 1:
                return CreateEventFromPollSelectRecipientsActivity.readOptionId(activity);
            case 2:
                return CreateEventFromPollSelectRecipientsActivity.createLazyValue(activity);
            case 3:
                return CreateEventFromPollSelectRecipientsActivity.createAdapter(activity);
            default:
                return CreateEventFromPollSelectRecipientsActivity.readPostId(activity);

        }
    }
}
