/*
 * Replacement for TapTargetView's TapTargetSequence (served only as AndroidX builds): shows its
 * targets one after another, moving on after a tap on the target, or after a cancel when
 * continueOnCancel is set, and reports each step and the end.
 */
package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {

    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();
    private boolean continueOnCancel;
    private Listener listener;

    public interface Listener {

        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget);

        void onSequenceCanceled(TapTarget lastTarget);
    }

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence continueOnCancel(boolean status) {
        continueOnCancel = status;
        return this;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike TapTargetView's TapTargetSequence, which returns at once when no targets are queued
     * or a sequence is already running, this stub has no such check: an empty queue calls
     * onSequenceFinish straight away, and a second call shows another target.
     */
    public void start() {
        showNext();
    }

    private void showNext() {
        final TapTarget target = targets.poll();
        if (target == null) {
            if (listener != null) {
                listener.onSequenceFinish();
            }
            return;
        }
        TapTargetView.showFor(activity, target, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                step(target);
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                super.onTargetCancel(view);
                if (continueOnCancel) {
                    step(target);
                } else if (listener != null) {
                    listener.onSequenceCanceled(target);
                }
            }
        });
    }

    private void step(TapTarget target) {
        if (listener != null) {
            listener.onSequenceStep(target);
        }
        showNext();
    }
}
