/*
 * Factory functions build anonymous ChainAction nodes from lambdas; they differ only in when
 * doNext is called. Builder extensions add these nodes to a chain under construction.
 */
package com.bellenor.view.actions.chain

/**
 * Execute never calls doNext, so an executed terminal node ends the chain without invoking its
 * onCompleted. When condition is false, the node is skipped and the chain continues.
 */
fun terminalAction(
    name: String = "TerminalAction",
    condition: () -> Boolean = { true },
    action: () -> Unit,
) = object : ChainAction() {

    override fun shouldExecute() = condition()

    override fun execute() = action()

    override fun toString() = name

}

fun asyncAction(
    name: String = "AsyncAction",
    condition: () -> Boolean = { true },
    action: (onFinish: () -> Unit) -> Unit,
) = object : ChainAction() {

    override fun shouldExecute() = condition()

    // The chain moves on only when block calls onFinish, and each call starts the rest of the
    // chain.
    override fun execute() = action { doNext() }

    override fun toString() = name

}

fun syncAction(
    name: String = "SyncAction",
    condition: () -> Boolean = { true },
    action: () -> Unit,
) = object : ChainAction() {

    override fun shouldExecute() = condition()

    override fun execute() {
        // If action throws, doNext is not reached and the following nodes do not run.
        action()
        doNext()
    }

    override fun toString() = name

}

fun ActionChain.Builder.asyncAction(
    name: String = "AsyncAction",
    condition: () -> Boolean = { true },
    block: (onFinish: () -> Unit) -> Unit,
) = this.action {
    // qualified so the top-level factory is called, not this extension
    com.bellenor.view.actions.chain.asyncAction(name, condition, block)
}

fun ActionChain.Builder.syncAction(
    name: String = "SyncAction",
    condition: () -> Boolean = { true },
    block: () -> Unit,
) = this.action {
    // qualified so the top-level factory is called, not this extension
    com.bellenor.view.actions.chain.syncAction(name, condition, block)
}
