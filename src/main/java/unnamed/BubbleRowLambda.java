/*
 * Packs a fixed set of arguments into one Function2 so that a Compose call site can later be rerun
 * with a Composer and an int. A static target chosen by selector receives them. Each constructor
 * fixes the selector, so the constructor used decides which target runs. The stored values are
 * final and are passed unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiRatingKt;

import kotlin.jvm.functions.Function2;

public final class BubbleRowLambda implements Function2 {
    /**
     * 0 when built by the first constructor and 1 when built by the second; any value other than 0
     * takes the default branch.
     */
    public final int selector;
    public final Modifier modifier;
    public final String text;
    public final String subtitle;
    public final boolean flag;
    public final int count;
    public final int limit;

    public BubbleRowLambda(Modifier modifier, String text, String subtitle, boolean flag, int count, int limit) {
        selector = 0;
        this.modifier = modifier;
        this.text = text;
        this.subtitle = subtitle;
        this.flag = flag;
        this.count = count;
        this.limit = limit;
    }

    /**
     * Stores its first argument in text and its second in subtitle, so the target receives these
     * two strings in the order they were passed here.
     */
    public BubbleRowLambda(String subtitle, String text, boolean flag, Modifier modifier, int count, int limit) {
        selector = 1;
        this.text = subtitle;
        this.subtitle = text;
        this.flag = flag;
        this.modifier = modifier;
        this.count = count;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast obj to Composer and unbox obj2. Other argument types throw
        // ClassCastException, and a null second argument throws NullPointerException.
        switch (selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BubbleMessageRowKt.g(modifier, text, subtitle, flag, count, limit, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return EmojiRatingKt.c(modifier, text, subtitle, flag, count, limit, composer2, intValue2);
        }
    }
}
