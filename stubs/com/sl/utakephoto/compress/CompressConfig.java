// Stands in for uTakePhoto (com.sl.utakephoto), which no registry here serves: how a taken photo is
// compressed (keeping transparency means PNG, else JPEG at the given quality).
package com.sl.utakephoto.compress;

public class CompressConfig {
    private final boolean focusAlpha;
    private final int quality;

    private CompressConfig(Builder b) {
        focusAlpha = b.focusAlpha;
        quality = b.quality;
    }

    public boolean isFocusAlpha() {
        return focusAlpha;
    }

    public int getQuality() {
        return quality;
    }

    public static class Builder {
        private boolean focusAlpha;
        private int quality = 80;

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
