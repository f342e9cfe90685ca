package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.db.schema.type.PostResponseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Poll extends Entity implements Entity.Remotable {
    private static final long serialVersionUID = -3477744849377110695L;

    public static final int REF_BEHALF_OFS = 0x01;
    public static final int REF_OPTIONS = 0x02;
    public static final int REF_BLANK_VOTES = 0x04;
    public static final int REF_MAINTAINED = REF_BEHALF_OFS | REF_OPTIONS | REF_BLANK_VOTES;

    @DatabaseField(column = "gid") private String gid;
    @DatabaseField(column = "bellenor_gid") private String bellenorGid;
    @DatabaseField(column = "group_gid") private String groupGid;
    @DatabaseField(column = "timestamp") private long timestamp;

    @DatabaseField(column = "type") private PollType type = PollType.TEXT;
    @DatabaseField(column = "question") private String question;
    @DatabaseField(column = "description") private String description;
    @DatabaseField(column = "due_by") private long dueByTimestamp;
    @DatabaseField(column = "multi_choice") private boolean multipleChoice;

    @DatabaseField(column = "expired") private boolean expired;

    @DatabaseField(column = "votes_hidden") private boolean votesHidden;

    @OneToMany(id = REF_BEHALF_OFS,
            sourceColumn = "gid", targetColumn = "poll_gid", cascadeLoadRefMask = PollBehalfOf.REF_MEMBER, cascadeSaveRefMask = 0)
    private ArrayList<PollBehalfOf> behalfOfs;
    @OneToMany(id = REF_OPTIONS,
            sourceColumn = "gid", targetColumn = "poll_gid", loadOrder = "order_index ASC", cascadeLoadRefMask = 2, cascadeSaveRefMask = 2)
    private ArrayList<PollOption> options;
    @OneToMany(id = REF_BLANK_VOTES,
            sourceColumn = "gid", targetColumn = "poll_gid", cascadeLoadRefMask = 6, cascadeSaveRefMask = 0)
    private ArrayList<PollBlankVote> blankVotes;

    @Transient private transient CharSequence descEllipsized;

    public Poll() {
    }

    public boolean isVotedByBehalf(final Collection<PollBehalfOf> behalfOfList) {
        if (null != behalfOfList) {
            for (PollBehalfOf behalfOf : behalfOfList) {
                if (isBlankVotedBy(behalfOf.getMembershipGid()) || isOptionVotedBy(behalfOf.getMembershipGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearOptionVotes(final String membershipId) {
        if (null != options) {
            for (PollOption option : options) {
                final ArrayList<PollOptionVote> votes = option.getVotes();
                final int size = (null != votes ? votes.size() : 0);
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(membershipId, votes.get(i).getMembershipGid())) {
                        votes.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void clearOptions() {
        if (null != options) {
            options.clear();
        }
    }

    public void addBlankVote(final PollBehalfOf behalfOf) {
        final PollBlankVote blankVote = new PollBlankVote();
        blankVote.setPollGid(gid);
        blankVote.setMemberProfile(behalfOf.getMemberProfile());
        blankVote.setMembership(behalfOf.getMembership());
        blankVote.setMembershipGid(behalfOf.getMembershipGid());
        addBlankVote(blankVote);
    }

    public void addBlankVote(final PollBlankVote blankVote) {
        if (null == blankVotes) {
            blankVotes = new ArrayList<>();
        }
        blankVote.setPollGid(gid);
        blankVotes.add(blankVote);
    }

    public void removeBlankVote(final String membershipId) {
        if (null != blankVotes) {
            for (Iterator<PollBlankVote> iterator = blankVotes.iterator(); iterator.hasNext(); ) {
                PollBlankVote blankVote = iterator.next();
                if (TextUtils.equals(membershipId, blankVote.getMembershipGid())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void removeOption(final PollOption option) {
        if (null != options) {
            options.remove(option);
        }
    }

    public void addOption(final PollOption option) {
        if (null == options) {
            options = new ArrayList<>();
        }
        option.setPollGid(gid);
        options.add(option);
    }

    public int getBehalfOfsCount() {
        return (null != behalfOfs ? behalfOfs.size() : 0);
    }

    public int getOptionsCount() {
        return (null != options ? options.size() : 0);
    }

    public int getBlankVotesCount() {
        return (null != blankVotes ? blankVotes.size() : 0);
    }

    public int getMostVotesCount() {
        int count = 0;
        if (null != options) {
            for (PollOption option : options) {
                int votes = option.getVotesCount();
                if (count < votes) {
                    count = votes;
                }
            }
        }
        return count;
    }

    @Nullable
    public PollBehalfOf getBehalfOf(final String memberId) {
        if (null != behalfOfs) {
            for (PollBehalfOf behalfOf : behalfOfs) {
                if (TextUtils.equals(memberId, behalfOf.getMembershipGid())) {
                    return behalfOf;
                }
            }
        }
        return null;
    }

    public boolean isBlankVotedBy(final String memberId) {
        return (null != getBlankVoteBy(memberId));
    }

    public boolean isBlankVotedByMembers(final Collection<String> memberIds) {
        for (String memberId : memberIds) {
            if (isBlankVotedBy(memberId)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public PollOption getOption(final String optionId) {
        if (null != options) {
            for (PollOption option : options) {
                if (TextUtils.equals(optionId, option.getGid())) {
                    return option;
                }
            }
        }
        return null;
    }

    @Nullable
    public PollBlankVote getBlankVoteBy(final String memberId) {
        if (null != blankVotes) {
            for (PollBlankVote vote : blankVotes) {
                if (TextUtils.equals(memberId, vote.getMembershipGid())) {
                    return vote;
                }
            }
        }
        return null;
    }

    public boolean isOptionVotedBy(final String memberId) {
        if (null != options) {
            for (PollOption option : options) {
                if (option.isVotedBy(memberId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Summarizes the responses of all behalf-of members: unanswered if any member has not voted,
     * otherwise answered if any member voted for an option, otherwise declined.
     */
    public PostResponseType getResponseType() {
        PostResponseType responseType = null;
        if (null != behalfOfs && !behalfOfs.isEmpty()) {
            if (null != options) {
                int unanswered = 0;
                int answered = 0;
                int declined = 0;

                for (PollBehalfOf behalfOf : behalfOfs) {
                    boolean blankVoted = false;
                    for (PollBlankVote blankVote : (null != blankVotes ? blankVotes : new ArrayList<PollBlankVote>())) {
                        if (TextUtils.equals(blankVote.getMembershipGid(), behalfOf.getMembershipGid())) {
                            blankVoted = true;
                            break;
                        }
                    }

                    if (blankVoted) {
                        declined++;
                        continue;
                    }

                    boolean voted = false;
                    for (PollOption option : options) {
                        if (null != option.getVotes()) {
                            for (PollOptionVote vote : option.getVotes()) {
                                if (TextUtils.equals(vote.getMembershipGid(), behalfOf.getMembershipGid())) {
                                    voted = true;
                                    break;
                                }
                            }

                            if (voted) {
                                break;
                            }
                        }
                    }

                    if (voted) {
                        answered++;
                    } else {
                        unanswered++;
                    }
                }

                if (unanswered > 0) {
                    responseType = PostResponseType.UNANSWERED;
                } else if (answered > 0) {
                    responseType = PostResponseType.ANSWERED;
                } else if (declined > 0) {
                    responseType = PostResponseType.DECLINED;
                }
            }
        }
        return responseType;
    }

    @Override
    @NotNull
    public String getGid() {
        return (null != gid ? gid : "");
    }

    @Override
    public void setGid(@Nullable final String gid) {
        this.gid = gid;
    }

    public String getBellenorGid() {
        return bellenorGid;
    }

    public void setBellenorGid(final String bellenorGid) {
        this.bellenorGid = bellenorGid;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public void setGroupGid(final String groupGid) {
        this.groupGid = groupGid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public PollType getType() {
        return type;
    }

    public void setType(final PollType type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(final String question) {
        this.question = question;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
        descEllipsized = null;
    }

    public CharSequence getDescriptionEllipsized() {
        return descEllipsized;
    }

    public void setDescriptionEllipsized(final CharSequence descEllipsized) {
        this.descEllipsized = descEllipsized;
    }

    public long getDueByTimestamp() {
        return dueByTimestamp;
    }

    public void setDueByTimestamp(final long dueByTimestamp) {
        this.dueByTimestamp = dueByTimestamp;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(final boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(final boolean expired) {
        this.expired = expired;
    }

    public boolean isVotesHidden() {
        return votesHidden;
    }

    public void setVotesHidden(final boolean votesHidden) {
        this.votesHidden = votesHidden;
    }

    public ArrayList<PollBehalfOf> getBehalfOfs() {
        return behalfOfs;
    }

    public void setBehalfOfs(final ArrayList<PollBehalfOf> behalfOfs) {
        this.behalfOfs = behalfOfs;
    }

    public ArrayList<PollOption> getOptions() {
        return options;
    }

    public void setOptions(final ArrayList<PollOption> options) {
        this.options = options;
    }

    public ArrayList<PollBlankVote> getBlankVotes() {
        return blankVotes;
    }

    public void setBlankVotes(final ArrayList<PollBlankVote> blankVotes) {
        this.blankVotes = blankVotes;
    }

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof Poll;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Poll)) {
            return false;
        }
        final Poll other = (Poll) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getDueByTimestamp() != other.getDueByTimestamp()) {
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        if (isMultipleChoice() != other.isMultipleChoice()) {
            return false;
        }
        if (isExpired() != other.isExpired()) {
            return false;
        }
        if (isVotesHidden() != other.isVotesHidden()) {
            return false;
        }
        final Object thisBehalfOfs = getBehalfOfs();
        final Object otherBehalfOfs = other.getBehalfOfs();
        if (thisBehalfOfs == null ? otherBehalfOfs != null : !thisBehalfOfs.equals(otherBehalfOfs)) {
            return false;
        }
        final Object thisOptions = getOptions();
        final Object otherOptions = other.getOptions();
        if (thisOptions == null ? otherOptions != null : !thisOptions.equals(otherOptions)) {
            return false;
        }
        final Object thisBlankVotes = getBlankVotes();
        final Object otherBlankVotes = other.getBlankVotes();
        if (thisBlankVotes == null ? otherBlankVotes != null : !thisBlankVotes.equals(otherBlankVotes)) {
            return false;
        }
        final Object thisGid = getGid();
        final Object otherGid = other.getGid();
        if (thisGid == null ? otherGid != null : !thisGid.equals(otherGid)) {
            return false;
        }
        final Object thisGroupGid = getGroupGid();
        final Object otherGroupGid = other.getGroupGid();
        if (thisGroupGid == null ? otherGroupGid != null : !thisGroupGid.equals(otherGroupGid)) {
            return false;
        }
        final Object thisBellenorGid = getBellenorGid();
        final Object otherBellenorGid = other.getBellenorGid();
        if (thisBellenorGid == null ? otherBellenorGid != null : !thisBellenorGid.equals(otherBellenorGid)) {
            return false;
        }
        final Object thisQuestion = getQuestion();
        final Object otherQuestion = other.getQuestion();
        if (thisQuestion == null ? otherQuestion != null : !thisQuestion.equals(otherQuestion)) {
            return false;
        }
        final Object thisDescription = getDescription();
        final Object otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            return false;
        }
        final Object thisType = getType();
        final Object otherType = other.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long dueBy = getDueByTimestamp();
        result = result * PRIME + (int) (dueBy >>> 32 ^ dueBy);
        final long time = getTimestamp();
        result = result * PRIME + (int) (time >>> 32 ^ time);
        result = result * PRIME + (isMultipleChoice() ? 79 : 97);
        result = result * PRIME + (isExpired() ? 79 : 97);
        result = result * PRIME + (isVotesHidden() ? 79 : 97);
        final Object thisBehalfOfs = getBehalfOfs();
        result = result * PRIME + (thisBehalfOfs == null ? 43 : thisBehalfOfs.hashCode());
        final Object thisOptions = getOptions();
        result = result * PRIME + (thisOptions == null ? 43 : thisOptions.hashCode());
        final Object thisBlankVotes = getBlankVotes();
        result = result * PRIME + (thisBlankVotes == null ? 43 : thisBlankVotes.hashCode());
        final Object thisGid = getGid();
        result = result * PRIME + (thisGid == null ? 43 : thisGid.hashCode());
        final Object thisGroupGid = getGroupGid();
        result = result * PRIME + (thisGroupGid == null ? 43 : thisGroupGid.hashCode());
        final Object thisBellenorGid = getBellenorGid();
        result = result * PRIME + (thisBellenorGid == null ? 43 : thisBellenorGid.hashCode());
        final Object thisQuestion = getQuestion();
        result = result * PRIME + (thisQuestion == null ? 43 : thisQuestion.hashCode());
        final Object thisDescription = getDescription();
        result = result * PRIME + (thisDescription == null ? 43 : thisDescription.hashCode());
        final Object thisType = getType();
        result = result * PRIME + (thisType == null ? 43 : thisType.hashCode());
        return result;
    }
}
