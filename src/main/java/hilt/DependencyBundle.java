/*
 * Holds a map from classes to Boolean flags together with a ComponentHolder; the constructor
 * stores both references as given, without null checks.
 */
package hilt;

import di.ComponentHolder;

import java.util.Map;

public final class DependencyBundle {
    public final Map bindings;
    public final ComponentHolder assistedFactory;

    public DependencyBundle(Map<Class<?>, Boolean> bindings, ComponentHolder assistedFactory) {
        this.bindings = bindings;
        this.assistedFactory = assistedFactory;
    }
}
