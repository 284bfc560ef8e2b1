package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Gives a component only the classes it declared. Any other request throws
 * IllegalArgumentException.
 */
final class s extends i {
    private final Set<Class<?>> a;
    private final b_2 d;
    private final Set<Class<?>> b;
    private final Set<Class<?>> c;

    static final class a_2 implements c.b.d.h.c_2 {
        private final c.b.d.h.c_2 a;

        public a_2(Set<Class<?>> allowed, c.b.d.h.c_2 publisher) {
            this.a = publisher;
        }
    }

    s(com.google.firebase.components.a_2<?> component, b_2 parent) {
        HashSet direct = new HashSet();
        HashSet indirect = new HashSet();
        Iterator it = component.e().iterator();
        while (it.hasNext()) {
            e dep = (e) it.next();
            // d() decides whether a dependency may be fetched directly through a(), or only as a
            // provider through b().
            if (dep.d()) {
                direct.add(dep.b());
            } else {
                indirect.add(dep.b());
            }
        }
        // A component with published events may also request the publisher
        if (!component.g().isEmpty()) {
            direct.add(c.b.d.h.c_2.class);
        }
        this.a = Collections.unmodifiableSet(direct);
        this.b = Collections.unmodifiableSet(indirect);
        this.c = component.g();
        this.d = parent;
    }

    @Override
    public final <T> T a(Class<T> anInterface) {
        if (!this.a.contains(anInterface)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", anInterface));
        }
        T t = (T) this.d.a(anInterface);
        // The publisher is handed out wrapped together with this component's declared event set c.
        return !anInterface.equals(c.b.d.h.c_2.class) ? t : (T) new a_2(this.c, (c.b.d.h.c_2) t);
    }

    @Override
    public final <T> c.b.d.i.a_2<T> b(Class<T> anInterface) {
        if (!this.b.contains(anInterface)) {
            throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", anInterface));
        }
        return this.d.b(anInterface);
    }
}
