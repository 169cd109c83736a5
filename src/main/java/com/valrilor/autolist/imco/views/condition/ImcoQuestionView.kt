/*
 * Base ConstraintLayout for every question widget, letting the adapter and clarification frames
 * hold any kind and fill it through displayQuestion.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrilor.autolist.imco.domain.ImcoQuestion

import kotlin.jvm.JvmOverloads

abstract class ImcoQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    abstract fun displayQuestion(question: ImcoQuestion)
}
