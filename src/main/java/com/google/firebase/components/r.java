package com.google.firebase.components;

final class r<T> implements com.google.firebase.inject.Provider<T> {
    private final ComponentFactory<T> factory;
    private final ComponentContainer container;

    private r(ComponentFactory<T> component, ComponentContainer context) {
        this.factory = component;
        this.container = context;
    }

    public static <T> com.google.firebase.inject.Provider<T> of(ComponentFactory<T> component, ComponentContainer context) {
        return new r(component, context);
    }

    @Override
    public final T get() {
        return this.factory.create(this.container);
    }
}
