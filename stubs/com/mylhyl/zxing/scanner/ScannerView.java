// Stand-in for the zxing ScannerView library's ScannerView (the camera): a plain View that keeps its listener and
// never scans; a scan result reaches the screen through its OnScannerCompletionListener.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {

    private OnScannerCompletionListener listener;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setScannerOptions(ScannerOptions options) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void restartPreviewAfterDelay(long delayMs) {
    }
}
