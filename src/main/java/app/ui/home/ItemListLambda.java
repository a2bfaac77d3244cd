/*
 * Same two-mode shape as IndexedPreviewLambda but over a list and an index: kind 0 passes items
 * and index to a.a_2.e, while any other kind wraps a new kind-0 instance with the same list and
 * index via w0.b_2.c for j9.b_2.a.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemListLambda implements Function2
{
    public final int kind;
    public final List items;
    public final int index;

    public ItemListLambda(List list, int index, int kind)
    {
        this.kind = kind;
        this.items = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        switch (this.kind)
        {
            case 0:
                {
                    o0.p_2 composer = (o0.p_2) obj;
                    // A flag of 2 or 6 (low bits 2) with composer.D() true calls composer.R() and
                    // skips a.a_2.e; a flag of 0, 1 or 3 always reaches it.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        a.a_2.e(this.items, this.index, composer, 0);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    o0.p_2 composer = (o0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D())
                    {
                        composer.R();
                    }
                    else {
                        j9.b_2.a(null, w0.b_2.c(1184914313, new ItemListLambda(this.items, this.index, 0), composer), composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
