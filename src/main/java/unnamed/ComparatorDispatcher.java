/*
 * Two-argument function that compares a pair of items with one shared Collator, giving
 * locale-aware text comparison. Kind picks the item type and the helper used: chat read receipts,
 * countries, group summaries or main group summaries.
 */
package unnamed;

import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.domain.model.chat.ChatReadReceipt;
import com.bellenor.sdk.ui.model.UiGroupSummaryItem;
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem;
import com.stripe.android.core.model.Country;
import com.stripe.android.core.model.CountryUtils;

import java.text.Collator;

import kotlin.jvm.functions.Function2;

public final class ComparatorDispatcher implements Function2 {
    public final int kind;
    public final Collator collator;

    public ComparatorDispatcher(Collator collator, int i) {
        this.kind = i;
        this.collator = collator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Collator collator = this.collator;
        int result;
        // Both arguments are cast to one type per kind, so the pair must match it. Kind 1 with two
        // Country values works, while a Country paired with a ChatReadReceipt throws
        // ClassCastException.
        switch (i) {
            case 0:
                result = ChatThreadRepositoryImpl.t(collator, (ChatReadReceipt)first, (ChatReadReceipt)second);
                break;
            case 1:
                result = CountryUtils.a(collator, (Country)first, (Country)second);
                break;
            case 2:
                result = CreateChatStep1ScreenKt.i(collator, (UiGroupSummaryItem)first, (UiGroupSummaryItem)second);
                break;
            default:
                result = CreateChatStep1ScreenKt.o(collator, (UiMainGroupSummaryItem)first, (UiMainGroupSummaryItem)second);
                break;
        }
        // Boxed because Function2 returns Object. The sign and size of the int are exactly what
        // the chosen helper returned.
        return Integer.valueOf(result);
    }
}
