package com.google.firebase.components;

final class q<T> implements c.b.d.i.a_2<T> {
    private static final Object c = new Object();
    private volatile Object a;
    private volatile c.b.d.i.a_2<T> b;

    q(c_2<T> component, b_2 context) {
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
