package com.google.firebase.components;

final class q<T> implements com.google.firebase.inject.Provider<T> {
    private static final Object c = new Object();
    private volatile Object a;
    private volatile com.google.firebase.inject.Provider<T> b;

    q(ComponentFactory<T> component, ComponentContainer context) {
        Object uninitialized;
        uninitialized = c;
        this.a = uninitialized;
        this.b = r.a(component, context);
    }

    @Override
    public final T get() {
        // Double-checked read: the lock is skipped once a value is set. c marks "not computed", so
        // even a null result is stored and never recomputed.
        T result = (T) this.a;
        Object uninitialized = c;
        if (result == uninitialized) {
            synchronized (this) {
                result = (T) this.a;
                if (result == uninitialized) {
                    result = this.b.get();
                    this.a = result;
                    // The delegate is dropped after its single call.
                    this.b = null;
                }
            }
        }
        return result;
    }
}
