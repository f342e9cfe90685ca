/*
 * Defers one of eight fixed calls as a Kotlin Function0, each taking the long value captured at
 * construction. invoke takes no arguments, passes the stored value to the helper chosen by id and
 * returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil.util.Time;

import coil3.memory.MemoryCache;

import com.bellenor.sdk.platform.SystemCalendarGatewayImpl;
import com.bellenor.sdk.util.time.ServerTime;

import kotlin.jvm.functions.Function0;

public final class LongDispatchingFunction0 implements Function0 {

    public final int id;

    /**
     * Passed unchanged to every branch, since invoke receives no argument of its own.
     */
    public final long wCtr;

    /**
     * The argument order is (value, id), and neither is validated.
     */
    public LongDispatchingFunction0(long value, int id) {
        this.id = id;
        this.wCtr = value;
    }

    @Override
    public final Object invoke() {
        // For example, an instance built with (42, 4) returns
        // SystemCalendarGatewayImpl.describeDeletedEvent(42).
        switch (this.id) {
            case 0:
                return ContextMenuPopupPositionProvider.a(this.wCtr);
            case 1:
                return MemoryCache.Builder.b(this.wCtr);
            case 2:
                return ServerTime.setOffsetMessage(this.wCtr);
            case 3:
                return SystemCalendarGatewayImpl.describeSkippedEmptyUpdate(this.wCtr);
            case 4:
                return SystemCalendarGatewayImpl.describeDeletedEvent(this.wCtr);
            case 5:
                return SystemCalendarGatewayImpl.describeUpdatedReminder(this.wCtr);
            case 6:
                return SystemCalendarGatewayImpl.describeDeletedReminder(this.wCtr);
            // Serves id 7 and any unlisted id.
            default:
                return Time.a(this.wCtr);
        }
    }
}
