/*
 * Captures a Context and, when invoked with a scope, a Composer and a boxed Integer, hands all of
 * them to one of four static composable targets chosen by the index. Cases 0 to 2 take lazy grid
 * or list item scopes, and the default takes a RowScope. Every branch passes the context first and
 * unboxes p3.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScreenItemLambda implements Function3 {
    public final int switchIndex;
    public final Context context;

    public ScreenItemLambda(Context context, int index) {
        this.switchIndex = index;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = this.switchIndex;
        Context context = this.context;
        // 0 calls GroupsScreenKt.missingGroupsItem, 1 SelectGroupAgeScreenKt.footerContent, 2
        // SelectPayoutCountryScreenKt.renderFooterNote, and any other index WalletScreenKt.s.
        switch (index) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) p1;
                Composer groupsComposer = (Composer) p2;
                // Here p1 must be a LazyGridItemScope, whereas cases 1 and 2 expect a
                // LazyItemScope.
                return GroupsScreenKt.missingGroupsItem(context, lazyGridItemScope, groupsComposer, ((Integer) p3).intValue());
            case 1:
                LazyItemScope ageItemScope = (LazyItemScope) p1;
                Composer ageComposer = (Composer) p2;
                return SelectGroupAgeScreenKt.footerContent(context, ageItemScope, ageComposer, ((Integer) p3).intValue());
            case 2:
                LazyItemScope countryItemScope = (LazyItemScope) p1;
                Composer countryComposer = (Composer) p2;
                return SelectPayoutCountryScreenKt.renderFooterNote(context, countryItemScope, countryComposer, ((Integer) p3).intValue());
            default:
                RowScope rowScope = (RowScope) p1;
                Composer walletComposer = (Composer) p2;
                // p3 is unboxed in every branch, so a null third argument throws
                // NullPointerException.
                return WalletScreenKt.s(context, rowScope, walletComposer, ((Integer) p3).intValue());
        }
    }
}
