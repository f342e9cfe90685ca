/*
 * Builds the contact details shown for one profile, keyed by its profile gid string, from data
 * held on the device. When `Self.check` accepts the key, the result is always visible and is
 * filled from the signed-in user's own phone number, primary email and alternate emails. For any
 * other key, it reads membership and guardian rows whose contact info is visible for that gid and
 * collects their phone numbers and emails. The loader hands `DataFetcherImpl::new` to its base
 * class, so each key gets its own fetcher whose `loadData` does this work.
 */
package com.bellenor.controller.loaders;

import android.text.TextUtils;

import com.bellenor.loader.LocalLoader;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.session.SessionManager;

import java.util.List;

public class LocalProfileContactInfoLoader extends LocalLoader<String, Profile.ContactInfo> {

    public interface Listener extends LocalLoader.Listener<String, Profile.ContactInfo> {
    }

    /**
     * Matches rows whose ci_visible column is true and whose profile_gid equals the one bound
     * argument; the guardian selection is the same text and both queries bind the same key array.
     */
    private static final String MEMBERSHIP_SELECTION = "ci_visible AND profile_gid=?";
    private static final String GUARDIAN_SELECTION = "ci_visible AND profile_gid=?";

    public LocalProfileContactInfoLoader(Listener listener) {
        // The factory builds one `DataFetcherImpl` per requested key string.
        super(String.class, Profile.ContactInfo.class, "profile-contact-info", 0, DataFetcherImpl::new, listener);
    }

    private static class DataFetcherImpl extends AbstractDataFetcher<Profile.ContactInfo> {

        private final String key;

        public DataFetcherImpl(String key) {
            this.key = key;
        }

        @Override
        public Profile.ContactInfo loadData() throws Exception {
            Profile.ContactInfo contactInfo = new Profile.ContactInfo();
            // Own-profile branch: visibility is set to true even when no phone number or email
            // ends up being added.
            if (Self.check(key)) {
                contactInfo.setVisible(true);
                MyProfile myProfile = Me.getMyProfile();
                // Empty or null phone and primary email are skipped here, but alternate emails
                // below are added as given.
                if (!TextUtils.isEmpty(myProfile.getPhoneNumber())) {
                    contactInfo.addPhoneNumber(myProfile.getPhoneNumber());
                }
                if (!TextUtils.isEmpty(myProfile.getEmail())) {
                    contactInfo.addEmail(myProfile.getEmail());
                }
                // Alternate emails are read through `SessionManager.INSTANCE` rather than `Me`; a
                // null list adds nothing.
                List<String> alternateEmails = SessionManager.INSTANCE.getMyProfile().getAlternateEmails();
                if (alternateEmails != null) {
                    for (String alternateEmail : alternateEmails) {
                        contactInfo.addEmail(alternateEmail);
                    }
                }
            } else {
                String[] whereArgs = {key};
                List<Membership> memberships = DaoManager.getMembershipDao().query().selection(MEMBERSHIP_SELECTION).selectionArgs(whereArgs).executeAsList();
                List<Guardian> guardians = DaoManager.getGuardianDao().query().selection(GUARDIAN_SELECTION).selectionArgs(whereArgs).executeAsList();
                // Visible only when at least one visible membership or guardian row exists, e.g.
                // zero memberships and one guardian gives true, while zero of both gives false.
                contactInfo.setVisible(!memberships.isEmpty() || !guardians.isEmpty());

                // The profile is looked up once and attached to every membership and guardian row
                // before its phone number and email are read; those values are added without an
                // emptiness check.
                Profile profile = DaoManager.getProfileDao().get(key, 0);
                for (Membership membership : memberships) {
                    membership.setProfile(profile);
                    contactInfo.addPhoneNumber(membership.getPhoneNumber());
                    contactInfo.addEmail(membership.getEmail());
                }
                for (Guardian guardian : guardians) {
                    guardian.setProfile(profile);
                    contactInfo.addPhoneNumber(guardian.getPhoneNumber());
                    contactInfo.addEmail(guardian.getEmail());
                }
            }
            return contactInfo;
        }

    }

}
