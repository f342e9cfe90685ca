/*
 * Sets up a cashback tip screen whose recipients are the group's admins. When the group loads, its
 * memberships are scanned, and those that are admins, not pending, not blocked, have a profile and
 * are not the current user become the recipients. The rest of the screen's behavior comes from the
 * base tip activity.
 */
package com.bellenor.view.activities;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Group3;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.HelpCenter;

import java.util.ArrayList;
import java.util.List;

public class BonusGroupSelectAdminsToTipActivity extends BaseGroupTipActivity {

    @Override
    protected void trackScreenView() {
        super.trackScreenView();
        BellenorAnalytics.getInstance().trackEvent("Tip admins screen", "trackingInfo", getTrackingInfo());
    }

    @Override
    protected String getTipDefaultText() {
        Group group = getGroup();
        // A group that has not loaded yields an empty name in the default text instead of a
        // failure.
        return getString(R.string.bonus_groups_tip_admin_default_text, (group != null) ? group.getName() : "", HelpCenter.getArticleUrl("k7n9lo88ma"));
    }

    @Override
    protected ContentType getPaymentType() {
        return ContentType.CASHBACK;
    }

    @Override
    protected String getNavigationTitle() {
        return getString(R.string.bonus_groups_tip_admin_navigation_title);
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    protected void onGroupLoaded(Group3 group) {
        super.onGroupLoaded(group);
        List<Membership> selected = new ArrayList<>();
        if (group.getMemberships() != null) {
            for (Membership member : group.getMemberships()) {
                if (member.isAdmin() && !member.isPending() && !member.isBlocked() && member.hasProfile() && !member.isSelf()) {
                    selected.add(member);
                }
            }
        }
        // No contacts are chosen here, so the second argument is null, and a group without
        // memberships passes an empty list.
        setRecipients(selected, null);
    }
}
