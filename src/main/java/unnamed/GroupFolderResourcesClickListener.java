package unnamed;

import android.view.View;

import com.bellenor.view.fragments.GroupFolderResourcesFragment;

public final class GroupFolderResourcesClickListener implements View.OnClickListener {
    public final int switching_field;
    public final GroupFolderResourcesFragment fragment;

    public GroupFolderResourcesClickListener(GroupFolderResourcesFragment groupFolderResourcesFragment, int i) {
        this.switching_field = i;
        this.fragment = groupFolderResourcesFragment;
    }

    /**
     * Selector 0 runs B and any other value runs I. The clicked view is passed through unchanged,
     * after the fragment.
     */
    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                GroupFolderResourcesFragment.B(this.fragment, view);
                return;
            default:
                GroupFolderResourcesFragment.I(this.fragment, view);
                return;
        }
    }
}
