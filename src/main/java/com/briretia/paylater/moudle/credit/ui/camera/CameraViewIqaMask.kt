/*
 * Draws a camera-capture overlay whose look follows maskStatus: an opaque white frame around a
 * transparent rounded window, outlined and with corner brackets, plus a coloured dashed shadow
 * outline, a sliding scanner image or a centred status icon. The static frame is rendered once
 * into the cached maskBitmap and redrawn only when maskDirty is set by a setter or a size change.
 * The per-state extras are drawn on top of it in every onDraw. The scanner image and the animator
 * depend on the view size, so onSizeChanged builds them, and onDetachedFromWindow stops the
 * animation and recycles every bitmap. Entering SCANNING does not start the animation; callers
 * must call startScanAnimation.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.withStyledAttributes
import androidx.core.graphics.scale
import com.briretia.commonbiz.R.color
import com.briretia.commonbiz.R.mipmap
import com.briretia.core.R
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dpToPx

/**
 * 上传iqa图片蒙层
 */
@SuppressLint("CustomViewStyleable")
class CameraViewIqaMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only SCANNING keeps the scan animation alive. onDraw cancels it in every other state, and
     * drawMask picks the bordered frame for the four SCAN_ states and the grey placeholder card
     * for the rest.
     */
    enum class MaskStatus {
        NO_PERMISSION,  // 未获取权限
        DONE,           // 上传完成
        SCAN_INIT,      // 扫描初始化
        SCANNING,       // 扫描中
        SCAN_FAIL,      // 扫描失败
        SCAN_SUCCESS// 扫描成功
    }

    // 动画相关
    private var scanningBitmapTop: Float = 0f
    /**
     * Built lazily by startScanAnimation or rebuilt by onSizeChanged, because its end value
     * depends on the current height.
     */
    private var scanAnimator: ObjectAnimator? = null

    /**
     * Off-screen copy of the static frame, so the PorterDuff work in drawMask runs only when
     * maskDirty is true rather than on every animation frame.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * Unlike maskDirty, false here means clipPath must be rebuilt; drawScanningBitmap sets it to
     * true once the path matches clipRect and roundCorner.
     */
    private var clipPathDirty = false
    private var maskDirty = true

    // 读取的参数
    var maskStatus: MaskStatus = MaskStatus.NO_PERMISSION
        set(value) {
            // The status changes both the cached frame (bordered or placeholder) and the overlay
            // chosen in onDraw, so the mask is marked for redraw.
            field = value
            maskDirty = true
            invalidate()
        }

    /**
     * Used by the shadow outline path and the placeholder card, so both the mask and the shadow
     * path (shadowPathDirty false means rebuild) are invalidated.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            maskDirty = true
            shadowPathDirty = false
            invalidate()
        }

    var dashWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var dashGap: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var dashPaddingVertical: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var dashPaddingHorizontal: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var shadowDx: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var shadowDy: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The padding sets the edges of the transparent window and the scanner's travel range. It is
     * read when the window is cut in drawMask, when clipRect is set in onSizeChanged and when the
     * scanner image is scaled.
     */
    var borderPaddingVertical: Float = 0f
        set(value) {
            field = value
            maskDirty = true
            shadowPathDirty = false
            invalidate()
        }
    var borderPaddingHorizontal: Float = 0f
        set(value) {
            field = value
            maskDirty = true
            shadowPathDirty = false
            invalidate()
        }

    var strokeWidth: Float = 5f
        set(value) {
            field = value
            invalidate()
        }
    var shadowRadius: Float = 10f
        set(value) {
            field = value
            invalidate()
        }
    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            maskDirty = true
            invalidate()
        }
    var manualTake: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Corner radius of both the transparent window and the scanner clip, so the scanner stays
     * inside the same rounded shape; clipPathDirty false forces the clip path to be rebuilt.
     */
    var roundCorner = dpToPx(10)
        set(value) {
            field = value
            maskDirty = true
            clipPathDirty = false
            invalidate()
        }

    // 预加载的Bitmap资源
    private var noPermissionBitmap: Bitmap? = null
    private var doneBitmap: Bitmap? = null

    private var scannerBitmapOriginal: Bitmap? = null
    private var scannerBitmap: Bitmap? = null

    // 预创建的Paint对象
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * SRC_OUT keeps the paint only where the destination is empty, so a full-size rect drawn over
     * the white rounded rect paints the surround white and clears the rounded area into a
     * see-through window.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    private val borderThickness = DimenUtils.dpToPxF(1f)
    private val shadowPaint = Paint()
    private val shadowPath = Path()
    private val tempRect = RectF()

    // 填充矩形参数
    private val fillInset = DimenUtils.dpToPxF(14.5f) // 填充矩形内缩
    /**
     * At a density of 3 this is 6 px; the placeholder card in drawMask is inset by half of it plus
     * fillInset.
     */
    private val borderStrokeWidth = 2f * resources.displayMetrics.density// 边框线宽
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E6E8F5")
        style = Paint.Style.STROKE
        strokeWidth = borderStrokeWidth
    }
    /**
     * Last colour pushed into shadowPaint, compared in drawShadowRect so the paint and its shadow
     * layer are reset only when the state colour changes.
     */
    private var shadowColor = Color.WHITE

    /**
     * Attributes are read first because initShadowPaint takes its dash pattern, radius and offsets
     * from them.
     */
    init {
        // 获取自定义属性
        readAttributes(attrs)
        initShadowPaint()
        // 启用硬件加速
        enableHardwareLayer()
    }

    /**
     * 创建扫描动画
     */
    private fun createScanAnimator(): ObjectAnimator {
        // The property name must match setScanningBitmapTop, which the animator finds by
        // reflection. The image starts fully above the window and ends at its bottom edge: with a
        // 67 px image, a vertical padding of 14.5 and a height of 200 it runs from -52.5 to 185.5
        // and repeats every 2 s.
        val animator = ObjectAnimator.ofFloat(
            this, "scanningBitmapTop",
            (-(scannerBitmap?.height ?: 0)).toFloat() + borderPaddingVertical, (height - borderPaddingVertical)
        )
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        return animator
    }

    /**
     * 绘制四边边框
     */
    private fun drawFrame(canvas: Canvas, height: Float, width: Float, paint: Paint) {
        // 左边
        canvas.drawRect(0f, 0f, borderThickness, height, paint)
        // 顶部边
        canvas.drawRect(0f, 0f, (width), borderThickness, paint)
        // 右边
        canvas.drawRect(this.width - borderThickness, 0f, width, height, paint)

        // 底部边
        canvas.drawRect(0f, this.height - borderThickness, width, height, paint)
    }

    /**
     * Centres the icon on the view assuming it is 48dp square; the bitmap's real size is not used
     * for the offset. A null icon, for example after recycleBitmaps, draws nothing.
     */
    private fun drawStatusIcon(canvas: Canvas, icon: Bitmap?, width: Float, height: Float) {
        icon?.let {
            canvas.drawBitmap(
                it,
                (width - DimenUtils.dpToPxF(48f)) / 2,
                (height - DimenUtils.dpToPxF(48f)) / 2,
                null
            )
        }
    }

    /**
     * Each corner is two overlapping rects, 4dp thick and 32dp long, drawn over the 1dp frame in
     * the same paint.
     */
    private fun drawCornerBrackets(canvas: Canvas, height: Float, width: Float, paint: Paint) {
        val cornerThickness = DimenUtils.dpToPxF(4f)
        val cornerLength = DimenUtils.dpToPxF(32f)

        // 左上角
        canvas.drawRect(0f, 0f, cornerThickness, cornerLength, paint)
        canvas.drawRect(0f, 0f, cornerLength, cornerThickness, paint)
        // 右上角
        canvas.drawRect(this.width - cornerLength, 0f, width, cornerThickness, paint)
        canvas.drawRect(this.width - cornerThickness, 0f, this.width.toFloat(), cornerLength, paint)
        // 左下角
        canvas.drawRect(0f, this.height - cornerLength, cornerThickness, height, paint);
        canvas.drawRect(0f, this.height - cornerThickness, cornerLength, height, paint);
        // 右下角
        canvas.drawRect(
            this.width - cornerThickness,
            this.height - cornerLength,
            width,
            height,
            paint
        );
        canvas.drawRect(
            this.width - cornerLength,
            this.height - cornerThickness,
            this.width.toFloat(),
            height,
            paint
        )
    }

    /**
     * False means shadowPath must be rebuilt from the current size, dash padding and cornerRadius;
     * setters and onSizeChanged reset it.
     */
    private var shadowPathDirty = false

    /**
     * Strokes a rounded rect inset by the dash padding with shadowPaint's dashes and glow. With a
     * 300×200 view and 20 px padding the path spans 20,20 to 280,180.
     */
    private fun drawShadowRect(canvas: Canvas, height: Float, width: Float, color: Int) {
        if (shadowColor != color) {
            shadowPaint.color = color
            shadowPaint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                color
            )
            this.shadowColor = color
        }
        if (!shadowPathDirty) {
            tempRect.set(
                dashPaddingHorizontal,
                dashPaddingVertical,
                (width - dashPaddingHorizontal),
                (height - dashPaddingVertical)
            )
            shadowPath.reset()
            shadowPath.addRoundRect(tempRect, cornerRadius, cornerRadius, Path.Direction.CW)
            shadowPathDirty = true
        }
        canvas.drawPath(shadowPath, shadowPaint)
    }

    private var clipRect = RectF()
    private val clipPath = Path()

    /**
     * The top edge comes from the animator through scanningBitmapTop, and the image is centred
     * horizontally. Clipping to the window keeps the parts above or below the window from showing
     * over the white frame.
     */
    private fun drawScanningBitmap(canvas: Canvas) {
        scannerBitmap?.let { bitmap ->
            val cx = (width - bitmap.width) / 2f
            val cy = scanningBitmapTop.toFloat()
            if (!clipPathDirty) {
                clipPath.reset()
                clipPath.addRoundRect(
                    clipRect,
                    roundCorner.toFloat(),
                    roundCorner.toFloat(),
                    Path.Direction.CW
                )
                clipPathDirty = true
            }

            // 裁剪到圆角矩形（值与遮罩相同）
            val saveCount = canvas.save()
            // The save/restore in finally keeps the clip from leaking into anything drawn after
            // this call, even if drawBitmap throws.
            canvas.clipPath(clipPath)
            try {
                canvas.drawBitmap(bitmap, cx, cy, null)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Draws onto the cached mask canvas: it clears the canvas, cuts the window, then draws the
     * outline and brackets in borderColor for scanning states or in a fixed grey with an inset
     * white card otherwise.
     */
    private fun drawMask(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // 清空画布
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // 填充白色底
        maskPaint.color = Color.WHITE
        canvas.drawRoundRect(
            borderPaddingHorizontal,
            borderPaddingVertical,
            (this.width - borderPaddingHorizontal),
            (this.height - borderPaddingVertical),
            roundCorner.toFloat(),
            roundCorner.toFloat(),
            maskPaint
        )
        // The xfermode is reset straight after, because the frame and brackets below reuse
        // maskPaint and must draw normally.
        maskPaint.xfermode = clearXfermode
        canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), maskPaint)
        maskPaint.xfermode = null
        when (maskStatus) {
            MaskStatus.SCAN_INIT, MaskStatus.SCANNING, MaskStatus.SCAN_FAIL, MaskStatus.SCAN_SUCCESS -> {
                maskPaint.color = borderColor
                drawFrame(canvas, height, width, maskPaint)
                drawCornerBrackets(canvas, height, width, maskPaint)
            }

            else -> {
                // A copy is used so the grey never changes maskPaint's colour for later redraws.
                val paint = Paint(maskPaint)
                paint.color = Color.parseColor("#CFD2E3")
                drawFrame(canvas, height, width, paint)
                drawCornerBrackets(canvas, height, width, paint)
                // Insets the card by half the stroke plus fillInset so the card's border stroke
                // lies fully inside the view.
                val half = borderStrokeWidth / 2f
                val rect = RectF(
                    half + fillInset,
                    half + fillInset,
                    width - borderPaint.strokeWidth / 2f - fillInset,
                    height - borderPaint.strokeWidth / 2f - fillInset
                )
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
            }
        }
    }

    /**
     * The view draws through a hardware layer from construction onward.
     */
    private fun enableHardwareLayer() {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Each assignment goes through its setter, so dirty flags and invalidate run during
     * construction too. Dimension defaults are raw pixel values, not dp.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.withStyledAttributes(
            set = attrs, attrs = R.styleable.CameraViewIqaMask, defStyleAttr = 0, defStyleRes = 0
        ) {
            cornerRadius = getDimension(R.styleable.CameraViewIqaMask_iqa_cornerRadius, 10f)
            borderPaddingVertical =
                getDimension(R.styleable.CameraViewIqaMask_iqa_borderPaddingVertical, 14.5f)
            borderPaddingHorizontal =
                getDimension(R.styleable.CameraViewIqaMask_iqa_borderPaddingHorizontal, 15.5f)
            dashWidth = getDimension(R.styleable.CameraViewIqaMask_iqa_dashWidth, 20f)
            dashGap = getDimension(R.styleable.CameraViewIqaMask_iqa_dashGap, 10f)
            dashPaddingHorizontal =
                getDimension(R.styleable.CameraViewIqaMask_iqa_dashPaddingHorizontal, 20f)
            dashPaddingVertical =
                getDimension(R.styleable.CameraViewIqaMask_iqa_dashPaddingVertical, 20f)
            strokeWidth = getDimension(R.styleable.CameraViewIqaMask_iqa_strokeWidth, 5f)
            shadowRadius = getDimension(R.styleable.CameraViewIqaMask_iqa_shadowRadius, 10f)
            shadowDx = getDimension(R.styleable.CameraViewIqaMask_iqa_shadowDx, 0f)
            shadowDy = getDimension(R.styleable.CameraViewIqaMask_iqa_shadowDy, 0f)
            // The current borderColor, Color.WHITE, is the fallback when the attribute is missing.
            borderColor = getColor(
                com.briretia.commonbiz.R.styleable.CameraViewIqaMask_iqa_cvm_maskColor,
                borderColor
            )
        }
    }

    /**
     * Called from onSizeChanged, and on a new attach after recycleBitmaps, because scaleBitmap
     * needs the view's width and height.
     */
    private fun loadBitmaps() {
        // 加载资源文件
        noPermissionBitmap =
            BitmapFactory.decodeResource(resources, mipmap.ic_no_camera_permission)
        doneBitmap = BitmapFactory.decodeResource(resources, mipmap.ic_photo_done)
        scannerBitmapOriginal = BitmapFactory.decodeResource(resources, mipmap.ic_scanner)
        // The view must have a size, since scaleBitmap fits the image to the view. The original is
        // recycled right after scaling, so only the scaled copy stays in use.
        scannerBitmap = scannerBitmapOriginal?.let { scaleBitmap(it) }
        scannerBitmapOriginal?.recycle()
    }

    /**
     * After this, icons and the scanner stay null until onSizeChanged or the next attach to a
     * window reloads them.
     */
    private fun recycleBitmaps() {
        // maskBitmap is included, so onDraw has to allocate and redraw a new mask on the next draw
        // after reattaching.
        listOf(
            scannerBitmapOriginal,
            scannerBitmap,
            noPermissionBitmap,
            doneBitmap,
            maskBitmap
        ).forEach { it?.recycle() }
        scannerBitmapOriginal = null
        scannerBitmap = null
        noPermissionBitmap = null
        doneBitmap = null
        maskBitmap = null
        maskCanvas = null
    }

    /**
     * Fits the image to the padded area by width first, keeping its aspect ratio, and falls back
     * to fitting the height. Example: a 300×200 view with a padding of 14.5 gives a 271×171 area;
     * a 400×100 image (ratio 4) needs a height of 67.75, which fits, so it becomes 271×67.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val viewWidth = width.toFloat() - borderPaddingVertical * 2
        val viewHeight = height.toFloat() - borderPaddingVertical * 2
        // 保持原始宽高比
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val targetWidth = viewWidth
        val targetHeight = targetWidth / aspectRatio
        val scaledWidth: Int
        val scaledHeight: Int
        // If the width-fitted height is too tall, the height is fixed to the area instead and the
        // width follows from the ratio.
        if (targetHeight <= viewHeight) {
            scaledWidth = targetWidth.toInt()
            scaledHeight = targetHeight.toInt()
        } else {
            val targetHeight = viewHeight
            val targetWidth = targetHeight * aspectRatio
            scaledWidth = targetWidth.toInt()
            scaledHeight = targetHeight.toInt()
        }
        return bitmap.scale(scaledWidth, scaledHeight, true)
    }

    private fun initShadowPaint() {
        shadowPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = resources.displayMetrics.density * 2f
            // The dash pattern is taken from dashWidth and dashGap as they stand after
            // readAttributes.
            pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
            color = shadowColor
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
    }

    /**
     * 设置扫描Bitmap位置（由扫描动画通过属性名反射调用）
     */
    fun setScanningBitmapTop(top: Float) {
        // Each animation frame lands here and triggers onDraw; the cached mask makes such frames
        // cheap.
        scanningBitmapTop = top
        invalidate()
    }

    /**
     * 开始扫描动画
     */
    fun startScanAnimation() {
        // Calling this again while the animation runs does nothing. A cancelled animator is
        // restarted from its start value.
        if (scanAnimator?.isRunning == true) return
        if (scanAnimator == null) {
            scanAnimator = createScanAnimator()
        }
        scanAnimator?.start()
    }

    /**
     * 停止扫描动画
     */
    fun stopScanAnimation() {
        scanAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads only when the view already has a size; on a first attach the size is still zero
        // and onSizeChanged loads instead.
        if (scannerBitmap == null && width > 0 && height > 0) {
            loadBitmaps()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is stopped before the bitmaps are recycled, so no further frames draw
        // recycled bitmaps.
        stopScanAnimation()
        recycleBitmaps()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

// 缓存遮罩 Bitmap（仅在尺寸或样式变化时重绘）
        if (maskBitmap == null && this.width > 0 && this.height > 0) {
            // Covers the first draw and the first draw after recycleBitmaps, since onSizeChanged
            // does not run on reattach.
            maskBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
            maskDirty = true
        }
        // maskDirty stays true if there is no canvas yet, so the mask is drawn once one exists.
        if (maskDirty) {
            maskCanvas?.let {
                drawMask(it)
                maskDirty = false
            }
        }
        maskBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // The non-SCANNING branches cancel the animator on every draw, so a status change alone
        // stops a running scan. SCAN_SUCCESS shows green only when manualTake is false.
        when (maskStatus) {
            MaskStatus.SCANNING -> {
                drawShadowRect(canvas, height, width, ViewUtils.getColor(color.bright_red))
                // 绘制扫描的Bitmap
                drawScanningBitmap(canvas)
            }

            MaskStatus.SCAN_INIT -> {
                stopScanAnimation()
                drawShadowRect(canvas, height, width, ViewUtils.getColor(color.white))
            }

            MaskStatus.SCAN_FAIL -> {
                stopScanAnimation()
                drawShadowRect(canvas, height, width, ViewUtils.getColor(color.white))
            }

            MaskStatus.SCAN_SUCCESS -> {
                stopScanAnimation()
                drawShadowRect(
                    canvas,
                    height,
                    width,
                    if (manualTake) ViewUtils.getColor(color.white) else ViewUtils.getColor(color.green)
                )
            }

            MaskStatus.NO_PERMISSION -> {
                stopScanAnimation()
                drawStatusIcon(canvas, noPermissionBitmap, width, height)
            }

            MaskStatus.DONE -> {
                stopScanAnimation()
                drawStatusIcon(canvas, doneBitmap, width, height)
            }
        }

    }

    /**
     * Rebuilds everything tied to the size: the scaled images, the animator range, the scanner
     * clip rect, the shadow and clip paths and the mask cache.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 确保所有需要尺寸的初始化都在这里完成
        loadBitmaps() // 在onSizeChanged中加载bitmap以确保view已经有了尺寸
        // 初始化扫描动画
        val wasRunning = scanAnimator?.isRunning == true
        // The old animator is cancelled and replaced because its end value was computed from the
        // old height; a scan that was running resumes from the top.
        scanAnimator?.cancel()
        scanAnimator = createScanAnimator()
        if (wasRunning) scanAnimator?.start()
        clipRect.set(
            borderPaddingHorizontal,
            borderPaddingVertical,
            (this.width - borderPaddingHorizontal),
            (this.height - borderPaddingVertical)
        )
        // 尺寸变化：标记重绘并（重）建遮罩缓存
        maskDirty = true
        // Both paths are rebuilt from the new size on the next draw.
        shadowPathDirty = false
        clipPathDirty = false
        // The old mask is recycled and replaced at the new size; maskDirty set above makes onDraw
        // repaint it.
        maskBitmap?.recycle()
        if (this.width > 0 && this.height > 0) {
            maskBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
        }
    }
}
