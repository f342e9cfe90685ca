/*
 * Produces a value on demand for one MessageARNonSelectedPeopleFlow2Activity. invoke takes no
 * arguments and passes the stored activity to one of three static methods, chosen by a variant
 * fixed at construction.
 */
package unnamed;

import com.bellenor.view.activities.MessageARNonSelectedPeopleFlow2Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityProducer implements Function0 {
    public final int variant;
    public final MessageARNonSelectedPeopleFlow2Activity activity;

    public ActivityProducer(MessageARNonSelectedPeopleFlow2Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MessageARNonSelectedPeopleFlow2Activity.lazyViewModel(this.activity);
            case 1:
                return MessageARNonSelectedPeopleFlow2Activity.lazyAdapter(this.activity);
            // Every variant other than 0 and 1 lands here, so 2, 5 or -1 all return the arguments
            // result.
            default:
                return MessageARNonSelectedPeopleFlow2Activity.lazyArguments(this.activity);
        }
    }
}
