/*
 * Argument-free Function0 that captures nothing but switching_field. On each invoke it returns the
 * result of one of thirty static calls into app and library code. Cases 0 to 28 each name one
 * call, and any other value falls to ShortNavigationBarKt.a. Because no other state is held,
 * instances with the same index behave the same. Whether a call builds a new value or returns a
 * shared one depends on its target.
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;

import coil3.util.ServiceLoaderComponentRegistry;

import com.bellenor.compose.components.verifycode.SendVerifyCodeAlertKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.bellenor.controller.engine.SessionTokens;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.domain.model.SelfProfile;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.platform.SentryKt;
import com.bellenor.sdk.util.time.ServerTime;
import com.stripe.android.common.taptoadd.ui.SharedElementScopeKt;
import com.stripe.android.connect.webview.serialization.SetOnExit;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.ui.core.elements.SharedDataSpec;

import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;

import kotlin.jvm.functions.Function0;

public final class StaticFactoryFunction02 implements Function0 {
    /**
     * The only state this class holds. 0 to 28 each select one target, and anything else,
     * including negatives, returns ShortNavigationBarKt.a.
     */
    public final int switching_field;

    public StaticFactoryFunction02(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return type is Object and each branch yields a different type. The caller's own cast
        // is therefore the only check that the index matches what it expects.
        switch (this.switching_field) {
            case 0:
                return SelfProfile.Preferences.groupPushPreferencesSerializer$lambda$0();
            case 1:
                return SendMediaUseCase.a();
            case 2:
                return SendVerifyCodeAlertKt.doNothingSecond();
            case 3:
                return SendVerifyCodeAlertKt.doNothingFirst();
            case 4:
                return SentryKt.resolveSentry();
            case 5:
                return SeriesRepositoryImpl.getSeriesRepositoryInstance();
            case 6:
                return ServerTime.resetMessage();
            case 7:
                return ServiceLoaderComponentRegistry.a();
            case 8:
                return ServiceLoaderComponentRegistry.b();
            // Cases 9 to 11 return three different SessionManager state flows. Mixing up these
            // adjacent indices would hand back the wrong flow without any immediate error.
            case 9:
                return SessionManager.getLifecycleStateFlow();
            case 10:
                return SessionManager.getSessionStateFlow();
            case 11:
                return SessionManager.getMyProfileStateFlow();
            case 12:
                return SessionTokens.Compat.getSessionPreferences();
            case 13:
                return SetNewPasswordScreenKt.doNothing();
            case 14:
                return SetOnExit.a();
            case 15:
                return SetupProfileNameScreenKt.onBackNoOp();
            case 16:
                return SetupProfileNameScreenKt.createFormValidState();
            case 17:
                return SetupProfileNameScreenKt.createNameErrorState();
            case 18:
                return SetupProfilePhotoScreenKt.doNothing();
            case 19:
                return SetupProfileTimeZoneScreenKt.createTimeZoneIdState();
            // Cases 20 and 21 call ShapesKt.a from two different packages: material3 through the
            // import and material by its full name. The two entries are not duplicates.
            case 20:
                return ShapesKt.a();
            case 21:
                return androidx.compose.material.ShapesKt.a();
            case 22:
                return ShareGroupLinkScreenKt.emptyAction();
            case 23:
                return SharedDataSpec.c();
            case 24:
                return SharedElementScopeKt.a();
            case 25:
                return SharedPartnerAuthKt.d();
            case 26:
                return SharedPartnerAuthKt.u();
            case 27:
                return SharedPartnerAuthKt.z();
            case 28:
                return SharedPartnerAuthKt.c();
            default:
                return ShortNavigationBarKt.a();
        }
    }
}
