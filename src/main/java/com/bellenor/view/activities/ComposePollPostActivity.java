/*
 * Lets the user create or edit a poll post, either a general poll or a select-member match poll,
 * on top of the shared post-compose flow of ComposePostActivity. onCreated reads the post's poll,
 * fills the question, description, switches and options view from it, and wires listeners that
 * write straight back into that same poll object or mark the screen as changed. The option
 * callbacks and the question watcher refresh the extended FAB, whose enabled state follows
 * canSend, and prepareToSend copies the final inputs into the poll before the base class sends it.
 * Match polls also observe their bellenor for the toolbar subtitle, and they pick players through
 * SelectMatchPlayerActivity. The picked players are rebound as options, and the option gids they
 * had before are restored.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollOption;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.bellenor.R;
import com.bellenor.text.TextWatcherAdapter;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.activities.flows.CreatePostFlow;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.view.widgets.ComposePollOptionView;
import com.bellenor.view.widgets.ComposePollOptionsView;
import com.bellenor.view.widgets.MaxLengthTextWatcher;
import com.bellenor.vm.BellenorViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Serves as the poll options view's change listener and its select-member callback, so every add,
 * remove or edit of an option comes back through this activity.
 */
public class ComposePollPostActivity extends ComposePostActivity
        implements ComposePollOptionsView.OnOptionChangedListener, ComposePollOptionsView.SelectMemberCallback {

    /**
     * Set once in onCreated from the post and used from then on to choose hints, titles, analytics
     * flags, group handling and the add-button text.
     */
    private boolean isVoteForMatchPlayer = false; // vote for the mvp of a match
    private TextInputLayout questionTextInput;
    private EditText questionEditor;
    private EditText descEditor;
    private ComposePollOptionsView optionsView;
    private TextView dueDateTextView;
    /**
     * Paint flags captured before any strike-through is applied, so a due date that becomes valid
     * again can restore the original look.
     */
    private int dueDateDefaultFlags;
    private ScrollView scrollView;
    /**
     * Latest value from the bellenor observer; it stays null for polls that are not match polls or
     * have no bellenor gid.
     */
    private Bellenor bellenor;
    // observes the bellenor of a match poll
    private BellenorViewModel bellenorViewModel;

    // option gids by member id, so reselected members keep their existing options
    private Map<String, String> memberIdToOptionIdBackUp = new HashMap<>();
    private ImageLoader imageLoader;
    private ActivityResultLauncher<Intent> selectMemberLauncher;
    /**
     * The same object as post.getPoll(), so the switch listeners and prepareToSend change the post
     * in place.
     */
    private Poll poll;


    public static Intent createIntent(Context context, String groupGid, ArrayList<String> playerGids) {
        return ComposePostActivity.createIntent(context, ComposePollPostActivity.class, groupGid, playerGids);
    }

    /**
     * Builds the normal compose intent but passes a prepared post and turns off showing the post
     * after it is created.
     */
    public static Intent createIntentForMatchMvp(Context context, String groupGid, ArrayList<String> playerGids, Post post) {
        Intent intent = ComposePostActivity.createIntent(context, ComposePollPostActivity.class, groupGid, playerGids);
        intent.putExtra("post", post);
        intent.putExtra("view_post_after_create", false);
        return intent;
    }

    public static Intent createIntent(Context context, Post post) {
        return ComposePostActivity.createIntent(context, ComposePollPostActivity.class, post);
    }

    /**
     * Created on first use and then reused, so the options view and later calls share one loader.
     */
    private ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    @Override
    protected int getContentViewResourceId() {
        // Dereferences post, so the post must already be set when the base class asks for the
        // content view.
        if (post.isSelectMemberPoll()) {
            return R.layout.activity_compose_match_poll;
        } else {
            return R.layout.activity_compose_poll_post;
        }
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        isVoteForMatchPlayer = post.isSelectMemberPoll();
        poll = post.getPoll();
        // Records the gids of existing member options before anything is edited, so
        // onMemberSelected can give reselected members their old gids back.
        storeTheOptionId(poll.getOptions());
        scrollView = findViewById(R.id.scroll_view);
        questionEditor = findViewById(R.id.question_editor);
        questionTextInput = findViewById(R.id.question_text_input);
        ViewGroup descCont = findViewById(R.id.description_container);
        descEditor = findViewById(R.id.description_editor);
        TextView charCount = findViewById(R.id.char_count_text);

        optionsView = findViewById(R.id.poll_options);
        optionsView.setImageLoader(getImageLoader());
        dueDateTextView = findViewById(R.id.poll_due_date_text);
        setOnClickListener(R.id.poll_due_date, this::ePickDueDate);
        // Read before updateDueDateView first runs, so it holds the layout's own flags and not the
        // strike-through ones.
        dueDateDefaultFlags = dueDateTextView.getPaintFlags();
        questionEditor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setHasChanges(true);
                invalidateExtendedFab();
            }
        });
        descCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descEditor.requestFocus();
                UiHelper.showKeyboard(descEditor);
            }
        });
        // Only layouts that contain a character counter get the length watcher.
        if (charCount != null) {
            descEditor.addTextChangedListener(new MaxLengthTextWatcher(charCount, 1300, 1500));
        }
        descEditor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setHasChanges(true);
            }
        });

        // Registered during onCreated because the activity result API requires registration before
        // the activity reaches the started state; the result carries the chosen players as
        // serializable PollOption objects.
        selectMemberLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        ArrayList<PollOption> members = (ArrayList<PollOption>) result.getData().getSerializableExtra("selected_members");
                        onMemberSelected(members);
                    }
                });

        // New polls get a title by kind (match, time or text) and a creation analytics event,
        // while edits share one title and their own event.
        if (isCreating()) {
            if (isVoteForMatchPlayer) {
                setTitle(R.string.create_match_poll_navigation_title);
                questionTextInput.setHint(R.string.create_player_of_the_match_poll_title_placeholder);
            } else {
                setTitle(poll.getType() == PollType.TIME ? R.string.create_time_poll_navigation_title : R.string.create_text_poll_navigation_title);
            }
            BellenorAnalytics.getInstance().showedCreatePoll(poll.getType(), isVoteForMatchPlayer);
        } else {
            setTitle(R.string.general_action_edit_poll);
            if (isVoteForMatchPlayer) {
                questionTextInput.setHint(R.string.create_player_of_the_match_poll_title_placeholder);
            }
            BellenorAnalytics.getInstance().showedEditPoll();
        }

        questionEditor.setText(poll.getQuestion());
        descEditor.setText(poll.getDescription());
        View pollMultipleChoice = findViewById(R.id.poll_multiple_choice);
        View pollHideVotes = findViewById(R.id.poll_hide_votes);
        View pollAllowComments = findViewById(R.id.poll_allow_comments);
        SwitchCompat hideVotes = pollHideVotes.findViewById(R.id.poll_hide_votes_switch);
        hideVotes.setChecked(poll.isVotesHidden());
        // Writes the switch state straight into the poll; the row click toggles the switch, which
        // fires this same listener.
        hideVotes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setHasChanges(true);
            poll.setVotesHidden(isChecked);
        });
        pollHideVotes.setOnClickListener(v -> hideVotes.setChecked(!hideVotes.isChecked()));
        pollHideVotes.findViewById(R.id.poll_hide_votes_help).setOnClickListener(v -> {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            alertDialogBuilder.setTitle(R.string.poll_hide_votes);
            alertDialogBuilder.setMessage(R.string.poll_hide_votes_description);
            alertDialogBuilder.setPositiveButton(R.string.general_ok, null);
            alertDialogBuilder.show();
        });
        SwitchCompat allowComments = pollAllowComments.findViewById(R.id.poll_allow_comments_switch);
        // The switch shows the inverse of the post's comments-disabled flag, and its listener
        // inverts the value again when it writes it back.
        allowComments.setChecked(!post.isCommentsDisabled());
        allowComments.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setHasChanges(true);
            post.setCommentsDisabled(!isChecked);
        });
        pollAllowComments.setOnClickListener(v -> allowComments.setChecked(!allowComments.isChecked()));
        // Multiple choice can only be chosen while creating; when editing, the row is hidden and
        // the poll keeps its stored value.
        if (isCreating()) {
            pollMultipleChoice.setVisibility(View.VISIBLE);
            SwitchCompat mulitChoice = pollMultipleChoice.findViewById(R.id.poll_multiple_choice_switch);
            mulitChoice.setChecked(poll.isMultipleChoice());
            mulitChoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
                setHasChanges(true);
                poll.setMultipleChoice(isChecked);
            });
            pollMultipleChoice.setOnClickListener(v -> mulitChoice.setChecked(!mulitChoice.isChecked()));
        } else {
            pollMultipleChoice.setVisibility(View.GONE);
        }
        updateDueDateView();
        // Fills the option rows from the poll's current options; for match polls the add button
        // opens player selection through gotoSelectMember.
        optionsView.bind(poll);
        optionsView.setOnOptionChangedListener(this);
        optionsView.setSelectMemberCallback(this);
        if (isVoteForMatchPlayer) {
            optionsView.setAddButtonText(getString(R.string.match_poll_add_player));
        }
        bellenorViewModel = new ViewModelProvider(this).get(BellenorViewModel.class);
        // Only match polls with a bellenor gid observe the bellenor, which supplies the toolbar
        // subtitle.
        if (isVoteForMatchPlayer && poll != null && poll.getBellenorGid() != null) {
            bellenorViewModel.getBellenorLiveData(poll.getBellenorGid()).observeData(this, bellenor -> {
                this.bellenor = bellenor;
                // A bellenor that is missing or deleted leaves nothing to vote on, so the screen
                // closes.
                if (bellenor == null || bellenor.isDeleted()) {
                    finish();
                    return;
                }
                // update the subtitle of the toolbar which is the heading of the bellenor
                setSubtitle(bellenor.getHeading());
            });
        }
        // The setText calls above fire the text watchers, which set the changes flag, so it is
        // cleared last to leave a freshly opened screen unchanged.
        setHasChanges(false);
    }

    /**
     * Match polls skip the base handling, since their subtitle comes from the bellenor heading set
     * in the observer.
     */
    @Override
    protected void onGroupUpdated(@NonNull MainGroupSummary group) {
        // Match polls skip the base handling; their subtitle is set from the bellenor heading in the
        // observer instead.
        if (!isVoteForMatchPlayer) {
            super.onGroupUpdated(group);
        }
    }

    @Override
    protected Post createDefaultPost() {
        // Default for a new post: a POLL post with an empty poll and a due time from the
        // default-timestamp helper applied to now. The type comes from the intent when present,
        // and time polls start with multiple choice on.
        Post post = new Post();
        post.setType(PostType.POLL);
        post.setPoll(new Poll());
        post.getPoll().setDueByTimestamp(DateUtils.defaultTimestamp(System.currentTimeMillis(), 1, 21, 0));
        PollType pollType = CreatePostFlow.getPollType(getIntent());
        if (pollType != null) {
            post.getPoll().setType(pollType);
        }
        if (post.getPoll().getType() == PollType.TIME) {
            post.getPoll().setMultipleChoice(true);
        }
        return post;
    }

    @Override
    protected boolean validatePost(Post post) {
        // Accepts only non-null POLL posts that carry a poll, because every other method here
        // dereferences post.getPoll().
        return post != null && post.getType() == PostType.POLL && post.getPoll() != null;
    }

    @Override
    protected AttachmentsComposeView getAttachmentsView() {
        // Polls have no attachments, so the base class gets no attachments view.
        return null;
    }

    @Override
    protected boolean canSend() {
        // Sending needs no modal progress, a question that is not blank after trimming, and at
        // least two option rows that all pass validation. For example, a question of "  " trims to
        // empty and blocks sending.
        return !isInModalProgress()
                && !TextUtils.isEmpty(getInputQuestion())
                && optionsView != null && optionsView.getItemViewCount() >= 2 && optionsView.validate();
    }

    /**
     * A past due date is still shown, but struck through, and prepareToSend rejects it unless the
     * edit exception applies.
     */
    private void updateDueDateView() {
        if (isValidDueDate()) {
            dueDateTextView.getPaint().setFlags(dueDateDefaultFlags);
        } else {
            dueDateTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        dueDateTextView.setText(DatetimeFormatter.getDefault().formatShort(poll.getDueByTimestamp(), false));
    }

    private boolean isValidDueDate() {
        return poll.getDueByTimestamp() > System.currentTimeMillis();
    }

    @Override
    protected boolean prepareToSend() {
        // When the post can't be sent, a time-option error may be shown, and the call always
        // returns false, so sending stops.
        if (!canSend()){
            return displayInvalidOptionTimestampIfNeeded();
        }

        // A past due date is refused unless this is an edit whose saved poll had already expired
        // with the same timestamp. For example, editing the text of an expired poll passes, but
        // moving its date to another past time shows the error.
        if (!isValidDueDate()) {
            Poll pollBackup = backupPost != null ? backupPost.getPoll() : null;
            if (pollBackup == null || !pollBackup.isExpired() || pollBackup.getDueByTimestamp() != poll.getDueByTimestamp()) {
                DialogUtils.displayError(this,
                        getString(R.string.poll_invalid_due_date_title),
                        getString(R.string.poll_invalid_due_date_description),
                        null);
                return false;
            }
        }
        poll.setQuestion(getInputQuestion());
        poll.setDescription(getInputDescription());
        // Copies the option rows into the poll, so the options sent match what is on screen.
        optionsView.getResult(poll);
        if (isCreating()) {
            BellenorAnalytics.getInstance().pressPublishPoll(poll.getType(), isVoteForMatchPlayer);
        }
        return true;
    }

    private String getInputDescription() {
        return descEditor != null ? descEditor.getText().toString().trim() : "";
    }

    private String getInputQuestion() {
        return questionEditor != null ? questionEditor.getText().toString().trim() : "";
    }

    @Override
    public void onOptionAdded(ComposePollOptionsView optionsView) {
        setHasChanges(true);
        invalidateExtendedFab();
        if (poll.getType() == PollType.TIME) {
            UiHelper.hideKeyboard(this);
        }
        // auto scroll
        int h = this.optionsView.getOptionHeight();
        if (h > 0) {
            scrollView.postDelayed(() -> scrollView.smoothScrollBy(0, h), 200);
        }
    }

    @Override
    public void onOptionRemoved(ComposePollOptionsView optionsView) {
        setHasChanges(true);
        invalidateExtendedFab();
    }

    @Override
    public void onOptionChanged(ComposePollOptionsView optionsView) {
        setHasChanges(true);
        invalidateExtendedFab();
    }

    /**
     * Opens the picker on the poll's due time, or on the default timestamp when that time is
     * already past. Choosing a time writes it into the poll and restyles the label.
     */
    public void ePickDueDate(View view) {
        TimeAndDatePickerDialog.OnDateTimeSetListener onDateTimeSetListener = new TimeAndDatePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis, int year, int month, int day, int hourOfDay, int minute) {
                setHasChanges(true);
                poll.setDueByTimestamp(millis);
                updateDueDateView();
            }

            @Override
            public void onRemoveDateTime() {
            }
        };
        final long nowTimestamp = System.currentTimeMillis();
        long dt = poll.getDueByTimestamp();
        if (dt < nowTimestamp) {
            dt = DateUtils.defaultTimestamp(nowTimestamp, 1, 21, 0);
        }
        TimeAndDatePickerDialog dateTimePicker = TimeAndDatePickerDialog.createForEvent(this,
                onDateTimeSetListener,
                dt,
                0, 0,
                DateFormat.is24HourFormat(this), false);
        dateTimePicker.show();
    }

    @Override
    public void gotoSelectMember() {
        Poll poll = post.getPoll();
        if (post != null && poll != null) {
            if (post.isSelectMemberPoll()) {
                // get last update
                optionsView.getResult(poll);
                HashSet<String> pastMembers = getSelectedMemberGids(poll.getOptions());
                Intent intent = SelectMatchPlayerActivity.createIntent(this, poll.getBellenorGid(), new ArrayList<>(pastMembers), true);
                selectMemberLauncher.launch(intent);
            }
        }
    }

    /**
     * Collects the entity ids of the options and skips empty ones; the set merges duplicates, and
     * null or empty input gives an empty set.
     */
    private HashSet<String> getSelectedMemberGids(List<PollOption> pastMembers) {
        HashSet<String> selectedIds = new HashSet<>();
        if (pastMembers != null && pastMembers.size() > 0) {
            for (PollOption option : pastMembers) {
                String memberId = option.getEntityId();
                if (!TextUtils.isEmpty(memberId)) {
                    selectedIds.add(memberId);
                }
            }
        }
        return selectedIds;
    }

    /**
     * Keeps the picker's order and replaces all options. Each member gets the gid stored for its
     * entity id, or null if it had none. For example, a player who was an option before keeps
     * their old gid, while a new player gets null and becomes a new option.
     */
    private void onMemberSelected(ArrayList<PollOption> members) {
        // get the previous selection
        ArrayList<PollOption> newOptions = new ArrayList<>();
        for (PollOption option : members) {
            // Uses the map filled in onCreated, so members who were options only within this
            // session are not found in it.
            option.setGid(memberIdToOptionIdBackUp.get(option.getEntityId()));
            newOptions.add(option);
        }
        poll.setOptions(newOptions);
        optionsView.bind(poll);
    }

    /**
     * Maps entity id to option gid for options that have both. A null or empty list clears the map
     * instead.
     */
    private void storeTheOptionId(ArrayList<PollOption> options) {
        if (options != null && !options.isEmpty()) {
            for (PollOption option : options) {
                if (!TextUtils.isEmpty(option.getEntityId()) && !TextUtils.isEmpty(option.getGid())) {
                    memberIdToOptionIdBackUp.put(option.getEntityId(), option.getGid());
                }
            }
        } else {
            memberIdToOptionIdBackUp.clear();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help item to the menu before the base class builds the rest.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            // Opens the fixed help article by its id in a browser and consumes the click.
            HelpCenter.openArticleInBrowser(this, "08ch6wn1sg");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies to time polls only. It looks for the first option whose time is before now and that
     * is either new (no gid) or changed in its row, and shows one error dialog for it. It returns
     * false in every case, so prepareToSend never goes ahead from this path.
     */
    private boolean displayInvalidOptionTimestampIfNeeded() {
        if (poll.getType() != PollType.TIME) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean displayMessage = false;
        int itemCount = optionsView.getItemViewCount();
        for (int i = 0; i < itemCount; i++) {
            ComposePollOptionView pollOptionView = optionsView.getItemViewAt(i);
            PollOption pollOption = pollOptionView.getResult();
            Long optionAsTime = pollOption.getAsTime();
            if (optionAsTime != null && optionAsTime < currentTimeMillis && (TextUtils.isEmpty(pollOption.getGid()) || pollOptionView.hasChanges())) {
                displayMessage = true;
                break;
            }
        }
        if (displayMessage) {
            DialogUtils.displayError(this,
                    getString(R.string.general_title_error),
                    getString(R.string.error_time_option_in_past),
                    null);
        }
        return false;
    }

}
