/*
 * Packs the arguments for one of six fixed calls into a single two-argument function object, so
 * the call can run later with a Composer and an int supplied by the caller. Each constructor
 * stores its arguments in the shared argN and changed fields and records its case in caseIndex.
 * invoke switches on caseIndex, casts each field back to the type that constructor took, and
 * forwards the fields in the order the constructor received them, followed by the Composer and the
 * unboxed int. The result is whatever the selected call returns.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.PaymentResponseType;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and set once in a constructor, so one instance can be invoked repeatedly
 * with the same captured arguments.
 */
public final class ComposableSwitchLambda implements Function2 {
    /**
     * Selects the branch of invoke. Each constructor hard-codes a value from 0 to 5, and 5 is
     * served by the default branch.
     */
    public final int caseIndex;
    /**
     * These are shared slots whose static type differs per case (arg1 is a String for case 0 but a
     * Modifier for case 1), so a slot's value only has meaning together with caseIndex.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * Plain ints captured with the objects and passed to the target call untouched. In case 1,
     * changed sits among the object arguments rather than after them.
     */
    public final int changed;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final Object arg10;
    public final Object arg11;
    public final int changed1;
    public final int changed2;

    /**
     * Case 0 maps parameters to slots out of numeric order: the fourth parameter goes to arg7 and
     * the fifth to arg4. invoke reads the slots back in this same order, so ActionDialogKt.j sees
     * the constructor's parameter order.
     */
    public ComposableSwitchLambda(String arg1, String arg2, String arg3, Function0 arg7, String arg4,
            Function0 arg8, String arg5, Function0 arg9, String arg6, Function0 arg10, Function0 arg11, int changed, int changed1, int changed2) {
        this.caseIndex = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg7 = arg7;
        this.arg4 = arg4;
        this.arg8 = arg8;
        this.arg5 = arg5;
        this.arg9 = arg9;
        this.arg6 = arg6;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Case 1 keeps parameters one to one with slot numbers, with changed placed after arg6 just as
     * it is in the forwarded call.
     */
    public ComposableSwitchLambda(Modifier arg1, Long arg2, Function1 arg3, CalendarModel arg4, Function2 arg5,
            Function2 arg6, int changed, DateInputValidator arg7, DateInputFormat arg8, Locale arg9, DatePickerColors arg10, FocusRequester arg11, int changed1, int changed2) {
        this.caseIndex = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changed = changed;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Case 2 stores the NavHostController in arg3 and the first String in arg1. invoke passes arg3
     * first, so the order NavHostKt.n receives matches this constructor.
     */
    public ComposableSwitchLambda(NavHostController arg3, String arg1, Modifier arg4, Alignment arg5, String arg2,
            Function1 arg6, Function1 arg7, Function1 arg8, Function1 arg9, Function1 arg10, Function1 arg11, int changed, int changed1, int changed2) {
        this.caseIndex = 2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Case 3 puts Post in arg3, List in arg4, Set in arg5 and the two Strings in arg1 and arg2.
     * Any change here must be mirrored in the case 3 casts in invoke, or those casts throw
     * ClassCastException.
     */
    public ComposableSwitchLambda(Post arg3, List arg4, Set arg5, String arg1, Integer arg6,
            String arg2, Currency arg7, Function1 arg8, Function1 arg9, Function1 arg10, Function1 arg11, int changed, int changed1, int changed2) {
        this.caseIndex = 3;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg1 = arg1;
        this.arg6 = arg6;
        this.arg2 = arg2;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Case 4 places its two Function0 parameters in arg7 and arg8, and the Function1 and Function2
     * values fill the other slots.
     */
    public ComposableSwitchLambda(PaymentPost arg1, Set arg2, PaymentResponseType arg3, Function1 arg4, Function0 arg7,
            Function1 arg5, Function1 arg6, Function2 arg9, Function2 arg10, Function1 arg11, Function0 arg8, int changed, int changed1, int changed2) {
        this.caseIndex = 4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg7 = arg7;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg8 = arg8;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Case 5 is reached through the default branch of invoke. The last Function0 is stored in
     * arg7, while the Function1 values fill arg6, arg8, arg9 and arg11.
     */
    public ComposableSwitchLambda(String arg1, PayoutAccount arg2, List arg3, Long arg4, CurrencyViewModel arg5,
            Function1 arg6, Function1 arg8, Function1 arg9, Function2 arg10, Function1 arg11, Function0 arg7, int changed, int changed1, int changed2) {
        this.caseIndex = 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg7 = arg7;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer. A wrong type throws ClassCastException and
     * a null p2 throws NullPointerException on unboxing, before the target runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                return ActionDialogKt.j((String) this.arg1, (String) this.arg2, (String) this.arg3, (Function0) this.arg7, (String) this.arg4, (Function0) this.arg8, (String) this.arg5, (Function0) this.arg9, (String) this.arg6, (Function0) this.arg10, (Function0) this.arg11, changed, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DateInputKt.e((Modifier) this.arg1, (Long) this.arg2, (Function1) this.arg3, (CalendarModel) this.arg4, (Function2) this.arg5, (Function2) this.arg6, changed, (DateInputValidator) this.arg7, (DateInputFormat) this.arg8, (Locale) this.arg9, (DatePickerColors) this.arg10, (FocusRequester) this.arg11, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return NavHostKt.n((NavHostController) this.arg3, (String) this.arg1, (Modifier) this.arg4, (Alignment) this.arg5, (String) this.arg2, (Function1) this.arg6, (Function1) this.arg7, (Function1) this.arg8, (Function1) this.arg9, (Function1) this.arg10, (Function1) this.arg11, changed, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return PostRecipientsDetailScreenKt.t((Post) this.arg3, (List) this.arg4, (Set) this.arg5, (String) this.arg1, (Integer) this.arg6, (String) this.arg2, (Currency) this.arg7, (Function1) this.arg8, (Function1) this.arg9, (Function1) this.arg10, (Function1) this.arg11, changed, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return PostRecipientsDetailScreenKt.K((PaymentPost) this.arg1, (Set) this.arg2, (PaymentResponseType) this.arg3, (Function1) this.arg4, (Function0) this.arg7, (Function1) this.arg5, (Function1) this.arg6, (Function2) this.arg9, (Function2) this.arg10, (Function1) this.arg11, (Function0) this.arg8, changed, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
            // Any caseIndex other than 0 to 4 lands here. Since the constructors only set 0
            // through 5, this branch serves case 5.
            default:
                return ViewPayoutAccountScreenKt.h((String) this.arg1, (PayoutAccount) this.arg2, (List) this.arg3, (Long) this.arg4, (CurrencyViewModel) this.arg5, (Function1) this.arg6, (Function1) this.arg8, (Function1) this.arg9, (Function2) this.arg10, (Function1) this.arg11, (Function0) this.arg7, changed, changed1, changed2, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
