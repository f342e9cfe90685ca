/*
 * Holds four poll answer counts fixed at construction, answered and unanswered totals plus their
 * self counterparts, with getters and no setters.
 */
package com.bellenor.model.pojo;

public class PollAnswerStatus {

  private int answeredCount;
  private int unansweredCount;
  private int selfAnsweredCount;
  private int selfUnansweredCount;

  /**
   * Values are stored as given; nothing rejects negatives or ties the self counts to the totals.
   */
  public PollAnswerStatus(int answeredCount, int unansweredCount, int selfAnsweredCount, int selfUnansweredCount) {
    this.answeredCount = answeredCount;
    this.unansweredCount = unansweredCount;
    this.selfAnsweredCount = selfAnsweredCount;
    this.selfUnansweredCount = selfUnansweredCount;
  }

  public int getAnsweredCount() {
    return answeredCount;
  }

  public int getSelfAnsweredCount() {
    return selfAnsweredCount;
  }

  public int getSelfUnansweredCount() {
    return selfUnansweredCount;
  }

  public int getUnansweredCount() {
    return unansweredCount;
  }

}
