/*
 * Tests the classes s and q against a hand-built parent container. The parent answers String with
 * "direct", Integer with 42 and Publisher with a lambda that adds each published event to the
 * published list. Any other type gets a provider of null, and every set request gets an empty set.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The copies of firebase-components' internals: the restricted container (s) and the lazy provider (q, r). */
public class RestrictedContainerTest {

    private final List<Event<?>> published = new ArrayList<>();
    private final ComponentContainer parent = new AbstractComponentContainer() {
        @Override
        public <T> Provider<T> getProvider(Class<T> type) {
            // The cast gives the method reference published::add a target type inside the
            // conditional expression.
            Object value = type == String.class ? "direct" : type == Integer.class ? 42
                    : type == Publisher.class ? (Publisher) published::add : null;
            return () -> type.cast(value);
        }

        @Override
        public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
            // Set::of with no arguments gives an empty immutable set, whatever type is asked for.
            return Set::of;
        }
    };

    @Test
    public void givesAComponentOnlyTheInterfacesItDeclaredAndOnlyInTheWayItDeclaredThem() {
        // The component declares String as a direct required dependency and Integer only through a
        // provider; the factory's result is never used here.
        s restricted = new s(Component.builder(Object.class).add(Dependency.required(String.class))
                .add(Dependency.requiredProvider(Integer.class)).factory(container -> null).build(), parent);

        assertEquals("direct", restricted.get(String.class));
        assertEquals(Integer.valueOf(42), restricted.getProvider(Integer.class).get());
        // The test expects IllegalArgumentException for each crossed access, for the undeclared
        // Long, for Publisher without a publishes declaration, and for any set request.
        assertThrows(IllegalArgumentException.class, () -> restricted.get(Integer.class));
        assertThrows(IllegalArgumentException.class, () -> restricted.getProvider(String.class));
        assertThrows(IllegalArgumentException.class, () -> restricted.get(Long.class));
        assertThrows(IllegalArgumentException.class, () -> restricted.get(Publisher.class));
        assertThrows(IllegalArgumentException.class, () -> restricted.setOfProvider(String.class));
    }

    @Test
    public void givesAPublishingComponentAPublisherThatPassesEventsOn() {
        // publishes(Long.class) is the only difference from a plain component, and the Publisher
        // request below depends on it.
        s restricted = new s(Component.builder(Object.class).publishes(Long.class).factory(container -> null).build(), parent);
        Event<Long> event = new Event<>(Long.class, 7L);

        restricted.get(Publisher.class).publish(event);

        // One entry that is the very same instance shows the event reached the parent's Publisher
        // unchanged.
        assertEquals(1, published.size());
        assertSame(event, published.get(0));
    }

    @Test
    public void lazyProviderCreatesItsValueOnceFromTheContainer() {
        List<ComponentContainer> calls = new ArrayList<>();
        // The factory records each container it is called with and returns null, so the call count
        // below holds even when the created value is null.
        q<Object> lazy = new q<>(container -> {
            calls.add(container);
            return null;
        }, parent);

        assertNull(lazy.get());
        assertNull(lazy.get());

        // Two gets led to a single factory call, and that call received the parent as its
        // container.
        assertEquals(1, calls.size());
        assertSame(parent, calls.get(0));
    }
}
