/*
 * Routes a view click to a GroupRootResourcesFragment handler, passing along both the fragment and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.GroupRootResourcesFragment;

public final class GroupRootResourcesClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupRootResourcesFragment fragment;

    public GroupRootResourcesClickListener(GroupRootResourcesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 handles search, and any other kind handles selection.
        switch(this.kind){
            case 0: GroupRootResourcesFragment.onSearchClick(this.fragment, v); return;
            default: GroupRootResourcesFragment.onSelectClick(this.fragment, v); return;
        }
    }

}
