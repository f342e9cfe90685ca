/*
 * Serves as both a success callback and a popup-menu listener for one resource in
 * GroupResourcesFragment. Each event is forwarded, with the fragment and the captured resource, to
 * a static fragment method. No selector is needed because each interface method has its own
 * target.
 */
package unnamed;

import com.bellenor.model.pojo.GroupResource;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.menus.GroupResourcePopupMenu;

import kotlin.Unit;

public final class GroupResourceFragmentCallback
implements CatchingHandle.SuccessCallback,
GroupResourcePopupMenu.OnMenuItemClickListener {
    public final GroupResourcesFragment fragment;
    public final GroupResource resource;

    public GroupResourceFragmentCallback(GroupResourcesFragment groupResourcesFragment, GroupResource groupResource) {
        this.fragment = groupResourcesFragment;
        this.resource = groupResource;
    }

    /**
     * The success value is cast to Unit, so only Unit or null gets through without
     * ClassCastException.
     */
    @Override
    public final void invoke(Object object) {
        GroupResourcesFragment.onResourceDeletedSuccess$lambda$44(this.fragment, this.resource, (Unit)object);
    }

    @Override
    public final void onMenuItemClick(GroupResourcePopupMenu.MenuId menuId) {
        GroupResourcesFragment.dispatchResourceMenuClick$lambda$43(this.fragment, this.resource, menuId);
    }
}
