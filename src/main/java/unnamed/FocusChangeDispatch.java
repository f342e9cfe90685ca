/*
 * Turns one stored view-related object into a View.OnFocusChangeListener. On each focus change it
 * hands that object, the view and the new focus state to one of nine static handlers picked by
 * classId. The stored target is typed Object and cast per case, so it must match the handler for
 * the chosen classId, for example an EditText array for classId 5.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSalesPageActivity;
import com.bellenor.view.widgets.EditScoreView;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public final class FocusChangeDispatch implements View.OnFocusChangeListener {
    // Selects which focus handler onFocusChange() forwards to
    public final int classId;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.classId;
        Object object = this.target;
        // Label order does not matter here: default catches every value outside 0 to 7, so classId
        // 8 or -1 goes to StripeEditText.a. classId 7 breaks out of the switch and reaches the
        // ExpiryDateEditText call below it.
        switch (i) {
            default:
                StripeEditText.a((StripeEditText)object, view, hasFocus);
                return;
            case 0:
                CampaignComposeSalesPageActivity.onSalesTextFocusChanged((TextInputEditText)object, view, hasFocus);
                return;
            case 1:
                CardFormView.e((CardFormView)object, view, hasFocus);
                return;
            case 2:
                CardNumberEditText.h((CardNumberEditText)object, view, hasFocus);
                return;
            case 3:
                CountryTextInputLayout.e((CountryTextInputLayout)object, view, hasFocus);
                return;
            case 4:
                CvcEditText.c((CvcEditText)object, view, hasFocus);
                return;
            case 5:
                DateSelector.a((EditText[])object, view, hasFocus);
                return;
            case 6:
                EditScoreView.onScoreFocusChanged((EditScoreView)object, view, hasFocus);
                return;
            case 7:
                break;
        }
        ExpiryDateEditText.d((ExpiryDateEditText)object, view, hasFocus);
    }

    /**
     * The target is stored without a type check, so a mismatch with classId surfaces only at the
     * first focus change.
     */
    public FocusChangeDispatch(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
