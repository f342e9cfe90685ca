/*
 * Runnable bound to one SearchView that chooses among four actions by mode. Mode 0 calls
 * SearchView.e, 1 calls show, 2 calls SearchView.d, and any other value calls
 * requestFocusAndShowKeyboardIfNeeded. Each action runs against the same captured view and returns
 * nothing.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewTask implements Runnable {
    public final int mode;
    public final SearchView view;

    public SearchViewTask(SearchView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SearchView view = this.view;
        switch (mode) {
            case 0:
                SearchView.e(view);
                return;
            case 1:
                view.show();
                return;
            case 2:
                SearchView.d(view);
                return;
            default:
                view.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
