/*
 * Turns raw touches on a RecyclerView into per-row callbacks: a tap, a press going down, a release
 * or move, and a long press after a delay. It only watches events in onInterceptTouchEvent, and
 * the long-press runnable reads the child and RecyclerView saved by the latest intercepted event.
 */
package com.jalritor.cruxpartseekerFree.Views;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener
{

    GestureDetector mGestureDetector;
    private OnItemClickListener mListener;
    View mChildView;
    RecyclerView mView;
    /**
     * Long-press delay in milliseconds: a finger held still for 1000 ms fires
     * onItemLongClickListener, while one lifted at 400 ms does not, because the up event removes
     * the pending runnable first.
     */
    int pressDelay=1000;
    final Handler handler=new Handler();
    Runnable mLongPressed = new Runnable()
    {
        @Override
        public void run()
        {
            mListener.onItemLongClickListener(mChildView,mView.getChildAdapterPosition(mChildView));
        }
    };

    public RecyclerItemClickListener(Context context, OnItemClickListener listener)
    {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {



            // Returning true makes the detector report the lift of a single tap, which triggers
            // onItemClick below.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());

        mView=view;
        mChildView=childView;
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {

            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // A down event schedules the long press. Any move, however small, a lift or a cancelled
        // gesture cancels it.
        if(e.getAction()==MotionEvent.ACTION_DOWN)
        {
            mListener.onDown(childView,view.getChildAdapterPosition(childView));
            handler.postDelayed(mLongPressed,pressDelay);
        }
        else if(e.getAction()==MotionEvent.ACTION_MOVE||e.getAction()==MotionEvent.ACTION_UP||e.getAction()==MotionEvent.ACTION_CANCEL)
        {
            handler.removeCallbacks(mLongPressed);
            mListener.onUpOrMove();
        }
        // Never claiming the gesture lets scrolling and the rows' own handling go on, and means
        // onTouchEvent below is not called for this listener.
        return false;
    }

    @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent)
    {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b)
    {

    }

    public interface OnItemClickListener
    {
        public void onItemClick(View view, int position);
        public void onDown(View view, int position);
        public void onUpOrMove();
        public void onItemLongClickListener(View view, int position);
    }
}
