/*
 * Resolves one value from a NotificationDelegate on demand through Function0. Selector 0 resolves
 * the color, 1 the tick sound, and any other value the notification manager. Each is obtained from
 * a static resolver that receives the stored delegate, and nothing is cached between calls.
 */
package unnamed;

import com.bellenor.notification.NotificationDelegate;

import kotlin.jvm.functions.Function0;

public final class NotificationDelegateFunction implements Function0 {
    public final int selector;
    public final NotificationDelegate delegate;

    public NotificationDelegateFunction(NotificationDelegate notificationDelegate, int selector) {
        this.selector = selector;
        this.delegate = notificationDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        NotificationDelegate delegate = this.delegate;
        switch (selector) {
            case 0:
                return NotificationDelegate.resolveBellenorColor(delegate);
            case 1:
                return NotificationDelegate.resolveTickSound(delegate);
            default:
                return NotificationDelegate.resolveNotificationManager(delegate);
        }
    }
}
