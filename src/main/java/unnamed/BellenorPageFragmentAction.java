/*
 * Wraps one of thirteen static BellenorPageFragment calls as a no-argument Kotlin Function0. The
 * call is chosen by an integer tag that is fixed when the object is built. The stored fragment is
 * the only argument each call gets, and invoke returns whatever that call returns. One class can
 * therefore stand in for many deferred fragment callbacks.
 */
package unnamed;

import com.bellenor.view.fragments.BellenorPageFragment;

import kotlin.jvm.functions.Function0;

public final class BellenorPageFragmentAction implements Function0 {
    /**
     * Tags 0 to 11 each pick a named call. Any other value, negatives included, falls to
     * getMatchConfirmationGid.
     */
    public final int type;
    /**
     * Handed unchanged to whichever call the tag picks. This class never reads or checks it, so a
     * null fragment reaches the target as null.
     */
    public final BellenorPageFragment fragment;

    public BellenorPageFragmentAction(BellenorPageFragment pageFragment, int type) {
        this.type = type;
        this.fragment = pageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BellenorPageFragment.getMentionCandidates2(this.fragment);
            case 1:
                return BellenorPageFragment.resolveGid(this.fragment);
            case 2:
                return BellenorPageFragment.getImageLoader2(this.fragment);
            case 3:
                return BellenorPageFragment.initAdapterManager(this.fragment);
            case 4:
                return BellenorPageFragment.onCreateAdapterManagerStart(this.fragment);
            case 5:
                return BellenorPageFragment.onAdapterManagerCreated(this.fragment);
            case 6:
                return BellenorPageFragment.onAdapterManagerAttached(this.fragment);
            case 7:
                return BellenorPageFragment.onCreateAdapterManagerDone(this.fragment);
            case 8:
                return BellenorPageFragment.onCreateAdapterManagerReady(this.fragment);
            case 9:
                return BellenorPageFragment.readGid(this.fragment);
            case 10:
                return BellenorPageFragment.readPaymentEntryPoint(this.fragment);
            case 11:
                return BellenorPageFragment.readViewModelKey(this.fragment);
            // This is the default branch, not case 12, so tags such as 12, 13 or -1 all end up
            // here.
            default:
                return BellenorPageFragment.getMatchConfirmationGid(this.fragment);
        }
    }
}
