/*
 * Function2 holding one payload whose type is fixed by the constructor used: a List gives kind 0,
 * an ob.a_2 kind 1 and an a1.r_2 kind 2. invoke casts payload back and makes one call per kind,
 * using flags differently in each.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SwitchContentLambda implements Function2
{
    public final int kind;
    public final Object payload;
    public final int flags;

    public SwitchContentLambda(a1.r_2 modifier, int unused, int flags){
        kind = 2;
        payload = modifier;
        this.flags = flags;
    }

    public SwitchContentLambda(List list, int flags, int unused)
    {
        kind = 0;
        payload = list;
        this.flags = flags;
    }

    public SwitchContentLambda(ob.a_2 onClick, int flags){
        kind = 1;
        payload = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        switch (kind)
        {
        case 0:
            {
                List list = (List) payload;
                o0.p_2 composer = (o0.p_2) obj;
                ((Integer) obj1).getClass();
                int changed = o0.d_2.a0(1);
                // flags goes where ItemListLambda passes its index to the same a.a_2.e call.
                a.a_2.e(list, flags, composer, changed);
                break;
            }

        case 1:
            {
                ob.a_2 onClick = (ob.a_2) payload;
                o0.p_2 composer = (o0.p_2) obj;
                ((Integer) obj1).getClass();
                // flags is OR-ed with 1 before o0.d_2.a0; for example flags 4 gives 5, and flags 5
                // stays 5.
                v6.c4_2.a(onClick, composer, o0.d_2.a0(flags | 1));
                break;
            }

        default:
            {
                a1.r_2 modifier = (a1.r_2) payload;
                o0.p_2 composer = (o0.p_2) obj;
                ((Integer) obj1).getClass();
                j0.i_2.p(modifier, composer, o0.d_2.a0(1), flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
