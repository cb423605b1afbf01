/*
 * Shows text cut to maxCollapsedLines with a trailing "..." and a clickable expand label, or shows
 * the whole text with a collapse label, while keeping the caller's text in fullText. An external
 * setText saves the text, resets to collapsed, shows it uncapped and waits one global layout pass
 * before updateText rebuilds it at the known width. updateText measures with StaticLayout, trims
 * the cut text until the label fits on the last allowed line, and joins text and label through
 * appendButtonToSpannable. Its own super.setText calls run under isUpdatingText so the override
 * does not take them as new text. isExpanded and updateText are internal, and each ExpandClickSpan
 * is handed this view.
 */
package com.nb13.ht.ui.widget

import expandable.ButtonPlacement
import expandable.ExpandClickSpan
import expandable.SpacingSpan
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.nb13.ht.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 对外可配置参数
    var maxCollapsedLines: Int = 4
    var animationDuration: Int = 300
    var expandText: String = "Expand"
    var collapseText: String = "Collapse"
    var expandCollapseTextColor: Int = Color.BLUE

    // 扩展参数
    var expandIcon: Drawable? = null
    var collapseIcon: Drawable? = null
    var iconPadding: Float = 0f
    var buttonBackgroundColor: Int = 0
    var buttonCornerRadius: Float = 0f
    var buttonBackground: Drawable? = null
    var buttonPaddingHorizontal: Float = 0f
    var buttonPaddingVertical: Float = 0f
    var buttonPlacement: ButtonPlacement = ButtonPlacement.INLINE
    var spacingAfterText: Float = 0f
    var buttonTextSize: Float = 0f

    // 内部状态
    private lateinit var fullText: CharSequence
    /**
     * Picks which label updateText builds (expand when false, collapse when true); every external
     * setText resets it to false.
     */
    internal var isExpanded: Boolean = false
    /**
     * True only around updateText's own super.setText calls, so the override passes them straight
     * through instead of overwriting fullText and adding another layout listener.
     */
    private var isUpdatingText: Boolean = false

    // 预创建按钮 Paint，复用
    private val buttonPaint = TextPaint(paint)

    init {
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, 4)
        animationDuration = typedArray.getInt(R.styleable.ExpandableTextView_etv_animationDuration, 300)
        // When the attribute is missing, these fallbacks replace the property initializers, so the
        // initial "Expand"/"Collapse" values never take effect for a view built through this
        // constructor.
        expandText = typedArray.getString(R.styleable.ExpandableTextView_etv_expandText) ?: "展开"
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_etv_collapseText) ?: "收起"
        expandCollapseTextColor =
            typedArray.getColor(R.styleable.ExpandableTextView_etv_expandCollapseTextColor, Color.parseColor("#F5A623"))

        expandIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_expandIcon)
        collapseIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_collapseIcon)
        iconPadding = typedArray.getDimension(R.styleable.ExpandableTextView_etv_iconPadding, dpToPx(4f))

        buttonBackgroundColor = typedArray.getColor(R.styleable.ExpandableTextView_etv_buttonBackgroundColor, Color.TRANSPARENT)
        buttonCornerRadius = typedArray.getDimension(R.styleable.ExpandableTextView_etv_buttonCornerRadius, dpToPx(4f))

        buttonPaddingHorizontal = typedArray.getDimension(R.styleable.ExpandableTextView_etv_buttonPaddingHorizontal, dpToPx(8f))
        buttonPaddingVertical = typedArray.getDimension(R.styleable.ExpandableTextView_etv_buttonPaddingVertical, dpToPx(2f))

        val placementOrdinal = typedArray.getInt(R.styleable.ExpandableTextView_etv_buttonPlacement, buttonPlacement.ordinal)
        // The stored integer is used directly as an index into values(), so it must be a valid
        // ordinal; the default keeps INLINE.
        buttonPlacement = ButtonPlacement.values()[placementOrdinal]

        spacingAfterText = typedArray.getDimension(R.styleable.ExpandableTextView_etv_spacingAfterText, dpToPx(8f))

        if (typedArray.hasValue(R.styleable.ExpandableTextView_etv_buttonBackground)) {
            buttonBackground = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_buttonBackground)
        }

        // Defaults to the view's own text size in pixels, so the label matches the body text
        // unless the attribute is set.
        buttonTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_etv_buttonTextSize, this.textSize)
        buttonPaint.textSize = buttonTextSize
        typedArray.recycle()

        // 基本设置
        movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // With LinkMovementMethod set just above, taps reach the click spans; a transparent
        // highlight hides the tint those taps would otherwise leave.
        highlightColor = Color.TRANSPARENT // 关闭文字选中时的高亮
        setSpannableFactory(Spannable.Factory.getInstance())
    }

    // 生成 dp->px
    private fun dpToPx(dp: Float): Float {
        // Converts density-independent units to pixels, e.g. 4dp at a density of 2 gives 8px.
        val metrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /**
     * Only callers outside this class start a new cycle here; internal rebuilds bypass the cycle
     * via isUpdatingText.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // 如果是由内部更新（isUpdatingText == true），直接交给父类处理（避免覆盖 fullText）
        if (isUpdatingText) {
            super.setText(text, type)
            return
        }

        // 外部设置文本：记录 fullText，并重置为折叠状态（但不在这里插入按钮）
        fullText = text ?: ""
        // New text always starts collapsed, even if the previous text was expanded.
        isExpanded = false

        // 先直接设置 fullText 并移除 maxLines 限制，然后等布局完成后决定如何设置带按钮的文本
        maxLines = Int.MAX_VALUE
        // Shown uncapped so the coming layout pass gives the view a real width before any
        // truncation is measured.
        super.setText(fullText, type)

        // 在下一个 layout pass 时，决定是否需要显示按钮并设置正确文本
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 只做一次
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The first build is never animated.
                updateText(false)
            }
        })
    }

    /**
     * Builds the displayed text from fullText, isExpanded and the current content width; it is a
     * no-op beyond plain text when the text fits.
     */
    internal fun updateText(animate: Boolean) {
        if (fullText.isEmpty()) {
            super.setText("", BufferType.NORMAL)
            return
        }

        // Content width excluding padding; it is zero or negative before the first measure.
        val textWidth = width - paddingLeft - paddingRight
        if (textWidth <= 0) {
            // 尚未测量到宽度，延后处理
            if (!isUpdatingText) {
                // Retries after the next frame; posted only from outside an internal update.
                post { updateText(animate) }
            }
            return
        }

        // 创建完整文本布局（不限制 maxLines 以获取真实行数）
        val fullLayout = StaticLayout(
            fullText,
            paint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            false
        )

        val lineCount = fullLayout.lineCount
        // E.g. with maxCollapsedLines 4, a 3-line text is shown as-is with no label and no line
        // cap.
        if (lineCount <= maxCollapsedLines) {
            // 行数不超限，直接显示原文
            isUpdatingText = true
            maxLines = Int.MAX_VALUE
            super.setText(fullText, BufferType.NORMAL)
            isUpdatingText = false
            return
        }

        // 需要折叠/展开：构建带按钮的 SpannableStringBuilder
        var displayText: SpannableStringBuilder

        if (!isExpanded) {
            // 构建展开按钮并测量宽度
            val expandSb = SpannableStringBuilder(expandText)
            expandSb.setSpan(ExpandClickSpan(this, expandText, expandIcon, buttonPaint), 0, expandSb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val expandLayout = StaticLayout(expandSb, buttonPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            // Width of the label on a single line at buttonPaint's size, used to reserve room on
            // the last visible line.
            val expandWidth = expandLayout.getLineWidth(0)

            // 基于折叠参考行裁剪文本
            val fullTextEnd = fullLayout.getLineEnd(maxCollapsedLines - 1)
            // getLineEnd is 0-based, so with 4 collapsed lines this keeps text through the end of
            // the fourth line.
            val truncated = fullText.subSequence(0, fullTextEnd)

            // builder 的初始文本使用裁剪出的片段 + "..."，方便循环删减
            displayText = SpannableStringBuilder(truncated).append("...")

            // 从后向前缩减文本长度，直到 Layout 测量后不会让按钮掉到下一行
            var measuredLayout: StaticLayout

            // Stops once the text fits in maxCollapsedLines and the last line plus label plus
            // spacing is narrower than textWidth; otherwise one character is removed and the text
            // is laid out again.
            while (true) {
                measuredLayout = StaticLayout(displayText, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false)
                val lastIndex = measuredLayout.lineCount - 1
                if (lastIndex < 0) break
                val currentLineWidth = measuredLayout.getLineWidth(lastIndex)
                // Gap before the label is reserved only for INLINE placement.
                val extraSpacing = if (buttonPlacement == ButtonPlacement.INLINE) spacingAfterText else 0f
                if (measuredLayout.lineCount <= maxCollapsedLines && (currentLineWidth + expandWidth + extraSpacing) < textWidth) {
                    break
                }
                val len = displayText.length
                // Stops at one character plus "..." even if the label still does not fit.
                if (len <= 4) break
                // Removes the character just before the "..." suffix, e.g. "abcdef..." (length 9)
                // loses 'f' to give "abcde...".
                displayText.delete(len - 4, len - 3)
            }

            // 拼接按钮
            appendButtonToSpannable(displayText as SpannableStringBuilder, expandText, expandIcon)
        } else {
            // 展开状态：完整文本 + 收起按钮
            val collapseSb = SpannableStringBuilder(fullText)
            // Expanded mode never trims; the label follows the full text.
            appendButtonToSpannable(collapseSb, collapseText, collapseIcon)
            displayText = collapseSb
        }

        // animationDuration only switches this branch on when above zero; the text is set
        // uncapped, then the line cap and WRAP_CONTENT height are applied and a layout is
        // requested.
        if (animate && animationDuration > 0) {
            isUpdatingText = true
            maxLines = Int.MAX_VALUE
            super.setText(displayText, BufferType.SPANNABLE)
            isUpdatingText = false

            // 测量完整高度
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            maxLines = if (!isExpanded) maxCollapsedLines else Int.MAX_VALUE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            return
        }

        // 非动画路径：直接设置最终文本并重新布局
        isUpdatingText = true
        // Collapsed text is capped at maxCollapsedLines so anything past the cap stays hidden.
        maxLines = if (!isExpanded) maxCollapsedLines else Int.MAX_VALUE
        super.setText(displayText, BufferType.SPANNABLE)
        isUpdatingText = false
        requestLayout()
    }

    // 把按钮插入到给定的 SpannableStringBuilder 中
    private fun appendButtonToSpannable(builder: SpannableStringBuilder, btnText: String, icon: Drawable?) {
        // 仅添加空格占位，间距由 span 控制
        builder.append(" ")
        // Index of the single space just appended; SpacingSpan covers only that character, with
        // the spacing truncated to whole pixels, e.g. 8.6 becomes 8.
        val spacingStart = builder.length - 1
        builder.setSpan(SpacingSpan(spacingAfterText.toInt()), spacingStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val start = builder.length
        builder.append(btnText)
        val end = builder.length
        // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge outside the clickable range.
        builder.setSpan(ExpandClickSpan(this, btnText, icon, buttonPaint), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
