/*
 * Maps an index fixed at construction to one of thirty no-argument static methods on
 * CreatePayoutAccountFlow1ScreenKt and CreatePayoutAccountFlow2ScreenKt, so that one Function0
 * class can stand in for many lambdas. Indices 0 and 1 go to the first class and every other index
 * to the second. invoke calls the chosen method again on every call and returns its result.
 */
package unnamed;

import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Its only state is the index, so two instances with equal indices call the same method.
 */
public final class PayoutScreenSupplier implements Function0 {
    /**
     * Values 0 to 28 select a specific method, and any other value, negatives included, selects
     * createInitialState.
     */
    public final int dispatchIndex;

    @Override
    public final Object invoke() {
        // The result comes back as a raw Object, so the caller must cast it to whatever the chosen
        // method produces. A mismatch surfaces only at that cast.
        switch (dispatchIndex) {
            case 0: {
                return CreatePayoutAccountFlow1ScreenKt.newFalseBooleanState3();
            }
            case 1: {
                return CreatePayoutAccountFlow1ScreenKt.newFalseBooleanState();
            }
            case 2: {
                return CreatePayoutAccountFlow2ScreenKt.createInputState();
            }
            case 3: {
                return CreatePayoutAccountFlow2ScreenKt.createTaxIdState();
            }
            case 4: {
                return CreatePayoutAccountFlow2ScreenKt.createIbanState();
            }
            case 5: {
                return CreatePayoutAccountFlow2ScreenKt.createTrustState();
            }
            case 6: {
                return CreatePayoutAccountFlow2ScreenKt.createDocumentState();
            }
            case 7: {
                return CreatePayoutAccountFlow2ScreenKt.createCompanyState();
            }
            case 8: {
                return CreatePayoutAccountFlow2ScreenKt.createPhoneState();
            }
            case 9: {
                return CreatePayoutAccountFlow2ScreenKt.createLongState();
            }
            case 10: {
                return CreatePayoutAccountFlow2ScreenKt.createFieldState();
            }
            case 11: {
                return CreatePayoutAccountFlow2ScreenKt.createFlagState();
            }
            // Indices 12, 21, 27 and 28 reach methods named as event handlers rather than state
            // creators, but their return values are passed back unchanged like every other branch.
            case 12: {
                return CreatePayoutAccountFlow2ScreenKt.onRetryClicked();
            }
            case 13: {
                return CreatePayoutAccountFlow2ScreenKt.createDefaultState();
            }
            case 14: {
                return CreatePayoutAccountFlow2ScreenKt.createDobState();
            }
            case 15: {
                return CreatePayoutAccountFlow2ScreenKt.createPostalState();
            }
            case 16: {
                return CreatePayoutAccountFlow2ScreenKt.createWebsiteState();
            }
            case 17: {
                return CreatePayoutAccountFlow2ScreenKt.createSelectionState();
            }
            case 18: {
                return CreatePayoutAccountFlow2ScreenKt.createVerificationState();
            }
            case 19: {
                return CreatePayoutAccountFlow2ScreenKt.createEmailState();
            }
            case 20: {
                return CreatePayoutAccountFlow2ScreenKt.createTextState();
            }
            case 21: {
                return CreatePayoutAccountFlow2ScreenKt.onScreenStarted();
            }
            case 22: {
                return CreatePayoutAccountFlow2ScreenKt.createNameState();
            }
            case 23: {
                return CreatePayoutAccountFlow2ScreenKt.createAddressState2();
            }
            case 24: {
                return CreatePayoutAccountFlow2ScreenKt.createAddressState();
            }
            case 25: {
                return CreatePayoutAccountFlow2ScreenKt.createOwnerState();
            }
            case 26: {
                return CreatePayoutAccountFlow2ScreenKt.createAgreementState();
            }
            case 27: {
                return CreatePayoutAccountFlow2ScreenKt.onBackPressed();
            }
            case 28: {
                return CreatePayoutAccountFlow2ScreenKt.onDialogDismissed();
            }
            // Handles index 29 and also every value outside 0 to 28.
            default: {
                return CreatePayoutAccountFlow2ScreenKt.createInitialState();
            }
        }
    }

    /**
     * The index is stored without a range check, so an out-of-range value does not fail here but
     * selects the default branch on each invoke.
     */
    public PayoutScreenSupplier(int i) {
        this.dispatchIndex = i;
    }
}
