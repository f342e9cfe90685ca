/*
 * First step of reporting a post: it offers either reporting to the group's admins, which opens
 * step 2, or the reportToBellenor option, which opens step 3. onCreate reads the post gid and
 * finishes if it is empty. It then binds the two options and registers a launcher that finishes
 * this activity when a later step returns RESULT_OK, so the whole flow closes together. Last, it
 * observes the post from a PostViewModel keyed by that gid. A loaded post hides the admin option
 * when the post's user is the group's sole admin, and a null post closes the activity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.databinding.ActivityRepostPostStep1Binding
import com.bellenor.utils.Logger
import com.bellenor.view.helper.ActivityAnimation
import unnamed.GeneralHelpers

class ReportPostStep1Activity : AbstractBellenorActivity() {

    /**
     * Lazy, so the view model is only built when onCreate observes it, after the empty-gid check;
     * the factory ignores modelClass and always builds a PostViewModel for this gid.
     */
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = resolvePostGid()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = newPostViewModel(key) as T
        }
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Keyed by the post gid so each post gets its own view model instance
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }

    /**
     * Empty rather than null when the extra is missing, which the check in onCreate relies on.
     */
    private val postGid: String by lazy(LazyThreadSafetyMode.NONE) { readPostGidExtra(this) }

    private lateinit var binding: ActivityRepostPostStep1Binding
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepostPostStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        if (postGid.isEmpty()) {
            Logger.default.logw("the post gid is null or empty!")
            finish()
            return
        }

        binding.apply {
            reportToAdmin.setOnClickListener { openStep2Flow(it) }
            reportToBellenor.setOnClickListener { openStep3Flow(it) }
        }

        // Registered in onCreate, since the Activity Result API requires registration before the
        // activity is started; both step launches share this launcher.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        // Each emitted post is passed to handlePostLoaded, which finishes on null and otherwise
        // updates the admin option.
        postViewModel.post.observeDataStateOnStarted(this) { handlePostLoaded(this, it) }
    }

    private fun resolvePostGid(): String = postGid

    private fun openStep2Flow(view: View) {
        val intent = ReportPostStep2Activity.createIntent(this, postGid)
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
    }

    private fun openStep3Flow(view: View) {
        val intent = ReportPostStep3Activity.createIntent(this, postGid)
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
    }

    private fun onPostLoaded(post: Post) {
        val group = post.group
        // A post without a group counts as having zero admins.
        val adminsCount = group?.getAdminsCount(false) ?: 0
        // The group's only admin has no other admin to report to
        var onlyAdmin = true
        // Example: one admin and isAdminOfGroup true keeps onlyAdmin true, so the option is
        // hidden; two admins, or a post whose user is not an admin, shows it.
        if (adminsCount > 1 || !post.isAdminOfGroup) {
            onlyAdmin = false
        }

        binding.reportToAdmin.visibility = if (onlyAdmin) View.GONE else View.VISIBLE
    }

    companion object {

        private const val EXTRA_POST_GID = "post_gid"

        @JvmStatic
        fun createIntent(context: Context, postGid: String): Intent =
            GeneralHelpers.newIntentChecked(
                context,
                postGid,
                context, ReportPostStep1Activity::class.java
            ).putExtra(EXTRA_POST_GID, postGid)

        private fun readPostGidExtra(activity: ReportPostStep1Activity): String = activity.intent.getStringExtra(EXTRA_POST_GID) ?: ""

        private fun handlePostLoaded(activity: ReportPostStep1Activity, post: Post?) {
            if (post == null) activity.finish()
            else activity.onPostLoaded(post)
        }

        private fun newPostViewModel(postGid: String): PostViewModel = PostViewModel(postGid)
    }
}
