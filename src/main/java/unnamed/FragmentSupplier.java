/*
 * Wraps three fragment actions as a Function0. Kind 1 shows modal progress, kind 0 fetches the
 * arguments bundle, and any other kind hides modal progress.
 */
package unnamed;

import com.bellenor.view.fragments.BaseFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    // selects which fragment action invoke() forwards to
    public final int kind;
    public final BaseFragment fragment;

    public FragmentSupplier(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // There are three outcomes. Default only catches kinds other than 0 and 1, and case 0
        // drops out of the switch to the final return.
        switch (this.kind) {
            default: {
                return BaseFragment.hideModalProgress(this.fragment);
            }
            case 1: {
                return BaseFragment.showModalProgress(this.fragment);
            }
            case 0: 
        }
        return BaseFragment.getArgumentsBundle(this.fragment);
    }
}
