/*
 * A coroutine body that reacts to the current voice-recognition state only while listening is on
 * and processing is off. A partial result is copied into partialText. A success passes its text to
 * onResult and resets the recognition service. An error sets hasError and errorMessage, then
 * resets the service. Any other state changes nothing. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy once.
 */
package app.todo.ui;

import app.todo.actions.HomeViewModel;
import bb.Unit;
import com.example.anpaandroid.data.ai.SpeechRecognitionService;
import com.example.anpaandroid.data.ai.VoiceRecognitionState;
import fb.Continuation;
import hb.SuspendLambda;
import o0.MutableState;
import ob.Function1;
import ob.Function2;

public final class SpeechResultHandler extends SuspendLambda implements Function2 {
    public final HomeViewModel speechService;
    public final MutableState errorMessage;
    public final MutableState hasError;
    public final MutableState isListeningState;
    public final MutableState isProcessingState;
    public final MutableState partialText;
    public final MutableState recognitionState;
    public final Function1 onResult;

    /**
     * The 2 passed to super matches the two parameters of Function2.
     */
    public SpeechResultHandler(final Function1 onResult, final HomeViewModel speechService, final MutableState isListeningState, final MutableState isProcessingState, final MutableState recognitionState, final MutableState partialText, final MutableState hasError, final MutableState errorMessage, final Continuation continuation) {
super(2, continuation);
this.onResult = onResult;
this.speechService = speechService;
this.isListeningState = isListeningState;
this.isProcessingState = isProcessingState;
this.recognitionState = recognitionState;
this.partialText = partialText;
this.hasError = hasError;
this.errorMessage = errorMessage;
}
@Override
public final Continuation create( Object p0,  Continuation p1) {
return new SpeechResultHandler(this.onResult, this.speechService, this.isListeningState, this.isProcessingState, this.recognitionState, this.partialText, this.hasError, this.errorMessage, p1);
}
@Override
public final Object invoke( Object p0,  Object p1) {
// p0 is passed to create but not read there. The copy runs with Unit as its input, and the value
// invokeSuspend returns is discarded.
SpeechResultHandler handler = (SpeechResultHandler)create(p0, (Continuation)p1);
handler.invokeSuspend(Unit.INSTANCE);
return Unit.INSTANCE;
}
@Override
public final Object invokeSuspend( Object p0) {
SpeechRecognitionService speechRecognitionService;
Object obj2;
// The service is read from the view model before any state check, so speechService must be
// non-null even when the state leads to no action.
speechRecognitionService = this.speechService.speechRecognitionService;
v5.f_2.r(p0);
// A null in isListeningState throws NullPointerException on unboxing. A null in isProcessingState
// throws only when listening is true, because && stops early otherwise.
if ((Boolean) this.isListeningState.getValue() && !(Boolean) this.isProcessingState.getValue()) {
obj2 = this.recognitionState.getValue();
if (obj2 instanceof VoiceRecognitionState.PartialResult) {
this.partialText.setValue(((VoiceRecognitionState.PartialResult) obj2).getText());
return Unit.INSTANCE;
}
if (obj2 instanceof VoiceRecognitionState.Success) {
VoiceRecognitionState.Success success = (VoiceRecognitionState.Success) obj2;
if (!wb.g_2.a0(success.getText())) {
this.onResult.invoke(success.getText());
}
// The reset runs even when the text check skips onResult, so the service is cleared after every
// success.
speechRecognitionService.reset();
return Unit.INSTANCE;
}
if (obj2 instanceof VoiceRecognitionState.Error) {
this.hasError.setValue(Boolean.TRUE);
this.errorMessage.setValue(((VoiceRecognitionState.Error) obj2).getMessage());
speechRecognitionService.reset();
}
}
return Unit.INSTANCE;
}
}
