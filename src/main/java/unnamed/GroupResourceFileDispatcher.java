/*
 * Single-argument callback bound to a resources fragment and a group file. It forwards both,
 * together with a String argument, to one of two static fragment methods.
 */
package unnamed;

import com.bellenor.model.pojo.GroupFile;
import com.bellenor.view.fragments.GroupResourcesFragment;

import kotlin.jvm.functions.Function1;

public final class GroupResourceFileDispatcher implements Function1 {
    public final int selector;
    public final GroupFile file;
    public final GroupResourcesFragment fragment;

    public GroupResourceFileDispatcher(GroupResourcesFragment groupResourcesFragment, GroupFile groupFile, int i) {
        this.selector = i;
        this.fragment = groupResourcesFragment;
        this.file = groupFile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        GroupFile groupFile = this.file;
        GroupResourcesFragment groupResourcesFragment = this.fragment;
        // The cast happens before the switch, so both branches require a String. A wrong type
        // fails whatever the selector is.
        String str = (String) obj;
        switch (i) {
            case 0:
                return GroupResourcesFragment.p(groupResourcesFragment, groupFile, str);
            default:
                return GroupResourcesFragment.u(groupResourcesFragment, groupFile, str);
        }
    }
}
