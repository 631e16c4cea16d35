package com.lorririx.module_base.command;

/**
 * An action that takes the value a view hands to its {@link BindingCommand}.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
