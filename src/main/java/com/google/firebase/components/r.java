package com.google.firebase.components;

final class r<T> implements com.google.firebase.inject.Provider<T> {
    private final ComponentFactory<T> a;
    private final ComponentContainer b;

    private r(ComponentFactory<T> component, ComponentContainer context) {
        this.a = component;
        this.b = context;
    }

    public static <T> com.google.firebase.inject.Provider<T> a(ComponentFactory<T> component, ComponentContainer context) {
        return new r(component, context);
    }

    @Override
    public final T get() {
        return this.a.create(this.b);
    }
}
