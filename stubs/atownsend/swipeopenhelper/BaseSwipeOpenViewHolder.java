/*
 * Replacement for SwipeOpenItemTouchHelper's view holder (not served): a row whose swipe view
 * slides over hidden views at its start and end.
 */
package atownsend.swipeopenhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder {

    public BaseSwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getSwipeView();

    public abstract float getEndHiddenViewSize();

    public abstract float getStartHiddenViewSize();

    /** Called when the start side has been opened. */
    public void notifyStartOpen() {
    }

    /** Called when the end side has been opened. */
    public void notifyEndOpen() {
    }
}
