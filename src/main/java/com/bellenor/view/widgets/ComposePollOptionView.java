/*
 * Renders one editable poll option row: a text field (with an optional avatar) for text and member
 * polls, or a tappable date-time label for time polls. bind chooses which of the two sub-views is
 * visible. getResult and validate then read back the text or the picked timestamp. The owning list
 * hears about edits, picks and remove taps through the two listener interfaces. onFinishInflate
 * must run before any other method, because every other method uses the child views it looks up.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.glide.BellenorResponderId;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.model.entities.PollOption;
import com.bellenor.bellenor.R;
import com.bellenor.text.TextWatcherAdapter;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;
import com.bellenor.view.helper.UiHelper;

import org.jetbrains.annotations.Nullable;

public class ComposePollOptionView extends FrameLayout {
    /**
     * Null until bound, picked or read through getResult, each of which creates one on demand.
     */
    private PollOption option;
    private PollType type;
    /**
     * Set by any text edit or time pick, and cleared only by reset. validate uses it to decide
     * whether a saved past time is still accepted.
     */
    private boolean hasChanges;
    /**
     * Paint flags of the time label as inflated, so the strike-through can be added and later
     * removed without touching other flags.
     */
    private int timeDefaultFlags;

    private View textPollView;
    private TextInputLayout textPollInputLayout;
    private EditText textPollEditor;
    private View textPollRemoveButton;
    private ImageView avatar;

    private View timePollView;
    private TextView timePollTextView;
    private View timePollRemoveButton;


    private OnRemoveClickListener onRemoveClickListener;
    private OnOptionChangedListener onOptionChangedListener;

    public ComposePollOptionView(Context context) {
        super(context);
    }

    public ComposePollOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposePollOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComposePollOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Trimmed, so input made only of spaces counts as empty in validate and is saved without the
     * spaces.
     */
    private String getInputText() {
        return textPollEditor.getText().toString().trim();
    }

    /**
     * Opens the date-time picker seeded with the current option time, or with
     * DateUtils.defaultTimestamp of now when there is none. A pick stores the timestamp, redraws
     * the label, marks the row changed and notifies the listener.
     */
    private void pickTime() {
        if (type != PollType.TIME) {
            return;
        }
        TimeAndDatePickerDialog.OnDateTimeSetListener listener = new TimeAndDatePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long timestamp, int offsetHours, int offsetMinutes, int year, int month, int day) {
                if (option == null) {
                    option = new PollOption();
                }
                option.setAsTime(timestamp);
                updateOptionTimeView();
                hasChanges = true;
                if (onOptionChangedListener != null) {
                    onOptionChangedListener.onOptionChanged(ComposePollOptionView.this);
                }
            }

            @Override
            public void onRemoveDateTime() {

            }
        };

        Long time = option != null ? option.getAsTime() : null;
        if (time == null) {
            time = DateUtils.defaultTimestamp(System.currentTimeMillis());
        }
        boolean is24Hours = DateFormat.is24HourFormat(getContext());
        TimeAndDatePickerDialog dialog = TimeAndDatePickerDialog.createForEvent(getContext(),
                listener, time, 0L, 0L, is24Hours, false);
        dialog.show();
    }

    /**
     * Strikes through a time that is already in the past and clears the strike for a future or
     * missing time. A missing time shows an empty label.
     */
    private void updateOptionTimeView() {
        Long time = option != null ? option.getAsTime() : null;
        if (time != null && time < System.currentTimeMillis()) {
            timePollTextView.getPaint().setFlags(timeDefaultFlags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            timePollTextView.getPaint().setFlags(timeDefaultFlags);
        }
        String text = time != null ? DatetimeFormatter.getDefault().formatDefault(time) : "";
        timePollTextView.setText(text);
    }

    /**
     * Shows only the sub-view matching the type. For text types, setText fires the editor's
     * watcher, which sets hasChanges and notifies the listener. Member options are shown
     * read-only, and only they get an avatar, loaded by entity id when a loader is given.
     */
    public void bind(PollOption option, PollType type, ImageLoader imageLoader) {
        this.option = option;
        this.type = type;
        if (type == PollType.TIME) {
            textPollView.setVisibility(GONE);
            timePollView.setVisibility(VISIBLE);
            updateOptionTimeView();
        } else {
            if (imageLoader != null && type == PollType.SELECT_MEMBER) {
                avatar.setVisibility(VISIBLE);
                imageLoader.load(new BellenorResponderId(option.getEntityId(), true)).into(avatar);
            } else {
                avatar.setVisibility(GONE);
            }
            timePollView.setVisibility(GONE);
            textPollView.setVisibility(VISIBLE);
            String text = option != null ? option.getText() : "";
            textPollEditor.setText(text);
        }
        setEditable(type != PollType.SELECT_MEMBER);
    }

    /**
     * Time options keep the timestamp stored by the picker. Other types copy the trimmed editor
     * text into the option at call time, so the option object is updated in place.
     */
    public PollOption getResult() {
        if (option == null) {
            option = new PollOption();
        }
        if (type != PollType.TIME) {
            option.setText(getInputText());
        }
        return option;
    }

    public boolean hasChanges() {
        return hasChanges;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textPollView = findViewById(R.id.text_poll);
        textPollInputLayout = findViewById(R.id.text_poll_input);
        textPollEditor = findViewById(R.id.text_poll_editor);
        textPollRemoveButton = findViewById(R.id.text_poll_remove);
        avatar = findViewById(R.id.avatar);

        timePollView = findViewById(R.id.time_poll);
        timePollTextView = findViewById(R.id.time_poll_text);
        timePollRemoveButton = findViewById(R.id.time_poll_remove);
        // Captured here, before any strike-through can be applied, so it holds the label's
        // original flags.
        timeDefaultFlags = timePollTextView.getPaintFlags();

        textPollEditor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                hasChanges = true;
                if (onOptionChangedListener != null) {
                    onOptionChangedListener.onOptionChanged(ComposePollOptionView.this);
                }
            }
        });
        // Tapping anywhere on the time row opens the picker. pickTime ignores the tap unless the
        // row is bound as a time poll.
        timePollView.setOnClickListener(v -> {
            pickTime();
        });
    }

    public void requestFocusOnEditor() {
        // Only the editor's own visibility is checked here. This lets a time row's owner call it
        // without showing the keyboard for a hidden editor.
        if (textPollEditor.getVisibility() == VISIBLE) {
            textPollEditor.requestFocus();
            UiHelper.showKeyboard(textPollEditor);
        }
    }

    /**
     * hasChanges is cleared last, because setText("") fires the text watcher and would otherwise
     * leave the row marked as changed.
     */
    public void reset() {
        option = null;
        textPollEditor.setText("");
        timePollTextView.setText("");
        hasChanges = false;
    }

    public void setEditable(boolean editable) {
        textPollEditor.setEnabled(editable);
    }

    public void setImeOptions(int imeOptions) {
        textPollEditor.setImeOptions(imeOptions);
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        onOptionChangedListener = listener;
    }

    /**
     * A null listener detaches both remove buttons and makes them non-clickable. The click lambda
     * reads the field again, so a later swap of the listener is honoured.
     */
    public void setOnRemoveClickListener(OnRemoveClickListener listener) {
        onRemoveClickListener = listener;
        if (onRemoveClickListener != null) {
            OnClickListener clickListener = v -> {
                if (onRemoveClickListener != null) {
                    onRemoveClickListener.onRemoveClick(ComposePollOptionView.this);
                }
            };
            textPollRemoveButton.setOnClickListener(clickListener);
            timePollRemoveButton.setOnClickListener(clickListener);
        } else {
            textPollRemoveButton.setOnClickListener(null);
            textPollRemoveButton.setClickable(false);
            timePollRemoveButton.setOnClickListener(null);
            timePollRemoveButton.setClickable(false);
        }
    }

    public void setOptionHint(CharSequence hint) {
        textPollInputLayout.setHint(hint);
    }

    public void setRemoveButtonVisible(boolean isVisible) {
        textPollRemoveButton.setVisibility(isVisible ? VISIBLE : GONE);
        timePollRemoveButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Time options need a time after now, or an unchanged option that already has a gid. For
     * example, a saved option set to yesterday passes until it is edited, and then fails. Text and
     * member options pass when the trimmed text is non-empty.
     */
    public boolean validate() {
        if (type == PollType.TIME) {
            Long time = option != null ? option.getAsTime() : null;
            // a past time is only accepted for an unchanged option that is already saved
            boolean result = time != null && (time > System.currentTimeMillis()
                    || !hasChanges && !TextUtils.isEmpty(option.getGid()));
            if (!result) {
                // strike through the invalid time
                if ((timePollTextView.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0) {
                    timePollTextView.getPaint().setFlags(timeDefaultFlags | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Changing the paint flags does not redraw the view by itself, so the label is
                    // invalidated to show the strike-through.
                    timePollTextView.invalidate();
                }
            }
            return result;
        } else {
            return !TextUtils.isEmpty(getInputText());
        }
    }


    public interface OnOptionChangedListener {
        void onOptionChanged(ComposePollOptionView optionView);
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(ComposePollOptionView optionView);
    }
}
