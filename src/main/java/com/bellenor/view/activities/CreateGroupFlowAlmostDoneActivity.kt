/*
 * The closing screen of the group creation sequence. It reuses CreateGroupFlowEndActivity with its
 * own layout. eCreateGroup goes straight to onGroupCreateSuccess, which opens the onboarding flow
 * at CreateAccountFlow1Fragment. That flow gets the group and the CREATE_GROUP entrance as its
 * arguments. When the flow returns RESULT_OK, the data is forwarded to this screen's caller and
 * this screen finishes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.databinding.ActivityCreateGroupFlowEnd2Binding
import com.bellenor.view.fragments.CreateAccountFlow1Fragment
import com.bellenor.view.helper.ActivityAnimation
import kotlin.jvm.JvmStatic

class CreateGroupFlowAlmostDoneActivity : CreateGroupFlowEndActivity() {
    companion object {
        @JvmStatic
        fun createIntent2(from: Intent?, context: Context?, group: Group?): Intent {
            return Intent(from).apply {
                setClass(context!!, CreateGroupFlowAlmostDoneActivity::class.java)
                putExtra("serializable_group", group)
            }
        }
    }

    private lateinit var binding: ActivityCreateGroupFlowEnd2Binding
    /**
     * Overrides the base class hook for the content view by inflating this screen's own layout.
     * The binding is kept in a field.
     */
    override fun createContentView(): View {
        binding = ActivityCreateGroupFlowEnd2Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reports success at once with an empty gid. The override below never reads that gid.
     */
    override fun eCreateGroup() {
        onGroupCreateSuccess("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onGroupCreateSuccess launches through this launcher, so it must be registered here in
        // onCreate.
        accountLauncher = registerForActivityResult(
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
            BellenorAnalytics.getInstance().onBoardingShowCreateGroupAlmostDone()
        }
    }

    private lateinit var accountLauncher: ActivityResultLauncher<Intent>
    override fun onGroupCreateSuccess(groupGid: String?) {
        // group comes from the base class and may be null. When it is null, nothing is launched
        // and the screen stays as it is.
        group?.let {
            val intent = OnboardingFlowActivity.createIntent(this, CreateAccountFlow1Fragment::class.java)
                .putExtras(
                    CreateAccountFlow1Fragment.buildArgs(
                        OnBoardingEntrance.CREATE_GROUP,
                        it
                    )
                )
            // Launched through accountLauncher, so the result comes back to the handler registered
            // in onCreate.
            ActivityAnimation.startFlowActivity(this, accountLauncher, intent)
        }
    }
}
