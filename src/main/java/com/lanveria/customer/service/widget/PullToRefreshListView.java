package com.lanveria.customer.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that asks for more (older) rows when it is pulled down past its top: onRefresh runs once
 * per pull, and the next pull is taken after onRefreshComplete.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far, in dp, the list must be pulled down from its top. */
    private static final int PULL_DISTANCE = 60;

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = isAtTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && isAtTop()) {
                    downY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : event.getY() - downY;
                downY = -1;
                if (!refreshing && onRefreshListener != null
                        && pulled > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    onRefreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(event);
    }
}
