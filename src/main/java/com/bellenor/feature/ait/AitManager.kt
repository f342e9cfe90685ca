package com.bellenor.feature.ait

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bellenor.feature.ait.provider.AitDataProvider
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.ui.AitTagAdapterFactory
import com.bellenor.feature.ait.ui.AitTagEditText
import com.bellenor.feature.ait.ui.AitTagListPopupWindow
import com.bellenor.feature.ait.ui.IAitTagList
import com.bellenor.utils.KeyboardUtil

/**
 * Manage all operations of the AIT.
 */
class AitManager<T>(private val activity: FragmentActivity, private val activeEditTextProvider: ActiveEditTextProvider) : DefaultLifecycleObserver {

    interface ActiveEditTextProvider {
        fun getActiveEditText(): AitTagEditText?
    }

    /**
     * Each edit text is listed once and gets a single listener; onDestroy clears those listeners
     * and empties this list.
     */
    private val attachedEditTexts = ArrayList<AitTagEditText>()

    // data provider
    private var dataProvider: AitDataProvider<T>? = null

    // Adapter's factory
    private var adapterFactory: AitTagAdapterFactory<T>? = null

    // on tag click listener
    private var onTagClickListener: AitTag.OnClickListener? = null

    // disable the tag list in one to one scenario
    private var disableInOneToOne: Boolean = false

    // pop window anchor list showing position
    private var showPopAboveAnchor: Boolean = true

    // /////////////////////////////////////////////////////////////////////////
    // ///////  Status
    // /////////////////////////////////////////////////////////////////////////
    // pop window
    private var aitPopup: IAitTagList<T>? = null

    // one to one conversation ?
    private var isOneToOneChat = false

    // latest tag input text
    private var lastTagInput: String? = null

    // /////////////////////////////////////////////////////////////////////////
    // ///////  Setting
    // /////////////////////////////////////////////////////////////////////////

    /**
     * set AitDataProvider
     */
    fun setDataProvider(dataProvider: AitDataProvider<T>): AitManager<T> {
        this.dataProvider = dataProvider
        return this
    }

    /**
     * set AitTagAdapterFactory
     */
    fun setTagListAdapterFactory(adapterFactory: AitTagAdapterFactory<T>): AitManager<T> {
        this.adapterFactory = adapterFactory
        return this
    }

    /**
     * set onTagClickListener
     */
    fun setOnTagClickListener(listener: AitTag.OnClickListener?): AitManager<T> {
        this.onTagClickListener = listener
        return this
    }

    fun setDisableInOneToOneScenario(disable: Boolean): AitManager<T> {
        this.disableInOneToOne = disable
        return this
    }

    fun setTagListAboveTheAnchorView(above: Boolean): AitManager<T> {
        this.showPopAboveAnchor = above
        return this
    }

    // /////////////////////////////////////////////////////////////////////////
    // ///////  Control
    // /////////////////////////////////////////////////////////////////////////

    /**
     * attach edit text
     */
    fun attach(editText: AitTagEditText): AitManager<T> {
        // Attaching the same edit text again does nothing, so its existing listener stays in
        // place.
        if (!attachedEditTexts.contains(editText)) {
            attachedEditTexts.add(editText)
            editText.setAitListener(object : AitTagEditText.AitListener {
                override fun onAitStartStatusChange(oldValue: Boolean, newValue: Boolean) {
                    // if ait start has been changed to false, we should
                    // dismiss the popwindow.
                    if (!newValue) {
                        dismissPopup()
                    }
                }
                override fun onTagInputTextChange(tagText: String) {
                    // filter the data
                    showTagListPopOrFilterData(tagText)
                }

                override fun onTagAppended(tag: AitTag) {
                    // ensure the popwindow if exist should be dismissed.
                    dismissPopup()
                }

                // Deleting tags needs no popup change.
                override fun onTagDeleted(tag: List<AitTag>) {
                }
            })
        }
        return this
    }

