package com.lorririx.module_base.command;

/**
 * An action without argument; a {@link BindingAction} under its other name.
 */
public interface Action0 extends BindingAction {
}
