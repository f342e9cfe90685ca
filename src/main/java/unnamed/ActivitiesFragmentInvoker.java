/*
 * Wraps an ActivitiesFragment as a no-argument Kotlin function whose invoke forwards it to one of
 * two static handlers, picked by selector.
 */
package unnamed;

import com.bellenor.view.fragments.ActivitiesFragment;

import kotlin.jvm.functions.Function0;

public final class ActivitiesFragmentInvoker implements Function0 {
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0 -> { return ActivitiesFragment.onNotificationSettingsAction(fragment); }
            // Every selector except 0 falls through here.
            default -> { return ActivitiesFragment.onNavigationIconClicked(fragment); }
        }
    }

    public final ActivitiesFragment fragment;
    public final int selector;

    public ActivitiesFragmentInvoker(ActivitiesFragment f, int s) { this.selector = s; this.fragment = f; }
}
