/*
 * Builds one step of the main page action chain for a MainActivity, with the id choosing which of
 * nine factory methods in MainPageActionChain runs. Each invoke calls the factory again, and this
 * class stores no result.
 */
package unnamed;

import com.bellenor.view.actions.chain.MainPageActionChain;
import com.bellenor.view.activities.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainPageActionChainAction implements Function0 {
    public final int id;
    public final MainActivity activity;
    
    @Override
    public final Object invoke() {
        // Ids map as follows: 0 intro, 1 update, 2 rating, 3 permission, 4 invite, 5 payment, 6
        // notification, 7 consent. The id is only a lookup key, and this class imposes no order on
        // when the steps run.
        switch (this.id) {
            case 0: {
                return MainPageActionChain.createIntroAction(this.activity);
            }
            case 1: {
                return MainPageActionChain.createUpdateAction(this.activity);
            }
            case 2: {
                return MainPageActionChain.createRatingAction(this.activity);
            }
            case 3: {
                return MainPageActionChain.createPermissionAction(this.activity);
            }
            case 4: {
                return MainPageActionChain.createInviteAction(this.activity);
            }
            case 5: {
                return MainPageActionChain.createPaymentAction(this.activity);
            }
            case 6: {
                return MainPageActionChain.createNotificationAction(this.activity);
            }
            case 7: {
                return MainPageActionChain.createConsentAction(this.activity);
            }
            // Id 8 and every id outside 0 to 7 land here and create the profile action.
            default: {
                return MainPageActionChain.createProfileAction(this.activity);
            }
        }
    }
    
    public MainPageActionChainAction(final MainActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }
}
