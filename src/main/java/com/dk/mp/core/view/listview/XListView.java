/*
 * Extends ListView with a tap-to-load-more footer and swipe gestures. A downward drag at the top
 * calls onRefresh, and an upward drag at the end loads more. The footer starts hidden, showFooter
 * shows it with its idle text, and stopRefresh and stopLoadMore only reset that text. The listener
 * must be set before any gesture or footer tap.
 */
package com.dk.mp.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	private IXListViewListener mListener;
	private boolean mEnablePullRefresh;
	private boolean mEnablePullLoad;
	private TextView mFooterView;
	private float mDownY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, 30, 0, 30);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView, null, false);
		hideFooter();
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void stopRefresh() {
		stopLoadMore();
	}

	public void stopLoadMore() {
		mFooterView.setText("查看更多");
	}

	public void showFooter() {
		stopLoadMore();
		mFooterView.setVisibility(View.VISIBLE);
	}

	public void hideFooter() {
		mFooterView.setVisibility(View.GONE);
	}

	private void startLoadMore() {
		// A hidden footer blocks loading, so hiding it is how callers stop paging.
		if (mEnablePullLoad && mFooterView.getVisibility() == View.VISIBLE) {
			mFooterView.setText("加载中...");
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Raw pixels: a drag from y 0 to y 300 gives 300, past the 100 threshold, and counts
			// as a pull down when the first row is showing.
			float deltaY = ev.getRawY() - mDownY;
			if (deltaY > 100 && getFirstVisiblePosition() == 0 && mEnablePullRefresh) {
				mFooterView.setText("刷新中...");
				mListener.onRefresh();
			} else if (deltaY < -100 && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
		}
		// The event still reaches ListView, so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {

		void onRefresh();

		void onLoadMore();

		void stopLoad();

		void getList();

	}

}
