package com.jalnetra.stelapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.viewpager.extensions.CustomTabProvider;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter for the daily bar
 */
public class DailyBarAdapter extends FragmentPagerAdapter implements CustomTabProvider
{
	/** Map with all fragments, so they can be updated */
	private SparseArray<AppFragment> map;
	
	/** Contains all information about daily users reviews */
	private List<com.a.a.Review> reviews;
	
	/** Number of tabs that fit the screen width, and the text colors */
	private final float initialFragmentsShown = 4f;
	private final int textColor = 0xff666666;
	private final int todayTextColor = 0xff01bfd7;
	
	/** An array of month ids, so this will be used for formatting data */
	private final int[] monthIds = {	R.string.Month_January,
										R.string.Month_February,
										R.string.Month_March,
										R.string.Month_April,
										R.string.Month_May,
										R.string.Month_June,
										R.string.Month_July,
										R.string.Month_August,
										R.string.Month_September,
										R.string.Month_October,
										R.string.Month_November,
										R.string.Month_December };

	public DailyBarAdapter(FragmentManager fm)
	{
		super(fm);
		map = new SparseArray<AppFragment>();
	}
	
	/**
	 * Generates a text, which will be displayed as a date item.
	 * @param Day Day of month
	 * @param Month Month (1-12)
	 * @return Generated date
	 */
	private String GenerateDateText(int Day, int Month)
	{
		// Month is 1-based, so it indexes monthIds at Month - 1; 3 gives R.string.Month_March. A
		// Month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
		if (IsToday(Day, Month)) return MainActivity.getActivity().getResources().getString(R.string.Today);
		else return Day + " " + MainActivity.getActivity().getResources().getString(monthIds[Month - 1]);
	}
	
	/**
	 * Returns the width of the screen.
	 * @param context Activity context
	 * @return Screen width
	 */
	@SuppressLint("NewApi")
	private int GetScreenWidth(Context context)
	{
		int screenWidth;
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Display.getSize exists only from HONEYCOMB_MR2 (API 13); older devices fall back to
		// getWidth, which is why the NewApi lint check is suppressed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
		}
		else
		{
			screenWidth = display.getWidth();
		}
		return screenWidth;
	}
	
	/**
	 * Is the specified date today?
	 * @param Day Day
	 * @param Month Month
	 * @return True if today, otherwise false
	 */
	private boolean IsToday(int Day, int Month)
	{
		Calendar calendar = Calendar.getInstance();
		int CurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so 1 is added to compare with the 1 to 12 month. Only day
		// and month are compared, so the same date in another year also counts as today.
		int CurrentMonth = calendar.get(Calendar.MONTH) + 1;
		
		return Day == CurrentDay && Month == CurrentMonth;
	}
	
	/**
	 * Sets reviews
	 * @param reviews Set with reviews
	 */
	public void SetReviews(List<com.a.a.Review> reviews)
	{
		this.reviews = reviews;
	}
	
	/**
	 * Updates the fragments that were already created.
	 */
	public void UpdateFragments()
	{ 
		// Every cached position below getCount() is refreshed, so a shorter review list is never
		// read past its end.
		for (int i = 0; i < getCount(); i++)
 		{ 
			if (map.get(i) != null)
			{ 
				String code = reviews.get(i).html;
				map.get(i).ShowHtmlCode(code);
			} 
		}
	}
	
	@Override
	public int getCount()
	{
		// SetReviews must have been called before the pager asks for pages, since every callback
		// reads reviews.
		return reviews.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		// Each new fragment is cached under its position so UpdateFragments can push new content
		// into it later; a repeated position replaces the earlier entry.
		AppFragment f = AppFragment.newInstance(position, reviews.get(position).html);
		map.put(position, f);
		return f;
	}
	
	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
		// all pages are rebuilt rather than kept.
		return POSITION_NONE;
	}

	@Override
	public View getPageCustomTab(int position)
	{
		com.a.a.Review item = reviews.get(position);
		int screenWidth = GetScreenWidth(MainActivity.getActivity());
		// A local copy, so switching to the today colour does not change the field for later tabs.
		int textColor = this.textColor;
		
		// for centering
		LinearLayout ll = new LinearLayout(MainActivity.getActivity());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
		ll.setGravity(Gravity.CENTER);
		
		// real content
		TextView dateView = new TextView(MainActivity.getActivity());
		dateView.setText(Html.fromHtml("<big>" + GenerateDateText(item.day, item.month) + "</big>")); //$NON-NLS-1$ //$NON-NLS-2$
		dateView.setFocusable(true);
		dateView.setGravity(Gravity.CENTER);
		if (IsToday(item.day, item.month)) textColor = todayTextColor;
		dateView.setTextColor(textColor);
	    ll.addView(dateView);
		
	    TextView nameView = new TextView(MainActivity.getActivity());
	    nameView.setText(item.name);
	    nameView.setSingleLine(true);
	    nameView.setEllipsize(TextUtils.TruncateAt.END);
	    // The second line is capped at a quarter of the screen width; 1080 px gives 270 px, and
	    // longer text ends in an ellipsis.
	    nameView.setMaxWidth((int)(screenWidth/initialFragmentsShown));
	    nameView.setFocusable(true);
	    nameView.setGravity(Gravity.CENTER);
	    nameView.setTextColor(textColor);
	    ll.addView(nameView);
	    
		return ll;
	}
	
	public List<com.a.a.Review> getReviews() {
		return reviews;
	}
}
