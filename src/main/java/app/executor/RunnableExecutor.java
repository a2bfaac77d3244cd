/*
 * Sends a command to the delegate of the implementing TaskExecutorImpl; any other implementer
 * fails the cast.
 */
package app.executor;

import androidx.room.d0_2;

import executors.TaskExecutorImpl;

public interface RunnableExecutor {
    default void executeOnDelegate(Runnable command) {
        ((d0_2) ((TaskExecutorImpl) this).delegate).execute(command);
    }
}
