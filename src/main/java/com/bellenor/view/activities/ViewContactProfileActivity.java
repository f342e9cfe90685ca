/*
 * Shows a contact's profile from either a passed IProfile object or a profile gid, optionally
 * within a group. onCreate paints the screen at once from the passed object, then observes the
 * stored profile and counts groups in common when a gid is given or can be taken from the object.
 * Without a gid, guardian-type responses instead look up a display name. When the stored profile
 * arrives, updateViews fills any empty name, phone or email from the passed object. The screen
 * registers for events in onCreate and unregisters in onDestroy.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellenor.controller.EventCenter;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.loader.Loader;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.IProfile;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.entities.BellenorProfileResponse;
import com.bellenor.model.entities.BellenorTaskProfileResponse;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;

public class ViewContactProfileActivity extends ViewCommonProfileActivity {

    public static final String EXTRA_PROFILE = "profile";

    /**
     * The profile travels through IntentCompat large data under EXTRA_PROFILE and is read back
     * with getLargeData in onCreate. The group gid is added only when non-empty.
     */
    public static Intent createIntent(Context context, IProfile profile, String groupGid) {
        Intent intent = new Intent(context, ViewContactProfileActivity.class);
        if (profile != null) {
            IntentCompat.putLargeData(intent, EXTRA_PROFILE, profile);
        }
        if (!TextUtils.isEmpty(groupGid)) {
            intent.putExtra("group_gid", groupGid);
        }
        return intent;
    }

    /**
     * The profile gid is put even when null or empty; onCreate then finishes unless a profile
     * object is also present, which this overload never adds.
     */
    public static Intent createIntent(Context context, String profileGid, String groupGid) {
        Intent intent = new Intent(context, ViewContactProfileActivity.class);
        intent.putExtra("profile_gid", profileGid);
        if (!TextUtils.isEmpty(groupGid)) {
            intent.putExtra("group_gid", groupGid);
        }
        return intent;
    }

    private final Loader<BellenorProfileKey, String> guardianNameLoader = SharedLoaders.createBellenorGuardianNameLoader();
    /**
     * The object passed in the intent, kept as a fallback source for empty fields in updateViews.
     */
    private IProfile original;

    private void loadGuardianInfo(ResponderType responderType, BellenorProfileRecipient recipient, String bellenorGid) {
        // The lookup runs only for a guardian responder whose recipient has no linked profile and
        // no real name but has a phone number or an email to search by.
        if (responderType == ResponderType.GUARDIAN && recipient != null
                && recipient.getProfile() == null
                && TextUtils.isEmpty(recipient.getRealName())
                && (!TextUtils.isEmpty(recipient.getPhoneNumber()) || !TextUtils.isEmpty(recipient.getEmail()))) {
            BellenorProfileKey key = new BellenorProfileKey();
            key.setBellenorGid(bellenorGid);
            key.setPhoneNumber(recipient.getPhoneNumber());
            key.setEmail(recipient.getEmail());

            guardianNameLoader.load(key)
                    .into(new SimpleDataTarget<String>(false) {
                        @Override
                        public void onDataUpdated(String data) {
                            // Empty results are ignored, so the name already set from the passed
                            // object stays on screen.
                            if (!TextUtils.isEmpty(data)) {
                                setProfileName(data);
                            }
                        }
                    });
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_view_profile;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        String groupGid = getIntent().getStringExtra("group_gid");
        String profileGid = getIntent().getStringExtra("profile_gid");

        IProfile profile = (IProfile) getLargeData(EXTRA_PROFILE);
        // With neither a gid nor an object there is nothing to show. The return skips all loading
        // and event registration.
        if (TextUtils.isEmpty(profileGid) && profile == null) {
            finish();
            return;
        }

        original = profile;
        if (profile != null) {
            setProfileInfo(profile.isSelf(), profile.getDisplayName(), profile.getPhotoUri(), profile.getPhoneNumber(), profile.getEmail());
            setProfileState(profile.getContactMethod());
            // An explicit profile_gid extra takes precedence; otherwise the gid is taken from a
            // Profile or a ProfileDelegate object, and other IProfile types give none.
            if (TextUtils.isEmpty(profileGid)) {
                if (profile instanceof Profile) {
                    profileGid = ((Profile) profile).getGid();
                } else if (profile instanceof ProfileDelegate) {
                    profileGid = ((ProfileDelegate) profile).getProfileGid();
                }
            }
        }

        // The guardian-name lookup is only a fallback for objects with no gid; once a gid is
        // known, the stored profile supplies the data.
        if (!TextUtils.isEmpty(profileGid)) {
            loadProfile(profileGid);
            loadGroupsInCommon(profileGid);
        } else if (profile instanceof BellenorProfileResponse) {
            BellenorProfileResponse response = (BellenorProfileResponse) profile;
            loadGuardianInfo(response.getResponderType(), response.getProfileRecipient(), response.getBellenorGid());
        } else if (profile instanceof BellenorTaskProfileResponse) {
            BellenorTaskProfileResponse response = (BellenorTaskProfileResponse) profile;
            loadGuardianInfo(response.getResponderType(), response.getProfileRecipient(), response.getBellenorGid());
        }

        if (!TextUtils.isEmpty(groupGid)) {
            loadGroup(groupGid);
        }

        EventCenter.getInstance().addEventListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeEventListener(this);
    }

    @Override
    protected boolean isProfileKnownInGroup(String profileGid) {
        return false;
    }

    @Override
    protected void onProfileLoaded(Profile profile) {
        super.onProfileLoaded(profile);
        // A null profile closes the screen; otherwise the views are refreshed from the loaded
        // profile.
        if (profile == null) {
            finish();
        } else {
            updateViews();
        }
    }

    private void updateViews() {
        Profile profile = getLoadedProfile();
        if (profile != null) {
            String displayName = profile.getDisplayName();
            String phoneNumber = profile.getPhoneNumber();
            String email = profile.getEmail();
            // Each empty field falls back to the passed object. For example, a stored profile with
            // an empty email and an original carrying one shows the original's email.
            if (original != null) {
                if (TextUtils.isEmpty(displayName)) {
                    displayName = original.getDisplayName();
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = original.getPhoneNumber();
                }
                if (TextUtils.isEmpty(email)) {
                    email = original.getEmail();
                }
            }
            setProfileInfo(Me.test(profile.getGid()), displayName, profile.getPhotoUri(), phoneNumber, email);
            setProfileState(profile.getContactMethod());
        }
    }
}
