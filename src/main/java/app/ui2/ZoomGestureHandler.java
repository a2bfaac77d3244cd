/*
 * Gesture callback that scales the value held in scrollState by the zoom factor, passing the
 * product with bounds 1 and 5 to UiHelpersKt.coerceIn, and then updates the offset held in
 * zoomState. The centroid and rotation arguments are not read.
 */
package app.ui2;

import app.ui.UiHelpersKt;

public final class ZoomGestureHandler implements ob.g_2 {
    public final o0.x0_2 scrollState;
    public final o0.u0_2 zoomState;

    public ZoomGestureHandler(o0.x0_2 scrollState, o0.u0_2 zoomState) {
        this.scrollState = scrollState;
        this.zoomState = zoomState;
    }

    @Override
    public final Object e(Object centroidObject, Object panObject, Object zoomObject, Object rotationObject) {
        g1.c_2 pan = (g1.c_2) panObject;
        float zoom = (Float) zoomObject;
        o0.x0_2 scrollState = this.scrollState;
        scrollState.g(UiHelpersKt.coerceIn(scrollState.f() * zoom, 1.0F, 5.0F));
        // The scale is read back after it is written, so the offset decision uses the new value
        // and not the value from before this gesture.
        float value = scrollState.f();
        o0.u0_2 zoomState = this.zoomState;
        // A scale above 1 combines the current offset with the pan through g1.c_2.i. A scale of 1
        // or less resets the offset to 0, so zooming back out also drops any accumulated pan.
        long offset = value > 1.0F ? g1.c_2.i(((g1.c_2) zoomState.getValue()).a, pan.a) : 0L;
        zoomState.setValue(new g1.c_2(offset));
        return bb.p_2.a;
    }
}
