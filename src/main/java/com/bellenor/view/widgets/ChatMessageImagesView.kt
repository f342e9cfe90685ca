/*
 * Shows the images of one chat message as a grid of square, corner-rounded child views of up to
 * three columns, with exactly four images arranged as two by two. loadImages is the entry point:
 * it reuses or creates one ChildImageView per image, hides surplus children with GONE and picks
 * which outer grid corners each child rounds. onMeasure then sizes every visible child to the same
 * square width and onLayout places them row by row with dividerWidth gaps. Both derive the column
 * count from imagesCount, so loadImages must run first.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.bellenor.app.glide.CustomSizeBitmapImageViewTarget
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatImages
import com.bellenor.bellenor.R
import kotlin.math.min
import kotlin.random.Random

/**
 * Displays a layout of images in chat.
 */
class ChatMessageImagesView : ViewGroup {

  /**
   * Image cell that keeps the ChatImage it shows, so the parent's click listeners can report it,
   * and loads its bitmap through a sized target.
   */
  class ChildImageView(context: Context, private val cornerRadius: Int) :
    ShapeableImageView(context) {

    /**
     * Cache key for roundedModelMap; true means that corner is rounded with cornerRadius.
     */
    data class Corners(
      val topLeft: Boolean = false,
      val topRight: Boolean = false,
      val bottomLeft: Boolean = false,
      val bottomRight: Boolean = false
    ) {}

    var image: ChatImage? = null
    private val target: CustomSizeBitmapImageViewTarget by lazy {
      CustomSizeBitmapImageViewTarget(this)
    }

    /**
     * Caches one shape model per corner combination, so a recycled cell does not rebuild a model
     * each time the grid changes.
     */
    private val roundedModelMap = HashMap<Corners, ShapeAppearanceModel>()
    private var corners = Corners()
    /**
     * Stays false until the init block finishes, so requestLayout calls made during construction,
     * including those from the init block's own setters, go straight to super without reading
     * target.
     */
    private var initialized: Boolean = false

    init {
      scaleType = ImageView.ScaleType.CENTER_CROP
      strokeWidth = 1.0f
      setStrokeColorResource(R.color.translucent_foreground_4)

      // Seeds the all-false key with the default shape, so setCorners(false, false, false, false)
      // returns to the original square model.
      roundedModelMap[corners] = shapeAppearanceModel

      initialized = true
    }

    fun clearSize() {
      target.clearSize()
    }

    fun loadImage(
      imageLoader: ImageLoader,
      image: ChatImage?,
      size: Int
    ) {
      this.image = image

      // A null image, a null url or an empty url all clear any pending load and the current
      // drawable.
      val imageUrl = image?.url
      if (imageUrl.isNullOrEmpty()) {
        imageLoader.clear(target)
        setImageDrawable(null)
      } else {
        val url = if (
          imageUrl.isNotEmpty()
          && imageUrl.startsWith("http")
          && size > 0
        ) {
          "$imageUrl?w=$size&h=$size"
        } else {
          imageUrl
        }
        imageLoader.forBitmap()
          .load(url)
          .into(target)
      }
    }

    override fun requestLayout() {
      // Skips the layout pass when target already has a size matching the current width and
      // height, so a new bitmap in a cell of unchanged size does not relayout the grid.
      if (
        initialized
        && target.isSizeReady
        && width == target.width
        && height == target.height
      ) {
        return
      }
      super.requestLayout()
    }

    fun setCorners(
      topLeft: Boolean,
      topRight: Boolean,
      bottomLeft: Boolean,
      bottomRight: Boolean
    ) {
      // Nothing changes when all four flags equal the current ones.
      if (
        topLeft != corners.topLeft
        || topRight != corners.topRight
        || bottomLeft != corners.bottomLeft
        || bottomRight != corners.bottomRight
      ) {
        corners = Corners(
          topLeft = topLeft,
          topRight = topRight,
          bottomLeft = bottomLeft,
          bottomRight = bottomRight
        )

        var model = roundedModelMap[corners]
        // A missing model is built with only the requested corners rounded; the Builder's other
        // corners keep their defaults.
        if (model == null) {
          val r = cornerRadius.toFloat()
          val modelBuilder = ShapeAppearanceModel.Builder()
          if (corners.topLeft) {
            modelBuilder.setTopLeftCorner(CornerFamily.ROUNDED, r)
          }
          if (corners.topRight) {
            modelBuilder.setTopRightCorner(CornerFamily.ROUNDED, r)
          }
          if (corners.bottomLeft) {
            modelBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, r)
          }
          if (corners.bottomRight) {
            modelBuilder.setBottomRightCorner(CornerFamily.ROUNDED, r)
          }
          model = modelBuilder.build()

          roundedModelMap[corners] = model
        }
        shapeAppearanceModel = model
      }
    }

