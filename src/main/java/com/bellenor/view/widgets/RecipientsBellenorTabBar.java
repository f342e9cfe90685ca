/*
 * Shows a horizontally scrolling row of eight recipient-status tab buttons; callers pick the
 * visible subset through showAttendanceButtons or showAttendingButtons. fixedButtons holds the
 * visible buttons in display order and is the only source for tab positions, checked state and
 * selectTab lookups. A click or selectTab checks one button, unchecks the others, scrolls it into
 * view after layout and reports its TabType and position to the listener. Until a show method
 * runs, fixedButtons is empty, so getTabCount returns 0 and selectTab does nothing.
 */
package com.bellenor.view.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bellenor.bellenor.R;

import java.util.ArrayList;

public class RecipientsBellenorTabBar extends HorizontalScrollView implements View.OnClickListener {

    public enum TabType {
        ACCEPTED, UNANSWERED, WAITING, DECLINED, ALL, ATTENDED, ABSENT, INVITED
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabType tabType, int position);
    }

    private RecipientsTabButton attendedButton;
    private RecipientsTabButton absentButton;
    private RecipientsTabButton invitedButton;

    private RecipientsTabButton acceptedButton;
    private RecipientsTabButton waitingButton;
    private RecipientsTabButton unansweredButton;
    private RecipientsTabButton declinedButton;
    private RecipientsTabButton allButton;
    /**
     * Rebuilt by updateFixedButtons; setTabChecked only touches buttons in this list, so hidden
     * buttons keep their last checked state.
     */
    private ArrayList<RecipientsTabButton> fixedButtons = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;

    public RecipientsBellenorTabBar(Context context) {
        super(context);
        init(context, null);
    }

    public RecipientsBellenorTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecipientsBellenorTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecipientsBellenorTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.recipients_bellenor_tab_bar, this, true);
        attendedButton = findViewById(R.id.tab_attended);
        absentButton = findViewById(R.id.tab_absent);
        invitedButton = findViewById(R.id.tab_invited);
        acceptedButton = findViewById(R.id.tab_accepted);
        waitingButton = findViewById(R.id.tab_waiting);
        unansweredButton = findViewById(R.id.tab_unanswered);
        declinedButton = findViewById(R.id.tab_declined);
        allButton = findViewById(R.id.tab_all);

        // Listen to click events
        attendedButton.setOnClickListener(this);
        absentButton.setOnClickListener(this);
        invitedButton.setOnClickListener(this);
        acceptedButton.setOnClickListener(this);
        waitingButton.setOnClickListener(this);
        unansweredButton.setOnClickListener(this);
        declinedButton.setOnClickListener(this);
        allButton.setOnClickListener(this);
    }

    /**
     * Gives the layout id for a tab type; getTabPosition compares this against each visible
     * button's id.
     */
    private static int getTabButtonId(TabType tabType) {
        switch (tabType) {
            case ATTENDED:
                return R.id.tab_attended;
            case ABSENT:
                return R.id.tab_absent;
            case INVITED:
                return R.id.tab_invited;
            case ACCEPTED:
                return R.id.tab_accepted;
            case WAITING:
                return R.id.tab_waiting;
            case UNANSWERED:
                return R.id.tab_unanswered;
            case DECLINED:
                return R.id.tab_declined;
            case ALL:
                return R.id.tab_all;
            default:
                return -1;
        }
    }

    private void notifyTabSelected(TabType tabType) {
        if (onTabSelectedListener != null) {
            // The position is an index into the current visible buttons, or -1 if this tab is not
            // among them.
            int position = getTabPosition(tabType);
            switch (tabType) {
                case ATTENDED:
                case ABSENT:
                case INVITED:
                case ACCEPTED:
                case WAITING:
                case UNANSWERED:
                case DECLINED:
                case ALL:
                    onTabSelectedListener.onTabSelected(tabType, position);
                    break;
            }
        }
    }

    /**
     * Maps a clicked view's id back to its TabType; a view with any other id triggers no
     * notification.
     */
    private void notifyTabSelected(View button) {
        int id = button.getId();
        if (id == R.id.tab_attended) {
            notifyTabSelected(TabType.ATTENDED);
        } else if (id == R.id.tab_absent) {
            notifyTabSelected(TabType.ABSENT);
        } else if (id == R.id.tab_invited) {
            notifyTabSelected(TabType.INVITED);
        } else if (id == R.id.tab_accepted) {
            notifyTabSelected(TabType.ACCEPTED);
        } else if (id == R.id.tab_waiting) {
            notifyTabSelected(TabType.WAITING);
        } else if (id == R.id.tab_unanswered) {
            notifyTabSelected(TabType.UNANSWERED);
        } else if (id == R.id.tab_declined) {
            notifyTabSelected(TabType.DECLINED);
        } else if (id == R.id.tab_all) {
            notifyTabSelected(TabType.ALL);
        }
    }

    /**
     * Computes the smallest scroll that brings the button fully into view. With scrollX 100 and
     * width 300, the visible range is 100..400. A button at 50..120 gives an offset of -50 and
     * scrolls from 100 to 50; a button at 380..450 gives +50 and scrolls to 150. If the button is
     * wider than the bar, the left edge wins. A fully visible button causes no animation.
     */
    private void scrollToTabView(View buttonView) {
        int viewLeft = buttonView.getLeft();
        int viewRight = buttonView.getRight();

        int scrollX = getScrollX();
        int scrollWidth = getWidth();

        int offset = 0;
        if (viewLeft < scrollX) {
            offset = viewLeft - scrollX;
        } else if (viewRight > (scrollX + scrollWidth)) {
            offset = viewRight - (scrollX + scrollWidth);
        }

        if (offset != 0) {
            // Animates the "scrollX" property, which calls setScrollX on each frame for 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", scrollX, scrollX + offset);
            animator.setDuration(300L);
            animator.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void setTabChecked(final View checkedButton){
        for (RecipientsTabButton button : fixedButtons) {
            button.setChecked(checkedButton == button);
        }
        if (checkedButton != null) {
            // Posting defers the scroll until after pending layout, when the button's left and
            // right are valid. A width of 0 means the bar is not laid out yet, so the scroll is
            // skipped. A null argument just unchecks every visible button.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        scrollToTabView(checkedButton);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The check happens before the notification, so the listener already sees the new checked
        // state.
        setTabChecked(v);
        notifyTabSelected(v);
    }

    private void updateFixedButtons(boolean attended, boolean absent, boolean invited, boolean accepted,
                                    boolean waiting, boolean declined, boolean unanswered, boolean all) {
        attendedButton.setVisibility(attended ? View.VISIBLE : View.GONE);
        absentButton.setVisibility(absent ? View.VISIBLE : View.GONE);
        invitedButton.setVisibility(invited ? View.VISIBLE : View.GONE);
        acceptedButton.setVisibility(accepted ? View.VISIBLE : View.GONE);
        waitingButton.setVisibility(waiting ? View.VISIBLE : View.GONE);
        declinedButton.setVisibility(declined ? View.VISIBLE : View.GONE );
        unansweredButton.setVisibility(unanswered ? View.VISIBLE : View.GONE);
        allButton.setVisibility(all ? View.VISIBLE : View.GONE);

        // Pick the visible buttons
        fixedButtons.clear();
        // The list order sets the positions: attended, absent, invited, accepted, waiting,
        // unanswered, declined, all. Unanswered comes before declined, although the parameters
        // list declined first.
        if (attended) {
            fixedButtons.add(attendedButton);
        }
        if (absent) {
            fixedButtons.add(absentButton);
        }
        if (invited) {
            fixedButtons.add(invitedButton);
        }
        if (accepted) {
            fixedButtons.add(acceptedButton);
        }
        if (waiting) {
            fixedButtons.add(waitingButton);
        }
        if (unanswered) {
            fixedButtons.add(unansweredButton);
        }
        if (declined) {
            fixedButtons.add(declinedButton);
        }
        if (all) {
            fixedButtons.add(allButton);
        }
    }

    public int getTabCount() {
        return fixedButtons.size();
    }

    /**
     * For example, after showAttendingButtons(false, true) the positions are accepted 0,
     * unanswered 1, declined 2 and all 3, while WAITING returns -1.
     */
    public int getTabPosition(TabType tabType) {
        int position = 0;
        for (RecipientsTabButton button : fixedButtons) {
            if (button.getId() == getTabButtonId(tabType)) {
                return position;
            }
            position ++;
        }
        return -1;
    }

    /**
     * Positions outside the visible range are ignored. With fireEvent false, only the checked
     * state and the scroll change.
     */
    public void selectTab(int position, boolean fireEvent) {
        if (position >= 0 && position < fixedButtons.size()) {
            View tabView = fixedButtons.get(position);
            setTabChecked(tabView);
            if (fireEvent) {
                notifyTabSelected(tabView);
            }
        }
    }

    /**
     * Changes only the labels of three tabs; visibility and positions stay as they were.
     */
    public void setIsFromAvailabilityRequest(boolean availabilityRequest) {
        if (availabilityRequest) {
            acceptedButton.setTabText(R.string.ar_available);
            declinedButton.setTabText(R.string.ar_unavailable);
            unansweredButton.setTabText(R.string.bellenor_title_unanswered);
        } else {
            acceptedButton.setTabText(R.string.event_attending);
            declinedButton.setTabText(R.string.event_declined);
            unansweredButton.setTabText(R.string.event_not_answered);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Positions become attended 0, absent 1 and invited 2.
     */
    public void showAttendanceButtons() {
        updateFixedButtons(true, true, true, false, false, false, false, false);
    }

    /**
     * Waiting appears only with hasPlusOne and unanswered only with hasEventFlow. With both false,
     * the positions are accepted 0, declined 1 and all 2.
     */
    public void showAttendingButtons(boolean hasPlusOne, boolean hasEventFlow) {
        updateFixedButtons(false, false, false, true, hasPlusOne, true, hasEventFlow, true);
    }
}
