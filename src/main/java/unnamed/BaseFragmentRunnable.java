/*
 * When posted as a Runnable, calls one of two static BaseFragment methods with the stored
 * fragment: kind 0 calls runSetupExtendedFab, and any other kind calls runInvalidateExtendedFab.
 */
package unnamed;

import com.bellenor.view.fragments.BaseFragment;

public final class BaseFragmentRunnable implements Runnable {

    public final int kind;

    public final BaseFragment fragment;

    public BaseFragmentRunnable(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        // Only 0 is tested, so 1 and every other value share the second branch.
        switch (i) {
            case 0:
                BaseFragment.runSetupExtendedFab(baseFragment);
                break;
            default:
                BaseFragment.runInvalidateExtendedFab(baseFragment);
                break;
        }
    }
}
