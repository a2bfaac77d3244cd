/*
 * Keeps LoaderInfo entries in an IndexedMap. In d it tears each one down and unregisters it from
 * its controller before emptying the map in place. It also exposes a shared DefaultExecutor and an
 * active flag.
 */
package app.loader2;

import app.parcel.DefaultExecutor;

import androidx.lifecycle.s0_2;

import loading.LoaderController;

import collection.IndexedMap;

public class LoaderRegistry extends s0_2 {

    public static final DefaultExecutor defaultExecutor = new DefaultExecutor(1);

    public final IndexedMap listeners = new IndexedMap(null);

    public boolean active = false;

    /**
     * Tears down every registered loader, then empties the map.
     */
    @Override
    public final void d() {
        final IndexedMap listeners = LoaderRegistry.this.listeners;
        for (int i = 0, s = listeners.count(); i < s; i++) {
            // Every value in the map is cast to LoaderInfo, so the map must hold nothing else.
            final LoaderInfo info = (LoaderInfo) listeners.valueAt(i);
            final LoaderController controller = info.listener;
            controller.cancelTask();
            controller.abandoned = true;
            final LoaderValue lastValue = info.lastValue;
            // Passes the saved value through info.h, which also clears info's saved owner and
            // value.
            if (lastValue != null) {
                info.h(lastValue);
            }
            // Unregistering requires the controller to still point at this same info. Otherwise an
            // exception stops the loop, and the later entries and the map are left as they were.
            final LoaderInfo registered = controller.info;
            if (registered == null) {
                throw new IllegalStateException("No listener register");
            }
            if (registered != info) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            controller.info = null;
            if (lastValue != null) {
                boolean flag = lastValue.flag;
            }
            // Leaves the controller reset and stopped, with abandoned and contentChanged cleared.
            controller.reset = true;
            controller.started = false;
            controller.abandoned = false;
            controller.contentChanged = false;
        }
        // Nulls each used slot of the backing array so the map no longer references the LoaderInfo
        // objects, then resets size and the garbage marker.
        final int size = listeners.size;
        final Object[] values = listeners.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        listeners.size = 0;
        listeners.garbage = false;
    }
}
