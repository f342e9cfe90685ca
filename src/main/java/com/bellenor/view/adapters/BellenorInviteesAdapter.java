package com.bellenor.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.loader.Loader;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;

/**
 * Invitee list of a bellenor, with sections by response and guardian details loaded per row.
 */
public class BellenorInviteesAdapter extends BaseInviteesAdapter {
    public static final String SECTION_ABSENT = "absent";
    public static final String SECTION_ACCEPTED = "accepted";
    public static final String SECTION_ATTENDED = "attended";
    public static final String SECTION_AVAILABLE = "available";
    public static final String SECTION_DECLINED = "declined";
    public static final String SECTION_OTHERS = "others";
    public static final String SECTION_UNANSWERED = "unanswered";
    public static final String SECTION_UNAVAILABLE = "unavailable";
    public static final String SECTION_WAITING = "waiting";
    private final Loader<BellenorProfileKey, String> guardianForLoader;
    private final Loader<BellenorProfileKey, String> guardianNameLoader;
    private final String bellenorGid;

    /**
     * Availability mode maps accepted and declined to the available and unavailable sections. A
     * null or unlisted type gives "others" in that mode and null otherwise.
     */
    public static String getSectionId(BellenorResponseType type, boolean isAvailability) {
        if (type != null) {
            switch (type) {
                case ACCEPTED_CONFIRMED:
                case ACCEPTED_UNCONFIRMED:
                    return isAvailability ? SECTION_AVAILABLE : SECTION_ACCEPTED;
                case ACCEPTED_WAITING:
                    return SECTION_WAITING;
                case DECLINED:
                    return isAvailability ? SECTION_UNAVAILABLE : SECTION_DECLINED;
                case UNANSWERED:
                    return SECTION_UNANSWERED;
                default:
                    break;
            }
        }
        return isAvailability ? SECTION_OTHERS : null;
    }

    public BellenorInviteesAdapter(Context context, ImageLoader imageLoader, String bellenorGid, Loader<BellenorProfileKey, String> guardianForLoader, Loader<BellenorProfileKey, String> guardianNameLoader) {
        super(context, imageLoader);
        this.bellenorGid = bellenorGid;
        this.guardianForLoader = guardianForLoader;
        this.guardianNameLoader = guardianNameLoader;
    }

    @Override
    public void bindInviteeView(View view, Invitee invitee) {
        super.bindInviteeView(view, invitee);
        PersonItemView personView = (PersonItemView) view;
        // Both keys stay null unless the recipient is a guardian. Each bind therefore passes this
        // row's own keys, null included.
        BellenorProfileKey guardianKey = null;
        BellenorProfileKey guardianForKey = null;
        if (invitee.getAsPerson() instanceof BellenorProfileRecipient) {
            BellenorProfileRecipient recipient = (BellenorProfileRecipient) invitee.getAsPerson();
            if (recipient.isGuardian()) {
                BellenorProfileKey bellenorProfileKey = new BellenorProfileKey();
                bellenorProfileKey.setBellenorGid(this.bellenorGid);
                bellenorProfileKey.setProfileGid(recipient.getProfileGid());
                bellenorProfileKey.setPhoneNumber(recipient.getPhoneNumber());
                bellenorProfileKey.setEmail(recipient.getEmail());
                // The name is loaded only for guardians known just by phone number or e-mail
                if (recipient.getProfile() != null || !TextUtils.isEmpty(recipient.getRealName()) || (TextUtils.isEmpty(recipient.getPhoneNumber()) && TextUtils.isEmpty(recipient.getEmail()))) {
                    guardianForKey = bellenorProfileKey;
                } else {
                    // This key has no profile gid, so the name is found by phone number and e-mail
                    // only.
                    guardianKey = new BellenorProfileKey();
                    guardianKey.setBellenorGid(this.bellenorGid);
                    guardianKey.setPhoneNumber(recipient.getPhoneNumber());
                    guardianKey.setEmail(recipient.getEmail());
                    guardianForKey = bellenorProfileKey;
                }
            }
        }
        personView.bindGuardianFor(this.guardianForLoader, guardianForKey, true);
        personView.bindName(this.guardianNameLoader, guardianKey);
    }

    @Override
    public CharSequence getSectionLabel(String sectionId) {
        Context context = getContext();
        switch (sectionId) {
            case SECTION_ACCEPTED:
                return context.getString(R.string.event_attending);
            case SECTION_ABSENT:
                return context.getString(R.string.event_not_attended);
            case SECTION_OTHERS:
                return context.getString(R.string.general_others);
            case SECTION_AVAILABLE:
                return context.getString(R.string.ar_available);
            case SECTION_UNAVAILABLE:
                return context.getString(R.string.ar_unavailable);
            case SECTION_ATTENDED:
                return context.getString(R.string.event_attended);
            case SECTION_DECLINED:
                return context.getString(R.string.event_declined);
            case SECTION_UNANSWERED:
                return context.getString(R.string.event_not_answered);
            case SECTION_WAITING:
                return context.getString(R.string.event_waiting_list);
            default:
                return sectionId;
        }
    }
}
