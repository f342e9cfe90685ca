/*
 * Hosts the Compose InlineAlert inside a plain FrameLayout so it can be used from XML and view
 * code. Message, type, closeability, icon and both listeners live in Compose snapshot state.
 * Setters only write that state, and the hosted ComposeView recomposes when the values it read
 * change. XML attributes are read once in init, then the ComposeView is added as a full-width,
 * wrap-height child.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkInteractionListener
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.InlineAlertType
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

open class InlineAlertView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {

  private var messageState: String by mutableStateOf("")
  private var typeState: InlineAlertType by mutableStateOf(InlineAlertType.Information)
  private var closeableState: Boolean by mutableStateOf(true)
  /**
   * 0 means no icon; InlineAlertContent loads a painter only for positive ids.
   */
  private var iconResIdState: Int by mutableIntStateOf(0)
  private var linkInteractionListenerState: LinkInteractionListener? by mutableStateOf(null)
  /**
   * Called both by the alert's close icon and by triggerClose, with this view passed as the
   * clicked view.
   */
  private var closeListener: OnClickListener? by mutableStateOf(null)

  var alertType: InlineAlertType
    get() = typeState
    set(value) {
      typeState = value
    }

  var closeable: Boolean
    get() = closeableState
    set(value) {
      closeableState = value
    }

  var iconResId: Int
    get() = iconResIdState
    set(value) {
      iconResIdState = value
    }

  private val composeView: ComposeView

  init {
    if (attrs != null) {
      val a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.InlineAlertView)
      try {
        messageState = a.getString(R.styleable.InlineAlertView_alert_message).orEmpty()
        closeableState = a.getBoolean(R.styleable.InlineAlertView_alert_closeable, true)
        // A missing alert_type defaults to 1, which getAlertType turns into Information.
        typeState = a.getInt(R.styleable.InlineAlertView_alert_type, 1).getAlertType()
        if (a.hasValue(R.styleable.InlineAlertView_alert_icon)) {
          // Only replaces the default 0 when the attribute is present.
          iconResIdState = a.getResourceId(R.styleable.InlineAlertView_alert_icon, 0)
        }
      } finally {
        a.recycle()
      }
    }
    // The content lambda reads the state fields, so later setter calls redraw the alert without
    // rebuilding this view.
    composeView = ComposeView(context).apply {
      setContent {
        InlineAlertContent()
      }
    }
    // Add compose view to this frame layout.
    addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
  }

  @Composable
  private fun InlineAlertContent() {
    BellenorTheme {
      // For example, iconResId 0 yields null, and the alert is drawn without an icon.
      val icon = if (iconResIdState > 0) painterResource(iconResIdState) else null
      // Closing only calls closeListener; this view stays visible unless the listener hides it.
      InlineAlert(
        text = messageState,
        onClose = { closeListener?.onClick(this) },
        type = typeState,
        dismissible = closeableState,
        icon = icon,
        linkListener = linkInteractionListenerState,
      )
    }
  }

  /**
   * 0 Success, 1 Information, 2 Warning, 3 Destructive; any other value falls back to Information.
   */
  private fun Int.getAlertType(): InlineAlertType {
    return when (this) {
      0 -> InlineAlertType.Success
      1 -> InlineAlertType.Information
      2 -> InlineAlertType.Warning
      3 -> InlineAlertType.Destructive
      else -> InlineAlertType.Information
    }
  }

  fun setOnCloseIconClickListener(listener: OnClickListener?) {
    this.closeListener = listener
  }

  /**
   * Resolves the resource once, so the stored text does not follow later configuration changes.
   */
  fun setMessage(resId: Int) {
    val message = resources.getString(resId)
    setMessage(message)
  }

  fun setMessage(message: String) {
    this.messageState = message
  }

  /**
   * The listener defaults to null, so calling without one clears any earlier link listener.
   */
  fun setRichText(
    rawText: String,
    listener: LinkInteractionListener? = null,
  ) {
    messageState = rawText
    linkInteractionListenerState = listener
  }

  fun getMessage(): String = messageState

  /**
   * Acts as if the close icon were tapped; it does nothing when no listener is set.
   */
  fun triggerClose() {
    closeListener?.onClick(this)
  }
}
