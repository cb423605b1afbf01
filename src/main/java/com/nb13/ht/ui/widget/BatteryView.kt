/*
 * Text view that shows a level number, optionally preceded by a time string, and in battery mode
 * draws an outline around the level digits. showLevel stores the level and sets the text. onDraw
 * finds where those digits start in the laid-out text, strokes a rectangle around them and fills a
 * small tip on the right. setBattery turns the mode on and applies a lazily created number
 * typeface, after which setTypeface ignores other typefaces; setColor keeps the text and outline
 * colours together.
 */
package com.nb13.ht.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.nb13.ht.help.cache.BookCacheManager

/**
 * 电池样式的文本控件
 *
 */
class BatteryView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
  companion object {
    const val UNSET = 0
  }

  private val cache = BookCacheManager.getInstance()
  private val batteryTypefaceLazy = lazy(NumberTypefaceProvider(context))
  private val fillPaint = Paint()
  private val outlineRect = Rect()
  private val fillRect = Rect()

  // Must equal the number at the end of text, because onDraw locates the digits by its decimal
  // length.
  private var level: Int = 0
  private var battery = false

  init {
    setPadding(cache.dpToPx(4f), cache.dpToPx(3f), cache.dpToPx(6f), cache.dpToPx(3f))
    fillPaint.strokeWidth = cache.dpToPx(1F).toFloat()
    fillPaint.isAntiAlias = true
    // Starts from the text paint's colour at construction; setColor keeps the two matched
    // afterwards.
    fillPaint.color = paint.color
  }

  fun showLevel(level: Int, timeString: String?) {
    this.level = level
    if (timeString.isNullOrEmpty()) {
      text = level.toString()
    } else {
      this.text = "$timeString  $level"
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (!battery) {
      return
    }
    val rect = outlineRect
    layout.getLineBounds(0, rect)
    // x of the first level digit plus cache.dpToPx(2f). For "10:00  85", level 85 starts at index 7.
    val offsetx = layout.getPrimaryHorizontal(text.length - level.toString().length).toInt() + cache.dpToPx(2f)
    // Right edge of the digits: their width measured with the text paint, added to offsetx; for
    // example, offsetx 50 and width 30 give 80, and the outline ends 4dp further right.
    val lableWidth = Layout.getDesiredWidth(level.toString(), paint).toInt() + offsetx
    val batteryWidth = cache.dpToPx(4f) + lableWidth
    rect.apply {
      left = offsetx
      top = cache.dpToPx(2f)
      right = batteryWidth
      bottom = height - cache.dpToPx(2f)
    }
    // The tip covers the middle third of the outline's height; a 30 px outline gives a tip from
    // top+10 to bottom-10.
    val batteryHeight = rect.height() / 3
    val fillRect = fillRect.apply {
      left = batteryWidth
      top = rect.top + batteryHeight
      right = batteryWidth + cache.dpToPx(2f)
      bottom = rect.bottom - batteryHeight
    }
    val paint = fillPaint
    paint.style = Paint.Style.STROKE
    canvas.drawRect(rect, paint)
    paint.style = Paint.Style.FILL
    canvas.drawRect(fillRect, paint)
  }

  /**
   * 数字字体展示时才能使用字体
   */
  fun setBattery(enable: Boolean) {
    battery = enable
    // In edit mode the number typeface is not loaded.
    if (battery && !isInEditMode) {
      super.setTypeface(getBatteryTypeface())
      postInvalidate()
    }
  }

  private fun getBatteryTypeface(): Typeface = batteryTypefaceLazy.value

  fun setColor(@ColorInt color: Int) {
    setTextColor(color)
    fillPaint.color = color
    invalidate()
  }

  // While battery mode is on, outside typeface changes are dropped so the number typeface stays;
  // setBattery calls super directly to bypass this check.
  override fun setTypeface(tf: Typeface?) {
    if (!battery) {
      super.setTypeface(tf)
    }
  }
}
