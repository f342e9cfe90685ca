/*
 * Maps an integer variant, fixed at construction, to one of thirty static functions and forwards a
 * single argument to it, so one class serves as many distinct one-argument callbacks. The argument
 * is cast to the type its target takes, and the target's result is returned as is. Targets cover
 * primary button semantics and state mapping, privacy and terms screen tags and errors, DAO
 * queries, profile field views and keyframe configuration for progress indicators.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.sdk.PrivatePayoutAccountDao_Impl;
import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class UiCallDispatcher implements Function1 {
    /**
     * Codes 0 to 28 select the matching case. Any other value reaches the material progress
     * indicator semantics call in the default branch.
     */
    public final int variant;

    public UiCallDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Cases 0, 1 and 5 to 9 all take a semantics receiver; only the code decides which
                // target runs.
                return PrimaryButtonKt.a((SemanticsPropertyReceiver) obj);
            case 1:
                return PrimaryButtonKt.g((SemanticsPropertyReceiver) obj);
            case 2:
                return PrimaryButtonNewKt.r((AnimatedContentTransitionScope) obj);
            case 3:
                return PrimaryButtonUiStateMapper.c((StateFlow) obj);
            case 4:
                return PrivacyAndTermsScreenKt.showEcbConsentError((Throwable) obj);
            case 5:
                return PrivacyAndTermsScreenKt.applyTrackingTestTag((SemanticsPropertyReceiver) obj);
            case 6:
                return PrivacyAndTermsScreenKt.applyAdvertisingTestTag((SemanticsPropertyReceiver) obj);
            case 7:
                return PrivacyAndTermsScreenKt.applyTermsTestTag((SemanticsPropertyReceiver) obj);
            case 8:
                return PrivacyAndTermsScreenKt.applyPrivacyTestTag((SemanticsPropertyReceiver) obj);
            case 9:
                return PrivacyAndTermsScreenKt.applyLicensesTestTag((SemanticsPropertyReceiver) obj);
            case 10:
                // Case 10 casts to Boolean, so a null argument passes the cast and reaches the
                // target as null.
                return PrivacyAndTermsScreenKt.access$ignoreBooleanChange((Boolean) obj);
            case 11:
                // Cases 11 and 13 pass the SQLiteConnection straight to a DAO query; nothing here
                // opens or closes it.
                return PrivatePayoutAccountDao_Impl.queryPrivatePayoutAccounts((SQLiteConnection) obj);
            case 12:
                // Cases 12 and 14 both take a Context but reach different functions.
                return ProcessTextApi23Impl.a((Context) obj);
            case 13:
                return ProfileDao_Impl.queryDirtyProfileIds((SQLiteConnection) obj);
            case 14:
                return ProfileFieldsViewKt.createAutoLinkTextView((Context) obj);
            case 15:
                return ProfileFieldsViewKt.invokeProfileFieldTypeSelection((CoreMemberFieldDef.Type) obj);
            case 16:
                return ProfileFieldsViewKt.invokeCustomFieldDefCallback((CustomMemberFieldDef) obj);
            case 17:
                // Cases 17 to 28 all take a KeyframesSpecConfig. Cases 17, 22 and 24 to 27 use the
                // imported material3 ProgressIndicatorKt, while cases 18 to 21, 23 and 28 use the
                // fully qualified material class of the same name.
                return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig) obj);
            case 18:
                return androidx.compose.material.ProgressIndicatorKt.p((KeyframesSpec.KeyframesSpecConfig) obj);
            case 19:
                return androidx.compose.material.ProgressIndicatorKt.t((KeyframesSpec.KeyframesSpecConfig) obj);
            case 20:
                return androidx.compose.material.ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig) obj);
            case 21:
                return androidx.compose.material.ProgressIndicatorKt.l((KeyframesSpec.KeyframesSpecConfig) obj);
            case 22:
                return ProgressIndicatorKt.j((KeyframesSpec.KeyframesSpecConfig) obj);
            case 23:
                return androidx.compose.material.ProgressIndicatorKt.i((KeyframesSpec.KeyframesSpecConfig) obj);
            case 24:
                return ProgressIndicatorKt.p((KeyframesSpec.KeyframesSpecConfig) obj);
            case 25:
                return ProgressIndicatorKt.D((KeyframesSpec.KeyframesSpecConfig) obj);
            case 26:
                return ProgressIndicatorKt.C((KeyframesSpec.KeyframesSpecConfig) obj);
            case 27:
                return ProgressIndicatorKt.q((KeyframesSpec.KeyframesSpecConfig) obj);
            case 28:
                return androidx.compose.material.ProgressIndicatorKt.m((KeyframesSpec.KeyframesSpecConfig) obj);
            default:
                // Unlike cases 17 to 28, the default casts to a semantics receiver. An
                // out-of-range code given a keyframes config therefore fails the cast.
                return androidx.compose.material.ProgressIndicatorKt.g((SemanticsPropertyReceiver) obj);
        }
    }
}
