/*
 * A Robolectric test checks that SingleLiveData hands each value to one observer at most.
 * Observers are registered through an always-resumed owner, so setValue reaches them at once. A
 * value set before anyone observes is held for the first observer only, and later observers never
 * replay a past value. The tests also cover call() delivering null events.
 */
package com.lorririx.module_base.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An event reaches the screen once: a screen that starts observing later does not get it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveDataTest {

    /**
     * A LifecycleOwner that is resumed from construction onward, so each observer it registers is
     * active immediately.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachValueIsDeliveredOnce() {
        SingleLiveData<String> event = new SingleLiveData<>();
        List<String> first = new ArrayList<>();
        event.observe(new Owner(), first::add);

        // setValue delivers at once to the active observer.
        event.setValue("start");
        List<String> late = new ArrayList<>();
        // Plain LiveData would replay the latest value to a new observer; SingleLiveData must not.
        event.observe(new Owner(), late::add);

        assertEquals(Collections.singletonList("start"), first);
        assertEquals(Collections.emptyList(), late);

        // The next value goes to one observer only.
        event.setValue("finish");
        List<String> all = new ArrayList<>(first);
        all.addAll(late);
        // The check does not fix which observer gets the value, only that exactly one of them
        // does.
        assertEquals(1, Collections.frequency(all, "finish"));
    }

    @Test
    public void callSendsAnEventWithoutValue() {
        SingleLiveData<Void> event = new SingleLiveData<>();
        List<Void> calls = new ArrayList<>();
        event.observe(new Owner(), calls::add);
        // Each call delivers a null, so two calls yield two nulls rather than being merged into
        // one.
        event.call();
        event.call();
        assertEquals(Arrays.asList(null, null), calls);
    }

    @Test
    public void aPendingValueReachesTheFirstObserver() {
        SingleLiveData<Integer> event = new SingleLiveData<>();
        event.setValue(7);
        List<Integer> got = new ArrayList<>();
        // The first observer to attach receives the value that was set before it; the next
        // observer gets nothing.
        event.observe(new Owner(), got::add);
        List<Integer> second = new ArrayList<>();
        event.observe(new Owner(), second::add);
        assertEquals(Collections.singletonList(7), got);
        assertEquals(Collections.emptyList(), second);
    }
}
