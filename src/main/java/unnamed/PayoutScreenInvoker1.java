/*
 * Binds the arguments for one of two screen callbacks into a single-argument function, so the
 * remaining value can be supplied when it is invoked. Kind 0 gathers an editing payout account, a
 * callback and ten MutableState holders, and forwards them with a Boolean to
 * CreatePayoutAccountFlow3ScreenKt.onAccountFieldsSubmitted. Kind 1 gathers a list, maps,
 * resources and callbacks, and forwards them with a LazyListScope to the recipients detail
 * screen's registrationTabContent. The shared Object slots hold different types for each kind, so
 * each branch casts them back.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PayoutScreenInvoker1 implements Function1 {
	public final int kind;
	/**
	 * Holds the UiEditingPayoutAccount for kind 0 but the List for kind 1, despite its name.
	 */
	public final Object account;
	public final Object slot3;
	public final Object slot6;
	public final Object slot5;
	public final Object slot9;
	public final Object slot1;
	public final Object slot8;
	public final Object slot10;
	public final Object slot7;
	public final Object slot4;
	public final Function2 callback;
	public final Object slot2;

	public PayoutScreenInvoker1(UiEditingPayoutAccount account, Function2 callback, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10) {
		this.kind = 0;
		this.account = account;
		this.callback = callback;
		this.slot1 = state1;
		this.slot2 = state2;
		this.slot3 = state3;
		this.slot4 = state4;
		this.slot5 = state5;
		this.slot6 = state6;
		this.slot7 = state7;
		this.slot8 = state8;
		this.slot9 = state9;
		this.slot10 = state10;
	}

	/**
	 * invoke reads slot1 through slot10 back in this same parameter order, so reordering
	 * parameters without updating the casts causes ClassCastException.
	 */
	public PayoutScreenInvoker1(Function2 callback, List list, Bellenor bellenor, Resources resources, Map firstMap, Currency currency, Map secondMap, Map thirdMap, GroupMemberFieldsDef groupMemberFieldsDef, MemberDetailsSelection memberDetailsSelection, Function1 function, StartStopCallback startStopCallback) {
		this.kind = 1;
		this.callback = callback;
		this.account = list;
		this.slot1 = bellenor;
		this.slot2 = resources;
		this.slot3 = firstMap;
		this.slot4 = currency;
		this.slot5 = secondMap;
		this.slot6 = thirdMap;
		this.slot7 = groupMemberFieldsDef;
		this.slot8 = memberDetailsSelection;
		this.slot9 = function;
		this.slot10 = startStopCallback;
	}

	@Override
	public final Object invoke(Object object) {
		int kind = this.kind;
		Object slot10 = this.slot10;
		Object slot9 = this.slot9;
		Object slot8 = this.slot8;
		Object slot7 = this.slot7;
		Object slot6 = this.slot6;
		Object slot5 = this.slot5;
		Object slot4 = this.slot4;
		Object slot3 = this.slot3;
		Object slot2 = this.slot2;
		Object slot1 = this.slot1;
		Object account = this.account;
		switch (kind) {
			// Reached for kind 0 and for any value other than 1. The invocation argument must be a
			// Boolean, and the ten states are passed in slot order.
			default: {
				return CreatePayoutAccountFlow3ScreenKt.onAccountFieldsSubmitted((UiEditingPayoutAccount)account, this.callback, (MutableState)slot1, (MutableState)slot2, (MutableState)slot3, (MutableState)slot4, (MutableState)slot5, (MutableState)slot6, (MutableState)slot7, (MutableState)slot8, (MutableState)slot9, (MutableState)slot10, (Boolean)object);
			}
			case 1: {
				// Kind 1 expects to be invoked with a LazyListScope, which goes last, after all
				// captured values.
				LazyListScope lazyListScope = (LazyListScope)object;
				return BellenorRecipientsDetailScreenKt.registrationTabContent(this.callback, (List)account, (Bellenor)slot1, (Resources)slot2, (Map)slot3, (Currency)slot4, (Map)slot5, (Map)slot6, (GroupMemberFieldsDef)slot7, (MemberDetailsSelection)slot8, (Function1)slot9, (StartStopCallback)slot10, lazyListScope);
			}
		}
	}
}
