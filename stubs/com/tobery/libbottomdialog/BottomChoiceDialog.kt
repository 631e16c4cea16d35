// Stands in for libBottomDialog (com.tobery.libbottomdialog), which no registry here serves:
// a bottom sheet with a title, one row per choice and a cancel row; a tapped choice is handed to the
// callback with its position and text, and the sheet closes.
package com.tobery.libbottomdialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomChoiceDialog(
    private val title: String,
    private val cancelText: String,
    private val choices: List<String>,
    private val onChoice: (position: Int, text: String) -> Unit
) : BottomSheetDialogFragment() {

    /** For the fragment manager when it recreates the sheet: then there is nothing to choose from. */
    constructor() : this("", "", emptyList(), { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system has lost its choices and callback.
        if (savedInstanceState != null && choices.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        fun row(text: String, color: Int, sizeSp: Float): TextView = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * dp).toInt())
        }
        fun divider(heightDp: Float) = View(context).apply {
            setBackgroundColor(Color.rgb(238, 238, 238))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxOf(1, (heightDp * dp).toInt()))
        }
        if (title.isNotEmpty()) {
            root.addView(row(title, Color.GRAY, 14f))
            root.addView(divider(0.5f))
        }
        choices.forEachIndexed { position, text ->
            root.addView(row(text, Color.rgb(51, 51, 51), 16f).apply {
                setOnClickListener {
                    onChoice(position, text)
                    dismiss()
                }
            })
            root.addView(divider(0.5f))
        }
        root.addView(divider(6f))
        root.addView(row(cancelText, Color.rgb(51, 51, 51), 16f).apply {
            setOnClickListener { dismiss() }
        })
        return root
    }
}
