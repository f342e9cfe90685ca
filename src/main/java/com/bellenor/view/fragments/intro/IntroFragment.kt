/*
 * Builds a shared intro screen from values that subclasses supply, including whether cancel and
 * skip buttons appear. onCreateView chooses between an action title bar and a plain text title
 * bar, and wires the buttons to the host IntroActivity. startAnimation and skipAnimation share one
 * flag, so only the first of them to be called runs its hook.
 */
package com.bellenor.view.fragments.intro

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import com.bellenor.bellenor.databinding.FragmentIntroBinding
import com.bellenor.view.activities.IntroActivity
import com.bellenor.view.fragments.BaseFragment

/**
 * Base class for an intro fragment.
 */
abstract class IntroFragment : BaseFragment() {

    private var animationShown = false

    private lateinit var binding: FragmentIntroBinding

    /**
     * Requires the fragment to be attached to an IntroActivity, which receives the cancel request.
     */
    open fun onCancelClick() {
        (activity as IntroActivity).cancelIntro()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIntroBinding.inflate(inflater)

        // If either flag is true, the action title bar replaces the text title, so introTitle is
        // never shown in that case.
        val showCancelButton = isCancelButtonVisible
        val showSkipButton = isSkipButtonVisible
        if (showCancelButton || showSkipButton) {
            binding.textTitleBar.visibility = View.GONE
            binding.actionTitleBar.visibility = View.VISIBLE
            val cancelButton = binding.buttonCancel
            if (showCancelButton) {
                cancelButton.visibility = View.VISIBLE
                cancelButton.setOnClickListener {
                    onCancelClick()
                }
            } else {
                cancelButton.visibility = View.GONE
            }
            val skipButton = binding.buttonSkip
            if (showSkipButton) {
                skipButton.visibility = View.VISIBLE
                skipButton.setOnClickListener {
                    onSkipClick()
                }
            } else {
                skipButton.visibility = View.GONE
            }
        } else {
            binding.actionTitleBar.visibility = View.GONE
            // An empty title hides the whole text title bar, leaving no title row at all.
            val title = introTitle
            if (TextUtils.isEmpty(title)) {
                binding.textTitleBar.visibility = View.GONE
            } else {
                binding.textTitleBar.visibility = View.VISIBLE
                binding.introTitle.text = title
            }
        }
        binding.introHeading.text = introHeading
        binding.introDescription.text = introDescription
        binding.introImage.setImageResource(introImageId)
        binding.introButton.text = introButtonText
        // The nullable cast means a click while the fragment is detached from an activity does
        // nothing.
        binding.introButton.setOnClickListener {
            (activity as IntroActivity?)?.showNextPage()
        }
        return binding.root
    }

    open val isSkipButtonVisible: Boolean
        get() = false

    open fun onSkipClick() {
        (activity as IntroActivity).skipIntro()
    }

    /**
     * Fades the view from transparent to opaque over 200 ms, then clears its animation and posts
     * the callback so it runs later on the UI thread rather than inside the listener. A null view
     * returns at once and its callback is never run.
     */
    fun animate(view: View?, callback: Runnable?) {
        if (view == null) {
            return
        }
        view.visibility = View.VISIBLE
        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.duration = 200
        animation.interpolator = DecelerateInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Nothing to do here.
            }

            override fun onAnimationEnd(animation: Animation) {
                view.animation = null
                callback?.let {
                    view.post(it)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Nothing to do here.
            }
        })
        view.startAnimation(animation)
    }

    fun startAnimation() {
        if (!animationShown) {
            animationShown = true
            onStartAnimation()
        }
    }

    /**
     * Marks the animation as shown without playing it, so a later startAnimation call does
     * nothing.
     */
    fun skipAnimation() {
        if (!animationShown) {
            animationShown = true
            onSkipAnimation()
        }
    }

    open fun onStartAnimation() {
        // Nothing to do here.
    }

    open fun onSkipAnimation() {
        // Nothing to do here.
    }

    abstract val introTitle: CharSequence

    abstract val introHeading: CharSequence

    abstract val introDescription: CharSequence

    abstract val introImageId: Int

    abstract val introButtonText: String

    /**
     * When this and isSkipButtonVisible are both false, the plain text title bar is used.
     */
    open val isCancelButtonVisible: Boolean
        get() = false
}
