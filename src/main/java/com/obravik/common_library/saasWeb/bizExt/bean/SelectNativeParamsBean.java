/*
 * Plain holder for three text settings: the current module type, an OCR type and watermark
 * content; it has only getters and setters and does no checking.
 */
package com.obravik.common_library.saasWeb.bizExt.bean;

public class SelectNativeParamsBean {
    //当前动作模块
    private String moduleType;
    //ocr类型
    private String ocrType;
    private String waterMarkContent;

    public String getModuleType() {
        return moduleType;
    }

    public String getOcrType() {
        return ocrType;
    }

    public String getWaterMarkContent() {
        return waterMarkContent;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public void setWaterMarkContent(String waterMarkContent) {
        this.waterMarkContent = waterMarkContent;
    }
}