    fun setSize(width: Int, height: Int) {
      target.setSize(width, height)
    }
  }

  fun interface OnImageClickListener {
    fun onImageClick(index: Int, image: ChatImage)
  }

  fun interface OnImageLongClickListener {
    fun onImageLongClick(index: Int, image: ChatImage)
  }

  private val screenWidth: Int by lazy {
    resources.displayMetrics.widthPixels
  }
  private var cornerRadius = 0
  private var dividerWidth = 1
  private var imagesCount = 0

  /**
   * Reports the clicked cell's position among visible children, which matches the image index
   * because loadImages keeps the visible cells as a contiguous prefix; cells without an image
   * report nothing.
   */
  private val internalImageClickListener = OnClickListener { v ->
    if (v is ChildImageView) {
      v.image?.let {
        onImageClickListener?.onImageClick(indexOfVisibleChild(v), it)
      }
    }
  }

  private val internalImageLongClickListener = OnLongClickListener { v ->
    if (v is ChildImageView) {
      v.image?.let {
        onImageLongClickListener?.onImageLongClick(indexOfVisibleChild(v), it)
      }
    }
    // The long click is always consumed, even when no listener is set or the cell has no image.
    true
  }

  /**
   * Setting or clearing a listener updates every existing child; children created later get it in
   * fetchChildViewAt.
   */
  var onImageClickListener: OnImageClickListener? = null
    set(value) {
      field = value
      for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (value != null) {
          childView.setOnClickListener(internalImageClickListener)
        } else {
          childView.setOnClickListener(null)
        }
      }
    }

  var onImageLongClickListener: OnImageLongClickListener? = null
    set(value) {
      field = value
      for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (value != null) {
          childView.setOnLongClickListener(internalImageLongClickListener)
        } else {
          childView.setOnLongClickListener(null)
        }
      }
    }

  constructor(context: Context) : super(context) {
    init(context, null, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, 0, 0)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    init(context, attrs, defStyleAttr, 0)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    init(context, attrs, defStyleAttr, defStyleRes)
  }

  /**
   * Appends children until index exists, for example with 2 children and index 4 the do-while adds
   * three views, at indices 2, 3 and 4.
   */
  private fun fetchChildViewAt(index: Int): ChildImageView {
    val childCount = childCount
    if (childCount <= index) {
      var i = childCount
      do {
        val childView = ChildImageView(context, cornerRadius)
        if (onImageClickListener != null) {
          childView.setOnClickListener(internalImageClickListener)
        }
        if (onImageLongClickListener != null) {
          childView.setOnLongClickListener(internalImageLongClickListener)
        }
        addView(childView)
      } while (i++ < index)
    }
    return getChildAt(index) as ChildImageView
  }

  private inline fun forEachVisibleChild(action: (ChildImageView) -> Unit) {
    for (i in 0 until childCount) {
      val child = getChildAt(i) as ChildImageView
      if (child.visibility == VISIBLE) {
        action(child)
      }
    }
  }

  private fun getVisibleChildCount(): Int {
    var count = 0
    for (i in 0 until childCount) {
      val view = getChildAt(i) as ChildImageView
      if (view.visibility == VISIBLE) count++
    }
    return count
  }

  private fun indexOfVisibleChild(view: View): Int {
    // Counts visible children up to and including view, so the first visible child gives 0, and -1
    // comes back only when no child is visible.
    var visibleIndex = -1
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility != VISIBLE) continue
      visibleIndex++
      if (child === view) break
    }
    return visibleIndex
  }

  private fun init(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
    if (attrs != null) {
      val ta = context.obtainStyledAttributes(
        attrs,
        R.styleable.ChatMessageImagesView, defStyle, defStyleRes
      )
      // Defaults are a 1 px divider and a corner radius of 0 when the attributes are missing or no
      // attrs are given.
      dividerWidth = ta.getDimensionPixelSize(
        R.styleable.ChatMessageImagesView_dividerWidth,
        1
      )
      cornerRadius = ta.getDimensionPixelSize(R.styleable.ChatMessageImagesView_cornerRadius, 0)
      ta.recycle()
    }
    if (isInEditMode) {
      // The layout preview gets between 2 and 12 placeholder cells, because the upper bound of
      // nextInt is exclusive.
      val count = Random(System.currentTimeMillis()).nextInt(2, 13)
      for (i in 0 until count) {
        val iv = ChildImageView(context, cornerRadius)
        iv.setImageResource(R.drawable.group_default_image)
        addView(iv)
      }
    }
  }

  fun loadImages(imageLoader: ImageLoader, images: ChatImages) {
    imagesCount = images.size
    val childCount = childCount
    // Looping to the larger of image and child counts lets the same pass hide children left over
    // from a longer previous message.
    val maxCount = maxOf(imagesCount, childCount)
    val lastCount = getVisibleChildCount()
    val lastColCount = calcColumnCount(lastCount)
    val colCount = calcColumnCount(imagesCount)
    val rowCount = calcRowCount(imagesCount, colCount)
    // Request size sent with the url, for example a 1080 px screen with 3 columns asks for 270 px;
    // 0 images gives the whole screen width, but no image is loaded then.
    val imageWidth = screenWidth / (colCount + 1)
    // Compares the column count of the previous visible cells with the new one; when it changes,
    // every shown cell drops its old target size so the next measure sets a new one.
    val columnChanged = lastColCount != colCount
    var topLeft = false
    var topRight = false
    var bottomLeft = false
    var bottomRight = false
    var image: ChatImage?
    var childView: ChildImageView
    // Load images and round the outer corners of the grid
    for (i in 0 until maxCount) {
      if (i < imagesCount) {
        image = images.get(i)
        childView = fetchChildViewAt(i)
        childView.visibility = VISIBLE
        if (columnChanged) {
          childView.clearSize()
        }
        val col = i % colCount
        val row = i / colCount
        val maxCol = colCount - 1
        val maxRow = rowCount - 1

        if (i == 0) {
          topLeft = true
        }
        if (row == 0 && col == maxCol) {
          topRight = true
        }
        if (row == maxRow && col == 0) {
          bottomLeft = true
        }
        // Besides the last image, the last column of the last full row is also rounded: with 5
        // images in 3 columns, cell 2 gets top right and bottom right, cell 3 bottom left and cell
        // 4 bottom right.
        if (i == imagesCount - 1 || (col == maxCol && row == (imagesCount / colCount) - 1)) {
          bottomRight = true
        }

        childView.setCorners(topLeft, topRight, bottomLeft, bottomRight)

        topLeft = false
        topRight = false
        bottomLeft = false
        bottomRight = false
      } else {
        childView = getChildAt(i) as ChildImageView
        childView.visibility = GONE
        image = null

        // Hidden cells lose their size and, through loadImage with null, their bitmap.
        childView.clearSize()
      }

      childView.loadImage(imageLoader, image, imageWidth)
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // Uses imagesCount, not the visible child count, so the wrap after every columnCount cells
    // matches the grid set up in loadImages.
    val columnCount = calcColumnCount(imagesCount)

    if (columnCount > 0) {
      val paddingLeft = paddingLeft
      val dividerWidth = dividerWidth
      var childLeft = paddingLeft
      var childTop = paddingTop
      var displayIndex = 0
      for (i in 0 until childCount) {
        val childView = getChildAt(i) as ChildImageView
        if (childView.visibility != VISIBLE) {
          continue
        }
        val childWidth = childView.measuredWidth
        val childHeight = childView.measuredHeight
        val childRight = childLeft + childWidth
        val childBottom = childTop + childHeight
        // Uses the square sizes set in onMeasure, so every cell in a row has the same width and
        // height.
        childView.layout(childLeft, childTop, childRight, childBottom)

        displayIndex++
        val nextColumn = displayIndex % columnCount
        if (nextColumn == 0) {
          childTop += (childHeight + dividerWidth)
          childLeft = paddingLeft
        } else {
          childLeft += (childWidth + dividerWidth)
        }
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val mode = MeasureSpec.getMode(widthMeasureSpec)
    val size = MeasureSpec.getSize(widthMeasureSpec)

    // Without a width limit the grid falls back to the screen width.
    val width: Int = if (mode == MeasureSpec.AT_MOST ||
      mode == MeasureSpec.EXACTLY
    ) {
      size
    } else {
      screenWidth
    }
    val dividerWidth = dividerWidth
    val paddingLeft = paddingLeft
    val paddingRight = paddingRight
    var paddingTop = paddingTop
    val paddingBottom = paddingBottom
    var height = paddingTop + paddingBottom

    val colCount = calcColumnCount(imagesCount)
    if (colCount > 0) {
      // Cut space and divider width and original width
      val imageWidth = (width - paddingLeft - paddingRight - dividerWidth * (colCount - 1)) /
        colCount
      // available space height = imageHeight * rowCount + dividerWidth * (rowCount - 1)
      val rowCount = calcRowCount(imagesCount, colCount)
      val availableHeight = imageWidth * rowCount
      val dividersHeight = dividerWidth * (rowCount - 1)
      // With 5 images that is 2 rows, so 716 + 2 = 718 px plus vertical padding.
      height += (availableHeight + dividersHeight)

      var i = 0

      val imageSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY)
      var child: ChildImageView
      while (i < childCount) {
        child = getChildAt(i) as ChildImageView
        if (child.visibility != VISIBLE) {
          i++
          continue
        }
        child.measure(imageSpec, imageSpec)
        // Records the same square size in target that the child was just measured with.
        child.setSize(imageWidth, imageWidth)
        i++
      }
    }
    // This replaces the dimensions set by super.onMeasure.
    setMeasuredDimension(width, height)
  }

  companion object {
    /**
     * Calculate column count for image display
     */
    private fun calcColumnCount(imageCount: Int): Int {
      // Four images form a 2 by 2 square; otherwise the count is capped at 3, so 0 gives 0 and 2
      // gives 2.
      return if (imageCount == 4) {
        2
      } else {
        min(3, imageCount)
      }
    }

    private fun calcRowCount(imageCount: Int, columnCount: Int): Int {
      // A column count of 0, as for an empty message, gives 0 rows instead of dividing by zero.
      if (columnCount < 1) {
        return 0
      }
      val rowCount = imageCount / columnCount
      // Rounds up: 7 images in 3 columns give 7 / 3 = 2, and 7 > 6 adds a third row.
      return if (imageCount <= columnCount * rowCount) {
        rowCount
      } else {
        rowCount + 1
      }
    }
  }
}
