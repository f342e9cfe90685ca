/*
 * Maps an integer variant to one BellenorRoute factory call and returns its result untyped, so
 * callers must cast it to whatever that factory yields. Most cases fetch a route's serializer. A
 * few fetch the child serializers of a route instead, so the same route can appear under two
 * consecutive numbers.
 */
package unnamed;

import com.bellenor.compose.nav.BellenorRoute;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that captures nothing but the variant, so one instance per variant can be reused. Each
 * call returns whatever the chosen BellenorRoute factory produces.
 */
public final class BellenorRouteFactory implements Function0 {
    /**
     * Chooses the factory call. Values 0 to 28 match the explicit cases below, and any other
     * value, negative or larger, behaves the same as 29.
     */
    public final int variant;

    public BellenorRouteFactory(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // The numbering is positional. Inserting a route in the middle would shift every later
        // number and change what existing callers holding those numbers receive.
        switch (this.variant) {
            case 0:
                result = BellenorRoute.NewGroupsDisabled.createSerializer();
                break;
            case 1:
                result = BellenorRoute.OnboardingMethod.createSerializer();
                break;
            case 2:
                result = BellenorRoute.OwnedClubs.createSerializer();
                break;
            case 3:
                result = BellenorRoute.OwnedMemberships.createSerializer();
                break;
            case 4:
                result = BellenorRoute.PaymentHistory.createSerializer();
                break;
            case 5:
                result = BellenorRoute.PaymentSettings.createSerializer();
                break;
            case 6:
                result = BellenorRoute.PickNewPrimaryEmail.createSerializer();
                break;
            // Variants 7 and 8 both target PostRecipientsDetail: 7 returns its child serializers
            // and 8 its own serializer. The same pairing repeats at 11/12 for SelectGroupActivity
            // and 13/14 for SelectGroupAge.
            case 7:
                result = BellenorRoute.PostRecipientsDetail.createChildSerializers();
                break;
            case 8:
                result = BellenorRoute.PostRecipientsDetail.createSerializer();
                break;
            case 9:
                result = BellenorRoute.PrivacyAndTerms.createSerializer();
                break;
            case 10:
                result = BellenorRoute.Recommend.createSerializer();
                break;
            case 11:
                result = BellenorRoute.SelectGroupActivity.createChildSerializers();
                break;
            case 12:
                result = BellenorRoute.SelectGroupActivity.createSerializer();
                break;
            case 13:
                result = BellenorRoute.SelectGroupAge.createChildSerializers();
                break;
            case 14:
                result = BellenorRoute.SelectGroupAge.createSerializer();
                break;
            case 15:
                result = BellenorRoute.SelectMainGroupCalendar.createSerializer();
                break;
            case 16:
                result = BellenorRoute.SelectOrganizationType.createSerializer();
                break;
            case 17:
                result = BellenorRoute.SelectPayoutSchedule.createSerializer();
                break;
            case 18:
                result = BellenorRoute.SelectTimeZone.createSerializer();
                break;
            case 19:
                result = BellenorRoute.ServerOfflineDialog.createSerializer();
                break;
            case 20:
                result = BellenorRoute.SetupProfileBirthDate.createSerializer();
                break;
            case 21:
                result = BellenorRoute.SetupProfileName.createSerializer();
                break;
            case 22:
                result = BellenorRoute.SetupProfilePhoto.createSerializer();
                break;
            case 23:
                result = BellenorRoute.SetupProfileTimeZone.createSerializer();
                break;
            case 24:
                result = BellenorRoute.ShareInfoWithEcb.createSerializer();
                break;
            case 25:
                result = BellenorRoute.BellenorRecipientsDetail.createSerializer();
                break;
            case 26:
                result = BellenorRoute.TesterSettings.createSerializer();
                break;
            case 27:
                result = BellenorRoute.ValidateCodeToRegister.createSerializer();
                break;
            case 28:
                result = BellenorRoute.VerifyTfaToRegister.createSerializer();
                break;
            // Reached by 29 and by every value the cases above miss. An out-of-range variant such
            // as -1 or 40 therefore still returns the ViewIProfile serializer rather than failing.
            default:
                result = BellenorRoute.ViewIProfile.createSerializer();
                break;
        }
        return result;
    }
}
