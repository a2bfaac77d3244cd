/*
 * Downloads an update APK as a coroutine body. It sends a blocking GET for url through
 * AppUpdateManager's shared client, checks the status and the body, and copies the body into a
 * cache file whose name comes from version and versionCode. The labelled blocks l1 and l2 close
 * the output file, the body stream and the response in reverse order of opening, whichever step
 * fails. The first error propagates, with any later close errors attached to it as suppressed.
 */
package app.update;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadApk extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;
    public final String version;
    public final long versionCode;

    public DownloadApk(String url, Context context, String version, long versionCode, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.context = context;
        this.version = version;
        this.versionCode = versionCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String version = this.version;
        long versionCode1 = versionCode;
        return new DownloadApk(url, context, version, versionCode1, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly with Unit as its resume value; the body has no suspension point,
        // so the call returns the File or throws.
        return ((DownloadApk) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Streams the APK into the cache's "updates" folder and returns the written file.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("GET", null);
            Request request = builder.build();
            // execute blocks the calling thread until the response headers arrive.
            Response response = AppUpdateManager.httpClient.newCall(request).execute();
            Context context = this.context;
            String version = this.version;
            long versionCode1 = versionCode;
            Throwable failure;
            l1: {
                File file;
                InputStream stream;
                try {
                    // Any status outside 200–299 becomes an exception that carries the code, so a
                    // 404 gives "HTTP 404"; it is stored in failure and the response is still
                    // closed.
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new Exception("\u54cd\u5e94\u4e3a\u7a7a");
                    }
                    File file1 = new File(context.getCacheDir(), "updates");
                    file1.mkdirs();
                    // For version "1.2" and versionCode 5 the name ends in
                    // "-v1.2-release-vc5.apk", so a second download of the same release overwrites
                    // the same file.
                    file = new File(file1, "Anpa-v" + version + "-release-vc" + versionCode1 + ".apk");
                    stream = body.source().inputStream();
                } catch (Throwable prepareError) {
                    failure = prepareError;
                    break l1;
                }
                Throwable writeError;
                l2: {
                    FileOutputStream output;
                    try {
                        output = new FileOutputStream(file);
                    } catch (Throwable openError) {
                        writeError = openError;
                        break l2;
                    }
                    try {
                        ByteStreamsKt.copyTo(stream, output, 8192);
                    } catch (Throwable copyError) {
                        // On a copy error the output is closed with that error as primary, so a
                        // close failure is added to it as suppressed; the copy error then becomes
                        // writeError.
                        try {
                            throw copyError;
                        } catch (Throwable suppressed) {
                            try {
                                CloseableKt.closeFinally(output, copyError);
                                throw suppressed;
                            } catch (Throwable closeError) {
                                writeError = closeError;
                                break l2;
                            }
                        }
                    }
                    // On success the output is closed first, then the body stream, then the
                    // response.
                    try {
                        output.close();
                    } catch (Throwable closeError) {
                        writeError = closeError;
                        break l2;
                    }
                    try {
                        stream.close();
                    } catch (Throwable streamError) {
                        failure = streamError;
                        break l1;
                    }
                    response.close();
                    return file;
                }
                // On the writeError path the body stream is closed with writeError as primary, and
                // the same error moves on as failure.
                try {
                    throw writeError;
                } catch (Throwable suppressed) {
                    try {
                        CloseableKt.closeFinally(stream, writeError);
                        throw suppressed;
                    } catch (Throwable closeFailure) {
                        failure = closeFailure;
                    }
                }
            }
            // Every failure path ends here: the response is closed with failure attached, and then
            // failure is thrown.
            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as the IOException from execute, pass out unchanged without
            // a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so any throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
