/*
 * Captures the twenty-one arguments of TaskInputComposables.buildInputSheet and, when invoked with
 * a composer, forwards them in the same order along with that composer and a change value. The
 * constructor parameters follow exactly the order of the call's arguments, so positions line up
 * one to one. The second invoke argument is not read.
 */
package app.ui2;

import com.example.anpaandroid.data.ai.VoiceRecognitionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VoiceInputContent3 implements Function2 {
    /**
     * Every field is final, so a different state, hint or flag requires building a new instance
     * rather than updating this one.
     */
    public final boolean $enabled;
    public final Function0 $onCancel;
    public final Function1 $onError;
    public final Function0 $onRetry;
    public final Function2 $content;
    public final boolean $isListening;
    public final boolean $showIcon;
    public final boolean $showLabel;
    public final Function1 $onChange;
    public final Function0 $onClear;
    public final Function0 $onDone;
    public final boolean $isEditable;
    public final boolean $isCompact;
    public final Function1 $onSubmit;
    public final Function1 $onPartial;
    public final Function1 $onTextChange;
    public final String $hint;
    public final VoiceRecognitionState $state;
    public final int $maxLines;
    public final Function0 $onStart;
    public final Function0 $onStop;

    // The trailing change flags are accepted but not stored
    public VoiceInputContent3(Function1 onChange, Function1 onSubmit, Function2 content, Function1 onPartial, Function0 onStart, boolean isListening, String $hint, VoiceRecognitionState $state, boolean $enabled, Function0 onStop, Function0 onCancel, Function0 onRetry, boolean $showIcon, boolean $showLabel, Function0 $onClear, boolean $isCompact, Function0 $onDone, boolean $isEditable, int maxLines, Function1 onTextChange, Function1 onError, int $$dirty) {
        this.$onChange = onChange;
        this.$onSubmit = onSubmit;
        this.$content = content;
        this.$onPartial = onPartial;
        this.$onStart = onStart;
        this.$isListening = isListening;
        this.$hint = $hint;
        this.$state = $state;
        this.$enabled = $enabled;
        this.$onStop = onStop;
        this.$onCancel = onCancel;
        this.$onRetry = onRetry;
        this.$showIcon = $showIcon;
        this.$showLabel = $showLabel;
        this.$onClear = $onClear;
        this.$isCompact = $isCompact;
        this.$onDone = $onDone;
        this.$isEditable = $isEditable;
        this.$maxLines = maxLines;
        this.$onTextChange = onTextChange;
        this.$onError = onError;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o0.p_2 composer = (o0.p_2) p1;
        int changed = o0.d_2.a0(1);
        TaskInputComposables.buildInputSheet(this.$onChange, this.$onSubmit, this.$content, this.$onPartial, this.$onStart, this.$isListening, this.$hint, this.$state, this.$enabled, this.$onStop, this.$onCancel, this.$onRetry, this.$showIcon, this.$showLabel, this.$onClear, this.$isCompact, this.$onDone, this.$isEditable, this.$maxLines, this.$onTextChange, this.$onError, composer, changed);
        return Unit.INSTANCE;
    }
}
