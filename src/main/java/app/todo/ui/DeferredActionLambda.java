/*
 * Captures the arguments for one of three composable calls and replays them when invoked with a
 * composer: kind 0 goes to InfoCard, kind 1 to StatCard, and any other kind to CategoryPicker. The
 * first constructor stores a caller-chosen kind with a String title, a String description and an
 * n1.f_2 icon. The second fixes kind 2 and stores a List, a Map and a Function1 in the same Object
 * fields. invoke casts those fields back according to kind, so the constructor used and the kind
 * must agree.
 */
package app.todo.ui;

import app.ui.StatCardKt;
import app.ui2.CategoryUi;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredActionLambda implements Function2 {
    /**
     * Declared as Object so one field can hold a String (kinds 0 and 1) or a Map (kind 2). title
     * and icon are shared across the shapes in the same way.
     */
    public final Object description;
    public final Object icon;
    public final a1.r_2 modifier;
    public final int kind;
    public final Object title;
    public final long tint;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, whose (List) cast of
     * the String title throws ClassCastException.
     */
    public DeferredActionLambda(final String title, final String description, final n1.f_2 icon, final long tint, final a1.r_2 modifier, final int changed, final int kind) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.tint = tint;
        this.modifier = modifier;
    }

    /**
     * tint and modifier keep their meaning for CategoryPicker. The list, map and function are
     * reused from the title, description and icon slots.
     */
    public DeferredActionLambda(final List list, final long tint, final Map description, final Function1 icon, final a1.r_2 modifier, final int changed) {
        this.kind = 2;
        this.title = list;
        this.tint = tint;
        this.description = description;
        this.icon = icon;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                final String s = (String)this.title;
                final String s2 = (String)this.description;
                final n1.f_2 imageVector = (n1.f_2)this.icon;
                final long tint = this.tint;
                final a1.r_2 modifier = this.modifier;
                final o0.p_2 composer = (o0.p_2)o;
                ((Integer)o2).getClass();
                StatCardKt.StatCard(s, s2, imageVector, tint, modifier, composer, o0.d_2.a0(3079));
                break;
            }
            case 0: {
                final String s3 = (String)this.title;
                final String s4 = (String)this.description;
                final n1.f_2 imageVector2 = (n1.f_2)this.icon;
                final long tint2 = this.tint;
                final a1.r_2 modifier2 = this.modifier;
                final o0.p_2 composer2 = (o0.p_2)o;
                ((Integer)o2).getClass();
                InfoCardKt.InfoCard(s3, s4, imageVector2, tint2, modifier2, composer2, o0.d_2.a0(3079));
                break;
            }
            default: {
                final List list = (List)this.title;
                final long tint3 = this.tint;
                final Map map = (Map)this.description;
                final Function1 function1 = (Function1)this.icon;
                final a1.r_2 modifier3 = this.modifier;
                final o0.p_2 composer3 = (o0.p_2)o;
                ((Integer)o2).getClass();
                // Unlike the two card branches, which pass a0(3079), this call passes a0(1).
                CategoryUi.CategoryPicker(list, tint3, map, function1, modifier3, composer3, o0.d_2.a0(1));
                break;
            }
        }
        return unit;
    }
}
