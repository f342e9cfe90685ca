/*
 * List row for payment, club payment and poll posts. onBindSummary picks a text, colour and status
 * icon from the post type, the response type and the action flags. Other post types show their
 * body instead. Child views are looked up in onFinishInflate and are null in the layout editor, so
 * every update goes through safe calls. onBindPlaceholder resets the text, the unhandled state and
 * the icon for a row without data.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.bellenor.compose.components.AdaptableIcon
import com.bellenor.compose.components.setPostAvatar
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.model.entities.BasePost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter

class PostListPaymentPollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : PostListItemView(context, attrs, defStyleAttr) {
  private var statusIcon: AdaptableIcon? = null
  private var dueDateView: TextView? = null
  private var pollDecoration: View? = null
  /**
   * Palette resolved once at construction and reused for every bind.
   */
  private var colorError: Int = resources.getColor(R.color.semantic_label_brand_small)
  private var colorDark: Int = resources.getColor(R.color.text_primary)
  private var colorSuccess: Int = resources.getColor(R.color.semantic_label_support_success)
  private var colorWarning: Int = resources.getColor(R.color.semantic_label_support_warning)
  private var colorGray: Int = resources.getColor(R.color.text_secondary)

  private fun setDueDateText(@ColorInt color: Int, @StringRes stringRes: Int) {
    dueDateView?.setTextColor(color)
    dueDateView?.setText(stringRes)
  }

  private fun setDueDateText(@ColorInt color: Int, string: CharSequence?) {
    dueDateView?.setTextColor(color)
    dueDateView?.text = string
  }

  /**
   * Builds "Due date: " followed by the date. Club payments use a UTC date-only format, and other
   * types use the default formatter. A null timestamp leaves only the label and colon.
   */
  private fun setDueDateText(postType: PostType?, @ColorInt color: Int, dueTimestamp: Long?) {
    val dueDateText = StringBuilder(resources.getString(R.string.general_due_date))
    dueDateText.append(": ")
    if (dueTimestamp != null) {
      if (postType == PostType.CLUB_PAYMENT) {
        val formatter = DatetimeFormatter.getUtc()
        dueDateText.append(formatter.formatDate(dueTimestamp, false))
      } else {
        val formatter = DatetimeFormatter.getDefault()
        dueDateText.append(formatter.formatDefault(dueTimestamp))
      }
    }
    dueDateView?.setTextColor(color)
    dueDateView?.text = dueDateText.toString()
  }

  private fun showStatusIcon(@ColorInt color: Int, imageVector: ImageVector) {
    statusIcon?.visibility = View.VISIBLE
    statusIcon?.setImage(imageVector)
    statusIcon?.setTint(Color(color))
  }

  /**
   * Only club payments ask for extra detail loading.
   */
  override fun isDetailRequired(): Boolean {
    return post?.type == PostType.CLUB_PAYMENT
  }

  override fun onBindPlaceholder() {
    dueDateView?.text = ""
    setUnhandled(false)
    statusIcon?.visibility = View.GONE
  }

  override fun onBindSummary(post: BasePost) {
    val postType: PostType = post.type
    setUnhandled(post.isUnhandled)
    val responseType: PostResponseType? = post.actionResponseType
    if (postType == PostType.PAYMENT || postType == PostType.CLUB_PAYMENT) {
      // A pending action with a known deadline wins over every response state and is shown in the
      // error colour.
      if (post.isActionRequired && post.actionDueByTimestamp != null) {
        setDueDateText(postType, colorError, post.actionDueByTimestamp)
        showStatusIcon(colorError, Icons.Default.ErrorOutline)
      } else {
        if (responseType == PostResponseType.ANSWERED) {
          setDueDateText(colorSuccess, R.string.payment_request_paid)
          showStatusIcon(colorSuccess, Icons.Default.CheckCircleOutline)
        } else if (responseType == PostResponseType.DECLINED) {
          setDueDateText(colorDark, R.string.payment_request_declined)
          showStatusIcon(colorDark, Icons.Outlined.Cancel)
        } else if (post.isActionExpired) {
          setDueDateText(colorWarning, R.string.payment_request_due_date_passed)
          showStatusIcon(colorWarning, Icons.Outlined.AccessTime)
        } else {
          // Reached when no action is required, or when an action is required but has no deadline.
          // The latter shows the label with no date.
          setDueDateText(postType, colorDark, post.actionDueByTimestamp)
          showStatusIcon(colorDark, Icons.Default.ErrorOutline)
        }
      }
      pollDecoration?.visibility = View.GONE
    } else if (postType == PostType.POLL) {
      // For polls, having ended takes precedence over the response. Only unanswered live polls use
      // the error colour.
      if (post.isActionExpired) {
        setDueDateText(colorGray, R.string.poll_cell_poll_ended)
      } else {
        if (responseType == PostResponseType.UNANSWERED) {
          setDueDateText(postType, colorError, post.actionDueByTimestamp)
        } else {
          setDueDateText(postType, colorDark, post.actionDueByTimestamp)
        }
      }
      pollDecoration?.visibility = View.VISIBLE
      statusIcon?.visibility = View.GONE
    } else {
      pollDecoration?.visibility = View.GONE
      statusIcon?.visibility = View.GONE
      setDueDateText(colorDark, post.body)
    }
    // The avatar is keyed by the post's group gid, whatever the branch.
    image?.setPostAvatar(post.groupGid, null)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Skipping the lookups keeps all view fields null in the layout editor, so the bind methods
    // change nothing there.
    if (isInEditMode) {
      return
    }
    dueDateView = findViewById(R.id.post_due_date)
    statusIcon = findViewById(R.id.status_icon)
    pollDecoration = findViewById(R.id.poll_decoration)
  }
}
