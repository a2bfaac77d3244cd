/*
 * Reacts to the error code in the UI state and turns it into screen state changes. On an exhausted
 * AI quota, the prompt is parsed on the device and the result is stored. Then either a message
 * goes out through a StateSuspendAction or a HostStateAction is started with the navigator,
 * depending on a flag read from the apiKey holder. Consent and pro-feature codes raise the privacy
 * dialog or record the blocked ProFeature. invoke builds a fresh copy through create and runs
 * invokeSuspend to completion without suspending.
 */
package app.todo.ui;

import com.example.anpaandroid.data.ai.AITaskParseResult;
import com.example.anpaandroid.data.user.ProFeature;

import app.todo.actions.HomeViewModel;
import app.todo.actions.UiState;
import app.todo.ai.LocalTaskParser;
import app.todo.common.StateSuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import l0.z5_2;

public final class AiTaskParseHandler extends SuspendLambda implements Function2 {
    public final HomeViewModel $viewModel;
    public final CoroutineScope $messages;
    /**
     * Its value is cast to UiState on every run, so it must hold a UiState.
     */
    public final o0.u0_2 $uiStateValue$delegate;
    /**
     * Read through HomeScreenKt.readFlag, then reset to FALSE, both only in the quota branch.
     */
    public final o0.u0_2 $apiKey$delegate;
    /**
     * Receives the flag read from apiKey and is read back to choose between the message and
     * HostStateAction.
     */
    public final o0.u0_2 $allowed$delegate;
    public final o0.u0_2 $aiPrompt$delegate;
    public final o0.u0_2 $aiResult$delegate;
    /**
     * Set to TRUE only when the quota branch shows its message.
     */
    public final o0.u0_2 $anyDialogOpen$delegate;
    /**
     * Takes the message text in the quota branch and is itself handed to the StateSuspendAction
     * started there.
     */
    public final o0.u0_2 $activityRecreate$delegate;
    public final z5_2 $navigator;
    public final o0.u0_2 $showPrivacyDialog$delegate;
    public final o0.u0_2 $featureBlocked$delegate;

    public AiTaskParseHandler(HomeViewModel viewModel, CoroutineScope messages, o0.u0_2 uiStateValue, o0.u0_2 apiKey, o0.u0_2 allowed, o0.u0_2 aiPrompt, o0.u0_2 aiResult, o0.u0_2 anyDialogOpen, o0.u0_2 activityRecreate, z5_2 navigator, o0.u0_2 showPrivacyDialog, o0.u0_2 featureBlocked, Continuation continuation) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$messages = messages;
        this.$uiStateValue$delegate = uiStateValue;
        this.$apiKey$delegate = apiKey;
        this.$allowed$delegate = allowed;
        this.$aiPrompt$delegate = aiPrompt;
        this.$aiResult$delegate = aiResult;
        this.$anyDialogOpen$delegate = anyDialogOpen;
        this.$activityRecreate$delegate = activityRecreate;
        this.$navigator = navigator;
        this.$showPrivacyDialog$delegate = showPrivacyDialog;
        this.$featureBlocked$delegate = featureBlocked;
    }

    /**
     * Builds a new instance over the same holders, view model, scope and navigator. The first
     * argument is ignored, so every run reads and writes the shared holders.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        o0.u0_2 showPrivacyDialog = this.$showPrivacyDialog$delegate;
        o0.u0_2 featureBlocked = this.$featureBlocked$delegate;
        return new AiTaskParseHandler(this.$viewModel, this.$messages, this.$uiStateValue$delegate, this.$apiKey$delegate, this.$allowed$delegate, this.$aiPrompt$delegate, this.$aiResult$delegate, this.$anyDialogOpen$delegate, this.$activityRecreate$delegate, this.$navigator, showPrivacyDialog, featureBlocked, continuation);
    }

    /**
     * Casts its arguments to CoroutineScope and Continuation, so other types throw
     * ClassCastException. It drops what invokeSuspend returns and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AiTaskParseHandler aiTaskParseHandler = (AiTaskParseHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiTaskParseHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        v5.f_2.r(obj);
        // A null errorCode skips the switch entirely, so nothing is written and the error is not
        // cleared.
        String errorCode = ((UiState) this.$uiStateValue$delegate.getValue()).errorCode;
        if (errorCode != null) {
            int hashCode = errorCode.hashCode();
            o0.u0_2 featureBlocked = this.$featureBlocked$delegate;
            HomeViewModel viewModel = this.$viewModel;
            // Dispatches on String.hashCode and then confirms with equals. A different string that
            // shares a hash leaves through break with no change.
            switch (hashCode) {
                case -1575874581:
                    if (errorCode.equals("AI_QUOTA_EXHAUSTED")) {
                        o0.u0_2 apiKey = this.$apiKey$delegate;
                        // The flag is taken before apiKey is overwritten with FALSE below, so the
                        // later choice reflects what readFlag returned on entry.
                        Boolean flag = HomeScreenKt.readFlag(apiKey);
                        o0.u0_2 allowed = this.$allowed$delegate;
                        allowed.setValue(flag);
                        // falls back to a parse of the prompt without the AI service
                        AITaskParseResult result = LocalTaskParser.parse((String) this.$aiPrompt$delegate.getValue());
                        this.$aiResult$delegate.setValue(result);
                        apiKey.setValue(Boolean.FALSE);
                        viewModel.clearError();
                        // Reads back the value just stored. Unboxing throws NullPointerException
                        // if readFlag gave null.
                        boolean isAllowed = (Boolean) allowed.getValue();
                        CoroutineScope scope = this.$messages;
                        // When true, the message is shown and the break skips HostStateAction;
                        // when false, only HostStateAction is started.
                        if (isAllowed) {
                            this.$anyDialogOpen$delegate.setValue(Boolean.TRUE);
                            o0.u0_2 message = this.$activityRecreate$delegate;
                            message.setValue("\u4eca\u65e5 AI \u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u53ef\u624b\u52a8\u521b\u5efa");
                            // The same holder just written is passed along, so StateSuspendAction
                            // works on that holder.
                            yb.g0.v(scope, null, new StateSuspendAction(1, null, message), 3);
                            break;
                        }
                        yb.g0.v(scope, null, new HostStateAction(this.$navigator, null, 2), 3);
                    }
                    break;
                case -955919758:
                    if (!errorCode.equals("AI_PRIVACY_CONSENT_REQUIRED")) {
                        break;
                    }
                    // Only raises the dialog; the AI result and apiKey holders keep their values.
                    this.$showPrivacyDialog$delegate.setValue(Boolean.TRUE);
                    viewModel.clearError();
                    break;
                case -419818040:
                    if (!errorCode.equals("PRO_FEATURE_DEEP_THINKING")) {
                        break;
                    }
                    // The two pro-feature branches differ only in the ProFeature value written to
                    // featureBlocked.
                    featureBlocked.setValue(ProFeature.DEEP_THINKING);
                    viewModel.clearError();
                    break;
                case 101044647:
                    if (!errorCode.equals("PRO_FEATURE_DIVERGENT")) {
                        break;
                    }
                    featureBlocked.setValue(ProFeature.DIVERGENT_MODE);
                    viewModel.clearError();
                    break;
                // Unknown codes skip clearError, so the error stays in the UI state.
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
