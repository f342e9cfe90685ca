/*
 * Stores one object, a long and a flag int so that a composable can be called later with only a
 * Composer and a changed value. kind picks one of three library functions, and each one needs its
 * own type in content.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.link.ui.inline.LinkInlineSignupKt;

import kotlin.jvm.functions.Function2;

public final class ComposeInlineInvoker implements Function2 {
    public final int kind;
    public final long longValue;
    public final Object content;
    public final int changedFlags;

    /**
     * Fixes kind at 2, the default branch, so content here is always a Function2. This constructor
     * takes the long first, while the other constructor takes it last.
     */
    public ComposeInlineInvoker(long longValue, Function2 content, int changedFlags) {
        this.kind = 2;
        this.longValue = longValue;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public ComposeInlineInvoker(Object content, int changedFlags, int kind, long longValue) {
        this.kind = kind;
        this.content = content;
        this.longValue = longValue;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedValue = ((Integer)changed).intValue();
        // Any kind other than 0 or 1 takes the default branch. In that case content must be a
        // Function2, or the cast fails.
        switch(this.kind) {
            case 0: {
                return LinkInlineSignupKt.e(((TextStyle)this.content), this.longValue, this.changedFlags, ((Composer)composer), changedValue);
            }
            case 1: {
                return PullToRefreshKt.d(((FloatProducer)this.content), this.longValue, this.changedFlags, ((Composer)composer), changedValue);
            }
            default: {
                return TextFieldImplKt.d(this.longValue, ((Function2)this.content), this.changedFlags, ((Composer)composer), changedValue);
            }
        }
    }
}
