/*
 * A suspend block that copies the text of one captured VoiceRecognitionState into a text state
 * holder. A PartialResult or Success has its text wrapped in an o2.z_2 with 0L and 6 and stored;
 * any other state leaves the holder untouched. create makes a fresh copy bound to the given
 * continuation, and invoke runs that copy's invokeSuspend at once.
 */
package app.ui2;

import com.example.anpaandroid.data.ai.VoiceRecognitionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VoiceStateCollector extends SuspendLambda implements Function2 {
    public final o0.u0_2 $textState;
    public final VoiceRecognitionState $state;

    public VoiceStateCollector(VoiceRecognitionState voiceRecognitionState, o0.u0_2 textState, Continuation continuation) {
        super(2, continuation);
        this.$state = voiceRecognitionState;
        this.$textState = textState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VoiceStateCollector(this.$state, this.$textState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VoiceStateCollector) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The incoming result goes to v5.f_2.r first; the block has no suspension points, so it
        // completes within this single call.
        v5.f_2.r($result);
        // Mirror partial and final recognition text into the text field state
        if (this.$state instanceof VoiceRecognitionState.PartialResult) {
            this.$textState.setValue(new o2.z_2(((VoiceRecognitionState.PartialResult) this.$state).getText(), 0L, 6));
        } else if (this.$state instanceof VoiceRecognitionState.Success) {
            this.$textState.setValue(new o2.z_2(((VoiceRecognitionState.Success) this.$state).getText(), 0L, 6));
        }
        return Unit.INSTANCE;
    }
}
