/*
 * Stores actions in a list and links each one to the action added after it. Start triggers only
 * the first action, and each action passes control to the next through doNext. The chain-level
 * onCompleted callback fires when the last action finishes, or at once when start is called on an
 * empty chain. Builder fills one chain through the same addAction path and returns that same
 * instance.
 */
package com.bellenor.view.actions.chain

/**
 * 使用链表结构存储的行为链
 * 特性：
 * 1. 不变性：内部链表结构不可变，只能通过添加操作改变
 * 2. 可重用性：同一条链可以多次执行
 * 3. 状态无关：链本身不持有执行状态
 */
class ActionChain {

    companion object {

        /**
         * 构建行为链
         */
        fun build(block: Builder.() -> Unit): ActionChain {
            // Each provider runs right away inside block, so all actions are created at build time
            // rather than when the chain runs.
            val builder = Builder()
            builder.block()
            return builder.build()
        }

    }

    // 使用可变列表来构建链，但外部只能通过添加操作访问
    private val actionList = mutableListOf<ChainAction>()

    // 链的完成回调（链级别的回调，而非单个Action的回调）
    private var onCompleted: (() -> Unit)? = null

    /**
     * 获取所有行为节点（只读）
     */
    val actions: List<ChainAction>
        get() = actionList.toList()

    fun size(): Int = actionList.size

    val isEmpty: Boolean
        get() = actionList.isEmpty()

    /**
     * 开始执行链
     */
    fun start() {
        // Only the head is started here; later actions run only as each one calls doNext or is
        // skipped.
        if (actionList.isNotEmpty()) {
            actionList.first().start()
        } else {
            onChainCompleted()
        }
    }

    /**
     * 添加行为节点到链尾
     */
    fun addAction(action: ChainAction): ActionChain {
        // The tail action uses this reference to report completion back to this chain.
        action.chain = this
        if (actionList.isEmpty()) {
            actionList.add(action)
        } else {
            // 建立链表连接
            actionList.add(action)
            // After the add, the old tail sits at size - 2. For example, with three actions, index
            // 1 gets index 2 as its next.
            actionList[actionList.size - 2].setNext(action)
        }
        return this
    }

    internal fun onChainCompleted() {
        onCompleted?.invoke()
    }

    /**
     * 条件添加行为节点
     */
    fun addActionIf(condition: Boolean, actionProvider: () -> ChainAction): ActionChain {
        if (condition) {
            addAction(actionProvider())
        }
        return this
    }

    /**
     * 条件添加行为节点（带条件表达式）
     */
    fun addActionIf(condition: () -> Boolean, actionProvider: () -> ChainAction): ActionChain {
        // The condition is checked once, when the action is added. To check it when the chain
        // runs, override shouldExecute instead.
        if (condition()) {
            addAction(actionProvider())
        }
        return this
    }

    /**
     * 设置链的完成回调
     */
    fun onCompleted(callback: () -> Unit): ActionChain {
        this.onCompleted = callback
        return this
    }

    /**
     * 构建器类
     */
    class Builder {

        private val chain = ActionChain()

        fun action(provider: () -> ChainAction) {
            chain.addAction(provider())
        }

        fun actionIf(condition: Boolean, provider: () -> ChainAction) {
            if (condition) {
                chain.addAction(provider())
            }
        }

        fun actionIf(condition: () -> Boolean, provider: () -> ChainAction) {
            if (condition()) {
                chain.addAction(provider())
            }
        }

        fun onCompleted(callback: () -> Unit) {
            chain.onCompleted(callback)
        }

        fun build(): ActionChain {
            return chain
        }

    }

}
