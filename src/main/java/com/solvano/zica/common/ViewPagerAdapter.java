package com.solvano.zica.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.flurry.android.FlurryAgent;
import com.solvano.tiago.R;
import com.solvano.zica.HomePageFragment;
import com.solvano.zica.MediaPageFragment;

/**
 * A state adapter can destroy off-screen pages and later rebuild them through getItem, so each
 * call makes a new fragment.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	public Activity mContext;
	CharSequence Titles[]; // This will Store the Titles of the Tabs which are
							// Going to be passed when ViewPagerAdapter is
							// created
	int NumbOfTabs; // Store the number of tabs, this will also be passed when
					// the ViewPagerAdapter is created

	// Build a Constructor and assign the passed Values to appropriate values in
	// the class
	public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[],
			int mNumbOfTabs, Activity context) {
		super(fm);
		mContext = context;
		this.Titles = mTitles;
		this.NumbOfTabs = mNumbOfTabs;

	}

	// This method return the fragment for the every position in the View Pager
	@Override
	public Fragment getItem(int position) {

		if (position == 0) // if the position is 0 we are returning the First
							// tab
		{
			HomePageFragment tab1 = new HomePageFragment();
			return tab1;
		} else if (position == 1) {
			// Logged each time the page is created, so the counts track creations rather than
			// distinct visits.
			FlurryAgent.logEvent("Android-Fantastico Design");
			return MediaPageFragment.newInstance("Fantastico Design",
					mContext.getString(R.string.featureDetails));
		} else if (position == 2) {
			FlurryAgent.logEvent("Android-Fantastico Drive");
			return MediaPageFragment.newInstance("Fantastico Drive",
					mContext.getString(R.string.DriveDetails));

		} else if (position == 3) {
			FlurryAgent.logEvent("Android-Fantastico Connect");
			return MediaPageFragment.newInstance("Fantastico Connect",
					mContext.getString(R.string.ConnectDetails));
		} else if (position == 4) {
			FlurryAgent.logEvent("Android-Fantastico Comfort");
			return MediaPageFragment.newInstance("Fantastico Comfort",
					mContext.getString(R.string.ComfortDetails));
		} else if (position == 5) {
			FlurryAgent.logEvent("Android-Fantastico Safety");
			return MediaPageFragment.newInstance("Fantastico Safety",
					mContext.getString(R.string.SafetyDetails));
		} else
			return MediaPageFragment.newInstance("Fantastico Safaty",
					mContext.getString(R.string.SafetyDetails));

	}

	// This method return the titles for the Tabs in the Tab Strip

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles must hold at least NumbOfTabs entries, because the index here is not checked.
		return Titles[position];
	}

	// This method return the Number of tabs for the tabs Strip
	@Override
	public int getCount() {
		// Taken as passed in, not from the length of Titles.
		return NumbOfTabs;
	}

}
