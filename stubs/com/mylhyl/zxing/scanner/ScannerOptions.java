// Stand-in for the zxing ScannerView library's ScannerOptions: the stand-in view has no camera or laser, so the
// options are accepted and ignored.
package com.mylhyl.zxing.scanner;

import com.google.zxing.BarcodeFormat;

public class ScannerOptions {

    public enum LaserStyle {
        RES_LINE
    }

    public static class Builder {

        public Builder setScanMode(BarcodeFormat... formats) {
            return this;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions();
        }
    }
}
