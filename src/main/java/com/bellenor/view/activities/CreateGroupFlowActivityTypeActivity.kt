/*
 * The activity-choice step of the group creation sequence. The picked activity is written into a
 * group, and CreateGroupFlow.nextStep then opens the next screen. The group comes from the intent,
 * or is built fresh with an age limit of 18 and contact info shown. A RESULT_OK from a later
 * screen is passed on with its data to this screen's caller, and this screen closes, so success
 * travels back down the stack.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Group
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.view.activities.flows.CreateGroupFlow
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class CreateGroupFlowActivityTypeActivity : SelectGroupActivityTypeActivity() {
    private lateinit var nextLauncher: ActivityResultLauncher<Intent>

    /**
     * Called by the base class when an activity is picked. It relies on onCreate having set both
     * lateinit fields, group and nextLauncher.
     */
    override fun onActivitySelected(activity: String) {
        group.activity = activity
        CreateGroupFlow.nextStep(this, group, nextLauncher)
    }

    private lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the same defaults as createIntent when the extra is missing or is not a
        // Group. Because of this fallback, this step does not close for lack of a group.
        group = intent.getSerializableExtra("serializable_group") as? Group
            ?: Group().apply {
                chatAgeLimit = 18
                contactInfoHidden = false
            }
        // Any result other than RESULT_OK is ignored, and this screen stays open.
        nextLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data = result.data
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
        if (intent.getBooleanExtra("new_on_boarding", false)) {
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupChooseActivity()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(from: Intent, context: Context): Intent {
            val group = Group().apply {
                chatAgeLimit = 18
                contactInfoHidden = false
            }
            // Intent(from) copies the extras of from, so flags such as new_on_boarding carry over.
            // Keys set below overwrite any keys of the same name.
            return Intent(from).apply {
                setClass(context, CreateGroupFlowActivityTypeActivity::class.java)
                putExtra("serializable_group", group)
                putExtra("header_title_visible", true)
                putExtra("top_mode", true)
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            selectedContacts: ArrayList<ProfileIdentity>?,
            forBellenorGid: String?
        ): Intent {
            // Starts from an empty intent, so only the extras added here and in the other overload
            // are present.
            val intent = createIntent(Intent(), context)
            if (selectedContacts != null) {
                intent.putExtra("selected_contact_identities", selectedContacts)
            }
            // A null or empty gid leaves the extra unset.
            if (!TextUtils.isEmpty(forBellenorGid)) {
                intent.putExtra("create_group_for_bellenor_gid", forBellenorGid)
            }
            return intent
        }
    }
}
