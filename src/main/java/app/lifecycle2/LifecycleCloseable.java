/*
 * Lets an object be closed automatically when the lifecycle it observes reaches ON_DESTROY, and
 * also lets it be closed directly as a Closeable.
 */
package app.lifecycle2;

import api.ComponentApi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, ComponentApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
