/*
 * Keeps a vertical list of ComposePollOptionView rows with an "add option" footer button. Adding a
 * row depends on the poll type: time polls open a picker first, text polls append an empty row,
 * and member polls hand off to SelectMemberCallback. Adds and removes are animated, and only one
 * animation may run at a time. After each change the rows are renumbered, so their hints and
 * keyboard actions match their order. getResult and validate go through the rows in order, and row
 * edits are sent on to this view's listener.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollOption;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;

import java.util.ArrayList;

public class ComposePollOptionsView extends ListLinearLayout<ComposePollOptionView> implements ComposePollOptionView.OnRemoveClickListener, ComposePollOptionView.OnOptionChangedListener, View.OnClickListener {
    private static final int MIN_OPTION_COUNT = 0;
    /**
     * The add button is disabled, and add clicks are ignored, once this many rows exist.
     */
    public static final int MAX_OPTION_COUNT = 30;

    /**
     * Each is non-null only while its animation runs. Both act as a lock: add and remove clicks
     * are ignored while either is set.
     */
    private Animation addAnimation;
    private Animation removeAnimation;
    private boolean hasChanges;

    private OnOptionChangedListener onOptionChangedListener;
    private SelectMemberCallback selectMemberCallback;

    private PollType pollType = PollType.TEXT;
    private ImageLoader imageLoader;
    private Button addButton;
    /**
     * The last timestamp picked for a new time option, used to seed the next picker instead of the
     * default time.
     */
    private Long lastTimeSet;

    public ComposePollOptionsView(Context context) {
        super(context);
        init(context, null);
    }

    public ComposePollOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComposePollOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ComposePollOptionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Formats the placeholder string with the row's 1-based position, e.g. "3" for the third row.
     */
    private String getOptionHint(int order) {
        return getResources().getString(R.string.poll_option_placeholder, String.valueOf(order));
    }

    /**
     * Inflates the add button as a footer and routes its clicks through onClick. In the layout
     * editor, two sample rows are added so the preview is not empty.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addButton = (Button) inflater.inflate(R.layout.compose_poll_option_add, this, false);
        addFooterView(addButton);
        addButton.setText(context.getString(R.string.poll_add_option));
        addButton.setOnClickListener(this);

        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    private void onAddOptionClick() {
        if (getItemViewCount() >= MAX_OPTION_COUNT || addAnimation != null || removeAnimation != null) {
            // reach maximum count or animating
            return;
        }
        // Time options are added only after a time is picked, and without the add animation. This
        // path sets hasChanges itself and calls onOptionAdded.
        if (pollType == PollType.TIME) {
            TimeAndDatePickerDialog.OnDateTimeSetListener listener = new TimeAndDatePickerDialog.OnDateTimeSetListener() {
                @Override
                public void onDateTimeSet(long timestamp, int offsetHours, int offsetMinutes, int year, int month, int day) {
                    PollOption option = new PollOption();
                    option.setAsTime(timestamp);

                    ComposePollOptionView optionView = addItemView();
                    optionView.bind(option, pollType, imageLoader);

                    lastTimeSet = timestamp;
                    hasChanges = true;
                    updateViewStatus();

                    if (onOptionChangedListener != null) {
                        onOptionChangedListener.onOptionAdded(ComposePollOptionsView.this);
                    }
                }

                @Override
                public void onRemoveDateTime() {

                }
            };

            long time = lastTimeSet != null ? lastTimeSet : DateUtils.defaultTimestamp(System.currentTimeMillis());
            boolean is24Hours = DateFormat.is24HourFormat(getContext());
            TimeAndDatePickerDialog dialog = TimeAndDatePickerDialog.createForEvent(getContext(),
                    listener, time, 0L, 0L, is24Hours, false);
            dialog.show();

        } else if (pollType == PollType.TEXT) {
            addOption(null, pollType);

        } else if (pollType == PollType.SELECT_MEMBER) {
            if (selectMemberCallback != null) {
                selectMemberCallback.gotoSelectMember();
            }
        }
    }

    /**
     * Runs after the collapse animation. It releases the remove lock before removing the row, then
     * renumbers the remaining rows and notifies the listener.
     */
    private void onRemoveAnimationEnded(ComposePollOptionView optionView) {
        removeAnimation = null;
        removeItemView(optionView);
        hasChanges = true;
        updateViewStatus();
        if (onOptionChangedListener != null) {
            onOptionChangedListener.onOptionRemoved(this);
        }
    }

    /**
     * For time polls only the remove buttons are updated, since those rows have no editor.
     * Otherwise, with three rows, the hints read 1, 2, 3; rows 1 and 2 get the Next keyboard
     * action and row 3 gets Done.
     */
    private void updateViewStatus() {
        int size = getItemViewCount();
        for (int i = 0; i < size; i++) {
            ComposePollOptionView optionView = getItemViewAt(i);
            optionView.setRemoveButtonVisible(size > MIN_OPTION_COUNT);
            if (pollType != PollType.TIME) {
                optionView.setOptionHint(getOptionHint(i + 1));
                if (i < size - 1) {
                    optionView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                } else {
                    optionView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            }
        }

        addButton.setEnabled(getItemViewCount() < MAX_OPTION_COUNT);
    }

    /**
     * A null option leaves the new row unbound, as it came from addItemView. Renumbering and
     * onOptionAdded happen immediately rather than when the animation ends. This path does not set
     * hasChanges.
     */
    public void addOption(PollOption option, PollType type) {
        final ComposePollOptionView optionView = addItemView();
        if (option != null) {
            optionView.bind(option, type, imageLoader);
        }

        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        // Grows the row vertically from zero to full height while it fades in, both over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 0, 1);
        scaleAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());

        addAnimation = animationSet;
        addAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addAnimation = null;
                optionView.setAnimation(null);
                // Member rows are read-only, so the keyboard is not opened for them.
                if (type != PollType.SELECT_MEMBER) {
                    optionView.requestFocusOnEditor();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        optionView.startAnimation(addAnimation);

        updateViewStatus();
        if (onOptionChangedListener != null) {
            onOptionChangedListener.onOptionAdded(this);
        }
    }

    /**
     * Replaces all rows with the poll's options and adopts the poll's type. A null poll leaves the
     * list empty and keeps the previous type.
     */
    public void bind(Poll poll) {
        clearItemViews();
        if (poll == null) {
            return;
        }
        pollType = poll.getType();
        if (poll.getOptions() != null) {
            for (PollOption option : poll.getOptions()) {
                ComposePollOptionView optionView = addItemView();
                optionView.bind(option, pollType, imageLoader);
            }
        }
        for (int i = getItemViewCount(); i < MIN_OPTION_COUNT; i++) {
            addItemView();
        }
        updateViewStatus();
    }

    @Override
    public void initItemView(ComposePollOptionView itemView) {
        itemView.setOnRemoveClickListener(this);
        itemView.setOnOptionChangedListener(this);
    }

    @Override
    public void reuseItemView(ComposePollOptionView itemView) {
        itemView.reset();
    }

    @Override
    public int getItemResourceId() {
        return R.layout.compose_post_poll_option;
    }

    /**
     * Returns the height of the first row that has been laid out. Before layout every row reports
     * 0, so the add button's height is used instead.
     */
    public int getOptionHeight() {
        int size = getItemViewCount();
        for (int i = 0; i < size; i++) {
            ComposePollOptionView child = getItemViewAt(i);
            int height = child.getHeight();
            if (height > 0) {
                return height;
            }
        }
        return addButton.getHeight();
    }

    /**
     * Writes the rows' options into the poll in display order. Each option is stamped with the
     * poll's gid, and the poll's options are replaced by this list.
     */
    public void getResult(Poll poll) {
        int size = getItemViewCount();
        ArrayList<PollOption> options = new ArrayList<PollOption>(size);
        for (int i = 0; i < size; i++) {
            ComposePollOptionView optionView = getItemViewAt(i);
            PollOption option = optionView.getResult();
            option.setPollGid(poll.getGid());
            options.add(option);
        }
        poll.setOptions(options);
    }

    public boolean hasChanges() {
        return hasChanges;
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            onAddOptionClick();
        }
    }

    @Override
    public void onOptionChanged(ComposePollOptionView optionView) {
        hasChanges = true;
        if (onOptionChangedListener != null) {
            onOptionChangedListener.onOptionChanged(this);
        }
    }

    @Override
    public void onRemoveClick(final ComposePollOptionView optionView) {
        // A remove tap during any running animation is dropped, not queued.
        if (addAnimation != null || removeAnimation != null) {
            return;
        }

        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 0);
        scaleAnimation.setDuration(300);
        // Keeps the row collapsed and transparent after the animation, until it is actually
        // removed.
        animationSet.setFillAfter(true);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so the row leaves the layout after the animation callback
                // returns, not while the animation is still finishing.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onRemoveAnimationEnded(optionView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        removeAnimation = animationSet;
        optionView.startAnimation(removeAnimation);
    }

    public void setAddButtonText(String text) {
        if (addButton != null) {
            addButton.setText(text);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        onOptionChangedListener = listener;
    }

    /**
     * Affects only later add clicks and renumbering. Existing rows keep the type they were bound
     * with.
     */
    public void setPollType(PollType pollType) {
        this.pollType = pollType;
    }

    public void setSelectMemberCallback(SelectMemberCallback callback) {
        this.selectMemberCallback = callback;
    }

    /**
     * Stops at the first invalid row. Because a row's validate can strike through its time, only
     * the first failing row gets marked.
     */
    public boolean validate() {
        int count = getItemViewCount();
        if (count < MIN_OPTION_COUNT) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            ComposePollOptionView optionView = getItemViewAt(i);
            if (!optionView.validate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used for member polls, where adding an option means picking a member elsewhere rather than
     * creating a row here.
     */
    public interface SelectMemberCallback {
        void gotoSelectMember();
    }

    public interface OnOptionChangedListener {
        void onOptionAdded(ComposePollOptionsView optionsView);

        void onOptionRemoved(ComposePollOptionsView optionsView);

        void onOptionChanged(ComposePollOptionsView optionsView);
    }
}
