package com.lorririx.module_base.command;

/**
 * An action without argument, run by a {@link BindingCommand}. As a consumer it ignores the value
 * it is handed, so a command can be built from either kind.
 */
public interface BindingAction extends BindingConsumer<Void> {
    void call();

    @Override
    default void call(Void v) {
        call();
    }
}
