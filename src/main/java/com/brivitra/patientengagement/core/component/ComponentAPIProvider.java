package com.brivitra.patientengagement.core.component;

import java.util.EnumMap;
import java.util.Map;

/**
 * The registry through which components find each other's APIs. The host registers each
 * component's API under its key.
 */
public class ComponentAPIProvider {
    private static final ComponentAPIProvider INSTANCE = new ComponentAPIProvider();

    private final Map<ComponentAPIKey, IComponentAPI> componentAPIs = new EnumMap<>(ComponentAPIKey.class);

    public static ComponentAPIProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void registerComponentAPI(ComponentAPIKey key, IComponentAPI componentAPI) {
        componentAPIs.put(key, componentAPI);
    }

    /**
     * Null when nothing is registered under the key or the registered API is not of the class.
     */
    public synchronized <T extends IComponentAPI> T getComponentAPI(ComponentAPIKey key, Class<T> apiClass) {
        IComponentAPI componentAPI = componentAPIs.get(key);
        return apiClass.isInstance(componentAPI) ? apiClass.cast(componentAPI) : null;
    }
}
