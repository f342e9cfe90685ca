/*
 * Splits a batch of tasks into the active list and, per task type, the set of gids of deleted
 * tasks, and publishes both through LiveData. updateTasks replaces both values wholesale; addTask,
 * removeTasks and replaceTask then edit the current active list in place and post it again, with
 * removeTasks also adding gids to the existing map. Every write goes through LiveData.value, so
 * calls belong on the main thread.
 */
package com.bellenor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellenor.model.entities.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

class BellenorTasksViewModel : ViewModel() {
    /** 当前 active 的任务列表 */
    val activeTasksLiveData = MutableLiveData<ArrayList<BellenorTask>>()
    /** 移除的任务 gid，key为 BellenorTaskType, value 为 HashSet<String> */
    val removedGidsLiveData = MutableLiveData<MutableMap<BellenorTaskType, HashSet<String>>>()

    /**
     * Deleted tasks without a gid are dropped from both outputs: A active, B deleted with gid x of
     * type T and C deleted with no gid give actives [A] and {T: {x}}. A null input posts an empty
     * list and map.
     */
    fun updateTasks(tasks: ArrayList<BellenorTask>?) {
        val actives = arrayListOf<BellenorTask>()
        val removes = hashMapOf<BellenorTaskType, HashSet<String>>()
        tasks?.forEach {
            if (it.isDeleted) {
                if (it.gid.isNullOrEmpty()) {
                    return@forEach
                }
                var gids = removes[it.taskType]
                if (gids == null) {
                    gids = HashSet()
                    removes[it.taskType] = gids
                }
                gids.add(it.gid)
            } else {
                actives.add(it)
            }
        }
        activeTasksLiveData.value = actives
        removedGidsLiveData.value = removes
    }

    fun addTask(task: BellenorTask) {
        val list = activeTasksLiveData.value ?: arrayListOf()
        list.add(task)
        activeTasksLiveData.value = list
    }

    fun removeTasks(tasks: Collection<BellenorTask>) {
        val list = activeTasksLiveData.value
        if (list.isNullOrEmpty()) {
            return
        }
        val remove = removedGidsLiveData.value ?: hashMapOf()
        tasks.forEach {
            list.remove(it)
            if (!it.gid.isNullOrEmpty()) {
                var gids = remove[it.taskType]
                if (gids == null) {
                    gids = HashSet()
                    remove[it.taskType] = gids
                }
                gids.add(it.gid)
            }
        }
        activeTasksLiveData.value = list
        removedGidsLiveData.value = remove
    }

    fun replaceTask(oldTask: BellenorTask, newTask: BellenorTask) {
        val list = activeTasksLiveData.value
        // newTask goes to the end of the list, not to the old position; if oldTask is absent
        // nothing is posted.
        if (list?.remove(oldTask) == true) {
            list.add(newTask)
            activeTasksLiveData.value = list
        }
    }
}
