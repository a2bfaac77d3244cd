/*
 * Starts one of two background jobs in a coroutine scope, chosen by caseIndex. Case 0 treats
 * target as a CloudSyncManager and launches a RoomQueryBlock; any other value treats it as a
 * BmobService and launches a SaveProfileCoroutine. Both branches first set the loading state to
 * true and clear the error state, then hand the same five state holders to the job.
 */
package app.ui2;

import app.account.SaveProfileCoroutine;
import app.callbacks.RoomQueryBlock;
import com.example.anpaandroid.data.sync.cloud.CloudSyncManager;
import com.example.anpaandroid.data.user.BmobService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncAction implements Function0 {
    public final int $caseIndex;
    public final o0.u0_2 $dataState;
    public final o0.u0_2 $errorState;
    public final o0.u0_2 $loadingState;
    public final o0.u0_2 $progressState;
    public final o0.u0_2 $resultState;
    public final dc.e $scope;
    public final Object $target;

    public SyncAction(dc.e scope, o0.u0_2 loadingState, o0.u0_2 errorState, Object target, o0.u0_2 dataState, o0.u0_2 progressState, o0.u0_2 resultState, int caseIndex) {
        this.$caseIndex = caseIndex;
        this.$scope = scope;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$target = target;
        this.$dataState = dataState;
        this.$progressState = progressState;
        this.$resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // Mark loading, clear the previous error and start the request in the scope
        switch (this.$caseIndex) {
            // Target must be a CloudSyncManager here; the cast is evaluated only after the loading
            // and error states have already been updated.
            case 0:
                int sectionFlag = CloudSyncSection.flag;
                this.$loadingState.setValue(true);
                this.$errorState.setValue(null);
                // The holders go to RoomQueryBlock as data, progress, result, error, loading, so
                // result comes before error, unlike in the other branch.
                yb.g0.v(this.$scope, null, new RoomQueryBlock((CloudSyncManager) this.$target, this.$dataState, this.$progressState, this.$resultState, this.$errorState, this.$loadingState, null), 3);
                break;
            default:
                this.$loadingState.setValue(true);
                this.$errorState.setValue(null);
                // SaveProfileCoroutine receives data, progress, error, result, loading, and target
                // must be a BmobService for the cast to succeed.
                yb.g0.v(this.$scope, null, new SaveProfileCoroutine((BmobService) this.$target, this.$dataState, this.$progressState, this.$errorState, this.$resultState, this.$loadingState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
