/*
 * Stores a voice recognition state, two booleans around a text string, four actions and a flag
 * word. On invoke it forwards them in that order to TaskInputComposables.voiceStatus, together
 * with the first argument cast to o0.p_2. The flags gain bit 0 through o0.d_2.a0, and the second
 * invoke argument is not read. Because the four actions share one type, swapping two of them in
 * the constructor still compiles but passes them in the wrong positions.
 */
package app.ui2;

import com.example.anpaandroid.data.ai.VoiceRecognitionState;

public final class VoiceInputContent2 implements ob.e {
    public final VoiceRecognitionState state;
    public final boolean enabled;
    public final String text;
    public final boolean listening;
    public final ob.a_2 action1;
    public final ob.a_2 action2;
    public final ob.a_2 action3;
    public final ob.a_2 action4;
    public final int flags;

    public VoiceInputContent2(VoiceRecognitionState state, boolean enabled, String text, boolean listening, ob.a_2 action1, ob.a_2 action2, ob.a_2 action3, ob.a_2 action4, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.text = text;
        this.listening = listening;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o0.p_2 composer = (o0.p_2) composerObject;
        TaskInputComposables.voiceStatus(this.state, this.enabled, this.text, this.listening, this.action1, this.action2, this.action3, this.action4, composer, o0.d_2.a0(this.flags | 1));
        return bb.p_2.a;
    }
}
