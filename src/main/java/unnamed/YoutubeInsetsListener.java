/*
 * Implements both the window-insets listener and the intercept-touch listener on one object
 * holding a YoutubeVideoActivity, so a single instance can be installed for both roles. Each
 * callback forwards its arguments to the matching static activity handler and returns that
 * handler's result unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bellenor.view.activities.YoutubeVideoActivity;
import com.bellenor.view.widgets.InterceptTouchFrameLayout;

public final class YoutubeInsetsListener
implements OnApplyWindowInsetsListener,
InterceptTouchFrameLayout.OnInterceptTouchEventListener {
    public final YoutubeVideoActivity activity;

    public YoutubeInsetsListener(YoutubeVideoActivity youtubeVideoActivity) {
        this.activity = youtubeVideoActivity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return YoutubeVideoActivity.handleWindowInsets(this.activity, view, windowInsetsCompat);
    }

    @Override
    public boolean onInterceptTouchEvent(InterceptTouchFrameLayout interceptTouchFrameLayout, MotionEvent motionEvent) {
        return YoutubeVideoActivity.handleInterceptTouchEvent(this.activity, interceptTouchFrameLayout, motionEvent);
    }
}
