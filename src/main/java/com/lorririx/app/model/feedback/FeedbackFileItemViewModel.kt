package com.lorririx.app.model.feedback

import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.command.BindingCommand

/**
 * One row of the feedback form's file list: the path of a picked file, and upId, the name the
 * server gave it once its upload is through. The add-file entry has no path.
 */
class FeedbackFileItemViewModel(bvm: FeedbackViewModel, val path: String?) :
    BaseItemViewModel<FeedbackViewModel>(bvm) {
    var upId: String? = null

    /* the attached file's cancel: takes it off the list */
    var removeClick = BindingCommand<Void> {
        bvm.datas.remove(this)
    }
}
