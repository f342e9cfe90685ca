/*
 * Binds two values into a one-argument function and, on invocation, hands both plus the argument
 * to one of 19 static helpers chosen by kind. The helpers span LiveData transformations, Compose
 * transition and typeface caching, a Ktor header helper, database access, video upload
 * notifications and screen actions, and each helper's result is returned as is. Because first,
 * second and the argument are all untyped, the caller must supply the exact types that the chosen
 * branch casts to.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.feature.payout.onboarding.AccountOnboardingState;
import com.bellenor.sdk.VideoBundleDao_Impl;
import com.bellenor.sdk.VideoCompressDao_Impl;
import com.bellenor.sdk.data.database.model.DbVideoCompress;
import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.data.video.VideoUploadManager;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.MembershipRequestsViewModel;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;
import io.ktor.client.engine.UtilsKt;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchingInvoker1 implements Function1 {
	/**
	 * Fixed per instance by the constructor, so the same instance always calls the same helper.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * Nothing ties kind to the types of first and second; a mismatch surfaces only as
	 * ClassCastException when invoke runs.
	 */
	public SwitchingInvoker1(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object object) {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {
			case 0: {
				// The argument passes through uncast, so kind 0 forwards whatever object it is
				// given.
				return Transformations.c((MediatorLiveData) first, (Function) second, object);
			}
			case 1: {
				// Kinds 1 to 4 and 17 expect a DisposableEffectScope as the argument, as does the
				// fallback after the switch.
				return Transition.b((CoroutineScope) first, (Transition) second, (DisposableEffectScope) object);
			}
			case 2: {
				return TransitionKt.e((Transition) first, (Transition) second, (DisposableEffectScope) object);
			}
			case 3: {
				return TransitionKt.h((Transition) first, (Transition.DeferredAnimation) second, (DisposableEffectScope) object);
			}
			case 4: {
				return TransitionKt.g((Transition) first, (Transition.TransitionAnimationState) second, (DisposableEffectScope) object);
			}
			case 5: {
				return TypefaceRequestCache.a((TypefaceRequestCache) first, (TypefaceRequest) second, (TypefaceResult) object);
			}
			case 6: {
				// Kind 6 is the only branch that takes a Long argument; kind 16 takes a Boolean,
				// and kinds 8 and 14 take a String.
				return UpdatableAnimationState.a((UpdatableAnimationState) first, (Function1) second, (Long) object);
			}
			case 7: {
				return UtilsKt.b((Headers) first, (OutgoingContent) second, (HeadersBuilder) object);
			}
			case 8: {
				return VerificationSectionKt.c((UriHandler) first, (ConfirmVerification.OTPError) second, (String) object);
			}
			case 9: {
				// Kind 9 stores the String in first and the DAO in second, while kind 10 stores
				// the DAO first, so each caller must follow its own branch's order.
				return VideoBundleDao_Impl.getById((String) first, (VideoBundleDao_Impl) second, (SQLiteConnection) object);
			}
			case 10: {
				return VideoCompressDao_Impl.a((VideoCompressDao_Impl) first, (DbVideoCompress) second, (SQLiteConnection) object);
			}
			case 11: {
				// Kinds 11 and 12 both carry a RuntimeException in second and take the listener to
				// notify as the argument.
				return VideoUploadManager.notifyUploadAbortError((VideoUploadJob) first, (RuntimeException) second, (VideoUploadListener) object);
			}
			case 12: {
				return VideoUploadManager.notifyBundleAbortError((String) first, (RuntimeException) second, (VideoBundleListener) object);
			}
			case 13: {
				return ViewMemberRequestProfileScreenKt.rejectMembership((MembershipRequestsViewModel) first, (State) second, (StartStopCallback) object);
			}
			case 14: {
				return ViewPayoutAccountScreenKt.launchOnboarding((AccountOnboardingState) first, (Context) second, (String) object);
			}
			case 15: {
				return ViewPayoutAccountScreenKt.deleteAccountAndNotify((PrivatePayoutAccountViewModel) first, (Function0) second, (StartStopCallback) object);
			}
			case 16: {
				return VoiceInputLayoutKt.b((SpeechRecognizerState) first, (MutableState) second, (Boolean) object);
			}
			case 17: {
				return VoiceInputLayoutKt.f((LifecycleOwner) first, (SpeechRecognizerState) second, (DisposableEffectScope) object);
			}
		}
		// Only kinds with no case reach this line, since every case returns; the argument must be
		// a DisposableEffectScope.
		return WindowInsetsHolder.Companion.a((WindowInsetsHolder) first, (View) second, (DisposableEffectScope) object);
	}
}
