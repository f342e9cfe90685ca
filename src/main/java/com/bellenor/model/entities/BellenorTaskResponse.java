/*
 * Base persistent record of one responder's reply to a task, mapping the task link, answer type,
 * order, message and related gid columns. A new response starts as unanswered, and the answer
 * predicates compare the type against fixed values. Both setters keep the task reference and its
 * gid in step, and Keys builds the task-plus-responder lookup key.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.db.schema.type.BellenorTaskResponseType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

@EqualsAndHashCode(callSuper = true)
public abstract class BellenorTaskResponse extends NestableResponder {

  private static final long serialVersionUID = -6156849227797122801L;

  public static final int REF_TASK = 0x10;
  public static final int REF_DETAIL = 0x3;

  /**
   * Excluded from equality, so two responses are compared by taskGid instead. REF_TASK serves as
   * this reference's id.
   */
  @ManyToOne(id = REF_TASK, sourceColumn = "task_gid", targetColumn = "gid", cascadeLoadRefMask = 0x0)
  @Getter
  @EqualsAndHashCode.Exclude
  private BellenorTask task;

  @DatabaseField(column = "task_gid", mutable = false)
  @Getter
  private String taskGid;

  @DatabaseField(column = "bellenor_gid", mutable = false)
  @Getter
  @Setter
  private String bellenorGid;

  @DatabaseField(column = "response_type")
  @Getter
  @Setter
  private BellenorTaskResponseType type;

  @DatabaseField(column = "order_index")
  @Getter
  @Setter
  private int orderIndex;

  @DatabaseField(column = "message")
  @Getter
  @Setter
  private String message;

  @DatabaseField(column = "answerer_profile_gid")
  @Getter
  @Setter
  private String answererProfileGid;

  public BellenorTaskResponse() {
    super();
    type = BellenorTaskResponseType.UNANSWERED;
  }

  /**
   * Because && binds tighter than ||, this is true when the response is accepted, unanswered, or
   * declined while not arriving, and self is excluded first. Example: a declined, non-self
   * response gives false with true and true with false. The Boolean is unboxed only in the
   * declined case, so it must be non-null there.
   */
  public boolean isChatCandidate(Boolean arrivingAtMeetingBellenor) {
    return !isSelf() && (isAccepted() || isUnanswered() || isDeclined() && !arrivingAtMeetingBellenor);
  }

  public boolean isAccepted() {
    return type == BellenorTaskResponseType.ACCEPTED;
  }

  public boolean isDeclined() {
    return type == BellenorTaskResponseType.DECLINED;
  }

  public boolean isUnanswered() {
    return type == BellenorTaskResponseType.UNANSWERED;
  }

  /**
   * A null task clears only the reference, and taskGid keeps its previous value.
   */
  public void setTask(BellenorTask task) {
    this.task = task;
    if (null != task)
      taskGid = task.getGid();
  }

  public void setTaskGid(String taskGid) {
    // Detaches an attached task object whose gid differs, so the two stay equal.
    this.taskGid = taskGid;
    if (null != task && !Objects.equals(task.getGid(), taskGid))
      task = null;
  }


  /**
   * Composite lookup key made of the task gid and the responder gid, identifying one responder's
   * reply per task.
   */
  public static class Keys extends Entity.Keys {
    public Keys(String taskGid, String responderGid) {
      add("task_gid", taskGid);
      add("responder_gid", responderGid);
    }
  }
}
