/*
 * One object serves as both the window insets listener and the navigation bar item listener for a
 * MainActivity. It forwards each callback to a static MainActivity method, together with the
 * activity it was given at construction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.widgets.MainNavigationBar;

public final class MainActivityInsetsListener implements OnApplyWindowInsetsListener, MainNavigationBar.OnItemClickListener {
    public final MainActivity activity;

    public MainActivityInsetsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The insets returned here are the ones the framework passes on to child views, so the
        // helper's result decides what those children see.
        return MainActivity.invokeAdaptEdgeToEdgeInsets(this.activity, view, windowInsetsCompat);
    }

    @Override // com.bellenor.view.widgets.MainNavigationBar.OnItemClickListener
    public void onItemClick(int index) {
        // The index is forwarded unchanged and not checked here; any range check belongs to
        // handleNavigationItemClick.
        MainActivity.handleNavigationItemClick(this.activity, index);
    }
}
