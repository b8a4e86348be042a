/*
 * Stand-in for HTextView's com.hanks.htextview.HTextView: a TextView that animates to a new text,
 * revealing it a character at a time.
 */
package com.hanks.htextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {
    private static final long DURATION_MS = 600;

    private HTextViewType animateType = HTextViewType.LINE;
    private ValueAnimator animator;

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateType(HTextViewType type) {
        animateType = type;
    }

    /** Animates to text; when the animation ends getText() is text. */
    public void animateText(final CharSequence text) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, text.length());
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(text.subSequence(0, (Integer) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(text);
            }
        });
        animator.start();
    }
}
