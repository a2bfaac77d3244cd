/*
 * Fetches the release manifest as a coroutine body. Exceptions from the network, the status check,
 * parsing or closing are logged under the ReleaseUpdater tag and yield null instead of
 * propagating. A manifest that parses successfully is stored in ReleaseUpdater's shared
 * cachedManifest and cacheTime, which later calls read so they can skip the network.
 */
package app.update;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchManifest extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchManifest(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchManifest(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchManifest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The clock is read once and reused as cacheTime: with a cacheTime of 1,000,000, a call at
        // 1,299,999 returns the cache, while a call at 1,300,000 fetches again.
        long currentTimeMillis = System.currentTimeMillis();
        // A fetched manifest is reused for five minutes
        if (ReleaseUpdater.cachedManifest != null && currentTimeMillis - ReleaseUpdater.cacheTime < 300000L) {
            return ReleaseUpdater.cachedManifest;
        }
        Response response;
        Exception fetchError;
        try {
            Request.Builder builder = new Request.Builder();
            // The release server; a run here points it at this machine with -Danpa.update.url.
            builder.url(System.getProperty("anpa.update.url", "https://updates.example/app/version.json"));
            builder.method("GET", null);
            Request request = builder.build();
            // A failure before any response exists is only logged, since there is nothing to
            // close.
            response = ReleaseUpdater.httpClient.newCall(request).execute();
        } catch (Exception exception) {
            fetchError = exception;
            Log.e("ReleaseUpdater", "Failed to fetch manifest", fetchError);
            return null;
        }
        ReleaseManifest manifest;
        try {
            // A non-2xx status or a missing body gives a null manifest; the response is still
            // closed below and the cache is left untouched, so the next call retries.
            if (!response.isSuccessful()) {
                Log.w("ReleaseUpdater", "HTTP " + response.code() + " fetching manifest");
                manifest = null;
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    // string reads the whole body into memory before it is parsed.
                    String json = body.string();
                    ReleaseUpdater updater = ReleaseUpdater.INSTANCE;
                    manifest = ReleaseUpdater.parseManifest(json);
                } else {
                    manifest = null;
                }
            }
        } catch (Throwable failure) {
            // A read or parse failure closes the response with that failure as primary and then
            // rethrows it; an Exception is logged and turns into null, while an Error passes on.
            try {
                throw failure;
            } catch (Throwable suppressed) {
                try {
                    CloseableKt.closeFinally(response, failure);
                    throw suppressed;
                } catch (Exception closeFailure) {
                    fetchError = closeFailure;
                    Log.e("ReleaseUpdater", "Failed to fetch manifest", fetchError);
                    return null;
                }
            }
        }
        try {
            response.close();
            // Only a non-null manifest refreshes the cache, so a failure never replaces a good
            // cached copy.
            if (manifest != null) {
                ReleaseUpdater.cachedManifest = manifest;
                ReleaseUpdater.cacheTime = currentTimeMillis;
                return manifest;
            }
            return manifest;
        } catch (Exception closeError) {
            fetchError = closeError;
        }
        Log.e("ReleaseUpdater", "Failed to fetch manifest", fetchError);
        return null;
    }
}
