// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from the app's calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each posted event to the @Subscriber methods of the registered objects whose parameter
 * type takes it, on the main thread (at once when posted there, else through the main looper).
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null && !isPlatform(type); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * This stub matches events by parameter type alone, whereas AndroidEventBus also matches a
     * tag, given by post(event, tag) and by the annotation's tag.
     */
    public void post(Object event) {
        List<Object[]> deliveries = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        deliveries.add(new Object[]{entry.getKey(), method});
                    }
                }
            }
        }
        for (Object[] delivery : deliveries) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(delivery[0], (Method) delivery[1], event);
            } else {
                mMainHandler.post(() -> deliver(delivery[0], (Method) delivery[1], event));
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private static boolean isPlatform(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.");
    }
}
