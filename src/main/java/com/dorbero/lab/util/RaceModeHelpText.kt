package com.dorbero.lab.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.lorririx.library.R

/**
 * Help text of the race modes: each mode's name in bold, its description below, modes apart by a
 * blank line.
 */
object RaceModeHelpText {

    /** Main page: the four modes of the wheel. */
    fun buildMainPage(context: Context): CharSequence {
        return build(
            context,
            R.string.practice_parttern to R.string.practice_parttern_des,
            R.string.qualifying_parttern to R.string.qualifying_parttern_des,
            R.string.race_parttern to R.string.race_parttern_des,
            R.string.free_parttern to R.string.free_parttern_des
        )
    }

    /** Match event: the two match types an event can have. */
    fun buildMatchEvent(context: Context): CharSequence {
        return build(
            context,
            R.string.qualifying_parttern to R.string.qualifying_parttern_des,
            R.string.race_parttern to R.string.race_parttern_des
        )
    }

    private fun build(context: Context, vararg modes: Pair<Int, Int>): CharSequence {
        val text = SpannableStringBuilder()
        modes.forEachIndexed { index, (titleRes, descRes) ->
            if (index > 0) text.append("\n\n")
            val start = text.length
            text.append(context.getString(titleRes))
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append("\n").append(context.getString(descRes))
        }
        return text
    }
}
