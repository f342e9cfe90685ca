/*
 * Routes a dialog click to one of two static handlers on the group resources fragment. It passes
 * the fragment and resource captured at construction, plus the dialog and the platform's which
 * value. Index 0 runs onDeleteConfirmed, and any other index runs onVisibilityItemSelected.
 */
package unnamed;

public final class ResourceClickListener implements android.content.DialogInterface.OnClickListener {
    public final int $CurrentIndex;
    public final com.bellenor.view.fragments.GroupResourcesFragment fragment;
    /**
     * Fixed at construction, so a listener built for one resource always acts on that resource,
     * whichever dialog calls it.
     */
    public final com.bellenor.model.pojo.GroupResource resource;

    public ResourceClickListener(com.bellenor.view.fragments.GroupResourcesFragment groupResourcesFragment, com.bellenor.model.pojo.GroupResource groupResource, int i) {
        this.$CurrentIndex = i;
        this.fragment = groupResourcesFragment;
        this.resource = groupResource;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i$CurrentIndex = this.$CurrentIndex;
        com.bellenor.model.pojo.GroupResource groupResource = this.resource;
        com.bellenor.view.fragments.GroupResourcesFragment groupResourcesFragment = this.fragment;
        switch (i$CurrentIndex) {
            case 0:
                com.bellenor.view.fragments.GroupResourcesFragment.onDeleteConfirmed(groupResourcesFragment, groupResource, dialogInterface, i);
                return;
            default:
                // The which value is forwarded unchanged. The handler therefore gets the clicked
                // item position or button code exactly as the dialog reported it.
                com.bellenor.view.fragments.GroupResourcesFragment.onVisibilityItemSelected(groupResourcesFragment, groupResource, dialogInterface, i);
                return;
        }
    }
}