    /**
     * turn on
     */
    fun start() {
        // 1. check params not null
        checkParamsNotNull()
        // 2. lifecycle
        activity.lifecycle.addObserver(this)
        // 3. keyboard listener
        KeyboardUtil.registerSoftInputChangedListener(activity.window, object : KeyboardUtil.OnSoftInputChangedListener {
            override fun onSoftInputChanged(isShown: Boolean) {
                // The popup reacts only while start() has registered this callback; onDestroy
                // unregisters it.
                onKeyboardChange(isShown)
            }
        })
    }

    /**
     * turn off
     */
    fun stop() {
        // Runs the same teardown as activity destruction, so start() must be called again to
        // resume.
        onDestroy(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        attachedEditTexts.forEach {
            it.setAitListener(null)
        }
        attachedEditTexts.clear()
        dismissPopup()
        KeyboardUtil.unregisterSoftInputChangedListener(activity.window)
        activity.lifecycle.removeObserver(this)
    }

    /**
     * Run by start(), so the adapterFactory!! used when the popup is created holds once start()
     * has run.
     */
    private fun checkParamsNotNull() {
        if (dataProvider == null) {
            throw IllegalArgumentException("u must set an AitDataProvider at first")
        }
        if (adapterFactory == null) {
            throw IllegalArgumentException("u must set an AitTagAdapterFactory at first")
        }
    }

    /**
     * dismiss pop
     */
    private fun dismissPopup() {
        if (aitPopup != null) {
            aitPopup?.dismiss()
            // Cleared so the next tag input builds a new popup and reloads the data.
            aitPopup = null
        }
    }

    /**
     * get active focused edittext.
     */
    private val activeEditText: AitTagEditText?
        get() = activeEditTextProvider.getActiveEditText()

    /**
     * on keyboard status change.
     */
    private fun onKeyboardChange(shown: Boolean) {
        // Hiding the keyboard always dismisses the popup. Showing it only re-shows an existing
        // popup, and only when the active edit text is in ait mode; no popup is created here.
        if (!shown) {
            // keyboard hidden
            dismissPopup()
        } else if (shown) {
            // current edittext is in ait input ?
            val edit = activeEditText
            if (null != edit && edit.isAitStart) {
                aitPopup?.show(edit)
            }
        }
    }

    /**
     * tag list data load done.
     */
    private fun onTagLoaded(tags: List<AitTag>, extra: T?, extended: Map<String, Any>?) {
        // if only one tag, it is one to one chat
        isOneToOneChat = tags.size == 1
        // An empty list skips the listener assignment and still reaches setData below.
        if (tags.isNotEmpty()) {
            // assign onclicklistener
            tags.forEach {
                it.onClickListener = onTagClickListener
            }
        }
        // If the popup was dismissed while loading, the loaded tags are dropped and the next input
        // loads them again.
        aitPopup?.run {
            // The keyword is the latest tag input without its first character.
            val keyword = lastTagInput?.drop(1)
            setData(tags, extra, extended, keyword)
            // show popup
            val edt = activeEditText
            if (null != edt) {
                // 1. does not disable in one to one scenario
                // 2. disable and !isOneToOneChat
                if (!disableInOneToOne || !isOneToOneChat) {
                    show(edt)
                }
            }
        }
    }

    private fun showTagListPopOrFilterData(key: String?) {
        // Without a focused edit text, the input is ignored.
        val edt = activeEditText ?: return
        lastTagInput = key
        aitPopup?.run {
            // already exist
            if (key.isNullOrEmpty()) {
                dismissPopup()
                return
            } else {
                if (!disableInOneToOne || !isOneToOneChat) {
                    show(edt)
                    // The first character is skipped, so "@jo" filters by "jo".
                    filterData(key.substring(1))
                }
            }
            return
        }
        // pop not exist
        aitPopup = AitTagListPopupWindow(activity, adapterFactory!!, showPopAboveAnchor) {
            // Disabled tags are never appended.
            if (it.isEnable) {
                // append
                edt.appendAitTag(it.copy())
            }
        }
        // load data
        if (null != dataProvider) {
            dataProvider?.loadData { tags, extra, extended -> onTagLoaded(tags, extra, extended) }
        }
    }
}
