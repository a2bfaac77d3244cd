package app.dispatch;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    /**
     * Fixed at construction. Mode 0 runs the task inline, so any exception it throws reaches the
     * caller of execute.
     */
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared executor.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            default:
                i.a_2.y().p.q.execute(runnable);
                return;
        }
    }
}
