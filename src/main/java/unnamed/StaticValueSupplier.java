/*
 * Produces one of thirty fixed values when invoked, chosen by kind alone since the object stores
 * nothing else. Most are route serializers; the rest are a date formatter, a player cache, a
 * dismiss callback, a no-op menu callback and two observation flags.
 */
package unnamed;

public final class StaticValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * Each call runs the callee again and nothing is kept between calls. Whether the same object
     * comes back each time depends only on the callee, not on this class.
     */
    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                // Kinds 0 to 5 cover the non-route values; kinds 6 onward return serializers for
                // route types.
                return com.bellenor.view.widgets.BellenorPagingItemView.getDefaultDatetimeFormatter();
            case 1:
                return com.bellenor.feature.media.ui.player.BellenorPlayer.createSingletonCache();
            case 2:
                return com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt.onDismissRequest();
            // Kinds 3 and 4 return primitive booleans boxed by Boolean.valueOf so they fit the
            // Object return type.
            case 3:
                return java.lang.Boolean.valueOf(com.bellenor.sdk.data.repository.BellenorRepositoryImpl.shouldObserveBellenor());
            case 4:
                return java.lang.Boolean.valueOf(com.bellenor.sdk.data.repository.BellenorRepositoryImpl.isCommentThreadObserved());
            case 5:
                return com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt.noOp();
            // Route kinds 6 to 28 and the default follow route names in alphabetical order:
            // AcceptTerms is 6, Login is 28 and Me is the default.
            case 6:
                return com.bellenor.compose.nav.BellenorRoute.AcceptTerms.createSerializer();
            case 7:
                return com.bellenor.compose.nav.BellenorRoute.AddEmail.createSerializer();
            case 8:
                return com.bellenor.compose.nav.BellenorRoute.BindPhoneNumber.createSerializer();
            case 9:
                return com.bellenor.compose.nav.BellenorRoute.CalendarSettings.createSerializer();
            case 10:
                return com.bellenor.compose.nav.BellenorRoute.Celebration.createSerializer();
            case 11:
                return com.bellenor.compose.nav.BellenorRoute.ChangePassword.createSerializer();
            case 12:
                return com.bellenor.compose.nav.BellenorRoute.ChangeProfileGender.createSerializer();
            case 13:
                return com.bellenor.compose.nav.BellenorRoute.ChangeProfileName.createSerializer();
            case 14:
                return com.bellenor.compose.nav.BellenorRoute.ChangeProfileTimezone.createSerializer();
            case 15:
                return com.bellenor.compose.nav.BellenorRoute.ContactInformation.createSerializer();
            case 16:
                return com.bellenor.compose.nav.BellenorRoute.CreateAccountStep1.createSerializer();
            case 17:
                return com.bellenor.compose.nav.BellenorRoute.CreateChatStep1.createSerializer();
            case 18:
                return com.bellenor.compose.nav.BellenorRoute.CreateGroupAlmostDone.createSerializer();
            case 19:
                return com.bellenor.compose.nav.BellenorRoute.DeleteAccount.createSerializer();
            case 20:
                return com.bellenor.compose.nav.BellenorRoute.DeleteAccountConfirm.createSerializer();
            case 21:
                return com.bellenor.compose.nav.BellenorRoute.EditSecurity.createSerializer();
            case 22:
                return com.bellenor.compose.nav.BellenorRoute.EnableTfa.createSerializer();
            case 23:
                return com.bellenor.compose.nav.BellenorRoute.EnterGroupCode.createSerializer();
            case 24:
                return com.bellenor.compose.nav.BellenorRoute.GetStarted.createSerializer();
            // InputGroupName appears twice: kind 25 returns its nested serializer and kind 26
            // returns its own serializer.
            case 25:
                return com.bellenor.compose.nav.BellenorRoute.InputGroupName.createNestedSerializer();
            case 26:
                return com.bellenor.compose.nav.BellenorRoute.InputGroupName.createSerializer();
            case 27:
                return com.bellenor.compose.nav.BellenorRoute.Licenses.createSerializer();
            case 28:
                return com.bellenor.compose.nav.BellenorRoute.Login.createSerializer();
            // Kind 29, and any value outside 0 to 28, returns the Me route serializer.
            default:
                return com.bellenor.compose.nav.BellenorRoute.Me.createSerializer();
        }
    }

    /**
     * The kind is not range-checked, so an unknown value yields the Me serializer rather than an
     * error.
     */
    public StaticValueSupplier(int i) {
        this.kind = i;
    }
}
