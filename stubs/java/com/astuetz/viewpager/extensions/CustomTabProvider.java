// Stand-in for the tab strip's custom-tab provider: an adapter that supplies its own tab views.
package com.astuetz.viewpager.extensions;

import android.view.View;

public interface CustomTabProvider {
	View getPageCustomTab(int position);
}
