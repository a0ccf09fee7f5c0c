/*
 * Replacement for SwipeOpenItemTouchHelper (not served): a horizontal drag on a row slides its
 * swipe view to reveal the hidden view at its start or end, by the holder's hidden sizes; on release
 * the row stays open when dragged past half that size, else it closes. Rows can also be opened and
 * closed from code.
 */
package atownsend.swipeopenhelper;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeOpenItemTouchHelper implements RecyclerView.OnItemTouchListener {

    private final SimpleCallback callback;
    private RecyclerView recyclerView;
    private BaseSwipeOpenViewHolder dragged;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;

    public static class SimpleCallback {

        final int swipeDirs;

        public SimpleCallback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }
    }

    public SwipeOpenItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A recycled row comes back closed.
                RecyclerView.ViewHolder holder = SwipeOpenItemTouchHelper.this.recyclerView.getChildViewHolder(view);
                if (holder instanceof BaseSwipeOpenViewHolder) {
                    ((BaseSwipeOpenViewHolder) holder).getSwipeView().setTranslationX(0);
                }
            }
        });
    }

    public void openPositionStart(int position) {
        BaseSwipeOpenViewHolder holder = holderAt(position);
        if (holder != null) {
            closeAllOpenPositions();
            open(holder, startSign() * holder.getStartHiddenViewSize());
        }
    }

    public void openPositionEnd(int position) {
        BaseSwipeOpenViewHolder holder = holderAt(position);
        if (holder != null) {
            closeAllOpenPositions();
            open(holder, -startSign() * holder.getEndHiddenViewSize());
        }
    }

    public void closeAllOpenPositions() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseSwipeOpenViewHolder) {
                ((BaseSwipeOpenViewHolder) holder).getSwipeView().setTranslationX(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = rv.findChildViewUnder(event.getX(), event.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                dragged = holder instanceof BaseSwipeOpenViewHolder ? (BaseSwipeOpenViewHolder) holder : null;
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (dragged != null && Math.abs(dx) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    startTranslation = dragged.getSwipeView().getTranslationX();
                    if (startTranslation == 0) {
                        closeAllOpenPositions();
                    }
                    downX = event.getX();
                }
                return swiping;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        if (dragged == null) {
            return;
        }
        View swipeView = dragged.getSwipeView();
        float startOpen = allows(ItemTouchHelper.END) ? dragged.getStartHiddenViewSize() : 0;
        float endOpen = allows(ItemTouchHelper.START) ? dragged.getEndHiddenViewSize() : 0;
        // Translation, in the start-to-end direction, that opens the start (positive) or end side.
        float along = startSign() * (startTranslation + event.getX() - downX);
        along = Math.max(-endOpen, Math.min(startOpen, along));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                swipeView.setTranslationX(startSign() * along);
                break;
            case MotionEvent.ACTION_UP:
                if (startOpen > 0 && along > startOpen / 2) {
                    open(dragged, startSign() * startOpen);
                } else if (endOpen > 0 && -along > endOpen / 2) {
                    open(dragged, -startSign() * endOpen);
                } else {
                    swipeView.setTranslationX(0);
                }
                dragged = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                swipeView.setTranslationX(startTranslation);
                dragged = null;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Swiping towards the end (ItemTouchHelper.END) opens the start side, towards the start the end side. */
    private boolean allows(int direction) {
        return (callback.swipeDirs & direction) != 0;
    }

    /**
     * Opening and closing set the translation at once in this stub, while
     * SwipeOpenItemTouchHelper, built on a modified ItemTouchHelper, animates the swipe view into
     * place.
     */
    private void open(BaseSwipeOpenViewHolder holder, float translation) {
        holder.getSwipeView().setTranslationX(translation);
        if (translation * startSign() > 0) {
            holder.notifyStartOpen();
        } else {
            holder.notifyEndOpen();
        }
    }

    private BaseSwipeOpenViewHolder holderAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof BaseSwipeOpenViewHolder ? (BaseSwipeOpenViewHolder) holder : null;
    }

    /** 1 where the start is on the left, -1 in a right-to-left layout. */
    private int startSign() {
        return ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL ? -1 : 1;
    }
}
