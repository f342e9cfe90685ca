/*
 * Captures the arguments for UsBankAccountFormArgumentsKtxKt.b and exposes them as a one-argument
 * function that takes a PrimaryButton.UIState, passed last. That call's result is returned as is,
 * with no branching or stored state.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrimaryButtonStateInvoker1 implements Function1 {
	public final ResolvableString label;
	public final boolean enabled;
	public final Function0 onPrimaryClick;
	public final boolean processing;
	public final boolean saveEnabled;
	public final Function0 onSecondaryClick;
	public final USBankAccountFormArguments formArguments;

	public PrimaryButtonStateInvoker1(USBankAccountFormArguments formArguments, ResolvableString label, boolean enabled, Function0 onPrimaryClick, Function0 onSecondaryClick, boolean processing, boolean saveEnabled) {
		this.label = label;
		this.enabled = enabled;
		this.onPrimaryClick = onPrimaryClick;
		this.processing = processing;
		this.formArguments = formArguments;
		this.saveEnabled = saveEnabled;
		this.onSecondaryClick = onSecondaryClick;
	}

	@Override
	public final Object invoke(Object object) {
		Function0 onSecondaryClick = this.onSecondaryClick;
		// The call order differs from the constructor order. formArguments goes fifth, after
		// processing, and onSecondaryClick sits between saveEnabled and the state, so any
		// parameter edit must update both lists.
		return UsBankAccountFormArgumentsKtxKt.b(this.label, this.enabled, this.onPrimaryClick, this.processing, this.formArguments, this.saveEnabled, onSecondaryClick, (PrimaryButton.UIState)object);
	}
}
