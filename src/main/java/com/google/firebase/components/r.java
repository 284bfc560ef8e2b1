package com.google.firebase.components;

final class r<T> implements c.b.d.i.a_2<T> {
    private final c_2<T> a;
    private final b_2 b;

    private r(c_2<T> component, b_2 context) {
        this.a = component;
        this.b = context;
    }

    public static <T> c.b.d.i.a_2<T> a(c_2<T> component, b_2 context) {
        return new r(component, context);
    }

    @Override
    public final T get() {
        return this.a.a(this.b);
    }
}
