/*
 * Keeps action handlers by key in one shared map; take removes a handler, so each registration is
 * handed out once.
 */
package com.briretia.paylater.challenge.task

object TaskRegistry {
    private val tasks = mutableMapOf<String, ActionHandler>()

    fun register(key: String, task: ActionHandler) {
        tasks[key] = task
    }

    fun take(key: String): ActionHandler? = tasks.remove(key)

    fun contains(key: String): Boolean = tasks[key] != null
}
