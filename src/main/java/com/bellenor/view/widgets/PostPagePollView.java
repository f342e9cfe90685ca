/*
 * Renders a poll post: its question, description, ended notice, single or multiple choice note,
 * the per-respondent option lists, and a footer of due-date, answer-status and hidden-votes notes.
 * Taps in those lists become votes or navigation. onFinishInflate finds the views and attaches
 * click listeners, each wrapping this view, and bindViews then fills everything from the post's
 * poll. Votes go through vote, which checks expiry, past time options and network before asking
 * the view model to toggle the vote. The coloured send-reminder text is built once and cached in a
 * field for later binds.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf;
import com.bellenor.sdk.domain.model.poll.PollOption;
import com.bellenor.sdk.domain.model.poll.PollRespondent;
import com.bellenor.sdk.domain.model.poll.PollType;
import com.bellenor.sdk.domain.model.poll.TimePollOption;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.platform.NetworkMonitor;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.time.ServerTime;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.SoundUtils;
import com.bellenor.view.activities.ComposeHostActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;

import org.jetbrains.annotations.Nullable;

import unnamed.PostPollClickListener;

public class PostPagePollView extends PostPageGeneralView<PollPost> {
    private TextView questionView;
    private TextView descriptionView;
    private TextView pollEndedView;
    private TextView choiceTypeView;
    private BehalfOfPostPollView behalfOfPostPollView;
    private TextView dueByView;
    private View footerView;
    private TextView answerStatusNoteView;
    private TextView hiddenStatusNoteView;
    /**
     * Cached send-reminder label, built lazily by getTextSendReminder.
     */
    private CharSequence textSendReminder;

    public PostPagePollView(Context context) {
        super(context);
    }

    public PostPagePollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostPagePollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPagePollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        questionView = findViewById(R.id.poll_question);
        descriptionView = findViewById(R.id.poll_desc);
        pollEndedView = findViewById(R.id.poll_ended);
        choiceTypeView = findViewById(R.id.poll_choice_type);
        behalfOfPostPollView = findViewById(R.id.behalf_of_polls);
        dueByView = findViewById(R.id.poll_due_by);
        footerView = findViewById(R.id.poll_footer);
        answerStatusNoteView = findViewById(R.id.answer_status_note);
        hiddenStatusNoteView = findViewById(R.id.hidden_status_note);

        // Outside the layout editor these sections start hidden until bindViews sets them from the
        // poll.
        if (!isInEditMode()) {
            descriptionView.setVisibility(GONE);
            pollEndedView.setVisibility(GONE);
            choiceTypeView.setVisibility(GONE);
            footerView.setVisibility(GONE);
        }

        // Each of the three listeners gets its own instance wrapping this view.
        behalfOfPostPollView.setOnOptionClickListener(new PostPollClickListener(this));
        behalfOfPostPollView.setOnVotesClickListener(new PostPollClickListener(this));
        behalfOfPostPollView.setOnBehalfHeaderClickListener(new PostPollClickListener(this));
        // Tapping the answer-status note goes to openReminder, which applies its own check before
        // opening anything.
        answerStatusNoteView.setOnClickListener(this::openReminder);
    }

    @Override
    public void bindViews(PollPost post) {
        // A null post or a post that is not of poll type is ignored, leaving the views as they
        // were.
        if (post == null || post.getType() != PostType.POLL) {
            return;
        }
        Poll poll = post.getPoll();
        questionView.setText(poll.getQuestion());
        updateDescription(poll);
        boolean ended = poll.isExpired();
        DatetimeFormatter formatter = DatetimeFormatter.getDefault();
        if (ended) {
            pollEndedView.setVisibility(VISIBLE);
            Object[] args = new Object[]{formatter.formatDefault(poll.getDueBy().toEpochMilliseconds())};
            pollEndedView.setText(getResources().getString(R.string.poll_ended, args));
        } else {
            pollEndedView.setVisibility(GONE);
        }
        // The choice-type note is hidden for ended polls and for polls that have no on-behalf-of
        // entries to vote for.
        if (poll.getOnBehalfOfs().isEmpty() || ended) {
            choiceTypeView.setVisibility(GONE);
        } else {
            choiceTypeView.setVisibility(VISIBLE);
            if (poll.isMultipleChoice()) {
                choiceTypeView.setText(R.string.poll_multiple_choice_note);
            } else {
                choiceTypeView.setText(R.string.poll_single_choice_note);
            }
        }
        // Votes are passed as hidden only when the poll hides them and the viewer is neither the
        // owner nor a group admin, so owners and admins still see them.
        behalfOfPostPollView.bind(poll, poll.isVotesHidden() && !post.isOwned() && !post.isAdminOfGroup(), getImageLoader());
        // Counts the footer notes made visible below; the footer shows only if at least one of
        // them is visible.
        int visibleExtras = 0;
        if (ended) {
            dueByView.setVisibility(GONE);
            answerStatusNoteView.setVisibility(GONE);
        } else {
            dueByView.setVisibility(VISIBLE);
            visibleExtras++;
            Object[] args = new Object[]{formatter.formatDefault(poll.getDueBy().toEpochMilliseconds())};
            dueByView.setText(getResources().getString(R.string.poll_due_by, args));
            // The answer status is shown only to viewers who can manage the post.
            if (!post.canManage()) {
                answerStatusNoteView.setVisibility(GONE);
            } else {
                answerStatusNoteView.setVisibility(VISIBLE);
                visibleExtras++;
                int unanswered = poll.getUnansweredCount();
                // Example: with three unanswered respondents who are not just the viewer, the note
                // shows the plural text for 3, then a dot separator, then the brand-coloured
                // send-reminder text. When the viewer is the only one left, a fixed note is used
                // with no reminder.
                if (unanswered > 0) {
                    if (poll.isOnlyMeUnanswered()) {
                        answerStatusNoteView.setText(R.string.poll_everyone_has_answered_except_self);
                    } else {
                        String msg = getResources().getQuantityString(R.plurals.x_people_not_answered, unanswered, unanswered);
                        SpannableStringBuilder iss = new SpannableStringBuilder(msg);
                        iss.append(" \u2219 ").append(getTextSendReminder());
                        answerStatusNoteView.setText(iss);
                    }
                } else {
                    answerStatusNoteView.setText(R.string.poll_everyone_has_answered);
                }
            }
        }
        // 输出隐藏投票标识
        if (poll.isVotesHidden() && (post.isOwned() || post.isAdminOfGroup())) {
            hiddenStatusNoteView.setVisibility(VISIBLE);
            ++visibleExtras;
        } else {
            hiddenStatusNoteView.setVisibility(GONE);
        }
        // Example: an ended poll with hidden votes, viewed by its owner, leaves only the hidden
        // note, so visibleExtras is 1 and the footer shows. The same poll viewed by another member
        // gives 0 and hides the footer.
        footerView.setVisibility(visibleExtras > 0 ? VISIBLE : GONE);
    }

    private void updateDescription(Poll poll) {
        boolean hasDesc = !TextUtils.isEmpty(poll.getDescription());
        if (!hasDesc) {
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(poll.getDescription());
        }
    }

    /**
     * Toggles a vote for behalfOfMemberId through the view model. It needs a bound post and a
     * non-empty member id, while optionId may be null. The checks run in order and any failure
     * stops the vote: an expired poll shows an error dialog, a time option already earlier than
     * server time shows a long toast, and no network shows an error toast.
     */
    private void vote(String optionId, String behalfOfMemberId) {
        PollPost post = getPost();
        if (post != null && !TextUtils.isEmpty(behalfOfMemberId)) {
            Poll poll = post.getPoll();
            if (poll.isExpired()) {
                DialogUtils.displayError(
                        getContext(),
                        getResources().getString(R.string.poll_ended_title),
                        getResources().getString(R.string.poll_ended_description),
                        null
                );
                return;
            }

            if (poll.getType() == PollType.TIME) {
                // The cast relies on a time poll's options being TimePollOption; when no option
                // matches the id, the time check is skipped.
                TimePollOption option = (TimePollOption) poll.getOptionById(optionId);
                if (option != null) {
                    if (option.getTimestamp().toEpochMilliseconds() < ServerTime.currentMillis()) {
                        ToastHelper.toastText(getContext(), R.string.error_option_expired, Toast.LENGTH_LONG);
                        return;
                    }
                }
            }
            if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                ToastHelper.toastError(14);
                return;
            }
            // The action sound plays when the toggle starts; nothing happens when it stops.
            getViewModel().togglePollVote(poll, optionId, behalfOfMemberId, new StartStopCallback() {
                @Override
                public void onStart() {
                    SoundUtils.playActionSound();
                }

                @Override
                public void onStop() {
                }
            });
        }
    }

    public void voteOnBlank(PollRespondent respondent) {
        // Sends a vote with no option id for this respondent's membership.
        vote(null, respondent.getMembershipId());
    }

    /**
     * Static entry point that reaches the private voting handler for an option view.
     */
    public static void forwardOptionVote(PostPagePollView instance, PollOptionView optionView) {
        instance.voteOption(optionView);
    }

    private void voteOption(PollOptionView optionView) {
        PollOption option = optionView.getOption();
        PollOnBehalfOf behalfOf = optionView.getBehalfOf();
        // Option views missing either the option or the respondent it votes for are ignored.
        if (option != null && behalfOf != null) {
            vote(option.getId(), behalfOf.getMembershipId());
        }
    }

    public static void forwardOptionRecipientsClick(PostPagePollView instance, PollOptionView optionView) {
        instance.openOptionRecipients(optionView);
    }

    private void openOptionRecipients(PollOptionView optionView) {
        PollOption option = optionView.getOption();
        PollPost post = getPost();
        // Opens the recipients detail for this option of the poll post, and only when both the
        // option and a bound post exist.
        if (option != null && post != null) {
            Intent intent = ComposeHostActivity.createIntent(getContext(), new BellenorRoute.PostRecipientsDetail(
                    post.getId(), PostType.POLL, option.getId(), null
            ));
            getContext().startActivity(intent);
        }
    }

    public static void forwardOpenBehalfOfProfile(PostPagePollView instance, PollOptionsView view) {
        instance.openBehalfOfProfile(view);
    }

    private void openBehalfOfProfile(PollOptionsView view) {
        PollOnBehalfOf onBehalfOf = view.getBehalfOf();
        // Opens the member profile of the respondent behind this option list, if there is one.
        if (onBehalfOf != null) {
            String memberId = onBehalfOf.getMembershipId();
            BellenorRoute.ViewMembershipProfile route = new BellenorRoute.ViewMembershipProfile(memberId, false);
            ComposeHostActivity.start(getContext(), route);
        }
    }

    public static void forwardReminderClick(PostPagePollView instance, View v) {
        instance.openReminder(v);
    }

    private void openReminder(View v) {
        PollPost post = getPost();
        // Opens the reminder screen unless the viewer is the only one left unanswered, which is
        // the case where the note offers no reminder.
        if (post != null && !post.getPoll().isOnlyMeUnanswered()) {
            PostReminderActivity.launch(getContext(), post.getId());
        }
    }

    private CharSequence getTextSendReminder() {
        // Builds the send-reminder string once, with the brand colour spanning its whole length,
        // and reuses it on every later bind.
        if (textSendReminder == null) {
            final Resources resources = getResources();
            SpannableString iss = new SpannableString(resources.getString(R.string.general_send_reminder));
            iss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.brand_color)), 0, iss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textSendReminder = iss;
        }
        return textSendReminder;
    }
}
