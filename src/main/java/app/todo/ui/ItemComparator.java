package app.todo.ui;

import com.example.anpaandroid.data.calendar.SystemCalendarEvent;
import com.example.anpaandroid.data.model.Event;
import com.example.anpaandroid.data.model.Todo;

import java.time.LocalDate;
import java.util.Comparator;

public final class ItemComparator implements Comparator {
	// Selects which ordering compare applies
	public final int kind;

	public ItemComparator(int kind) {
		this.kind = kind;
	}

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				// The arguments go in reversed, second item first, unlike case 8, which compares
				// the same key in the given order.
				return qb.a_2.m(
						((Todo) obj2).getCreatedAt(),
						((Todo) obj).getCreatedAt());
			case 1:
				return qb.a_2.m(
						((Todo) obj).getCompletedAt(),
						((Todo) obj2).getCompletedAt());
			case 2:
				return qb.a_2.m(
						((Event) obj).getStartTime(),
						((Event) obj2).getStartTime());
			case 3:
				return qb.a_2.m(
						((Todo) obj).getDueDate(),
						((Todo) obj2).getDueDate());
			case 4:
				return qb.a_2.m(
						((Event) obj).getStartTime(),
						((Event) obj2).getStartTime());
			case 5:
				return qb.a_2.m(
						((SystemCalendarEvent) obj)
								.getStartDateTime(),
						((SystemCalendarEvent) obj2)
								.getStartDateTime());
			case 6:
				return qb.a_2.m(
						((Event) obj).getStartTime(),
						((Event) obj2).getStartTime());
			case 7:
				// The date part is dropped before comparing, so only the clock time of each start
				// counts.
				return qb.a_2.m(
						((SystemCalendarEvent) obj)
								.getStartDateTime()
								.toLocalTime(),
						((SystemCalendarEvent) obj2)
								.getStartDateTime()
								.toLocalTime());
			case 8:
				return qb.a_2.m(
						((Todo) obj).getCreatedAt(),
						((Todo) obj2).getCreatedAt());
			case 9:
				// Todos without a due date sort last
				Comparable dueDate3 =
						((Todo) obj).getDueDate();
				if (dueDate3 == null) {
					dueDate3 = LocalDate.MAX;
				}
				Comparable dueDate4 =
						((Todo) obj2).getDueDate();
				if (dueDate4 == null) {
					dueDate4 = LocalDate.MAX;
				}
				return qb.a_2.m(
						dueDate3, dueDate4);
			// Reversed like case 0; every kind above 9 lands here.
			default:
				return qb.a_2.m(
						((Todo) obj2).getPriority(),
						((Todo) obj).getPriority());
		}
	}
}
