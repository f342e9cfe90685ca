/*
 * Lets the user edit a fundraising campaign's group name and description while a web view shows a
 * live preview of the sales page. onCreate reads the EditableCampaign from the intent, fills the
 * two editors, attaches text watchers and loads the preview URL. Each edit writes the trimmed text
 * back into the shared campaign object and triggers a Delayer that later runs a refresh runnable.
 * Refreshes inject JavaScript that reads the current values back through the PreviewProvider
 * bridge registered as provider. These refreshes are dropped until onPageFinished sets
 * previewPageFinished, and subclasses supply the views and react through onCreated and
 * onInputChanged.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.CampaignUtil
import com.bellenor.utils.Delayer
import com.bellenor.utils.Logger
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.scheduleToMainThread
import com.bellenor.view.activities.AbstractComposeActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.widgets.NestedScrollWebView

abstract class CampaignComposeSalesPageActivity : AbstractComposeActivity() {

    companion object {
        private const val TAG = "ComposeSalesPage"
        /**
         * Sets the text of every element named group-name to the result of the bridge's getName,
         * so the script itself carries no user text and depends on the interface registered as
         * provider.
         */
        private const val JS_UPDATE_NAME = "document.getElementsByName('group-name').forEach((element) => {element.textContent = provider.getName()});"
        /**
         * Same approach as the name script, but for elements named fundraiser-purpose, reading
         * getDescription from the bridge.
         */
        private const val JS_UPDATE_DESCRIPTION = "document.getElementsByName('fundraiser-purpose').forEach((element) => {element.textContent = provider.getDescription()});"

        const val EXTRA_EDITABLE_CAMPAIGN: String = "editable_campaign"

        /**
         * Joins the scripts one per line inside an immediately invoked function behind a
         * javascript: prefix, which loadUrl evaluates in the current page; for example ("a;",
         * "b;") gives javascript:(function f() {\na;\nb;\n} )().
         */
        private fun buildJavascript(vararg jsScripts: String): String {
            val sb = StringBuilder("\n")
            for (js in jsScripts) {
                sb.append(js).append("\n")
            }
            return "javascript:(function f() {" + sb + "} )()"
        }
    }

    val campaignViewModel: CampaignViewModel by viewModels()
    /**
     * Set only after the intent extra is checked in onCreate; reading it before then, or after
     * onCreate finished early, throws because it is still uninitialized.
     */
    lateinit var campaign: EditableCampaign
    /**
     * Set as the content view at the very start of onCreate, before the abstract editors and web
     * view are read.
     */
    abstract val contentView: View?
    abstract val descriptionEditor: TextInputEditText
    abstract val groupNameEditor: TextInputEditText
    abstract val webView: NestedScrollWebView

    /**
     * Guards refreshName and refreshDescription; it becomes true on the first onPageFinished and
     * is never reset, so edits made before the page loads are only shown by the refresh scheduled
     * after loading.
     */
    private var previewPageFinished = false
    /**
     * Holds the same instance as webView once setupWebView runs; it is null before that, which is
     * why every call on it is null-safe.
     */
    private var previewWebView: NestedScrollWebView? = null
    /**
     * Edits trigger this Delayer instead of calling refreshName directly; its runnable only
     * reaches the page once the page has finished loading.
     */
    private val nameInputDelayer: Delayer = Delayer(1000, true, NameRefreshRunnable(this))
    private val descInputDelayer: Delayer = Delayer(1000, true, DescriptionRefreshRunnable(this))

    /**
     * Computed on every read from the current campaign and the flow mode carried in the intent.
     */
    val isBankAccountRequired: Boolean get() = CampaignUtil.isBankAccountRequired(campaign, CreateCampaignFlow.getMode(intent))
    /**
     * A campaign with an id counts as existing; a null or empty id means a new campaign.
     */
    val isEditing: Boolean get() = !TextUtils.isEmpty(campaign.id)

    /**
     * Called at the end of onCreate, after the editors are filled, the watchers attached and the
     * preview load started; it is not called when the intent lacks a campaign or a type.
     */
    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        initializeBaseViews()

        // A missing extra or a campaign without a type closes the screen before any watcher or web
        // view setup happens.
        val c: EditableCampaign? = intent.getParcelableExtra(EXTRA_EDITABLE_CAMPAIGN)
        val type = c?.type
        if (c == null || type == null) {
            finish()
            return
        }
        campaign = c

        val template: CampaignTemplate? = campaign.template
        val title: String? = template?.title
        // The template title replaces the screen title only when it is non-empty; otherwise the
        // current title stays.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        setSubtitle(R.string.fc_campaign_sales_page_appearance_navigation_subtitle)

        // 描述输入框获得焦点时至少显示两行
        descriptionEditor.onFocusChangeListener = MinLinesFocusListener(descriptionEditor)

        // 初始化WebView
        setupWebView()

        // 将活动的可编辑资料传输到视图中
        if (!TextUtils.isEmpty(campaign.groupName)) {
            // The text is set before the watchers are attached, so this prefill does not mark the
            // screen as changed or trigger a refresh.
            groupNameEditor.setText(campaign.groupName)
        }
        if (!TextUtils.isEmpty(campaign.description)) {
            descriptionEditor.setText(campaign.description)
        }

        //当团体名称更改时更新预览和有效性
        groupNameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stores the trimmed text, so a name of only spaces counts as empty for
                // validateInput. It then schedules the preview refresh and re-evaluates the
                // extended FAB before notifying the subclass.
                setHasChanges(true)
                campaign.groupName = s.toString().trim()
                nameInputDelayer.trigger()
                invalidateExtendedFab()
                onInputChanged()
            }
        })

        //当描述更改时更新预览和有效性
        descriptionEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same sequence as for the group name, applied to the description and its own
                // Delayer.
                setHasChanges(true)
                campaign.description = s.toString().trim()
                descInputDelayer.trigger()
                invalidateExtendedFab()
                onInputChanged()
            }
        })

        // 在WebView中加载销售页预览
        val previewUrl = campaign.previewUrl
        // Loaded last, so the bridge and the WebViewClient from setupWebView are in place before
        // the first page event.
        previewInWebView(previewUrl)
        onCreated(savedInstanceState)
    }

    /**
     * Called after every edit of either field, once the campaign already holds the new trimmed
     * text.
     */
    open fun onInputChanged() {
        //由子类覆盖，以便在输入更改时进行反应
    }

    /**
     * Validates the input from the page
     *
     * @return `boolean` true if the input is valid
     */
    fun validateInput(): Boolean {
        // A theme is required only for scratch card campaigns, and every type needs a non-empty
        // name and description; for example, a scratch card with a name and description but a null
        // theme fails.
        return (campaign.theme != null || campaign.type != CampaignType.SCRATCH_CARD)
                && !TextUtils.isEmpty(campaign.groupName) && !TextUtils.isEmpty(campaign.description)
    }

    /**
     * @param previewUrl `String` the preview url to load, can be null.
     */
    private fun previewInWebView(previewUrl: String?) {

        //如果给定的URL不为空，则在WebView中显示预览
        if (TextUtils.isEmpty(previewUrl)) {
            // With no URL the preview is hidden and takes no space. Nothing is loaded, so
            // previewPageFinished stays false and every JavaScript refresh is skipped.
            previewWebView?.visibility = View.GONE
        } else {
            // Invisible keeps the layout space while the page loads; onPageFinished later makes it
            // visible.
            previewWebView?.visibility = View.INVISIBLE

            val backgroundColor = ContextCompat.getColor(this, R.color.background_bottom)
            val placeholderGroupName = "(" + getString(R.string.fc_group_name_preview_placeholder) + ")"
            val placeholderDescription = "(" + getString(R.string.fc_purpose_preview_placeholder) + ")"
            // The URL is built from the current campaign, the dark mode flag, the bracketed
            // placeholders and the background color; the !! holds because the empty check above
            // excludes null.
            val url = CampaignUtil.addQueriesToUrl(campaign, previewUrl!!, isDarkMode(this),
                    placeholderGroupName, placeholderDescription, backgroundColor)
            Logger.logd(TAG, "preview url: $url")
            previewWebView?.loadUrl(url)
        }
    }

    private fun onPreviewPageFinished() {
        // Setting the flag first lets later delayed name and description edits reach the page; the
        // scheduled runnable then pushes both values together.
        previewPageFinished = true
        // 占位符标识符应在最初加载web视图时更新
        scheduleToMainThread(this, 1000L, 10, 1000L, PreviewFieldsRefreshRunnable(this))
    }

    private fun refreshDescription() {
        // Edits made before the page finishes are dropped here, but the bridge reads the campaign
        // at call time, so the next refresh still shows them.
        if (previewPageFinished) {
            runJavascript(JS_UPDATE_DESCRIPTION)
        }
    }

    private fun refreshName() {
        if (previewPageFinished) {
            runJavascript(JS_UPDATE_NAME)
        }
    }

    /**
     * Evaluates the scripts in the current page through a javascript: URL, and does nothing while
     * previewWebView is still null.
     */
    private fun runJavascript(vararg jsScripts: String) {
        val js = buildJavascript(*jsScripts)
        Logger.logd(TAG, "js: $js")
        previewWebView?.loadUrl(js)
    }

    /**
     * JavaScript provider, this is accessible in javascript using the global name `provider`.
     */
    inner class PreviewProvider {
        private var providedName: String? = null
        private var providedDescription: String? = null

        /**
         * Called from the page's JavaScript on a WebView background thread rather than the main
         * thread; it reads whatever groupName the campaign holds at that moment.
         */
        @JavascriptInterface
        fun getName(): String {
            // 返回团体名称，为空时返回占位符
            var name: String = campaign.groupName
            // Uses the same bracketed placeholder as the preview URL, so clearing the name brings
            // the placeholder back instead of leaving an empty element.
            if (TextUtils.isEmpty(name)) {
                name = "(" +
                        getString(R.string.fc_group_name_preview_placeholder) + ")"
            }
            providedName = name
            return name
        }

        /**
         * Mirrors getName for the description; for example, an empty description returns the
         * purpose placeholder in parentheses.
         */
        @JavascriptInterface
        fun getDescription(): String {
            // 返回描述，为空时返回占位符
            val description: String = if (TextUtils.isEmpty(campaign.description)) {
                "(" + getString(R.string.fc_purpose_preview_placeholder) + ")"
            } else {
                campaign.description
            }
            providedDescription = description
            return description
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Copies the abstract webView into the nullable field that every preview helper uses.
        previewWebView = webView

        val settings: WebSettings? = previewWebView?.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, dark rendering is forced only when the view allows it and
            // the system UI mode is night.
            if (previewWebView!!.isForceDarkAllowed
                    && resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    && settings != null) {
                settings.forceDark = WebSettings.FORCE_DARK_ON
            }
        }
        //我们需要javascript
        settings?.javaScriptEnabled = true

        // 设置编码
        settings?.defaultTextEncodingName = "utf-8"

        // 自动调整文本大小
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        //禁用嵌套滚动
        previewWebView?.isNestedScrollingEnabled = false

        //要跟踪页面加载过程，请创建一个自定义客户端
        previewWebView?.webViewClient = object : WebViewClient() {
            // Reveals the preview and turns on script refreshes; it also fires for later page
            // loads, each time scheduling another combined refresh.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                previewWebView?.visibility = View.VISIBLE
                onPreviewPageFinished()
            }

            // Load errors are only logged, with no retry and no message to the user.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Logger.loge(TAG, "onReceivedError: " + errorCode + " - " + description)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse) {
                super.onReceivedHttpError(view, request, response)
                Logger.loge(TAG, "onReceivedHttpError: " + response.statusCode +
                        " - " + response.reasonPhrase)
            }

            // tel and mailto links are reported as handled, so the web view does not load them and
            // nothing else opens them here; other schemes get the default decision.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                return (scheme == "tel" || scheme == "mailto") || super.shouldOverrideUrlLoading(view, request)
            }
        }

        // 这使来自网页的调用可以通过JavaScript调用应用程序的原生代码
        previewWebView?.addJavascriptInterface(PreviewProvider(), "provider")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //扩展菜单，这将给我们带来帮助图标
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help -> {
                //帮助图标被点击，打开帮助URL
                HelpCenter.openCampaignArticleInBrowser(this) // Open URL in browser
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uses the abstract webView directly, so cleanup also runs when onCreate finished early and
     * setupWebView never ran. The view is detached from its parent before it is stopped and
     * destroyed.
     */
    override fun onDestroy() {
        // 释放WebView资源
        webView.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.stopLoading()
            it.removeAllViews()
            it.setWebChromeClient(null)
            it.destroy()
        }
        super.onDestroy()
    }

    /**
     * Invoked by nameInputDelayer; the guard in refreshName decides whether anything reaches the
     * page.
     */
    private class NameRefreshRunnable(private val activity: CampaignComposeSalesPageActivity) : Runnable {
        override fun run() {
            activity.refreshName()
        }
    }

    private class DescriptionRefreshRunnable(private val activity: CampaignComposeSalesPageActivity) : Runnable {
        override fun run() {
            activity.refreshDescription()
        }
    }

    /**
     * Pushes the name and the description in a single script, so both placeholders are replaced
     * together after loading.
     */
    private class PreviewFieldsRefreshRunnable(private val activity: CampaignComposeSalesPageActivity) : Runnable {
        override fun run() {
            activity.runJavascript(JS_UPDATE_NAME, JS_UPDATE_DESCRIPTION)
        }
    }

    /**
     * Switches the minimum line count to two while focused and back to one otherwise, acting on
     * the editor it was built with rather than the view argument.
     */
    private class MinLinesFocusListener(private val editor: TextInputEditText) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                editor.minLines = 2
            } else {
                editor.minLines = 1
            }
        }
    }
}
