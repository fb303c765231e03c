// Stand-in for Forge 47's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    // the class's static @SubscribeEvent methods
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
    }

    // calls each listener whose parameter takes the event
    public void post(Object event) {
        for (Method listener : listeners) {
            if (!listener.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
