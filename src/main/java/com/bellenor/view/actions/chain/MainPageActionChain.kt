/*
 * Assembles the main page launch chain from nine fixed actions, all given the same activity, in
 * the order they run. BuildLaunchChain is the Java-callable entry point and adds no extra
 * configuration.
 */
package com.bellenor.view.actions.chain

import com.bellenor.view.actions.chain.launch.AdvertPromotionAction
import com.bellenor.view.actions.chain.launch.AttTrackingDialogAction
import com.bellenor.view.actions.chain.launch.CheckPushServiceAction
import com.bellenor.view.actions.chain.launch.CheckSubmitProfileAction
import com.bellenor.view.actions.chain.launch.CollectAdConsentAction
import com.bellenor.view.actions.chain.launch.HandleIntentAction
import com.bellenor.view.actions.chain.launch.NotificationPermissionAction
import com.bellenor.view.actions.chain.launch.ServerOfflineAction
import com.bellenor.view.actions.chain.launch.SplashAdAction
import com.bellenor.view.activities.MainActivity

/**
 * 主页面各种动作行为链抽象
 */
object MainPageActionChain {

    /**
     * 创建主页面启动的区段行为链，按照固定的顺序执行不同的行为，确保动作的执行顺序和交互
     */
    @JvmStatic
    fun buildLaunchChain(activity: MainActivity): ActionChain = buildLaunchChainDsl(activity)

    /**
     * 使用DSL方式构建主页面启动的区段行为链
     */
    fun buildLaunchChainDsl(
        activity: MainActivity,
        configure: ActionChain.Builder.() -> Unit = {},
    ) = ActionChain.build {
        // Order matters: each action starts only after the one before it calls doNext or is
        // skipped.
        action { SplashAdAction(activity) }
        action { NotificationPermissionAction(activity) }
        action { AttTrackingDialogAction(activity) }
        action { CollectAdConsentAction(activity) }
        action { ServerOfflineAction(activity) }
        action { CheckSubmitProfileAction(activity) }
        action { HandleIntentAction(activity) }
        action { CheckPushServiceAction(activity) }
        action { AdvertPromotionAction(activity) }
        // Configure runs after the fixed actions, so anything it adds comes after
        // AdvertPromotionAction. It may also set the chain's onCompleted callback.
        configure(this)
    }

}
