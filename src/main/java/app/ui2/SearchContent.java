/*
 * Stores a Uri, a title, a callback, four actions, an enabled switch and a flag word. On invoke it
 * forwards them unchanged to TaskInputComposables.imagePreview, together with the first argument
 * cast to o0.p_2. The enabled switch sits between action3 and action4 in both the constructor and
 * the call, so callers must keep that order. The flags gain bit 0 through o0.d_2.a0.
 */
package app.ui2;

import android.net.Uri;

public final class SearchContent implements ob.e {
    public final Uri uri;
    public final String title;
    public final ob.c_2 onClick;
    public final ob.a_2 action1;
    public final ob.a_2 action2;
    public final ob.a_2 action3;
    public final boolean enabled;
    public final ob.a_2 action4;
    public final int flags;

    public SearchContent(Uri uri, String title, ob.c_2 onClick, ob.a_2 action1, ob.a_2 action2, ob.a_2 action3, boolean enabled, ob.a_2 action4, int flags) {
        this.uri = uri;
        this.title = title;
        this.onClick = onClick;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.enabled = enabled;
        this.action4 = action4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o0.p_2 composer = (o0.p_2) composerObject;
        TaskInputComposables.imagePreview(this.uri, this.title, this.onClick, this.action1, this.action2, this.action3, this.enabled, this.action4, composer, o0.d_2.a0(this.flags | 1));
        return bb.p_2.a;
    }
}
