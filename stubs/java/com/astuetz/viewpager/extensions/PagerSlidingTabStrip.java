// Stand-in for the PagerSlidingTabStrip view: one tab per pager page, tap to select, selected tab underlined.
package com.astuetz.viewpager.extensions;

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

public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabs;
	private final Paint underline = new Paint();
	private ViewPager pager;
	private int selected;

	private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			select(position);
		}
	};

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		// The attrs are not read for styling here, unlike the astuetz library, which takes
		// indicator colour and height from them; this stub always draws a 4-pixel dark grey
		// underline.
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		underline.setColor(Color.DKGRAY);
		tabs = new LinearLayout(context);
		tabs.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		if (this.pager != null) {
			this.pager.removeOnPageChangeListener(listener);
		}
		this.pager = pager;
		pager.addOnPageChangeListener(listener);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A pager without an adapter just leaves no tabs here, whereas the astuetz setViewPager
		// throws IllegalStateException.
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab;
			if (adapter instanceof CustomTabProvider) {
				tab = ((CustomTabProvider) adapter).getPageCustomTab(i);
			} else {
				TextView text = new TextView(getContext());
				text.setText(adapter.getPageTitle(i));
				text.setGravity(Gravity.CENTER);
				tab = text;
			}
			final int position = i;
			tab.setFocusable(true);
			tab.setOnClickListener(v -> pager.setCurrentItem(position));
			tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		selected = position;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabs.getChildAt(selected);
		if (tab != null) {
			int h = getHeight();
			canvas.drawRect(tab.getLeft(), h - 4, tab.getRight(), h, underline);
		}
	}
}
