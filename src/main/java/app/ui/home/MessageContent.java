/*
 * Function2 that draws its content in one color, with the draw call picked by kind: 0 and 1 treat
 * content as a String for v5.f_2.c or j9.b_2.b, while any other kind treats it as an n1.f_2 for
 * j0.i_2.s. The String-only constructor always sets kind 1.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {

    public final int kind;
    public final Object content;
    public final long color;

    /**
     * The int named unused is ignored; content must match the kind given, since invoke casts it
     * without checking.
     */
    public MessageContent(Object content, long color, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.color = color;
    }

    public MessageContent(String content, long color, int unused) {
        this.kind = 1;
        this.color = color;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.content;
                o0.p_2 composer = (o0.p_2) obj;
                ((Integer) obj2).getClass();
                v5.f_2.c(o0.d_2.a0(55), this.color, str, composer);
                break;
            }

            case 1: {
                String str2 = (String) this.content;
                o0.p_2 composer2 = (o0.p_2) obj;
                ((Integer) obj2).getClass();
                j9.b_2.b(o0.d_2.a0(55), this.color, str2, composer2);
                break;
            }
            default: {
                n1.f_2 icon = (n1.f_2) this.content;
                o0.p_2 composer3 = (o0.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = o0.d_2.a0(49);
                j0.i_2.s(icon, this.color, composer3, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
