/*
 * Supplies fragments to FragmentTabsAdapter by building each one from a stored GroupFolder.
 * Variant 0 calls SearchGroupResourcesActivity.lambda$getTextSearchIntent$1, and any other value
 * calls lambda$getTextSearchIntent$0. The variant numbers therefore run opposite to the numbers in
 * the target names.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.view.activities.SearchGroupResourcesActivity;
import com.bellenor.view.adapters.FragmentTabsAdapter;

public final class FragmentFactory2 implements FragmentTabsAdapter.CustomFragmentFactory {
    public final int variant;
    public final GroupFolder folder;

    public FragmentFactory2(GroupFolder folder, int variant) {
        this.variant = variant;
        this.folder = folder;
    }

    @Override // com.bellenor.view.adapters.FragmentTabsAdapter.CustomFragmentFactory
    public final Fragment create() {
        switch (this.variant) {
            case 0:
                return SearchGroupResourcesActivity.lambda$getTextSearchIntent$1(this.folder);
            default:
                return SearchGroupResourcesActivity.lambda$getTextSearchIntent$0(this.folder);
        }
    }
}
