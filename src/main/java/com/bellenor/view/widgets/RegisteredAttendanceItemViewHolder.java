/*
 * Holds the child views of one attendance list row so they are looked up once and then updated
 * through the setters. The constructor stores the holder as the row view's tag, so a reused row
 * view hands back its holder through getTag. The check view and the three status views may be
 * missing from the layout, and the setters for them then do nothing. The contact-type icon is
 * chosen from the contact method, with a pending user connection taking precedence.
 */
package com.bellenor.view.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.bellenor.R;

public class RegisteredAttendanceItemViewHolder {
    public CheckView checked;
    public ImageView avatar;
    public ImageView contactType;
    public TextView name;
    public TextView guardianFor;
    public TextView note;
    public View status;
    private final TextView statusText;
    private final View statusIconAdd;
    private final View statusIconDropDown;

    public RegisteredAttendanceItemViewHolder(View view) {
        view.setTag(this);
        avatar = view.findViewById(R.id.avatar);
        contactType = view.findViewById(R.id.icon_contact_type);
        name = view.findViewById(R.id.name);
        guardianFor = view.findViewById(R.id.guardian_for);
        note = view.findViewById(R.id.note);
        status = view.findViewById(R.id.status);
        statusText = view.findViewById(R.id.status_text);
        statusIconAdd = view.findViewById(R.id.status_icon_add);
        statusIconDropDown = view.findViewById(R.id.status_icon_drop_down);
        checked = view.findViewById(R.id.icon_check);
    }

    public void setChecked(boolean checked) {
        if (this.checked != null)
            this.checked.setChecked(checked);
    }

    /**
     * Each case sets both the visibility and the image, so a reused row never keeps an old icon
     * visible. A null or unmatched method hides the icon.
     */
    public void setContactMethod(ContactMethod contactMethod, boolean pendingUserConnection) {
        final Integer icon;
        if (pendingUserConnection)
            icon = R.drawable.icon_recipient_type_not_accepted;
        else if (contactMethod == ContactMethod.APP)
            icon = R.drawable.icon_recipient_type_sponder;
        else if (contactMethod == ContactMethod.PHONE)
            icon = R.drawable.icon_recipient_type_sms;
        else if (contactMethod == ContactMethod.EMAIL)
            icon = R.drawable.icon_recipient_type_email;
        else
            icon = null;
        contactType.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        if (icon != null)
            contactType.setImageResource(icon);
    }

    /**
     * These status views may be absent from the row layout, in which case the call does nothing.
     */
    public void setStatusAddIconVisible(boolean visible) {
        if (statusIconAdd != null)
            statusIconAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatusDropDownIconVisible(boolean visible) {
        if (statusIconDropDown != null)
            statusIconDropDown.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatusText(int statusTextRes) {
        if (statusText != null)
            statusText.setText(statusTextRes);
    }

    public void setStatusTextColor(int statusTextColor) {
        if (statusText != null)
            statusText.setTextColor(statusTextColor);
    }

    public void setStatusText(CharSequence statusText) {
        if (this.statusText != null)
            this.statusText.setText(statusText);
    }

}
