/*
 * Static factories that create a new empty Notification.ProgressStyle and a BackEvent from touch
 * coordinates, progress, swipe edge and frame time.
 */
package unnamed;

import android.app.Notification;
import android.window.BackEvent;

public abstract class NotificationWindowFactory {
    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }

    public static BackEvent newBackEvent(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }
}
