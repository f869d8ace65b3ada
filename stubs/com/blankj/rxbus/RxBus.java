// Stand-in for blankj's RxBus: posts an event to every subscriber whose callback takes its type.
// Delivery is on the posting thread.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** The callback gets every later post whose event is an instance of its type argument. */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscriptions.add(new Object[]{subscriber, callback});
    }

    public void unregister(Object subscriber) {
        for (Object[] s : subscriptions) {
            if (s[0] == subscriber) subscriptions.remove(s);
        }
    }

    public void post(Object event) {
        for (Object[] s : subscriptions) {
            ((Callback<?>) s[1]).deliver(event);
        }
    }

    /** Subclass it anonymously with a concrete type, e.g. new RxBus.Callback<String>() {...}. */
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (type instanceof Class && ((Class<?>) type).isInstance(event)) onEvent((T) event);
        }
    }
}
