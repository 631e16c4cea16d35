package com.lorririx.module_base.command;

/**
 * An action with one argument; a {@link BindingConsumer} under its other name.
 */
public interface BindingAction1<T> extends BindingConsumer<T> {
}
