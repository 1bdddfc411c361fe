package com.obravik.common_library.widgets.pdf.decoder;

/**
 * 大图分块解码器（SubsamplingScaleImageView 按需解码可见区域）：PDFRegionDecoder 把 PDF 各页当作一张长图解码
 */
public interface ImageRegionDecoder extends com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder {
}
