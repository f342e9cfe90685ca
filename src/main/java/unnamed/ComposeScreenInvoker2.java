/*
 * Packages one composable call as a two-argument function of a Composer and an int. The kind field
 * picks which of five composable functions receives the stored modifier, content lambda and two
 * stored ints, and each call adds the Composer and int it is given. Kinds 0 to 3 each name a
 * target, and every other value falls to TapToAddLayoutKt.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.shoppay.ShopPayButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker2 implements Function2 {
	public final int kind;
	public final Modifier modifier;
	public final int changedDefault;
	public final Function0 content;
	public final int changed;

	/**
	 * Fixes kind at 2, so this constructor always routes to PollingScreenKt.f; it takes content
	 * before modifier, unlike the other constructor.
	 */
	public ComposeScreenInvoker2(Function0 content, Modifier modifier, int changed, int changedDefault) {
		this.kind = 2;
		this.content = content;
		this.modifier = modifier;
		this.changed = changed;
		this.changedDefault = changedDefault;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// Each branch casts both arguments: a non-Composer first argument or a non-Integer second
		// one throws ClassCastException, and a null second one throws NullPointerException on
		// unboxing.
		switch (this.kind) {
			default: {
				Composer composer = (Composer)composerArg;
				int intValue = (Integer)changedArg;
				return TapToAddLayoutKt.d(this.modifier, this.content, this.changed, this.changedDefault, composer, intValue);
			}
			case 2: {
				Composer composer = (Composer)composerArg;
				int intValue = (Integer)changedArg;
				return PollingScreenKt.f(this.modifier, this.content, this.changed, this.changedDefault, composer, intValue);
			}
			case 1: {
				Composer composer = (Composer)composerArg;
				int intValue = (Integer)changedArg;
				return ActivitiesScreenKt.showNotificationPermissionView(this.modifier, this.content, this.changed, this.changedDefault, composer, intValue);
			}
			case 0: {
				Composer composer = (Composer)composerArg;
				int intValue = (Integer)changedArg;
				return ActivitiesScreenKt.showNotificationTipsView(this.modifier, this.content, this.changed, this.changedDefault, composer, intValue);
			}
			case 3: {
				Composer composer = (Composer)composerArg;
				int intValue = (Integer)changedArg;
				return ShopPayButtonKt.b(this.modifier, this.content, this.changed, this.changedDefault, composer, intValue);
			}
		}
	}

	public ComposeScreenInvoker2(Modifier modifier, Function0 content, int changed, int changedDefault, int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
		this.changedDefault = changedDefault;
	}
}
