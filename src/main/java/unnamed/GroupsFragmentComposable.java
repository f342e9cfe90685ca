/*
 * Lets a GroupsFragment supply two pieces of Compose content through one two-argument Kotlin
 * function; the Composer and the unboxed Integer are forwarded with the fragment to the handler
 * the selector picks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.fragments.GroupsFragment;

import kotlin.jvm.functions.Function2;

public final class GroupsFragmentComposable implements Function2 {
    public final int index;
    public final GroupsFragment fragment;

    public GroupsFragmentComposable(GroupsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        // Unboxing throws NullPointerException if p2 is null, before any content is called.
        int intValue = ((Integer) p2).intValue();
        switch (index) {
            case 0:
                return GroupsFragment.firstComposeContent(this.fragment, composer, intValue);
            default:
                return GroupsFragment.secondComposeContent(this.fragment, composer, intValue);
        }
    }
}
