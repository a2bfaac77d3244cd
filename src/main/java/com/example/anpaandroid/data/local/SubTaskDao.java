package com.example.anpaandroid.data.local;

import com.example.anpaandroid.data.model.SubTask;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract interface SubTaskDao {
    public abstract Flow<List<SubTask>> getSubTasksByTodoId(long todoId);

    public abstract Object getSubTasksByTodoIdOnce(long todoId, Continuation<? super List<SubTask>> $completion);

    public abstract Object getSubTaskById(long id, Continuation<? super SubTask> $completion);

    public abstract Object getAllSubTasksSync(Continuation<? super List<SubTask>> $completion);

    public abstract Object insertSubTask(SubTask subTask, Continuation<? super Long> $completion);

    public abstract Object insertSubTasks(List<SubTask> list, Continuation<? super Unit> $completion);

    public abstract Object updateSubTask(SubTask subTask, Continuation<? super Unit> $completion);

    public abstract Object deleteSubTask(SubTask subTask, Continuation<? super Unit> $completion);

    public abstract Object deleteSubTasksByTodoId(long todoId, Continuation<? super Unit> $completion);

    public abstract Object deleteAllSubTasks(Continuation<? super Unit> $completion);

    /**
     * `completedAt` is a boxed `Long`, so callers may pass null.
     */
    public abstract Object updateCompletionStatus(long id, boolean isCompleted, Long completedAt, Continuation<? super Unit> $completion);

    public abstract Object updateSortOrder(long id, int sortOrder, Continuation<? super Unit> $completion);

    public abstract Object getTotalSubTaskCount(long todoId, Continuation<? super Integer> $completion);

    public abstract Object getIncompleteSubTaskCount(long todoId, Continuation<? super Integer> $completion);

    public abstract Flow<List<SubTask>> getSubTasksWithReminders();
}
