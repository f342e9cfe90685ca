/*
 * Holds pending in-memory poll vote changes, grouped by poll gid, and replays them onto Poll
 * entities so a poll shows votes that are not yet confirmed. voteBlank and voteOption record a
 * Voting for a member in the poll's PollVoting list, first dropping that member's earlier entries
 * that conflict with it. apply finds the poll's list and runs each entry in insertion order,
 * changing the poll's option votes and blank votes directly. PollVoting has no locking of its own;
 * the outer methods hold the instance lock while they use it.
 */
package com.bellenor.model.memory;

import android.text.TextUtils;

import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollBlankVote;
import com.bellenor.model.entities.PollOption;
import com.bellenor.model.entities.PollOptionVote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PollMemoryChanges implements MemoryChanges<Poll> {

  /**
   * Map poll gid to its voting changes.
   */
  private final Map<String, PollVoting> pollVotingMap = new HashMap<>();

  PollMemoryChanges() {
  }

  /**
   * Package-level factory that the Voting subclasses use to build the blank-vote rows they insert
   * into a poll.
   */
  static PollBlankVote blankVoteFor(String pollGid, String memberGid) {
    return createBlankVote(pollGid, memberGid);
  }

  static PollOptionVote optionVoteFor(String optionGid, String memberGid) {
    return createOptionVote(optionGid, memberGid);
  }

  private static PollBlankVote createBlankVote(String pollGid, String memberGid) {
    PollBlankVote vote = new PollBlankVote();
    vote.setPollGid(pollGid);
    vote.setMembershipGid(memberGid);
    return vote;
  }

  private static PollOptionVote createOptionVote(String optionGid, String memberGid) {
    PollOptionVote vote = new PollOptionVote();
    vote.setOptionGid(optionGid);
    vote.setMembershipGid(memberGid);
    return vote;
  }

  public synchronized void clear() {
    pollVotingMap.clear();
  }

  public synchronized void clearVoting(String pollGid) {
    pollVotingMap.remove(pollGid);
  }

  /**
   * Returns the earliest Voting still held for the poll, or null when the poll has no entry or its
   * list is empty.
   */
  public synchronized Voting getFirstVoting(String pollGid) {
    PollVoting voting = pollVotingMap.get(pollGid);
    return voting != null ? voting.getFirst() : null;
  }

  /**
   * Both gids are matched with TextUtils.equals, so a null optionGid finds the member's
   * BlankVoting.
   */
  public synchronized Voting getVoting(String pollGid, String memberGid, String optionGid) {
    PollVoting voting = pollVotingMap.get(pollGid);
    return voting != null ? voting.get(memberGid, optionGid) : null;
  }

  /**
   * Stays true from the first recorded vote until clear or clearVoting, even when removeVoting has
   * since emptied the poll's list.
   */
  public synchronized boolean isVoting(String pollGid) {
    return pollVotingMap.containsKey(pollGid);
  }

  /**
   * Not synchronized itself; the lock is taken inside getVoting.
   */
  public boolean isVoting(String pollGid, String memberGid, String optionGid) {
    return getVoting(pollGid, memberGid, optionGid) != null;
  }

  /**
   * Removal uses equals, which no Voting class shown here overrides, so only the same instance
   * returned by getVoting or getFirstVoting matches.
   */
  public synchronized boolean removeVoting(String pollGid, Voting voting) {
    PollVoting pollVoting = pollVotingMap.get(pollGid);
    return pollVoting != null && pollVoting.remove(voting);
  }

  /**
   * Creates the poll's PollVoting on first use; PollVoting.voteBlank drops the member's earlier
   * votes on this poll.
   */
  public synchronized void voteBlank(String pollGid, String memberGid) {
    PollVoting voting = pollVotingMap.get(pollGid);
    if (voting == null) {
      voting = new PollVoting();
      pollVotingMap.put(pollGid, voting);
    }
    voting.voteBlank(memberGid);
  }

  /**
   * multipleChoice chooses which Voting subclass is recorded and how many of the member's earlier
   * entries survive.
   */
  public synchronized void voteOption(String pollGid, String memberGid, String optionGid, boolean voted, boolean multipleChoice) {
    PollVoting voting = pollVotingMap.get(pollGid);
    if (voting == null) {
      voting = new PollVoting();
      pollVotingMap.put(pollGid, voting);
    }
    voting.voteOption(memberGid, optionGid, voted, multipleChoice);
  }

  @Override
  public synchronized boolean apply(Poll poll) {
    if (poll == null) {
      return false;
    }
    PollVoting voting = pollVotingMap.get(poll.getGid());
    return voting != null && voting.apply(poll);
  }

  /**
   * Base class for one member's pending vote. optionGid is null for a blank vote, and voted says
   * whether the option is being chosen or withdrawn; subclasses change the Poll directly in apply.
   */
  public abstract static class Voting implements MemoryChanges<Poll> {

    protected final String memberGid;
    protected final String optionGid;
    protected final boolean voted;

    public Voting(String memberGid, String optionGid, boolean voted) {
      this.memberGid = memberGid;
      this.optionGid = optionGid;
      this.voted = voted;
    }

    public String getMemberGid() {
      return memberGid;
    }

    public String getOptionGid() {
      return optionGid;
    }

    public boolean isVoted() {
      return voted;
    }

  }

  /**
   * Ordered vote list for one poll; order matters because apply replays the entries from first to
   * last.
   */
  static class PollVoting implements MemoryChanges<Poll> {

    private final ArrayList<Voting> votes = new ArrayList<>();

    /**
     * Returns the first entry matching both gids, or null if none matches.
     */
    public Voting get(String memberGid, String optionGid) {
      for (Voting vote : votes) {
        if (!TextUtils.equals(memberGid, vote.getMemberGid())) {
          continue;
        }
        if (!TextUtils.equals(optionGid, vote.getOptionGid())) {
          continue;
        }
        return vote;
      }
      return null;
    }

    public Voting getFirst() {
      return votes.isEmpty() ? null : votes.get(0);
    }

    public boolean remove(Voting voting) {
      return votes.remove(voting);
    }

    /**
     * A null predicate removes every entry by this member, so a blank vote replaces both
     * single-choice and multiple-choice entries.
     */
    public void voteBlank(String memberGid) {
      remove(memberGid, null);

      Voting voting = new BlankVoting(memberGid);
      votes.add(voting);
    }

    public void voteOption(String memberGid, String optionGid, boolean voted, final boolean multipleChoice) {
      Voting voting;
      if (multipleChoice) {
        // Keep the member's multiple-choice votes on other options.
        remove(memberGid, new Predicate() {
          @Override
          public boolean apply(Voting vote) {
            // Returning true marks an entry for removal: every entry of the member that is not
            // multiple-choice, plus an earlier one on this same option. For example, with
            // Multi(A), Multi(B) and Blank recorded, voting on B removes Multi(B) and Blank, keeps
            // Multi(A), then appends the new Multi(B).
            if (!(vote instanceof MultipleChoiceVoting)) {
              return true;
            }
            return TextUtils.equals(memberGid, vote.getMemberGid())
                    && TextUtils.equals(optionGid, vote.getOptionGid());
          }
        });
        voting = new MultipleChoiceVoting(memberGid, optionGid, voted);
      } else {
        // Single choice drops every earlier entry by the member before the new one is appended.
        remove(memberGid, null);
        voting = new SingleChoiceVoting(memberGid, optionGid, voted);
      }
      votes.add(voting);
    }

    /**
     * The iterator allows deletion during the loop. Only entries with a matching memberGid are
     * candidates, and a non-null predicate then decides.
     */
    private void remove(String memberGid, Predicate predicate) {
      Iterator<Voting> it = votes.iterator();
      while (it.hasNext()) {
        Voting vote = it.next();
        if (!TextUtils.equals(memberGid, vote.getMemberGid())) {
          continue;
        }
        if (predicate != null && !predicate.apply(vote)) {
          continue;
        }
        it.remove();
      }
    }

    interface Predicate {
      boolean apply(Voting vote);
    }

    @Override
    public boolean apply(Poll poll) {
      boolean applied = false;
      for (Voting vote : votes) {
        if (vote.apply(poll)) {
          applied = true;
        }
      }
      return applied;
    }
  }

  public static class BlankVoting extends Voting {

    public BlankVoting(String memberGid) {
      super(memberGid, null, true);
    }

    @Override
    public boolean apply(Poll poll) {
      if (poll.getOptions() != null) {
        for (PollOption option : poll.getOptions()) {
          option.removeVote(memberGid);
        }
      }
      if (poll.getBlankVotes() != null && !poll.isBlankVotedBy(memberGid)) {
        poll.addBlankVote(blankVoteFor(poll.getGid(), memberGid));
      }
      return true;
    }
  }

  public static class SingleChoiceVoting extends Voting {

    public SingleChoiceVoting(String memberGid, String optionGid, boolean voted) {
      super(memberGid, optionGid, voted);
    }

    @Override
    public boolean apply(Poll poll) {
      if (voted) {
        poll.removeBlankVote(memberGid);
        if (poll.getOptions() != null) {
          for (PollOption option : poll.getOptions()) {
            if (!TextUtils.equals(optionGid, option.getGid())) {
              option.removeVote(memberGid);
              continue;
            }
            if (!option.isVotedBy(memberGid)) {
              option.addVote(optionVoteFor(optionGid, memberGid));
            }
          }
        }
      } else {
        if (poll.getOptions() != null) {
          for (PollOption option : poll.getOptions()) {
            option.removeVote(memberGid);
          }
        }
        if (!poll.isBlankVotedBy(memberGid)) {
          poll.addBlankVote(blankVoteFor(poll.getGid(), memberGid));
        }
      }
      return true;
    }
  }

  public static class MultipleChoiceVoting extends Voting {

    public MultipleChoiceVoting(String memberGid, String optionGid, boolean voted) {
      super(memberGid, optionGid, voted);
    }

    @Override
    public boolean apply(Poll poll) {
      if (!voted) {
        if (poll.getOptions() != null) {
          for (PollOption option : poll.getOptions()) {
            if (TextUtils.equals(optionGid, option.getGid())) {
              option.removeVote(memberGid);
              break;
            }
          }
        }
        if (!poll.isOptionVotedBy(memberGid) && !poll.isBlankVotedBy(memberGid)) {
          poll.addBlankVote(blankVoteFor(poll.getGid(), memberGid));
        }
      } else {
        poll.removeBlankVote(memberGid);
        if (poll.getOptions() != null) {
          for (PollOption option : poll.getOptions()) {
            if (TextUtils.equals(optionGid, option.getGid())) {
              if (!option.isVotedBy(memberGid)) {
                option.addVote(optionVoteFor(optionGid, memberGid));
              }
              break;
            }
          }
        }
      }
      return true;
    }
  }
}
