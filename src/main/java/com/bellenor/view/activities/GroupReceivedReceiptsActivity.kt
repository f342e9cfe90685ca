/*
 * Hosts GroupReceiptListFragment in a plain fragment container. The activity is opened through
 * createIntent or launch, which put the given gid into the "group_gid" extra.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.GroupReceiptListFragment

class GroupReceivedReceiptsActivity : AbstractBellenorActivity() {

    companion object {

        fun createIntent(context: Context, groupGid: String?): Intent {
            val intent = Intent(context, GroupReceivedReceiptsActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            return intent
        }

        @JvmStatic
        fun launch(context: Context, groupGid: String?) {
            context.startActivity(createIntent(context, groupGid))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding another would stack a second list in the
        // container.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, GroupReceiptListFragment())
            transaction.commit()
        }
    }

}
