/*
 * Packs an ActivitiesFragment and a mode number into one two-argument function object, so that the
 * fragment's static helpers can be passed where a Function2 is expected. invoke chooses the helper
 * by mode and casts the two untyped arguments to the types that helper takes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel;

import kotlin.jvm.functions.Function2;

public final class ActivitiesFragmentLambda implements Function2 {
    public final int mode;
    public final ActivitiesFragment fragment;

    public ActivitiesFragmentLambda(final ActivitiesFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Modes 0 and 1 treat the arguments as a Composer and an int. Any other mode falls to the
        // default branch, which casts them to a click mode and a Campaign instead.
        switch (this.mode) {
            case 0: {
                return ActivitiesFragment.composeThemedScreen$lambda$8(this.fragment, (Composer)o, (int)o2);
            }
            case 1: {
                return ActivitiesFragment.onCreateView$lambda$4$lambda$3(this.fragment, (Composer)o, (int)o2);
            }
            default: {
                return ActivitiesFragment.onCreateView$lambda$4$lambda$3$lambda$2(this.fragment, (CampaignClickViewModel.Mode)o, (Campaign)o2);
            }
        }
    }
}
