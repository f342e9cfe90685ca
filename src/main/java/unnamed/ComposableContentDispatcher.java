/*
 * Packs a modifier, a string and two integers into a Compose content function of (Composer,
 * changed flags). On invoke it forwards all six values to one of twelve static composable
 * functions across several UI libraries and app screens. caseIndex selects the target: the
 * four-argument constructor fixes it to 5, while the five-argument constructor accepts any index.
 * Every branch casts the runtime arguments the same way and passes them in the same order, so only
 * the target differs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowFieldRowsKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.link.ui.wallet.BankIconKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.ErrorMessageKt;
import com.stripe.android.ui.core.elements.H4TextKt;
import com.stripe.android.uicore.elements.FormLabelKt;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.jvm.functions.Function2;

public final class ComposableContentDispatcher implements Function2 {
/**
 * This is final and set by whichever constructor runs. It decides the branch on every invoke.
 */
public final int caseIndex;
public final Modifier modifier;
public final String text;
/**
 * textId is passed unchanged as the third argument of every target, and extraId as the fourth.
 * Their meaning is defined by each target, not here.
 */
public final int textId;
public final int extraId;

// Always dispatches to HeaderMenuItemRowKt.c
public ComposableContentDispatcher(Modifier modifier, String text, int textId, int extraId) {
this.caseIndex = 5;
this.modifier = modifier;
this.text = text;
this.textId = textId;
this.extraId = extraId;
}

@Override
public final Object invoke(Object composerArg, Object changedArg) {
int caseIndex = this.caseIndex;
Modifier modifier = this.modifier;
String text = this.text;
int textId = this.textId;
int extraId = this.extraId;
Object result;
// Indexes 0 to 10 map one-to-one onto the cases below. Any value outside that range, such as 11 or
// -1, reaches USBankAccountFormKt.c in the default branch.
switch(caseIndex) {
case 0: {
Composer composer = (Composer)composerArg;
// Unboxing throws NullPointerException on a null changedArg and ClassCastException on a
// non-Integer. The same happens in every branch.
int changed = (Integer)changedArg;
result = BankIconKt.a(modifier, text, textId, extraId, composer, changed);
break;
}
case 1: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = DayDividerKt.b(modifier, text, textId, extraId, composer, changed);
break;
}
case 2: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = ErrorMessageKt.a(modifier, text, textId, extraId, composer, changed);
break;
}
case 3: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = FormLabelKt.a(modifier, text, textId, extraId, composer, changed);
break;
}
case 4: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = H4TextKt.a(modifier, text, textId, extraId, composer, changed);
break;
}
case 5: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = HeaderMenuItemRowKt.c(modifier, text, textId, extraId, composer, changed);
break;
}
case 6: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = LinkInlineSignupFieldsKt.i(modifier, text, textId, extraId, composer, changed);
break;
}
case 7: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = SelectCountryScreenKt.invokeSelectedCountryHeader(modifier, text, textId, extraId, composer, changed);
break;
}
case 8: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = SignupGroupFlowFieldRowsKt.fieldRowContent(modifier, text, textId, extraId, composer, changed);
break;
}
case 9: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = SpecialNoticeKt.b(modifier, text, textId, extraId, composer, changed);
break;
}
case 10: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = TeamIntroKt.a(modifier, text, textId, extraId, composer, changed);
break;
}
default: {
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = USBankAccountFormKt.c(modifier, text, textId, extraId, composer, changed);
}
}

// The target's result is returned as is, so the caller sees exactly what that composable returned.
return result;
}

/**
 * This constructor takes text before modifier, the reverse of the four-argument constructor.
 * Because String and Modifier are distinct types, swapping them does not compile.
 */
public ComposableContentDispatcher(String text, Modifier modifier, int textId, int extraId, int caseIndex) {
this.caseIndex = caseIndex;
this.text = text;
this.modifier = modifier;
this.textId = textId;
this.extraId = extraId;
}
}
