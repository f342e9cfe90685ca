/*
 * Lets the user accept or decline a request made on a host's behalf. bind stores the member,
 * checks the button matching the answer, and deactivates both buttons for cancelled or ended
 * events. For an unanswered request raised by someone else, bind loads the requester's profile,
 * and hostObserver fills in the "asked you" label when the profile arrives. A button tap reaches
 * the HostResponseListener only when that button is not already checked.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.entities.Event;
import com.bellenor.model.entities.EventMember;
import com.bellenor.model.entities.UserProfile;
import com.bellenor.model.UserSession;
import com.bellenor.model.providers.types.AnswerType;
import com.bellenor.bellenor.R;

import core.kit.listeners.DefaultResultListener;
import core.kit.listeners.ResultListener;

public class BehalfOfHostView extends LinearLayout {
    public interface HostResponseListener {
        void onAccept(BehalfOfHostView view);
        void onDecline(BehalfOfHostView view);
    }

    /**
     * A single stored instance, so bind can hand the same object to BonusController.removeListener
     * that it earlier added to a profile load.
     */
    private ResultListener<UserProfile> hostObserver = new DefaultResultListener<UserProfile>(false) {
        @Override
        protected void onResult(UserProfile host) {
            updateAddedBy(host);
        }
    };
    private CheckableTextButton acceptButton;
    private CheckableTextButton declineButton;
    private EventMember host;
    private TextView addedByView;
    private HostResponseListener listener;
    
    public BehalfOfHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are looked up here, so bind and updateAddedBy only work after inflation
        // has finished.
        addedByView = (TextView) findViewById(R.id.host_added_by);
        acceptButton = (CheckableTextButton) findViewById(R.id.button_accept);
        declineButton = (CheckableTextButton) findViewById(R.id.button_decline);

        // The label stays visible in the layout editor but starts hidden at runtime.
        if (!isInEditMode()) {
            addedByView.setVisibility(GONE);
        }

        acceptButton.setOnClickListener(view -> onAcceptClick(view));
        declineButton.setOnClickListener(view -> onDeclineClick(view));
    }

    private void onAcceptClick(View view) {
        notifyAccepted();
    }

    private void onDeclineClick(View view) {
        notifyDeclined();
    }

    private void notifyAccepted() {
        // Tapping the answer that is already chosen does nothing.
        if (!acceptButton.isChecked() && listener != null) {
            listener.onAccept(this);
        }
    }

    private void updateAddedBy(UserProfile host) {
        // There is no label when the profile is missing or belongs to the signed-in user.
        // Otherwise the label shows the requester's display name.
        if (host == null || UserSession.isCurrentUser(host)) {
            addedByView.setVisibility(GONE);
        }
        else {
            addedByView.setVisibility(VISIBLE);
            addedByView.setText(getResources()
                    .getString(R.string.bellenor_description_someone_asked_you, host.getDisplayName()));
        }
    }

    private void notifyDeclined() {
        if (!declineButton.isChecked() && listener != null) {
            listener.onDecline(this);
        }
    }

    public void setOnButtonClickListener(HostResponseListener listener) {
        this.listener = listener;
    }

    public AnswerType getAnswerType() {
        // Without a bound member, the answer counts as UNANSWERED.
        return host != null ? host.getAnswerType() : AnswerType.UNANSWERED;
    }
    
    public EventMember getHost() {
        return host;
    }

    public void bind(Event event, EventMember host) {
        this.host = host;

        AnswerType attendMode = getAnswerType();
        // The requester's profile is loaded only for an unanswered request raised by someone else.
        // In every other case the observer goes to BonusController.removeListener and the label is
        // hidden.
        if (attendMode == AnswerType.UNANSWERED && !UserSession.isCurrentUserId(event.getRequestedById())) {
            BonusController.getInstance().loadProfile(event.getRequestedById()).addListener(hostObserver);
        }
        else {
            BonusController.removeListener(hostObserver);
            addedByView.setVisibility(GONE);
        }

        // Cancelled or ended events leave both buttons deactivated but still show the current
        // answer.
        boolean isReadOnly = event.isCancelled() || event.isEnded();
        acceptButton.setDeactivated(isReadOnly);
        declineButton.setDeactivated(isReadOnly);
        acceptButton.setChecked(attendMode == AnswerType.ACCEPTED);
        declineButton.setChecked(attendMode == AnswerType.DECLINED);
    }
}
