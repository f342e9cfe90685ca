/*
 * Sends a click to one of thirty static handlers spread over activities, fragments, views,
 * adapters, a dialog and library widgets, using an untyped target and an integer selector fixed at
 * construction. Storing the target as Object lets one listener class serve all these owners, and
 * onClick casts it back to the type the chosen handler needs. The selector and target must be
 * chosen together: a target of the wrong type fails with ClassCastException when clicked, not when
 * the router is built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bellenor.view.activities.CreateAdminActivity;
import com.bellenor.view.activities.CreateGroupFileActivity;
import com.bellenor.view.activities.CreateGroupLinkActivity;
import com.bellenor.view.activities.CreateMemberActivity;
import com.bellenor.view.activities.CreateSubgroupActivity;
import com.bellenor.view.activities.DeletePaymentConfirmationActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.bellenor.view.activities.EditAdminActivity;
import com.bellenor.view.activities.EditMemberActivity;
import com.bellenor.view.activities.EditMemberFieldDateActivity;
import com.bellenor.view.activities.FullscreenAdvertActivity;
import com.bellenor.view.activities.GroupMembersActivity;
import com.bellenor.view.activities.GuardianEditActivity;
import com.bellenor.view.activities.ImportFromExcelActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.MatchPollWinnerActivity;
import com.bellenor.view.adapters.lineup.LineupPlayerAdapter;
import com.bellenor.view.adapters.spondpage.ImageFrameAdapter;
import com.bellenor.view.dialogs.EventInviteGuardiansTipDialog;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.fundraising.FundraisingFragment;
import com.bellenor.view.widgets.ClubPaymentRespondentsView;
import com.bellenor.view.widgets.ContactPointsView;
import com.bellenor.view.widgets.GroupOnboardingCardsView;
import com.bellenor.view.widgets.GroupRolesView;
import com.bellenor.view.widgets.GuardianItemView;
import com.usercentrics.sdk.ui.popup.LanguagePopup;
import com.vanniktech.emoji.internal.EmojiImageView;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import java.util.Set;

public final class ViewClickRouter implements View.OnClickListener {

    /**
     * Values 0 to 28 pick their own case; every other value reaches
     * MatchPollWinnerActivity.onViewClicked.
     */
    public final int selector;
    /**
     * Usually the handler's owner, but a plain ViewGroup for case 23 and a Set for case 28. Its
     * type is only enforced by the cast in onClick.
     */
    public final Object target;

    /**
     * Nothing here checks that the target's type suits the selector.
     */
    public ViewClickRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Each case casts the target, calls the handler with it and the clicked view, then
                // returns, so no case falls through into the next.
                ClubPaymentRespondentsView.onViewClicked((ClubPaymentRespondentsView) obj, view);
                return;
            case 1:
                ContactPointsView.onViewClicked((ContactPointsView) obj, view);
                return;
            case 2:
                CreateAdminActivity.onViewClicked((CreateAdminActivity) obj, view);
                return;
            case 3:
                CreateGroupFileActivity.onViewClicked((CreateGroupFileActivity) obj, view);
                return;
            case 4:
                CreateGroupLinkActivity.onViewClicked((CreateGroupLinkActivity) obj, view);
                return;
            case 5:
                CreateMemberActivity.onViewClicked((CreateMemberActivity) obj, view);
                return;
            case 6:
                CreateSubgroupActivity.onViewClicked((CreateSubgroupActivity) obj, view);
                return;
            case 7:
                DeletePaymentConfirmationActivity.onViewClicked((DeletePaymentConfirmationActivity) obj, view);
                return;
            case 8:
                DeletePollConfirmationActivity.onViewClicked((DeletePollConfirmationActivity) obj, view);
                return;
            case 9:
                EditAdminActivity.onViewClicked((EditAdminActivity) obj, view);
                return;
            case 10:
                EditMemberActivity.onViewClicked((EditMemberActivity) obj, view);
                return;
            case 11:
                EditMemberFieldDateActivity.onViewClicked((EditMemberFieldDateActivity) obj, view);
                return;
            case 12:
                // Cases 12, 25 and 26 call library classes (EmojiImageView,
                // IntercomCarouselActivity, LanguagePopup) through their short-named members. As
                // in every other case, the view is forwarded and the router returns right after.
                EmojiImageView.a((EmojiImageView) obj, view);
                return;
            case 13:
                EventInviteGuardiansTipDialog.onViewClicked((EventInviteGuardiansTipDialog) obj, view);
                return;
            case 14:
                FullscreenAdvertActivity.onViewClicked((FullscreenAdvertActivity) obj, view);
                return;
            case 15:
                FundraisingFragment.onViewClicked((FundraisingFragment) obj, view);
                return;
            case 16:
                GroupMembersActivity.onViewClicked((GroupMembersActivity) obj, view);
                return;
            case 17:
                GroupOnboardingCardsView.onViewClicked((GroupOnboardingCardsView) obj, view);
                return;
            case 18:
                GroupRolesView.onViewClicked((GroupRolesView) obj, view);
                return;
            case 19:
                GuardianEditActivity.onViewClicked((GuardianEditActivity) obj, view);
                return;
            case 20:
                GuardianItemView.onViewClicked((GuardianItemView) obj, view);
                return;
            case 21:
                HomeFragment.onViewClicked((HomeFragment) obj, view);
                return;
            case 22:
                // Cases 22 and 23 both land in ImageFrameAdapter. Case 22 expects the adapter
                // itself as target, while 23 casts the target to ViewGroup and passes it to
                // onContainerClicked.
                ImageFrameAdapter.onFrameClicked((ImageFrameAdapter) obj, view);
                return;
            case 23:
                ImageFrameAdapter.onContainerClicked((ViewGroup) obj, view);
                return;
            case 24:
                ImportFromExcelActivity.onViewClicked((ImportFromExcelActivity) obj, view);
                return;
            case 25:
                IntercomCarouselActivity.r((IntercomCarouselActivity) obj, view);
                return;
            case 26:
                LanguagePopup.a((LanguagePopup) obj, view);
                return;
            case 27:
                LineupPlayerAdapter.onViewClicked((LineupPlayerAdapter) obj, view);
                return;
            case 28:
                // Here the target is a Set, not an activity; MainActivity.onViewClicked receives
                // that set and the view.
                MainActivity.onViewClicked((Set) obj, view);
                return;
            default:
                // The default also catches selectors outside 0 to 28, so a mistyped selector shows
                // up as a ClassCastException unless the target happens to be a
                // MatchPollWinnerActivity.
                MatchPollWinnerActivity.onViewClicked((MatchPollWinnerActivity) obj, view);
                return;
        }
    }
}
