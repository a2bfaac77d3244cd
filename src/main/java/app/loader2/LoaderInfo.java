/*
 * Ties one LoaderController to this z_2 subclass: the constructor claims the controller's info
 * slot, e restarts the controller's task and f marks it stopped. A saved owner and value can be
 * attached again through resubscribe, and h drops that saved pair. LoaderRegistry's teardown
 * relies on controller.info pointing back at this object when it unregisters it.
 */
package app.loader2;

import androidx.lifecycle.t_2;
import androidx.lifecycle.z_2;

import app.ui.CategoryComposables;

import loading.LoaderController;

import tasks.LoaderTask;

/**
 * Handle the loader task lifecycle.
 */
public final class LoaderInfo extends z_2 {

    /**
     * The controller whose flags and task this object drives; it is fixed for the object's
     * lifetime.
     */
    public final LoaderController listener;

    /**
     * Owner used when {@link #lastValue} is attached again by {@link #resubscribe()}.
     */
    public t_2 observer;

    /**
     * Value attached again by {@link #resubscribe()}.
     */
    public LoaderValue lastValue;

    public LoaderInfo(final LoaderController controller) {
        listener = controller;

        // Only one LoaderInfo may be registered per controller, so a second constructor call on
        // the same controller throws before the link is overwritten.
        if (controller.info != null) {
            throw new IllegalStateException("There is already a listener registered");
        }

        controller.info = this;
    }

    @Override
    public final void e() {
        final LoaderController listener = this.listener;
        // Sets the controller to started, not reset and not abandoned. It then replaces the task
        // with a new LoaderTask built on the same controller and starts it, so each call begins a
        // fresh task.
        listener.started = true;
        listener.reset = false;
        listener.abandoned = false;
        listener.permits.drainPermits();
        listener.cancelTask();
        listener.task = new LoaderTask(listener);
        listener.startTask();
    }

    @Override
    public final void f() {
        listener.started = false;
    }

    @Override
    public final void h(final LoaderValue value) {
        super.h(value);
        // Both saved fields are cleared once a value is delivered, so a later resubscribe does
        // nothing until they are set again.
        this.observer = null;
        this.lastValue = null;
    }

    public final void resubscribe() {
        final t_2 observer = this.observer;
        final LoaderValue lastValue = this.lastValue;
        if (observer != null && lastValue != null) {
            // Calls the parent h directly rather than this override, so observer and lastValue
            // survive and resubscribe can be repeated.
            super.h(lastValue);
            d(observer, lastValue);
        }
    }

    @Override
    public final String toString() {
        // Produces text such as LoaderInfo{1a2b3c #0 : ...}}, with the identity hash in hex and
        // the controller state appended by CategoryComposables.appendState.
        final StringBuilder builder = new StringBuilder(64)
                .append("LoaderInfo{")
                .append(Integer.toHexString(System.identityHashCode(LoaderInfo.this)))
                .append(" #").append(0)
                .append(" : ");
        CategoryComposables.appendState(this.listener, builder);
        return builder
                .append("}}")
                .toString();
    }


}
