/*
 * Wraps SubsamplingScaleImageView as a PDF viewer. Chained setters store a file and a scale, and
 * show() installs a factory that builds a PDFRegionDecoder from them, then starts loading with the
 * file's path as the image source. show() throws if no file was set first. Detaching from the
 * window recycles the view.
 */
package com.obravik.common_library.widgets.pdf

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import java.io.IOException

class PDFView : SubsamplingScaleImageView {
    private var mfile: File? = null

    /*缩放比例*/
    private var mScale: Float = 8f

    /*是否平铺基础层: kept only, the served SubsamplingScaleImageView (3.10.0) always loads its base layer*/
    private var baseLayerTiles = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setMinimumTileDpi(120)
        setMinimumScaleType(4)
    }

    @Throws(IOException::class)
    fun fromAsset(assetFileName: String): PDFView {
        mfile = FileUtils.fileFromAsset(context, assetFileName)
        return this
    }

    fun setHasBaseLayerTiles(hasBaseLayerTiles: Boolean) {
        baseLayerTiles = hasBaseLayerTiles
    }

    fun fromFile(file: File): PDFView {
        mfile = file
        return this
    }

    fun fromFile(filePath: String): PDFView {
        mfile = File(filePath)
        return this
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    fun scale(scale: Float): PDFView {
        mScale = scale
        return this
    }

    fun show() {
        val source = ImageSource.uri(mfile!!.path)
        // The lambda reads mfile and mScale when the view invokes it, not when show() runs.
        this.setRegionDecoderFactory {
            PDFRegionDecoder(
                this,
                mfile!!,
                mScale
            )
        }
        this.setImage(source)
    }
}
