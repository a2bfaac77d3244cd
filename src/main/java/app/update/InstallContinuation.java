/*
 * Keeps the MainActivity and AppSettings of a suspended AppUpdateManager.checkForUpdate call. It
 * resumes the call by setting the top bit of label and invoking checkForUpdate with null arguments
 * and itself as the continuation.
 */
package app.update;

import com.example.anpaandroid.MainActivity;
import com.example.anpaandroid.data.settings.AppSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallContinuation extends ContinuationImpl {
    public MainActivity activity;
    public AppSettings settings;
    public int label;
    public Object result;

    public InstallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        kotlinx.coroutines.CoroutineScope scope = AppUpdateManager.scope;
        return AppUpdateManager.checkForUpdate(null, null, this);
    }
}
