/*
 * Hosts any fragment chosen by the caller inside one container layout, so a screen can open as an
 * activity without its own activity class. The companion's createIntent overloads pack the
 * fragment class, an optional tag and a full-screen flag into intent extras. onCreate reads these
 * extras back, builds the fragment and adds it. The full-screen flag is read lazily and only turns
 * off the base class's edge-to-edge adjustment.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityFlowContainerBinding

open class FragmentContainerActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityFlowContainerBinding

    private val isFullScreen: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FULLSCREEN, false)
    }

    override fun adaptEdgeToEdge() {
        if (!isFullScreen) {
            super.adaptEdgeToEdge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFlowContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and building it again would replace the restored instance and its
        // state.
        savedInstanceState ?: run {
            val intent = intent
            val fragmentClass = intent.getSerializableExtra(EXTRA_FRAGMENT_CLASS) as? Class<*>
            fragmentClass ?: run {
                finish()
                return
            }

            if (Fragment::class.java.isAssignableFrom(fragmentClass)) {
                val tag = intent.getStringExtra(EXTRA_FRAGMENT_TAG)

                @Suppress("UNCHECKED_CAST")
                val fragment = (fragmentClass as Class<Fragment>).newInstance()
                fragment.arguments = intent.extras

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, tag)
                    .commit()
            }
        }
    }

    companion object {

        private const val EXTRA_FRAGMENT_CLASS = "fragment_class"
        private const val EXTRA_FRAGMENT_TAG = "fragment_tag"
        private const val EXTRA_FULLSCREEN = "fullscreen"

        @JvmStatic
        fun <F : Fragment, A : FragmentContainerActivity> createIntent(context: Context, fragmentClass: Class<F>, activityClass: Class<A>, tag: String? = null, isFullScreen: Boolean = false): Intent {
            val intent = Intent(context, activityClass)
            intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
            if (tag != null) {
                intent.putExtra(EXTRA_FRAGMENT_TAG, tag)
            }
            intent.putExtra(EXTRA_FULLSCREEN, isFullScreen)
            return intent
        }

        @JvmOverloads
        @JvmStatic
        fun <T : Fragment> createIntent(context: Context, fragment: T, tag: String? = null, isFullScreen: Boolean = false): Intent {
            val intent = createIntent(context, fragment.javaClass, FragmentContainerActivity::class.java, tag, isFullScreen)
            fragment.arguments?.let { arguments ->
                intent.putExtras(arguments)
            }
            return intent
        }
    }
}
