/*
 * Hosts the group task templates fragment for one group, whose id arrives as an intent extra;
 * onCreate closes the activity when the id is missing or empty and otherwise puts the fragment
 * into the container layout.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityFlowContainerBinding
import com.bellenor.utils.Logger
import com.bellenor.view.fragments.GroupTaskTemplatesFragment

class GroupTaskTemplatesActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityFlowContainerBinding
    /**
     * Read once on first use; it is null when the extra was never added.
     */
    private val groupGid by lazy {
        intent.getStringExtra(EXTRA_GROUP_GID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFlowContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (groupGid.isNullOrEmpty()) {
            Logger.default.loge("group gid is null")
            finish()
            return
        }

        // The earlier empty check makes the non-null assertion hold here.
        val fragment = GroupTaskTemplatesFragment.newInstance(false, groupGid!!)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    companion object {
        /**
         * The key is private, so other classes supply the id through createIntent.
         */
        private const val EXTRA_GROUP_GID = "group_gid"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String): Intent {
            return Intent(context, GroupTaskTemplatesActivity::class.java).apply {
                putExtra(EXTRA_GROUP_GID, groupGid)
            }
        }
    }
}
