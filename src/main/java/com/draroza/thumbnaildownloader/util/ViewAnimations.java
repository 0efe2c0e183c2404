/*
 * Small view animations: a background colour fade, and a horizontal reveal and collapse that scale
 * content about the action button's centre. show and hide mirror each other. hide ends by making
 * the view GONE after the same duration that the scale takes.
 */
package com.draroza.thumbnaildownloader.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public final class ViewAnimations {

    public static void animateBackgroundColor(View view, int fromColor, int toColor, int duration) {
        // ArgbEvaluator blends each channel, so a fade from red to blue passes through purple.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> view.setBackgroundColor((int) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Makes the content visible, growing it out from the action button.
     */
    public static void show(View content, View actionButton, int duration, Context context) {
        // Example: a button at x 300 with width 48 puts the pivot at 324.
        content.setPivotX(actionButton.getX() + actionButton.getWidth() / 2f);
        content.setScaleX(0f);
        content.setVisibility(View.VISIBLE);
        // setStartDelay(0) clears any delay left on this view's animator, which animate() hands
        // out again for each call.
        content.animate().scaleX(1f).setStartDelay(0).setDuration(duration).start();
    }

    /**
     * Shrinks the content towards the action button, and leaves it gone.
     */
    public static void hide(View content, View actionButton, int duration, Context context) {
        content.setPivotX(actionButton.getX() + actionButton.getWidth() / 2f);
        content.animate().scaleX(0f).setDuration(duration).start();
        // GONE is set only after the scale ends, so the content stays drawn while it shrinks.
        content.postDelayed(() -> content.setVisibility(View.GONE), duration);
    }
}
