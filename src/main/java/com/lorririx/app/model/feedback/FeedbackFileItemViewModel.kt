package com.lorririx.app.model.feedback

import com.lorririx.module_base.base.BaseItemViewModel

/**
 * One row of the feedback screen's file list: a picked file, or (path null) the add-file entry
 * kept at the end. upId is the name the upload API gave the file.
 */
class FeedbackFileItemViewModel(viewModel: FeedbackViewModel, var path: String?) :
    BaseItemViewModel<FeedbackViewModel>(viewModel) {
    var upId = ""
}
