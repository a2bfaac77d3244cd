/*
 * Caches String labels keyed by LocalDate in a size-bounded LinkedHashMap. The lookup and removal
 * overrides reject a key or value of the wrong type before reaching the map, returning false, null
 * or the supplied default instead.
 */
package calendar;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DateLabelCache extends LinkedHashMap<LocalDate, String> {
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalDate)) {
            return false;
        }
        return super.containsKey((LocalDate) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof String)) {
            return false;
        }
        return super.containsValue((String) value);
    }

    @Override
    public final String remove(Object key) {
        if (!(key instanceof LocalDate)) {
            return null;
        }
        return (String) super.remove((LocalDate) key);
    }

    // Evicts the eldest entry once more than 1200 dates are cached.
    @Override
    public final boolean removeEldestEntry(Map.Entry<LocalDate, String> entry) {
        // LinkedHashMap calls this after each insertion, so the map never stays above 1200
        // entries. The accessOrder flag passed to the constructor decides which entry counts as
        // eldest: the least recently accessed when true, the first inserted when false.
        return super.size() > 1200;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof LocalDate)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return super.remove((LocalDate) key, (String) value);
    }

    @Override
    public final String getOrDefault(Object key, String defaultValue) {
        if (!(key instanceof LocalDate)) {
            return defaultValue;
        }
        return (String) super.getOrDefault((LocalDate) key, defaultValue);
    }

    @Override
    public final String get(Object key) {
        if (!(key instanceof LocalDate)) {
            return null;
        }
        // With accessOrder true, a successful get also moves the entry to the most recently used
        // end, putting it last in line for eviction.
        return (String) super.get((LocalDate) key);
    }

    public DateLabelCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
