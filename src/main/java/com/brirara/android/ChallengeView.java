package com.brirara.android;

/**
 * A screen that hosts the challenge steps.
 */
public interface ChallengeView {
    /**
     * Sets the challenge layout as the screen's content.
     */
    void showChallengeLayout();
}
