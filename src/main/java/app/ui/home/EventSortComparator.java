package app.ui.home;

import com.example.anpaandroid.data.model.Event;
import com.example.anpaandroid.data.model.Todo;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EventSortComparator implements Comparator
{
    public final int kind;

    public EventSortComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind)
        {
        default:
            // highest priority first
            final Todo todo = (Todo)o;
            final Todo todo2 = (Todo)o2;
            // The arguments are swapped to get descending order. compareValues ranks null lowest,
            // so null priorities sort last.
            return ComparisonsKt.compareValues(todo2.getPriority(), todo.getPriority());

        case 0:
            final Event event = (Event)o;
            final Event event2 = (Event)o2;
            // Null start times sort first.
            return ComparisonsKt.compareValues(event.getStartTime(), event2.getStartTime());

        }
    }

}
