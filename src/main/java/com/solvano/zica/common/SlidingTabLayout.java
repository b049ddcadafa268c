/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager's adapter and keeps it in step
 * with the pager. setViewPager makes one TextView per page, wires each tab's click to changePage
 * and a page-change listener to selectTab, then selects the pager's current item. selectTab
 * records mSelectedPosition, marks the matching child selected, scrolls it into view and
 * invalidates, and dispatchDraw then paints the indicator under that child. dispatchDraw reads the
 * colorizer on every draw, so it has to be set before the strip is drawn.
 */
package com.solvano.zica.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page, titled by the adapter's getPageTitle. A tap on a
 * tab shows its page, and the selected tab is underlined in the colorizer's colour as the pager
 * moves.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	/**
	 * Sole child of the scroll view, holding the tab TextViews in page order, so child i is the
	 * tab for page i.
	 */
	private final LinearLayout mTabStrip;
	private final Paint mIndicatorPaint = new Paint();
	private ViewPager mViewPager;
	private TabColorizer mTabColorizer;
	private int mSelectedPosition;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the strip to the view's width when the tabs together are
		// narrower than it.
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		mTabStrip = new LinearLayout(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		mTabColorizer = tabColorizer;
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// Drops tabs from an earlier call before rebuilding them from this adapter.
		mTabStrip.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// 12 dp in pixels, e.g. at density 2.0 this gives 24 px on every side of each tab.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Copied into a final local so each click listener keeps its own page index.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setTextColor(Color.WHITE);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changePage(position);
				}
			});
			mTabStrip.addView(tab);
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// Syncs the highlight to the page the pager already shows, since onPageSelected only fires
		// on later changes.
		selectTab(viewPager.getCurrentItem());
	}

	public void changePage(int position) {
		mViewPager.setCurrentItem(position);
	}

	private void selectTab(int position) {
		mSelectedPosition = position;
		for (int i = 0; i < mTabStrip.getChildCount(); i++) {
			mTabStrip.getChildAt(i).setSelected(i == position);
		}
		// Scrolls so the selected tab's left edge lines up with the view's left edge.
		smoothScrollTo(mTabStrip.getChildAt(position).getLeft(), 0);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so the indicator lies on top of the tabs.
		super.dispatchDraw(canvas);
		View tab = mTabStrip.getChildAt(mSelectedPosition);
		// A 3 dp bar: at density 2.0 it covers the bottom 6 px, from getHeight() - 6 to
		// getHeight(), between the tab's left and right edges.
		int thickness = (int) (3 * getResources().getDisplayMetrics().density);
		mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(mSelectedPosition));
		canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(),
				mIndicatorPaint);
	}
}
