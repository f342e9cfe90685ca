/*
 * No-argument function bound to a payment fragment. When invoked, kind 0 forwards to
 * openUnansweredPayments and any other kind forwards to openRecurringPayments, returning whatever
 * that method returns.
 */
package unnamed;

import com.bellenor.view.fragments.HomePostPagingPaymentFragment;

import kotlin.jvm.functions.Function0;

public final class HomePostPagingPaymentFunction implements Function0 {
    public final int kind;
    public final HomePostPagingPaymentFragment fragment;

    public HomePostPagingPaymentFunction(HomePostPagingPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomePostPagingPaymentFragment.openUnansweredPayments(this.fragment);
            default:
                return HomePostPagingPaymentFragment.openRecurringPayments(this.fragment);
        }
    }
}
