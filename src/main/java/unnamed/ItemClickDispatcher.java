/*
 * Adapts four item-click handlers to AdapterView.OnItemClickListener: the index picks a static
 * handler, the stored target is cast to that handler's owning type, and the parent, view, position
 * and id from the click are forwarded unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.fragments.PostPageFragment;
import com.stripe.android.view.CardBrandView;
import com.stripe.android.view.CountryTextInputLayout;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int index;
    /**
     * Its runtime type must match the index, an AbstractBellenorListActivity for 0, a
     * CardBrandView for 1, a CountryTextInputLayout for 2 and a PostPageFragment otherwise, or the
     * cast in onItemClick throws ClassCastException on the first click.
     */
    public final Object target;

    public ItemClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        switch (this.index) {
            case 0:
                AbstractBellenorListActivity.dispatchListItemClick((AbstractBellenorListActivity) this.target, parent, itemView, position, id);
                return;
            case 1:
                CardBrandView.a((CardBrandView) this.target, parent, itemView, position, id);
                return;
            case 2:
                CountryTextInputLayout.d((CountryTextInputLayout) this.target, parent, itemView, position, id);
                return;
            default:
                PostPageFragment.forwardListItemClick((PostPageFragment) this.target, parent, itemView, position, id);
                return;
        }
    }
}
