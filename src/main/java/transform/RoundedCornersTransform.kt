/*
 * A Glide transformation that center-crops to the target size, then redraws the crop through a
 * bitmap shader as a round rect into a pooled bitmap. For LEFT it paints the right half again as a
 * plain rect. equals, hashCode and the disk cache key all include radius and corner type, so each
 * combination is cached apart.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops the image, then rounds the corners that [cornerType] names by [radius] px.
 */
class RoundedCornersTransform(private val radius: Int, private val cornerType: CornerType) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = source.width.toFloat()
        val height = source.height.toFloat()
        // ARGB_8888 with alpha set, so the cut-away corners stay transparent.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(result)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width, height), r, r, paint)
        if (cornerType == CornerType.LEFT) {
            // Squares the right corners. For example, on a 200px-wide image it repaints x 100 to
            // 200, leaving only the left corners rounded.
            canvas.drawRect(RectF(width / 2, 0f, width, height), paint)
        }
        // Detaches the canvas from the result before the bitmap is handed back to Glide.
        canvas.setBitmap(null)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransform && other.radius == radius && other.cornerType == cornerType

    /**
     * For example, radius 5 with LEFT gives ID's hash plus 50 plus ordinal 1.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10 + cornerType.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Must change whenever equals would, or a disk-cached result for another radius or corner
        // type would be reused.
        messageDigest.update("$ID$radius$cornerType".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "transform.RoundedCornersTransform"
    }
}
