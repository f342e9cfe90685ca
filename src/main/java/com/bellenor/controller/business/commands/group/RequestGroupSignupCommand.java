/*
 * Asks to join a group through a signup code. The constructor stores the applicant's details and
 * normalizes country and nationality through CountryUtil.iso3CountryCode. When no guardians are
 * given, it also fills a contact-less profile from the current user. onExecute posts the JSON from
 * buildRequest to the code's requestMembership endpoint. A parsable reply becomes a
 * GroupSignupRequest, which is saved locally, fires a change event when the save succeeds, and is
 * returned through notifySuccess.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonGroupSignupRequest;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.groups.GroupSignupRequestsChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.GroupSignupRequest;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.domain.model.group.LongMemberField;
import com.bellenor.sdk.domain.model.group.MemberField;
import com.bellenor.sdk.domain.model.group.StringMemberField;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.util.CountryUtil;
import com.bellenor.utils.DeepCopy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class RequestGroupSignupCommand extends BaseCommand<GroupSignupRequest> {

    private final String signupCode;
    private final String groupMembershipId;
    private final MembershipRequest.Profile profile;
    private final ArrayList<MembershipRequest.Profile> guardians;
    private final CustomMemberFields fieldValues;
    private final Address address;
    private final String dob;
    private final boolean contactInfoHidden;
    private final String gender;
    private final String country;
    private final String nationality;

    public RequestGroupSignupCommand(SessionController controller, String signupCode, String groupMembershipId,
                                     MembershipRequest.Profile profile, Collection<MembershipRequest.Profile> guardians,
                                     CustomMemberFields fieldValues, Address address, String dob, String gender, String country, String nationality, boolean contactInfoHidden) {
        super(controller);
        this.signupCode = signupCode;
        this.groupMembershipId = groupMembershipId;
        // fillProfileIfNeeded later writes phone and email onto this stored profile.
        this.profile = DeepCopy.copy(profile);
        // Guardians are copied into a new list, and a null collection stays null. Null differs
        // from empty: an empty list still sends a guardians array and skips filling the profile.
        this.guardians = guardians != null ? new ArrayList<>(guardians) : null;
        this.fieldValues = fieldValues;
        this.address = address;
        this.dob = dob;
        this.contactInfoHidden = contactInfoHidden;
        this.gender = gender;
        this.country = correctCountry(country);
        this.nationality = correctCountry(nationality);
        // This must run last in the constructor because it reads both profile and guardians, which
        // must already be assigned.
        fillProfileIfNeeded();
    }

    /**
     * Every field except contactInfoHidden is optional. Null values are left out of the body
     * rather than sent as null, and groupMembershipId is also omitted when empty.
     */
    private HttpRequest buildRequest() {
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(groupMembershipId)) {
            body.addProperty("groupMembershipId", groupMembershipId);
        }
        if (profile != null) {
            body.add("profile", toJson(profile));
        }
        if (guardians != null) {
            JsonArray ja = new JsonArray();
            for (MembershipRequest.Profile p : guardians) {
                ja.add(toJson(p));
            }
            body.add("guardians", ja);
        }
        // Custom fields are sent unless they are null or isAllNull reports true.
        if (fieldValues != null && !fieldValues.isAllNull()) {
            body.add("fieldValues", toJsonObject(fieldValues));
        }
        if (address != null) {
            JsonArray ja = new JsonArray();
            // Address lines are sent as a JSON array in the order toArray returns them.
            for (String addr : address.toArray()) {
                ja.add(addr);
            }
            body.add("address", ja);
        }
        if (dob != null) {
            body.addProperty("dateOfBirth", dob);
        }
        if (country != null) {
            body.addProperty("country", country);
        }
        if (nationality != null) {
            body.addProperty("nationality", nationality);
        }
        if (gender != null) {
            body.addProperty("gender", gender);
        }
        body.addProperty("contactInfoHidden", contactInfoHidden);

        HttpRequest.Builder builder = httpPost("RequestGroupSignup", "core/v1/groupSignupCode/" + signupCode + "/requestMembership");
        builder.body(body);
        return builder.build();
    }

    private static String correctCountry(String country) {
        return CountryUtil.iso3CountryCode(country);
    }

    // without guardians, a profile lacking contact details gets the current user's phone and email
    private void fillProfileIfNeeded() {
        // Any guardians list, even an empty one, skips filling, and so does a null profile. The
        // profile is filled only when both phone and email are empty, and then both are
        // overwritten from MyProfile.
        if (guardians != null) {
            return;
        }
        if (profile != null && TextUtils.isEmpty(profile.getPhoneNumber()) && TextUtils.isEmpty(profile.getEmail())) {
            MyProfile myProfile = Me.getMyProfile();
            profile.setPhoneNumber(myProfile.getPhoneNumber());
            profile.setEmail(myProfile.getEmail());
        }
    }

    /**
     * Only non-empty name and contact fields are written, so a profile with all four empty becomes
     * {}, and a null profile yields null.
     */
    private JsonObject toJson(MembershipRequest.Profile profile) {
        if (profile == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        if (!TextUtils.isEmpty(profile.getFirstName())) {
            json.addProperty("firstName", profile.getFirstName());
        }
        if (!TextUtils.isEmpty(profile.getLastName())) {
            json.addProperty("lastName", profile.getLastName());
        }
        if (!TextUtils.isEmpty(profile.getEmail())) {
            json.addProperty("email", profile.getEmail());
        }
        if (!TextUtils.isEmpty(profile.getPhoneNumber())) {
            json.addProperty("phoneNumber", profile.getPhoneNumber());
        }
        return json;
    }

    /**
     * Only LongMemberField and StringMemberField values are serialized, each under its map key.
     * Null entries and any other MemberField type are skipped.
     */
    private JsonObject toJsonObject(CustomMemberFields fields) {
        JsonObject json = new JsonObject();
        if (fields != null) {
            for (Map.Entry<String, MemberField> entry : fields.getEntries()) {
                MemberField memberField = entry.getValue();
                if (memberField == null) {
                    continue;
                }
                if (memberField instanceof LongMemberField) {
                    LongMemberField field = (LongMemberField)memberField;
                    json.addProperty(entry.getKey(), field.getValue());
                } else if (memberField instanceof StringMemberField) {
                    StringMemberField field = (StringMemberField)memberField;
                    json.addProperty(entry.getKey(), field.getValue());
                }
            }
        }
        return json;
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseOk(HttpResponse response) {
                // A reply that does not parse into a GroupSignupRequest fails the command without
                // saving anything.
                GroupSignupRequest signupRequest = JsonGroupSignupRequest.toEntity(response.json());
                if (signupRequest == null) {
                    RequestGroupSignupCommand.this.notifyFailure(8, "invalid json response");
                    return;
                }
                // Success is reported even when the local save returns false; only the change
                // event depends on the save result.
                if (DaoManager.getGroupSignupRequestDao().save(signupRequest)) {
                    RequestGroupSignupCommand.this.dispatchEvent(new GroupSignupRequestsChangedEvent());
                }
                RequestGroupSignupCommand.this.notifySuccess(signupRequest);
            }

            @Override
            protected void onResponseError(BellenorError error) {
                RequestGroupSignupCommand.this.notifyFailure(error);
            }
        }.deliver();
    }
}
