/*
 * A single node in a singly linked chain. Start either runs the node or skips it, and doNext hands
 * control to the next node or, at the tail, to the owning chain's completion callback. Each start
 * is called from the previous node, so synchronous nodes run nested on one call stack.
 */
package com.bellenor.view.actions.chain

import com.bellenor.utils.Logger

/**
 * 最小单元表示的行为
 * 封装了每个Action节点的执行状态和行为
 */
abstract class ChainAction {

    // 链表指针
    private var next: ChainAction? = null

    // 所属的链
    internal var chain: ActionChain? = null

    // 条件判断：是否应该执行该行为
    open fun shouldExecute(): Boolean = true

    // 行为实现：子类必须实现
    abstract fun execute()

    // 行为被跳过时的回调（可选重写）
    open fun onSkipped() {}

    fun log(message: String) {
        Logger.logi("ChainAction", message)
    }

    /**
     * 开始执行这个行为节点
     */
    fun start() {
        // After execute, the chain moves on only if the subclass later calls doNext; a skipped
        // node moves on at once.
        if (shouldExecute()) {
            log("=== ${this::class.java.simpleName} is started!")
            execute()
        } else {
            log("=== ${this::class.java.simpleName} is skipped!")
            onSkipped()
            doNext()
        }
    }

    /**
     * 完成当前行为，执行下一个
     */
    fun doNext() {
        val nextAction = next
        if (nextAction != null) {
            nextAction.start()
        } else {
            // 最后一个行为完成，通知链完成
            chain?.onChainCompleted()
        }
    }

    fun getNext(): ChainAction? {
        return next
    }

    fun hasNext(): Boolean {
        return next != null
    }

    /**
     * 设置下一个节点（由ActionChain内部使用）
     * @return 返回当前节点，方便链式调用
     */
    fun setNext(action: ChainAction?): ChainAction {
        next = action
        return this
    }

}
