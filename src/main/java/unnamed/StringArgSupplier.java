/*
 * Defers one of thirty single-argument calls on a captured String, so that call can be used where
 * a no-argument Function0 is required. The caller sets caseIndex to pick the target. invoke passes
 * the stored String as the only argument and returns whatever the target returns. Indices 0 to 28
 * have their own branches, and every other value runs LargeTextStore.a.
 */
package unnamed;

import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.datastore.BaseDatastoreKt;
import com.bellenor.sdk.data.datastore.CalendarSettingsDataStore;
import com.bellenor.sdk.data.filestore.BaseFileStore;
import com.bellenor.sdk.data.filestore.LargeTextStore;
import com.bellenor.sdk.data.repository.AdConsentRepositoryImpl;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.data.repository.CurrencyRepositoryImpl;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.sync.CoroutineScheduler$schedule$1;
import com.bellenor.vm.FloatingWidgetViewModel;
import com.stripe.android.IssuingCardPinService;
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel;

import kotlin.jvm.functions.Function0;

public final class StringArgSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Stored without a check, so a null String is forwarded as is to whichever target is selected.
     */
    public final String input;

    /**
     * caseIndex is not validated. It is only consulted when invoke runs, so a bad value surfaces
     * then as the default branch.
     */
    public StringArgSupplier(String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.input = str;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        String str = this.input;
        switch (caseIndex) {
            case 0:
                return AdConsentRepositoryImpl.b(str);
            case 1:
                return BaseDatastoreKt.d(str);
            case 2:
                return BaseDatastoreKt.a(str);
            case 3:
                return BaseFileStore.a(str);
            case 4:
                return ((CalendarSettingsDataStore.Companion) null).a(str);
            case 5:
                return CalendarSyncServiceImpl.e(str);
            // Cases 6 to 10 are five different methods of ChatThreadRepositoryImpl, and cases 18
            // and 19 and cases 20 to 24 split the same way over GroupDbStoreImpl and
            // GroupRepositoryImpl. The exact index matters, not just the class.
            case 6:
                return ChatThreadRepositoryImpl.x(str);
            case 7:
                return ChatThreadRepositoryImpl.c(str);
            case 8:
                return ChatThreadRepositoryImpl.j(str);
            case 9:
                return ChatThreadRepositoryImpl.y(str);
            case 10:
                return ChatThreadRepositoryImpl.a(str);
            case 11:
                return CoroutineScheduler$schedule$1.a(str);
            case 12:
                return CurrencyRepositoryImpl.a(str);
            case 13:
                return DefaultCardAccountRangeRepositoryFactory.a(str);
            case 14:
                return EnableTfaScreenKt.d(str);
            case 15:
                return FloatingWidgetViewModel.h(str);
            // Cases 16 and 17 both go through the nested GooglePayLauncherViewModel.Factory,
            // calling b and a respectively.
            case 16:
                return GooglePayLauncherViewModel.Factory.b(str);
            case 17:
                return GooglePayLauncherViewModel.Factory.a(str);
            case 18:
                return GroupDbStoreImpl.o(str);
            case 19:
                return GroupDbStoreImpl.G(str);
            case 20:
                return GroupRepositoryImpl.N(str);
            case 21:
                return GroupRepositoryImpl.y(str);
            case 22:
                return GroupRepositoryImpl.t(str);
            case 23:
                return GroupRepositoryImpl.n(str);
            case 24:
                return GroupRepositoryImpl.q(str);
            case 25:
                return InstitutionPickerScreenKt.e(str);
            case 26:
                return ((IssuingCardPinService.Companion) null).b(str);
            case 27:
                return ((IssuingCardPinService.Companion) null).a(str);
            case 28:
                return LargeTextStore.b(str);
            // Index 29 and above, as well as any negative index, lands here.
            default:
                return LargeTextStore.a(str);
        }
    }
}
