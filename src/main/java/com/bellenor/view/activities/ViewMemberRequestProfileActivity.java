/*
 * Shows a pending group membership request's profile and lets a manager accept or decline it.
 * onCreate reads the request from the intent's large data and picks which profile to show: the
 * requester, or the guardian creator when the request concerns an existing membership. It then
 * fills the header, description and guardian list, and observes the group summary with its
 * member-field definitions. When those arrive, onDetailsLoaded closes the screen unless the user
 * is an admin; otherwise it runs each bind method, which fills its row and sets a visibility flag,
 * and updateDetailsVisibility shows the details block only if some flag is set.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.text.GenderText;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.view.actions.MembershipRequestAction;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.MemberFieldItemView;
import com.bellenor.view.widgets.MemberFieldsView;
import com.bellenor.view.widgets.TextListLinearLayoutView;

import java.util.List;

public class ViewMemberRequestProfileActivity extends ViewBasicProfileActivity {
    private static final String EXTRA_MEMBER_REQUEST = "member_request";
    private static final String EXTRA_SUBGROUPS_COUNT = "subgroups_count";
    private static final String EXTRA_CAN_MANAGE = "can_manage";

    /**
     * Registered in onCreate before any button can be clicked; a RESULT_OK from the launched
     * screen is passed on as this activity's result and closes it.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Assigned only after both early-finish checks in onCreate pass; every bind method and the
     * accept and decline actions read it.
     */
    private MembershipRequest memberRequest;

    private View detailsRootView;
    private MemberFieldItemView birthDateView;
    private MemberFieldItemView addressView;
    private MemberFieldItemView genderView;
    private MemberFieldItemView countryView;
    private MemberFieldItemView nationalityView;
    private MemberFieldsView customFieldsView;

    /**
     * Each flag is written by its bind method and combined by updateDetailsVisibility; all stay
     * false until the field definitions load.
     */
    private boolean dobVisible;
    private boolean addressVisible;
    private boolean genderVisible;
    private boolean countryVisible;
    private boolean nationalityVisible;
    private boolean customFieldsVisible;

    /**
     * Stays null until onDetailsLoaded runs, so an accept tapped before then always takes the
     * direct accept path.
     */
    private MainGroupSummary groupSummary;
    /**
     * Can be null even after loading; isDefaultMemberFieldVisible then treats every core field as
     * visible.
     */
    private GroupMemberFieldsDef fieldsDef;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_view_member_request_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a request there is nothing to show, so the screen closes at once.
        MembershipRequest memberRequest = (MembershipRequest) getLargeData(EXTRA_MEMBER_REQUEST);
        if (memberRequest == null) {
            finish();
            return;
        }
        MembershipRequest.Profile memberProfile = memberRequest.getProfile();
        // Set when the request targets an existing membership and the guardian creator's profile is shown instead
        boolean isCreator = false;
        // The requester's profile is kept when it is marked as creator. Otherwise, only when the
        // request names an existing membership, the guardian creator takes its place. With an
        // empty membership gid and a null profile, memberProfile stays null and the next check
        // closes the screen.
        if (memberProfile == null || !memberProfile.isCreator()) {
            if (!TextUtils.isEmpty(memberRequest.getMembershipGid())) {
                memberProfile = memberRequest.getGuardianCreator();
                isCreator = memberProfile != null;
            }
        }
        if (memberProfile == null) {
            finish();
            return;
        }

        // AndroidX requires launchers to be registered before the activity is started, which is
        // why this happens inside onCreate.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK, result.getData());
                finish();
            }
        });

        this.memberRequest = memberRequest;

        detailsRootView = findViewById(R.id.details_root);
        birthDateView = detailsRootView.findViewById(R.id.detail_birth_date);
        addressView = detailsRootView.findViewById(R.id.detail_address);
        genderView = detailsRootView.findViewById(R.id.detail_gender);
        countryView = detailsRootView.findViewById(R.id.detail_country);
        nationalityView = detailsRootView.findViewById(R.id.detail_nationality);
        customFieldsView = detailsRootView.findViewById(R.id.detail_fields);

        // The details block stays hidden until the field definitions arrive and the bind methods
        // decide which rows have content.
        detailsRootView.setVisibility(View.GONE);
        birthDateView.setFieldName(getString(R.string.general_birth_date));
        addressView.setFieldName(getString(R.string.general_address));
        genderView.setFieldName(getString(R.string.general_gender));
        nationalityView.setFieldName(getString(R.string.general_nationality));
        countryView.setFieldName(getString(R.string.general_country));

        String phoneNumber = memberProfile.getPhoneNumber();
        String email = memberProfile.getEmail();
        setProfileInfo(false, memberProfile.getDisplayName(), memberProfile.getPhotoUri(), phoneNumber, email);

        TextView descriptionView = findViewById(R.id.member_request_description);
        // An empty membership gid means a request for a new membership. The description then says
        // whether someone else filed it on the member's behalf, with the guardian's name linking
        // to their profile.
        if (TextUtils.isEmpty(memberRequest.getMembershipGid())){
            MembershipRequest.Profile guardianCreator = memberRequest.getGuardianCreator();
            // This is a reference comparison, so the "on behalf of" wording is skipped when the
            // guardian creator is the very object already shown.
            if (guardianCreator != null && guardianCreator != memberProfile) {
                TextHelper.setHighlightText(descriptionView, R.string.group_request_membership_on_behalf_of_details, index -> startActivity(ViewMemberRequestGuardianActivity.createIntent(this, guardianCreator)), guardianCreator.getDisplayName(), memberProfile.getDisplayName());
            } else {
                descriptionView.setText(getString(R.string.group_request_membership_details, memberProfile.getDisplayName()));
            }
        } else {
            // For an existing membership, the description links to that membership's profile, and
            // its wording depends on whether the guardian creator is the profile being shown.
            Membership membership = memberRequest.getExistingMembership();
            if (membership == null) {
                descriptionView.setVisibility(View.GONE);
            } else {
                TextHelper.setHighlightText(descriptionView, isCreator ? R.string.group_request_guardian_for_x_details : R.string.group_request_ownership_of_x_details, index -> startActivity(ViewMembershipProfileActivity.createIntent(this, membership.getGid())), memberProfile.getDisplayName(), membership.getDisplayName());
            }
        }

        View acceptButton = findViewById(R.id.button_accept);
        View declineButton = findViewById(R.id.button_decline);
        // The flag defaults to false, so a missing extra hides both action buttons.
        boolean canManage = getIntent().getBooleanExtra(EXTRA_CAN_MANAGE, false);
        if (canManage) {
            acceptButton.setOnClickListener(v -> eAccept());
            declineButton.setOnClickListener(v -> eDecline());
        } else {
            acceptButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
        }

        View guardiansRootView = findViewById(R.id.guardians_root);
        TextListLinearLayoutView guardiansView = findViewById(R.id.guardians);
        guardiansView.setOnItemClickListener(item -> eViewGuardian((MembershipRequest.Profile) item));

        // Returning here also skips observing the group details, so when the guardian creator is
        // shown the details block never becomes visible.
        if (isCreator) {
            guardiansRootView.setVisibility(View.GONE);
            return;
        }

        List<MembershipRequest.Profile> guardians = memberRequest.getGuardians();
        if (guardians != null && !guardians.isEmpty()) {
            guardiansRootView.setVisibility(View.VISIBLE);
            guardiansView.update(guardians, new TextListLinearLayoutView.ItemAware<MembershipRequest.Profile>() {
                @Override
                public CharSequence getName(MembershipRequest.Profile item) {
                    return item.getDisplayName();
                }
            });
        } else {
            guardiansRootView.setVisibility(View.GONE);
        }

        // Data is delivered to onDetailsLoaded and bound to this activity's lifecycle.
        GroupSummaryWithFieldsDefViewModel viewModel = GroupSummaryWithFieldsDefViewModel.get(this, memberRequest.getGroupGid());
        viewModel.observeGroupSummaryWithFieldsDef(this, this::onDetailsLoaded);
    }

    private void bindDob() {
        DateOfBirth dob = new DateOfBirth(memberRequest.getDateOfBirth());
        // The row is shown only when the stored date is valid and the group does not mark date of
        // birth as club-only.
        dobVisible = dob.isValid() && isDefaultMemberFieldVisible(CoreMemberFieldDef.Type.DOB);
        birthDateView.setVisibility(dobVisible ? View.VISIBLE : View.GONE);
        if (dobVisible) {
            birthDateView.setFieldValue(dob.format());
        }
    }

    private void bindAddress(List<Address.Component> addressFormat) {
        Address address = memberRequest.getAddress();
        // The address is formatted in the group's component order; a null address or an empty
        // formatted result hides the row.
        String value = address != null ? address.format(addressFormat) : null;
        addressVisible = !TextUtils.isEmpty(value) && isDefaultMemberFieldVisible(CoreMemberFieldDef.Type.ADDRESS);
        addressView.setVisibility(addressVisible ? View.VISIBLE : View.GONE);
        if (addressVisible) {
            addressView.setFieldValue(value);
        }
    }

    private void bindGender() {
        // A value that Gender.parse cannot map returns null, which hides the row.
        Gender gender = Gender.parse(memberRequest.getGender());
        genderVisible = gender != null && isDefaultMemberFieldVisible(CoreMemberFieldDef.Type.GENDER);
        genderView.setVisibility(genderVisible ? View.VISIBLE : View.GONE);
        if (genderVisible) {
            genderView.setFieldValue(GenderText.getDisplayText(this, gender));
        }
    }

    /**
     * The stored country code is shown as a country name through CountryUtils.
     */
    private void bindCountry() {
        String countryCode = memberRequest.getCountry();
        countryVisible = !TextUtils.isEmpty(countryCode) && isDefaultMemberFieldVisible(CoreMemberFieldDef.Type.COUNTRY);
        countryView.setVisibility(countryVisible ? View.VISIBLE : View.GONE);
        if (countryVisible) {
            countryView.setFieldValue(CountryUtils.getCountryName(this, countryCode));
        }
    }

    /**
     * Nationality is converted with the same country-name lookup as the country field.
     */
    private void bindNationality() {
        String nationality = memberRequest.getNationality();
        nationalityVisible = !TextUtils.isEmpty(nationality) && isDefaultMemberFieldVisible(CoreMemberFieldDef.Type.NATIONALITY);
        nationalityView.setVisibility(nationalityVisible ? View.VISIBLE : View.GONE);
        if (nationalityVisible) {
            nationalityView.setFieldValue(CountryUtils.getCountryName(this, nationality));
        }
    }

    private void bindCustomFields(List<CustomMemberFieldDef> memberFieldsDef, GroupType groupType) {
        customFieldsView.bind(memberRequest.getFields(), memberFieldsDef, groupType, true, true, true, true, false);

        // The count is read after bind, so the section hides when bind produced no item views.
        int fieldCount = customFieldsView.getItemViewCount();
        customFieldsVisible = fieldCount > 0;
        customFieldsView.setVisibility(customFieldsVisible ? View.VISIBLE : View.GONE);
    }

    private boolean isDefaultMemberFieldVisible(CoreMemberFieldDef.Type type) {
        DefaultMemberFieldsDef defaultMemberFieldsDef = fieldsDef != null ? fieldsDef.getDefaultFields() : null;
        MemberFieldVisibility visibility = defaultMemberFieldsDef != null ? defaultMemberFieldsDef.getFieldVisibility(type) : null;
        // Only CLUB_ONLY hides a field. Missing definitions or a missing visibility count as
        // visible: with fieldsDef null, visibility is null, and null != CLUB_ONLY gives true.
        return visibility != MemberFieldVisibility.CLUB_ONLY;
    }

    private void eAccept() {
        // The subgroup approval screen opens only for a new-membership request whose loaded group
        // has at least one subgroup. Otherwise the action accepts directly and finishes this
        // screen when done.
        if (TextUtils.isEmpty(memberRequest.getMembershipGid()) && groupSummary != null && !groupSummary.getSubgroups().isEmpty()) launcher.launch(ApproveMemberRequestToSubgroupsActivity.createIntent(this, memberRequest));
        else (new MembershipRequestAction(this, memberRequest, this::finish)).accept();
    }

    /**
     * Decline never routes through subgroups; the action finishes this screen when done.
     */
    private void eDecline() {
        (new MembershipRequestAction(this, memberRequest, this::finish)).decline();
    }

    private void onDetailsLoaded(GroupSummaryWithFieldsDef value) {
        // Missing data or a non-admin user closes the screen before anything is bound.
        if (value == null || !value.getSummary().getGroup().isAdmin()) {
            finish();
            return;
        }

        groupSummary = value.getSummary();
        fieldsDef = value.getFieldsDef();
        Group group = groupSummary.getGroup();

        // Every bind call must run before updateDetailsVisibility, because that method only reads
        // the flags these calls set.
        bindDob();
        bindGender();
        bindCountry();
        bindNationality();
        // When fieldsDef is null, null is passed as both the address format and the custom field
        // definitions.
        bindAddress(fieldsDef != null ? fieldsDef.getAddressFormat() : null);
        bindCustomFields(fieldsDef != null ? fieldsDef.getCustomFields() : null, group.getType());

        updateDetailsVisibility();
    }

    private void updateDetailsVisibility() {
        boolean visible = dobVisible || addressVisible || genderVisible || countryVisible || nationalityVisible || customFieldsVisible;
        detailsRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reached from the guardians list; each item is a MembershipRequest.Profile set by update in
     * onCreate.
     */
    private void eViewGuardian(MembershipRequest.Profile guardian) {
        startActivity(ViewMemberRequestGuardianActivity.createIntent(this, guardian));
    }

    public static Intent createIntent(@NonNull Context activity, MembershipRequest request, int subgroupsCount, boolean canManage) {
        Intent intent = new Intent(activity, ViewMemberRequestProfileActivity.class);
        // The request is stored through IntentCompat.putLargeData under the same key that
        // getLargeData reads in onCreate.
        IntentCompat.putLargeData(intent, EXTRA_MEMBER_REQUEST, request);
        intent.putExtra(EXTRA_SUBGROUPS_COUNT, subgroupsCount);
        intent.putExtra(EXTRA_CAN_MANAGE, canManage);
        return intent;
    }

}
