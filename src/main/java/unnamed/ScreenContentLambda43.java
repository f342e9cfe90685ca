/*
 * Holds the captured values for one of two four-argument composable callbacks and forwards them,
 * together with the four call arguments, to a static screen method. Each constructor fixes the
 * index and fills the same six fields with different types. invoke casts each field back to what
 * its constructor stored before calling either ManageMemberFieldsScreenKt.h or
 * PaymentHistoryScreenKt.r.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.time.format.DateTimeFormatter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda43 implements Function4 {
    public final int index;

    /**
     * Field names do not match their contents in every branch: with index 0 this holds a
     * Function2, pagingItems holds a List, viewModel a second List and secondFormatter a
     * Function1.
     */
    public final Object formatter;
    public final Object secondFormatter;
    public final boolean paddingValues;
    public final Object pagingItems;
    public final Object viewModel;
    public final Function1 winnerCallback;

    public ScreenContentLambda43(LazyPagingItems lazyPagingItems, CurrencyViewModel currencyViewModel, boolean paddingValues, Function1 callback, DateTimeFormatter dateTimeFormatter, DateTimeFormatter secondDateTimeFormatter) {
        // Index 1 falls to the default branch, which casts the fields back to LazyPagingItems,
        // CurrencyViewModel and two DateTimeFormatter values.
        this.index = 1;
        this.pagingItems = lazyPagingItems;
        this.viewModel = currencyViewModel;
        this.paddingValues = paddingValues;
        this.winnerCallback = callback;
        this.formatter = dateTimeFormatter;
        this.secondFormatter = secondDateTimeFormatter;
    }

    public ScreenContentLambda43(boolean paddingValues, List list, Function2 action, List otherList, Function1 callback, Function1 otherCallback) {
        // Index 0 relies on this constructor having stored the lists and functions in these exact
        // fields; storing them elsewhere breaks the casts in invoke.
        this.index = 0;
        this.paddingValues = paddingValues;
        this.pagingItems = list;
        this.formatter = action;
        this.viewModel = otherList;
        this.winnerCallback = callback;
        this.secondFormatter = otherCallback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.index) {
            case 0:
                List list = (List) this.pagingItems;
                Function2 action = (Function2) this.formatter;
                List otherList = (List) this.viewModel;
                Function1 callback = this.winnerCallback;
                Function1 otherCallback = (Function1) this.secondFormatter;
                BoxScope boxScope = (BoxScope) first;
                StartStopCallback startStopCallback = (StartStopCallback) second;
                Composer composer = (Composer) third;
                // The fourth argument is unboxed, so a null there throws NullPointerException
                // before the screen method is called.
                int changed = ((Integer) fourth).intValue();
                return ManageMemberFieldsScreenKt.h(this.paddingValues, list, action, otherList, callback, otherCallback, boxScope, startStopCallback, composer, changed);
            default:
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.pagingItems;
                CurrencyViewModel currencyViewModel = (CurrencyViewModel) this.viewModel;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.formatter;
                DateTimeFormatter secondDateTimeFormatter = (DateTimeFormatter) this.secondFormatter;
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                // The four arguments follow the Compose lazy-item content shape of scope, item
                // index, Composer and change flags, with the item index unboxed from an Integer.
                int itemIndex = ((Integer) second).intValue();
                Composer itemComposer = (Composer) third;
                int itemChanged = ((Integer) fourth).intValue();
                return PaymentHistoryScreenKt.r(lazyPagingItems, currencyViewModel, this.paddingValues, this.winnerCallback, dateTimeFormatter, secondDateTimeFormatter, lazyItemScope, itemIndex, itemComposer, itemChanged);
        }
    }
}
