/*
 * Draws a round check box: a filled outer disc, an inner disc that leaves a ring when unchecked,
 * and a two-leg tick when checked. Styled attributes set the colors and stroke width at
 * construction. onLayout then works out the center, the tick vertices, the leg lengths and the
 * final stroke width, and onDraw reads all of them. setChecked, also reached by clicks through
 * toggle, sets the colors, scales and tick progress, then redraws and notifies the listener.
 */
package com.nb13.ht.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.core.content.ContextCompat

import com.nb13.ht.help.cache.BookCacheManager
import com.nb13.ht.R

import kotlin.math.roundToInt

import app.theme.ThemeColors

import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class SmoothCheckBox constructor(context: Context, attrs: AttributeSet?) :
  View(context, attrs), Checkable {

  private val duration: Int
  /**
   * Stroke color taken from the attributes and kept so that unchecking can restore currentColor.
   */
  private val uncheckedStrokeColor: Int
  private var checked = false
  private val tickPaint: Paint
  private val ringPaint: Paint
  private val centerPaint: Paint
  private val tickPath: Path
  private val center = Point()
  private val tickPoints = arrayOf(Point(), Point(), Point())
  /**
   * Pixels of tick drawn so far along both legs; the tick is complete at firstLength +
   * secondLength.
   */
  private var animationProgress = 0f
  /**
   * Set by the first setChecked call and never cleared; until then onDraw draws no tick.
   */
  private var changed = false
  /**
   * Radius factor of the inner disc: 1 leaves a ring, and 0 hides the disc so the outer fill shows
   * whole.
   */
  private var innerScale = 1f
  private var outerScale = 1f
  /**
   * Checked and unchecked colors start from the same resource; attributes replace them when given.
   */
  private var checkedColor = ContextCompat.getColor(context, R.color.background_menu)
  private var uncheckedColor = ContextCompat.getColor(context, R.color.background_menu)
  private var currentColor = ContextCompat.getColor(context, R.color.transparent30)
  private var firstLength = 0f
  private var secondLength = 0f
  /**
   * Ring width in pixels, where 0 means unset and lets onLayout choose a size from the width.
   */
  private var strokeWidth = 0
  var onCheckedChangeListener: ((SmoothCheckBox, Boolean) -> Unit)? = null
  /**
   * measuredWidth from the last layout, used for the tick step on each frame.
   */
  private var viewWidth = 0

  constructor(context: Context) : this(context, null)

  init {
    var tmpColorRes = checkedColor
    var tmpColorUn = uncheckedColor

    val ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox)
    // The tick defaults to the theme accent color.
    val defaultColor = ThemeColors.getAccentColor(context)
    val tickColor = ta.getColor(R.styleable.SmoothCheckBox_color_tick, defaultColor)
    duration = ta.getInt(R.styleable.SmoothCheckBox_duration, 300)
    currentColor = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, currentColor)
    tmpColorRes = ta.getColor(R.styleable.SmoothCheckBox_color_checked, tmpColorRes)
    tmpColorUn = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked, tmpColorUn)
    checkedColor = tmpColorRes
    uncheckedColor = tmpColorUn
    strokeWidth = ta.getDimensionPixelSize(R.styleable.SmoothCheckBox_stroke_width, DEFAULT_ZERO)
    ta.recycle()

    uncheckedStrokeColor = currentColor

    tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    tickPaint.style = Paint.Style.STROKE
    tickPaint.strokeCap = Paint.Cap.ROUND
    tickPaint.color = tickColor

    ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    ringPaint.style = Paint.Style.FILL
    ringPaint.color = currentColor

    centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    centerPaint.style = Paint.Style.FILL
    centerPaint.color = checkedColor

    tickPath = Path()

    // Every click flips the state through toggle, so onCheckedChangeListener hears about it.
    this.setOnClickListener {
      toggle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    ringPaint.color = currentColor
    // outerScale is 1 at every assignment, so the outer disc radius is half the width; center.x is
    // used for both axes.
    canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), center.x * outerScale, ringPaint)

    // centerPaint is recolored on every frame, which overwrites the checkedColor set in init.
    centerPaint.color = uncheckedColor
    // Unchecked, this leaves a ring strokeWidth wide in currentColor, for example radius 30
    // outside and 24 inside for width 60 and stroke 6; checked, its radius is 0.
    canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), (center.x - strokeWidth) * innerScale, centerPaint)

    // The tick is drawn in two strokes (first leg, then second leg), advancing a little each frame
    if (changed && checked) {
      tickPath.reset()
      if (animationProgress < firstLength) {
        val plus = viewWidth.toFloat() / 20f
        // Each frame advances by a twentieth of the width, at least 3 px: width 60 gives 3 and
        // width 100 gives 5.
        animationProgress += if (plus < 3) 3f else plus
        val startX =
          tickPoints[0].x.toFloat() + (tickPoints[1].x - tickPoints[0].x) * animationProgress / firstLength
        val startY =
          tickPoints[0].y.toFloat() + (tickPoints[1].y - tickPoints[0].y) * animationProgress / firstLength
        tickPath.moveTo(tickPoints[0].x.toFloat(), tickPoints[0].y.toFloat())
        tickPath.lineTo(startX, startY)
        canvas.drawPath(tickPath, tickPaint)
        // Clamping makes the next frame begin the second leg at zero progress.
        if (animationProgress > firstLength) animationProgress = firstLength
      } else {
        tickPath.moveTo(tickPoints[0].x.toFloat(), tickPoints[0].y.toFloat())
        tickPath.lineTo(tickPoints[1].x.toFloat(), tickPoints[1].y.toFloat())
        canvas.drawPath(tickPath, tickPaint)

        if (animationProgress < firstLength + secondLength) {
          val dx = tickPoints[2].x - tickPoints[1].x.toFloat()
          val dy = tickPoints[1].y - tickPoints[2].y.toFloat()
          val progress = animationProgress - firstLength
          val stopX = tickPoints[1].x + dx * progress / secondLength
          // dy is taken as p1.y - p2.y and then subtracted, so stopY moves from p1 toward p2.
          val stopY = tickPoints[1].y - dy * progress / secondLength
          tickPath.reset()
          tickPath.moveTo(tickPoints[1].x.toFloat(), tickPoints[1].y.toFloat())
          tickPath.lineTo(stopX, stopY)
          canvas.drawPath(tickPath, tickPaint)
          val plus = viewWidth.toFloat() / 20f
          animationProgress += if (plus < 3) 3f else plus
        } else {
          tickPath.reset()
          tickPath.moveTo(tickPoints[1].x.toFloat(), tickPoints[1].y.toFloat())
          tickPath.lineTo(tickPoints[2].x.toFloat(), tickPoints[2].y.toFloat())
          canvas.drawPath(tickPath, tickPaint)
        }
      }

      if (animationProgress < firstLength + secondLength) {
        // Redraws every 10 ms until the progress covers both legs.
        postDelayed({ invalidate() }, 10)
      }
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    viewWidth = measuredWidth
    // Only the first layout can apply this default, because strokeWidth is nonzero afterwards.
    if (strokeWidth == DEFAULT_ZERO) {
      strokeWidth = measuredWidth / 10
    }
    // The cap at a fifth of the width comes before the floor of 3, so the floor wins on narrow
    // views: width 10 gives a cap of 2, then 3.
    strokeWidth = if (strokeWidth > measuredWidth / 5) measuredWidth / 5 else strokeWidth
    strokeWidth = if (strokeWidth < 3) 3 else strokeWidth

    center.x = viewWidth / 2
    center.y = measuredHeight / 2

    // Tick vertices, placed in thirtieths of the view size
    tickPoints[0].x = (measuredWidth.toFloat() / 30f * 7).roundToInt()
    tickPoints[0].y = (measuredHeight.toFloat() / 30f * 14).roundToInt()
    tickPoints[1].x = (measuredWidth.toFloat() / 30f * 13).roundToInt()
    tickPoints[1].y = (measuredHeight.toFloat() / 30f * 20).roundToInt()
    tickPoints[2].x = (measuredWidth.toFloat() / 30f * 22).roundToInt()
    tickPoints[2].y = (measuredHeight.toFloat() / 30f * 10).roundToInt()
    // For a 60×60 view the vertices are (14,28), (26,40) and (44,20), which makes firstLength
    // about 17.0 and secondLength about 26.9.
    firstLength =
      sqrt((tickPoints[1].x - tickPoints[0].x.toDouble()).pow(2.0) + (tickPoints[1].y - tickPoints[0].y.toDouble()).pow(
        2.0)).toFloat()
    secondLength =
      sqrt((tickPoints[2].x - tickPoints[1].x.toDouble()).pow(2.0) + (tickPoints[2].y - tickPoints[1].y.toDouble()).pow(
        2.0)).toFloat()

    tickPaint.strokeWidth = strokeWidth.toFloat()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Replaces the size measured by super with measureSize for each axis.
    setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec))
  }

  override fun setChecked(checked: Boolean) {
    this.checked = checked
    changed = true
    outerScale = 1f
    // A checked box hides the inner disc, leaving a full disc in checkedColor.
    innerScale = (if (checked) 0 else 1).toFloat()
    currentColor = if (checked) checkedColor else uncheckedStrokeColor
    // Checking sets the progress to the full length, so onDraw draws the whole tick at once and
    // schedules no further frames; unchecking resets it to 0.
    animationProgress = if (checked) firstLength + secondLength else 0f
    invalidate()
    // Fires on every call, even when the state is unchanged.
    onCheckedChangeListener?.invoke(this, this.checked)
  }

  override fun toggle() {
    setChecked(!checked)
  }

  override fun isChecked(): Boolean {
    return checked
  }

  companion object {
    /**
     * Resolve the size for a measure spec, limited to the default size unless the spec is exact
     *
     * @param measureSpec measureSpec
     * @return size
     */
    fun measureSize(measureSpec: Int): Int {
      // MAX_SIZE passed through BookCacheManager's dpToPx is the fallback size.
      val defaultSize = BookCacheManager.getInstance().dpToPx(MAX_SIZE.toFloat())
      var result = MeasureSpec.getSize(measureSpec)
      // EXACTLY keeps the spec size, AT_MOST is capped at defaultSize, UNSPECIFIED uses
      // defaultSize, and any other mode gives 0.
      when (MeasureSpec.getMode(measureSpec)) {
        MeasureSpec.EXACTLY -> {
        }
        MeasureSpec.UNSPECIFIED -> result = defaultSize
        MeasureSpec.AT_MOST -> result = min(defaultSize, result)
        else -> result = 0
      }
      return result
    }

    private const val MAX_SIZE = 25

    private const val DEFAULT_ZERO = 0
  }
}
