/*
 * Acts as one callback object for a page fragment. It forwards request success, request failure
 * and soft-keyboard visibility changes to static handlers on the fragment class, always passing
 * the stored fragment first.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.view.fragments.BellenorPageFragment;

import kotlin.Unit;

public final class BellenorPageFragmentCallbacks implements CatchingHandle.SuccessCallback, KeyboardUtil.OnSoftInputChangedListener, CatchingHandle.FailureCallback {
    public final BellenorPageFragment fragment;

    public BellenorPageFragmentCallbacks(BellenorPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(Object result) {
        BellenorPageFragment pageFragment = this.fragment;
        // The success result is cast to Unit, so a success carrying any other result type throws
        // ClassCastException here.
        Unit unit = (Unit) result;
        BellenorPageFragment.onRequestSucceeded(pageFragment, unit);
    }

    @Override
    public final void onSoftInputChanged(boolean visible) {
        BellenorPageFragment pageFragment = this.fragment;
        BellenorPageFragment.onKeyboardVisibilityChanged(pageFragment, visible);
    }

    @Override
    public final void invoke(Throwable error) {
        BellenorPageFragment pageFragment = this.fragment;
        BellenorPageFragment.onRequestFailed(pageFragment, error);
    }
}
