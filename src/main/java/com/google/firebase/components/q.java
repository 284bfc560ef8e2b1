package com.google.firebase.components;

final class q<T> implements com.google.firebase.inject.Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance;
    private volatile com.google.firebase.inject.Provider<T> provider;

    q(ComponentFactory<T> component, ComponentContainer context) {
        this.instance = UNINITIALIZED;
        this.provider = r.of(component, context);
    }

    @Override
    public final T get() {
        // Double-checked read: the lock is skipped once a value is set. UNINITIALIZED marks "not
        // computed", so even a null result is stored and never recomputed.
        T result = (T) this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = result;
                    // The delegate is dropped after its single call.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
