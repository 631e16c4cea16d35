package com.lorririx.module_base.command;

/**
 * A {@link BindingAction} for commands typed BindingCommand&lt;Void&gt;.
 */
public interface BindingVoidAction extends BindingAction {
}
