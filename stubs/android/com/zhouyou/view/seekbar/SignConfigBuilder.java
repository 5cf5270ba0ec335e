package com.zhouyou.view.seekbar;

/** Stand-in for SignSeekBar's config builder (not served by any registry): collects settings and applies them to its bar with a(). */
public class SignConfigBuilder {

    float min = 0f;
    float max = 100f;
    float progress = 0f;
    int sectionCount = 10;
    int trackColor = 0xFFD7D7D7;
    int secondTrackColor = 0xFF24AD9D;
    int signTextSizeSp = 14;
    int trackSizeDp = 2;

    private final SignSeekBar bar;

    SignConfigBuilder(SignSeekBar bar) {
        this.bar = bar;
    }

    /** Lowest value. */
    public SignConfigBuilder c(float min) {
        this.min = min;
        return this;
    }

    /** Highest value. */
    public SignConfigBuilder b(float max) {
        this.max = max;
        return this;
    }

    /** Starting value. */
    public SignConfigBuilder d(float progress) {
        this.progress = progress;
        return this;
    }

    /** Number of sections between min and max; the thumb settles on section marks. */
    public SignConfigBuilder e(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    /** Colour of the track. */
    public SignConfigBuilder i(int color) {
        this.trackColor = color;
        return this;
    }

    /** Colour of the track up to the thumb. */
    public SignConfigBuilder f(int color) {
        this.secondTrackColor = color;
        return this;
    }

    /** Size of the value sign's text, in sp. */
    public SignConfigBuilder h(int sp) {
        this.signTextSizeSp = sp;
        return this;
    }

    /** Thickness of the track, in dp. */
    public SignConfigBuilder g(int dp) {
        this.trackSizeDp = dp;
        return this;
    }

    /** Applies the settings to the bar. */
    public void a() {
        bar.config(this);
    }
}
