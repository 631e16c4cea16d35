/*
 * Plain JUnit tests check that BindingCommand runs the action or consumer it was built with once
 * per execute. An action ignores any value. A consumer receives the value passed in, or null from
 * execute() with no argument. Commands built from Action0, BindingVoidAction or BindingAction1
 * behave like the basic ones, and a command built with null runs without throwing.
 */
package com.lorririx.module_base.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bound view runs its command with or without a value; each command runs what it was built
 * with, once per execute.
 */
public class BindingCommandTest {

    @Test
    public void actionRunsOnEachExecuteAndIgnoresTheValue() {
        List<String> calls = new ArrayList<>();
        BindingCommand<Void> command = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                calls.add("action");
            }
        });
        // Both execute forms run the action once, with or without a value.
        command.execute();
        command.execute(null);
        assertEquals(Arrays.asList("action", "action"), calls);
    }

    @Test
    public void consumerGetsTheViewsValueAndNullWithoutOne() {
        List<String> values = new ArrayList<>();
        BindingCommand<String> command = new BindingCommand<>(new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                values.add(s);
            }
        });
        command.execute("abc");
        // Without an argument the consumer receives null.
        command.execute();
        assertEquals(Arrays.asList("abc", null), values);
    }

    @Test
    public void otherNamesOfTheActionsRunLikeThem() {
        List<Object> calls = new ArrayList<>();
        // The casts select which constructor overload each lambda is passed to.
        new BindingCommand<Void>((Action0) () -> calls.add("action0")).execute();
        new BindingCommand<Void>((BindingVoidAction) () -> calls.add("void")).execute();
        new BindingCommand<Float>((BindingAction1<Float>) calls::add).execute(1.5f);
        assertEquals(Arrays.asList("action0", "void", 1.5f), calls);
    }

    @Test
    public void commandWithoutActionDoesNothing() {
        // The test passes if execute does not throw when the command was built with null.
        new BindingCommand<String>(null).execute("x");
    }
}
