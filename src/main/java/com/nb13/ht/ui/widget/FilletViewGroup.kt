/*
 * LinearLayout that clips its children to a rounded rectangle. The attribute constructor reads a
 * radius for each corner, lets a nonzero round override all four, and packs the values into radii.
 * dispatchDraw rebuilds the clip path from radii and the current size before the children draw.
 * radii is filled only in that constructor, so later changes to the corner properties do not reach
 * it.
 */
package com.nb13.ht.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.nb13.ht.R

class FilletViewGroup : LinearLayout {
  var round = 0F
  var leftTopRound = 0F
  var rightTopRound = 0F
  var leftBottomRound = 0F
  var rightBottomRound = 0F
  private val clipPath = Path()
  private var radii: FloatArray = FloatArray(8)

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val a = this.context.obtainStyledAttributes(attrs, R.styleable.FilletViewGroup)
    round = a.getDimension(R.styleable.FilletViewGroup_round, round)
    leftTopRound = a.getDimension(R.styleable.FilletViewGroup_leftTopRound, leftTopRound)
    rightTopRound = a.getDimension(R.styleable.FilletViewGroup_rightTopRound, rightTopRound)
    rightBottomRound = a.getDimension(R.styleable.FilletViewGroup_rightBottomRound, rightBottomRound)
    leftBottomRound = a.getDimension(R.styleable.FilletViewGroup_leftBottomRound, leftBottomRound)
    if (round != 0F) {
      leftTopRound = round
      rightTopRound = round
      rightBottomRound = round
      leftBottomRound = round
    }
    // addRoundRect reads x/y radius pairs clockwise from top-left, so each corner value appears
    // twice, in that order.
    radii = floatArrayOf(
        leftTopRound, leftTopRound,
        rightTopRound, rightTopRound,
        rightBottomRound, rightBottomRound,
        leftBottomRound, leftBottomRound
    )
    a.recycle()
  }

  constructor(context: Context, attributeSet: AttributeSet, defStyle: Int)
      : super(context, attributeSet, defStyle)

  override fun dispatchDraw(canvas: Canvas) {
    // Resetting drops the previous frame's shape, so a size change cannot leave old outlines in
    // the path.
    clipPath.reset()
    clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
    // Clipping here limits only the children; the background drawn earlier in draw is not clipped.
    canvas.clipPath(clipPath)
    super.dispatchDraw(canvas)
  }
}
