/*
 * Base screen for a paged introduction whose subclasses supply the fragment classes, each added as
 * a ViewPager tab with its own dot indicator. A page-change listener recolors the dots, starts a
 * page's IntroFragment animation once that page becomes current, and skips the animation on pages
 * already visited. Finishing the last page, skipping, cancelling, closing or destroying the screen
 * records the subclass's version key and number through Intro, at most once per instance. Back
 * presses are ignored unless canInterrupt returns true.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityIntroBinding
import com.bellenor.view.adapters.FragmentTabsAdapter
import com.bellenor.view.fragments.intro.IntroFragment
import com.bellenor.view.helper.Intro

abstract class IntroActivity : AbstractBellenorActivity() {

    private var mTabsAdapter: FragmentTabsAdapter? = null
    private val mDots = ArrayList<View>()
    /**
     * Starts at 0, so onPageScrolled does not start page 0's animation until another page has been
     * current first.
     */
    private var currentPage: Int = 0
    private lateinit var binding: ActivityIntroBinding
    /**
     * Positions already selected once; selecting one of them again makes its fragment skip its
     * animation.
     */
    private val animatedPages = HashSet<Int>()
    /**
     * Keeps Intro.setSeenVersion to a single call, for example when skipIntro is followed by
     * onDestroy.
     */
    private var markedAsSeen: Boolean = false

    abstract fun getPages(): Array<Class<*>>
    abstract fun getIntroVersionKey(): String
    abstract fun getIntroVersion(): Int
    open fun canInterrupt(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pages = getPages()

        val fm = supportFragmentManager
        mTabsAdapter = FragmentTabsAdapter(this, fm, binding.viewpager)

        for (i in pages.indices) {
            mTabsAdapter?.addTab(pages[i], null)
            val v = View(this)
            // The first dot starts highlighted because the pager opens on page 0.
            v.setBackgroundResource(if (i == 0) R.drawable.circle_background_primary else R.drawable.circle_gray)
            val size = resources.getDimensionPixelSize(R.dimen.c6)
            val lpm = LinearLayout.LayoutParams(size, size)
            lpm.setMargins(size, 0, size, 0)
            v.layoutParams = lpm
            binding.dotsContainer.addView(v)
            mDots.add(v)
        }
        // With one page or none, the indicator is hidden.
        if (pages.size <= 1) {
            binding.dotsContainer.visibility = View.GONE
        }


        // Trigger animation init while scrolling
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val size = mDots.size
                for (i in 0 until size) {
                    mDots[i].setBackgroundResource(if (i == position) R.drawable.circle_background_primary else R.drawable.circle_gray)
                }

                // Pages seen before skip straight to the end of their animation
                val alreadyAnimated = animatedPages.contains(position)
                // A first selection is only recorded; the animation itself is started from
                // onPageScrolled.
                if (!alreadyAnimated) {
                    animatedPages.add(position)
                } else {
                    val f = mTabsAdapter?.getFragment(position)
                    if (f is IntroFragment) {
                        f.skipAnimation()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val currentItem = binding.viewpager.currentItem
                // Fires once per page change. Swiping from 0 to 1: when a callback reports
                // position 1 while currentItem is 1, currentPage becomes 1 and fragment 1
                // animates, and later callbacks fail the check.
                if (position == currentItem && currentPage != currentItem) {
                    currentPage = currentItem
                    val f = mTabsAdapter?.getFragment(currentItem)
                    if (f is IntroFragment) {
                        f.startAnimation()
                    }
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        markIntroAsSeen()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With the default false, back does nothing.
        if (canInterrupt()) {
            super.onBackPressed()
        }
    }

    /**
     * Closing counts as skipping, so the intro is marked seen and the result is RESULT_OK.
     */
    override fun onClose() {
        skipIntro()
        super.onClose()
    }

    fun showNextPage() {
        if (binding.viewpager.adapter != null) {
            val adapter = binding.viewpager.adapter
            if (adapter != null) {
                val newPage = binding.viewpager.currentItem + 1
                val max = adapter.count
                // With count 3 and currentItem 2, newPage is 3, so the intro is marked seen and
                // ends with RESULT_OK.
                if (newPage < max) {
                    binding.viewpager.setCurrentItem(newPage, true)
                } else {
                    markIntroAsSeen()
                    stopIntro()
                }
            }
        }
    }

    fun skipIntro() {
        markIntroAsSeen()
        stopIntro()
    }

    open fun stopIntro() {
        setResult(RESULT_OK)
        finish()
    }

    fun cancelIntro() {
        markIntroAsSeen()
        // Cancelling also marks the intro seen; only the result code differs from stopIntro.
        setResult(RESULT_CANCELED)
        finish()
    }

    open fun markIntroAsSeen() {
        if (!markedAsSeen) {
            Intro.setSeenVersion(this, getIntroVersionKey(), getIntroVersion())
            markedAsSeen = true
        }
    }
}
