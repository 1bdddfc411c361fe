// Stand-in for the BGAQRCode scan library (cn.bingoogolapple.qrcode, JitPack only): this machine has
// no camera frames to scan, so live scanning only shows the scan box; a code in a picked picture
// is decoded for real with ZXing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The scan frame over the preview, with its hint text. */
public class ScanBoxView extends TextView {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        setText(this.tipText);
    }
}
