/*
 * Supplies one ViewPager page by inflating the home_activity layout with no parent; the fragment
 * manager then attaches the returned view to the container.
 */
package com.solvano.zica;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvano.tiago.R;

public class HomePageFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.home_activity, null);
	}
}
