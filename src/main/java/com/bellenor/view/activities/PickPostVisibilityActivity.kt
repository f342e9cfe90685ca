/*
 * Lets the user pick one of three post visibilities, starting from the one passed in
 * EXTRA_VISIBILITY, or ALL when that extra is missing or not a valid enum name. Three radio views
 * are kept in an array whose index is 0 for all, 1 for members and 2 for adults. Clicking a row
 * checks the matching radio, returns the choice as RESULT_OK in a copy of the launching intent,
 * and finishes the screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.post.PostVisibility
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.databinding.ActivityPickPostVisibilityBinding
import com.bellenor.view.widgets.RadioView

class PickPostVisibilityActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityPickPostVisibilityBinding

    // views
    // -----

    private val checkIcons = arrayOfNulls<RadioView>(3)

    // data
    // ----

    private val visibility: PostVisibility by lazy {
        intent.getStringExtra(EXTRA_VISIBILITY)?.let {
            // An unknown name such as "FOO" makes enumValueOf throw; runCatching turns that into
            // null, so the value falls back to ALL.
            runCatching { enumValueOf<PostVisibility>(it) }.getOrNull()
        } ?: PostVisibility.ALL
    }

    // lifecycle
    // ---------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup content

        binding = ActivityPickPostVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initialize basic views

        initializeBaseViews()

        // setup views

        checkIcons[0] = binding.visibilityAllChecked
        checkIcons[1] = binding.visibilityMembersChecked
        checkIcons[2] = binding.visibilityAdultsChecked

        // bind

        binding.visibilityAll.setOnClickListener {
            onVisibilityAllClick()
        }

        binding.visibilityMembers.setOnClickListener {
            onVisibilityMembersClick()
        }

        binding.visibilityAdults.setOnClickListener {
            onVisibilityAdultsClick()
        }

        // Marks the initial choice before any click, using the lazily parsed extra.
        setVisibilityIconChecked(visibility)
    }

    // handlers
    // --------

    private fun onVisibilityAdultsClick() {
        onVisibilityPicked(PostVisibility.ADULTS_GUARDIANS_ONLY)
    }

    private fun onVisibilityAllClick() {
        onVisibilityPicked(PostVisibility.ALL)
    }

    private fun onVisibilityMembersClick() {
        onVisibilityPicked(PostVisibility.MEMBERS_ONLY)
    }

    private fun onVisibilityPicked(visibility: PostVisibility) {
        // update icon

        setVisibilityIconChecked(visibility)

        // return result

        val resultIntent = Intent(intent)

        resultIntent.putEnum(EXTRA_VISIBILITY, visibility)

        setResult(RESULT_OK, resultIntent)

        finish()
    }

    // updates
    // -------

    private fun setVisibilityIconChecked(visibility: PostVisibility) {
        val index = when (visibility) {
            PostVisibility.MEMBERS_ONLY -> 1
            PostVisibility.ADULTS_GUARDIANS_ONLY -> 2
            else -> 0
        }

        // Exactly one non-null radio ends up checked, and entries not yet filled are skipped.
        checkIcons.forEachIndexed { i, iconView ->
            iconView?.let { it.isChecked = i == index }
        }
    }

    companion object {
        /**
         * input: [com.bellenor.sdk.domain.model.post.PostVisibility].
         */
        const val EXTRA_VISIBILITY = "visibility"

        @JvmStatic
        fun createIntent(context: Context, visibility: PostVisibility?): Intent {
            // The receiving side parses this extra as an enum name string and falls back to ALL
            // when it cannot.
            return Intent(context, PickPostVisibilityActivity::class.java).also { it.putEnum(EXTRA_VISIBILITY, visibility) }
        }
    }
}
