/*
 * Shows unanswered posts of one PostType, chosen by an intent extra that createIntent writes.
 * onCreate parses that extra into a PostType, sets a matching title on every creation, and on
 * first creation adds the matching paging fragment to the shared container. A missing or
 * unparseable type leaves the title unchanged and closes the activity on first creation.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.HomeUnansweredPaymentPostsFragment
import com.bellenor.view.fragments.HomeUnansweredPlainPostsFragment
import com.bellenor.view.fragments.HomeUnansweredPollPostsFragment
import com.bellenor.view.fragments.PostPagingFragment

class HomeUnansweredPostsActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)

        // A missing extra gives null, and a string that is not a PostType name makes valueOf
        // throw, which runCatching turns into null; both fall to the else branches below.
        val postType = intent.getStringExtra(EXTRA_POST_TYPE)?.let { runCatching { PostType.valueOf(it) }.getOrNull() }

        // The title follows the type on every creation, recreation included.
        when (postType) {
            PostType.POLL -> setTitle(R.string.unanswered_polls_navigation_title)
            PostType.PLAIN -> setTitle(R.string.unread_posts_navigation_title)
            PostType.PAYMENT -> setTitle(R.string.unanswered_payments_navigation_title)
            else -> Unit
        }

        // Runs only on first creation, so a fragment restored after recreation is not added a
        // second time.
        if (savedInstanceState == null) {
            val fragment: PostPagingFragment<*, *, *>? = when (postType) {
                PostType.POLL -> HomeUnansweredPollPostsFragment()
                PostType.PLAIN -> HomeUnansweredPlainPostsFragment()
                PostType.PAYMENT -> {
                    // The payment-widget flag matters only for the payment type, and it defaults
                    // to false when the extra is absent.
                    val fromPaymentWidget = intent.getBooleanExtra(EXTRA_FROM_PAYMENT_WIDGET, false)
                    HomeUnansweredPaymentPostsFragment.newInstance(fromPaymentWidget)
                }
                else -> null
            }

            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
            } else {
                // With no fragment for the type, finishing avoids showing an empty container.
                finish()
            }
        }
    }

    companion object {

        private const val EXTRA_POST_TYPE = "post_type"
        private const val EXTRA_FROM_PAYMENT_WIDGET = "from_payment_widget"

        @JvmStatic
        fun createIntent(context: Context, postType: PostType?, fromPaymentWidget: Boolean = false): Intent {
            return Intent(context, HomeUnansweredPostsActivity::class.java).apply {
                putEnum(EXTRA_POST_TYPE, postType)
                putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
            }
        }
    }
}
