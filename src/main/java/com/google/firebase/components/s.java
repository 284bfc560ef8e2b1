/*
 * Limits what one component may take from its parent container to the dependencies it declared.
 * The constructor splits those dependencies into interfaces fetched directly and interfaces
 * reachable only as providers. get and getProvider check each request against the matching set,
 * delegate to the parent when allowed and throw IllegalArgumentException otherwise. Sets of
 * providers are refused for every class, and a requested Publisher comes back wrapped.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class s extends AbstractComponentContainer {
    private final Set<Class<?>> allowedDirectInterfaces;
    private final ComponentContainer delegateContainer;
    private final Set<Class<?>> allowedProviderInterfaces;
    private final Set<Class<?>> allowedPublishedEvents;

    /**
     * Wraps the parent's publisher for one component; publish hands each event straight to the
     * wrapped publisher.
     */
    static final class RestrictedPublisher implements com.google.firebase.events.Publisher {
        private final com.google.firebase.events.Publisher delegate;

        public RestrictedPublisher(Set<Class<?>> allowed, com.google.firebase.events.Publisher publisher) {
            this.delegate = publisher;
        }

        @Override
        public void publish(com.google.firebase.events.Event<?> event) {
            this.delegate.publish(event);
        }
    }

    s(Component<?> component, ComponentContainer parent) {
        // Plain HashSets are filled here and wrapped with unmodifiableSet below, so the allowed
        // sets cannot change after construction.
        HashSet direct = new HashSet();
        HashSet indirect = new HashSet();
        Iterator it = component.getDependencies().iterator();
        while (it.hasNext()) {
            Dependency dep = (Dependency) it.next();
            // isDirectInjection() decides whether a dependency may be fetched directly through get(), or only as a
            // provider through getProvider().
            if (dep.isDirectInjection()) {
                direct.add(dep.getInterface());
            } else {
                indirect.add(dep.getInterface());
            }
        }
        // A component with published events may also request the publisher
        if (!component.getPublishedEvents().isEmpty()) {
            direct.add(com.google.firebase.events.Publisher.class);
        }
        this.allowedDirectInterfaces = Collections.unmodifiableSet(direct);
        this.allowedProviderInterfaces = Collections.unmodifiableSet(indirect);
        // Kept as the component returned it and passed to each RestrictedPublisher this container
        // creates.
        this.allowedPublishedEvents = component.getPublishedEvents();
        this.delegateContainer = parent;
    }

    @Override
    public final <T> T get(Class<T> anInterface) {
        // Example: a dependency declared only for provider access sits in
        // allowedProviderInterfaces, so get for it throws while getProvider succeeds.
        if (!this.allowedDirectInterfaces.contains(anInterface)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", anInterface));
        }
        T t = this.delegateContainer.get(anInterface);
        // The publisher is handed out wrapped together with this component's declared event set.
        return !anInterface.equals(com.google.firebase.events.Publisher.class) ? t : (T) new RestrictedPublisher(this.allowedPublishedEvents, (com.google.firebase.events.Publisher) t);
    }

    @Override
    public final <T> com.google.firebase.inject.Provider<T> getProvider(Class<T> anInterface) {
        if (!this.allowedProviderInterfaces.contains(anInterface)) {
            throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", anInterface));
        }
        return this.delegateContainer.getProvider(anInterface);
    }

    @Override
    public final <T> com.google.firebase.inject.Provider<Set<T>> setOfProvider(Class<T> anInterface) {
        // Thrown for any class, whatever dependencies were declared.
        throw new IllegalArgumentException(String.format("Requesting Provider<Set<%s>> is not allowed.", anInterface));
    }
}
