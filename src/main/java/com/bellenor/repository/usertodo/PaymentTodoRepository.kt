/*
 * Declares the payment to-do operations: suspending readiness and retrieval calls, plus marking
 * payments active or inactive and toggling visibility by id.
 */
package com.bellenor.repository.usertodo

import com.bellenor.model.pojo.PaymentTodo

interface PaymentTodoRepository {
    suspend fun isReady(): Boolean

    suspend fun retrieve(): PaymentTodo?

    fun markAsActive()

    fun markAsInactive(paymentIds: List<String>)

    fun toggleVisibility(paymentId: String)
}
