/*
 * Stores the url, context, version and versionCode of a suspended AppUpdateManager.downloadApk
 * call. It resumes the call by invoking downloadApk with null and zero arguments and itself as the
 * continuation.
 */
package app.update;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public Context context;
    public String version;
    public int label;
    public long versionCode;
    public Object result;
    public String url;

    public DownloadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        kotlinx.coroutines.CoroutineScope scope = AppUpdateManager.scope;
        return AppUpdateManager.downloadApk(null, null, null, 0L, this);
    }
}
