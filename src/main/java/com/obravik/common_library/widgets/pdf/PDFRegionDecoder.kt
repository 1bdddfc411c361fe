/*
 * Serves tiles of one tall virtual image in which the PDF pages are stacked vertically at `scale`
 * times their point size. init opens the file with PdfRenderer, gives every page the slot size of
 * page 0 and returns the width by the height times the page count. decodeRegion maps a requested
 * rectangle to the pages it crosses and renders them into one bitmap. recycle closes everything
 * and zeroes the size, so init must run before the other methods.
 */
package com.obravik.common_library.widgets.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.obravik.common_library.widgets.pdf.decoder.ImageRegionDecoder
import java.io.File
import kotlin.math.ceil
import kotlin.math.floor

class PDFRegionDecoder(
    private val view: PDFView,
    private val file: File,
    private val scale: Float,
    /*背景颜色*/
    private val backgroundColorPdf: Int = Color.WHITE
) : ImageRegionDecoder {
    private var pageHeight = 0
    private var pageWidth = 0
    private lateinit var descriptor: ParcelFileDescriptor
    private lateinit var renderer: PdfRenderer
    /**
     * For pageHeight 1000 and a rect from 1500 to 2600, the range runs from floor(1.5)=1 to
     * ceil(2.6)-1=2, so pages 1 and 2 are drawn.
     */
    override fun decodeRegion(rect: Rect, sampleSize: Int): Bitmap {
        // 该区域覆盖的页码范围
        val pageNo = floor(rect.top.toDouble() / pageHeight).toInt()..ceil(rect.bottom.toDouble() / pageHeight).toInt() - 1
        // The bitmap is the region divided by sampleSize with integer division, so a 1024 by 1024
        // rect at sampleSize 4 gives 256 by 256.
        val bitmap = Bitmap.createBitmap(
            rect.width() / sampleSize,
            rect.height() / sampleSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap).apply {
            drawColor(backgroundColorPdf)
            drawBitmap(bitmap, 0f, 0f, null)
        }
        pageNo.forEachIndexed { index, i ->
            synchronized(renderer) {
                val page = renderer.openPage(i)
                val matrix = Matrix().apply {
                    setScale(scale / sampleSize, scale / sampleSize)
                    // With sampleSize 1, rect.top 1500 and first page 1, page 1 is shifted up 500
                    // pixels and page 2 starts 500 pixels down.
                    postTranslate(
                        (-rect.left / sampleSize).toFloat(),
                        index * pageHeight / sampleSize.toFloat() - (rect.top - pageHeight * pageNo.first) / sampleSize
                    )
                }
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()

            }
        }
        return bitmap
    }

    @Throws(Exception::class)
    override fun init(context: Context, uri: Uri): Point {
        // The uri argument is not read; the file passed to the constructor is opened read-only.
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(descriptor)
        val page = renderer.openPage(0)
        pageWidth = (page.width * scale).toInt()
        pageHeight = (page.height * scale).toInt()

        if (renderer.pageCount > 15) {
//          页数过多时关闭基础层平铺
            this.view.setHasBaseLayerTiles(false)
        } else if (renderer.pageCount == 1) {
            view.setMinimumScaleType(1)
        }
        page.close()
        return Point(pageWidth, pageHeight * renderer.pageCount)
    }

    override fun isReady(): Boolean {
        // True only between a successful init and the next recycle.
        return pageWidth > 0 && pageHeight > 0
    }

    override fun recycle() {
        renderer.close()
        descriptor.close()
        pageHeight = 0
        pageWidth = 0
    }
}
