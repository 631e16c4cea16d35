/*
 * One row of the language list. All rows share the parent's ObservableInt select, and a click
 * passes this row's index to selectLanguage, which sets it.
 */
package com.lorririx.skyrccharge.model.language

import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand

class LanguageItemViewModel(bvm: LanguageViewModel, name: String, index: Int, select: ObservableInt) :
    BaseItemViewModel<LanguageViewModel>(bvm) {
    var name: String = name
    var index: Int = index
    var select: ObservableInt = select

    var click: BindingCommand<Void> = BindingCommand(BindingAction {
        bvm.selectLanguage(this.index)
    })

}
