/*
 * Captures the twenty-two inputs of TaskInputComposables.showInputDialog and replays them in
 * constructor order each time it is invoked with a composer. It only forwards values: nothing is
 * read, combined or checked here, so any behaviour comes from showInputDialog itself.
 */
package app.ui2;

import bb.Unit;
import com.example.anpaandroid.data.ai.VoiceRecognitionState;
import ob.Function0;
import ob.Function1;
import ob.Function2;

public final class VoiceInputLambda implements Function2 {
    public final boolean $allowAttachments;
    public final boolean $hasAttachments;
    public final Function0 $onAttach;
    public final Function0 $onDismiss;
    public final Function0 $onPickImage;
    public final Function0 $onTakePhoto;
    public final Function0 $onVoiceStart;
    public final Function0 $onVoiceStop;
    public final Function1 $onModeSelected;
    public final Function1 $onSelectCategory;
    public final boolean $visible;
    public final boolean $isPro;
    public final int $maxLength;
    public final Function1 $onToggleMode;
    public final boolean $listening;
    public final String $language;
    public final Function1 $onSubmit;
    public final boolean $showCamera;
    public final Function1 $onTextChanged;
    public final VoiceRecognitionState $recognitionState;
    public final Function2 $extraContent;
    public final boolean $enabled;

    /**
     * Arguments are positional, and many share a type: six Function0, five Function1 and seven
     * boolean. Swapping two of the same type still compiles, so this parameter list, the field
     * assignments and the call in invoke must be kept aligned.
     */
    public VoiceInputLambda(boolean visible, Function0 onDismiss, Function1 onSubmit, Function1 onModeSelected, Function2 extraContent, Function1 onTextChanged, boolean enabled, String language, VoiceRecognitionState recognitionState, boolean listening, Function0 onVoiceStart, Function0 onVoiceStop, Function0 onPickImage, boolean showCamera, boolean hasAttachments, Function0 onTakePhoto, boolean allowAttachments, Function0 onAttach, boolean isPro, int maxLength, Function1 onToggleMode, Function1 onSelectCategory, int i) {
        $visible = visible;
        $onDismiss = onDismiss;
        $onSubmit = onSubmit;
        $onModeSelected = onModeSelected;
        $extraContent = extraContent;
        $onTextChanged = onTextChanged;
        $enabled = enabled;
        $language = language;
        $recognitionState = recognitionState;
        $listening = listening;
        $onVoiceStart = onVoiceStart;
        $onVoiceStop = onVoiceStop;
        $onPickImage = onPickImage;
        $showCamera = showCamera;
        $hasAttachments = hasAttachments;
        $onTakePhoto = onTakePhoto;
        $allowAttachments = allowAttachments;
        $onAttach = onAttach;
        $isPro = isPro;
        $maxLength = maxLength;
        $onToggleMode = onToggleMode;
        $onSelectCategory = onSelectCategory;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o0.p_2 composer = (o0.p_2) p0;
        // The changed value comes from the constant 49 rather than from any captured field, so
        // every invoke passes the same o0.d_2.a0(49) result however the lambda was built.
        int changed = o0.d_2.a0(49);
        TaskInputComposables.showInputDialog($visible, $onDismiss, $onSubmit, $onModeSelected, $extraContent, $onTextChanged, $enabled, $language, $recognitionState, $listening, $onVoiceStart, $onVoiceStop, $onPickImage, $showCamera, $hasAttachments, $onTakePhoto, $allowAttachments, $onAttach, $isPro, $maxLength, $onToggleMode, $onSelectCategory, composer, changed);
        return Unit.INSTANCE;
    }
}
