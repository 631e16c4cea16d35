package com.lorririx.library.command;

/**
 * What a bound view runs on an event. It is built from a {@link BindingConsumer}, which gets the
 * view's value, or from a {@link BindingAction}, which ignores it.
 */
public class BindingCommand<T> {
    private final BindingConsumer<? super T> execute;

    public BindingCommand(BindingConsumer<? super T> execute) {
        this.execute = execute;
    }

    /**
     * Runs the command for an event that carries no value; a consumer gets null.
     */
    public void execute() {
        execute(null);
    }

    public void execute(T parameter) {
        if (execute != null) {
            execute.call(parameter);
        }
    }
}
