/*
 * Click listener bound to a SearchView. It forwards the SearchView and the clicked view to one of
 * three static SearchView methods chosen by switching_field: 0 goes to f, 1 to a, and any other
 * value to j.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.switching_field = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                SearchView.f(this.searchView, view);
                return;
            case 1:
                SearchView.a(this.searchView, view);
                return;
            default:
                SearchView.j(this.searchView, view);
                return;
        }
    }
}
