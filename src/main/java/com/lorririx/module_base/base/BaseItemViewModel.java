package com.lorririx.module_base.base;

/**
 * The view model of one list row. mBvm is the screen's view model that owns the list.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {
    public VM mBvm;

    public BaseItemViewModel(VM viewModel) {
        this.mBvm = viewModel;
    }
}
