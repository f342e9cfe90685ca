/*
 * Binds a GroupBellenorPagingFragment to one of two of its static callbacks so the pair can be
 * passed as a Function1. classId 0 builds the onboarding cards view from a ViewGroup. Any other
 * value passes an Integer to the subgroup dismissal callback. Both return the callback's result
 * unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import com.bellenor.view.fragments.GroupBellenorPagingFragment;

import kotlin.jvm.functions.Function1;

public final class GroupPagingDispatch implements Function1 {
    // Selects which fragment callback invoke() forwards to
    public final int classId;
    public final GroupBellenorPagingFragment fragment;

    @Override
    public final Object invoke(Object p) {
        GroupBellenorPagingFragment fragment = this.fragment;
        int i = this.classId;
        switch (i) {
            case 0:
                return GroupBellenorPagingFragment.createOnboardingCardsView(fragment, (ViewGroup)p);
        }
        return GroupBellenorPagingFragment.onSubgroupDismissed(fragment, (Integer)p);
    }

    public GroupPagingDispatch(GroupBellenorPagingFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }
}
