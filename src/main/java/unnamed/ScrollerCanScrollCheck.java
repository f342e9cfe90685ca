/*
 * Exposes one of two boolean checks on a TextFieldScrollerPosition as a no-argument function and
 * returns the result boxed as a Boolean. The check is fixed at construction: checkKind 0 calls
 * helper b, and any non-zero value, such as 1 or -1, calls helper a.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class ScrollerCanScrollCheck implements Function0 {
    public final int checkKind;
    public final TextFieldScrollerPosition scrollerPosition;

    public ScrollerCanScrollCheck(TextFieldScrollerPosition scrollerPosition, int checkKind) {
        this.checkKind = checkKind;
        this.scrollerPosition = scrollerPosition;
    }

    @Override
    public final Object invoke() {
        int checkKind = this.checkKind;
        TextFieldScrollerPosition scrollerPosition = this.scrollerPosition;
        if (checkKind != 0) {
            return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(scrollerPosition));
        }
        return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(scrollerPosition));
    }
}
