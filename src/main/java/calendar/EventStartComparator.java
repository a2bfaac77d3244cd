/*
 * A raw Comparator whose kind decides what it casts elements to: kinds 0 and 1 compare
 * UnifiedEvent start date-times, and other kinds compare the start fields of ScheduleItem.
 */
package calendar;

import com.example.anpaandroid.data.model.UnifiedEvent;

import java.util.Comparator;

import util.CompareUtils;

/**
 * Orders events (kinds 0 and 1) or schedule items (other kinds) by their start.
 */
public final class EventStartComparator implements Comparator {
  public final int kind;

  public EventStartComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Kinds 0 and 1 behave the same, and elements of the other type for the chosen kind raise
    // ClassCastException.
    switch(this.kind) {
      case 0:
        return CompareUtils.compareValues(((UnifiedEvent)o1).getStartDateTime(), ((UnifiedEvent)o2).getStartDateTime());
      case 1:
        return CompareUtils.compareValues(((UnifiedEvent)o1).getStartDateTime(), ((UnifiedEvent)o2).getStartDateTime());
      default:
        return CompareUtils.compareValues(((ScheduleItem)o1).start, ((ScheduleItem)o2).start);
    }
  }
}
