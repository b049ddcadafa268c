/*
 * Shows one of five bundled HTML pages in a WebView with JavaScript on, chosen by a title.
 * newInstance puts title and details into the arguments, and onCreateView creates the WebView.
 * onActivityCreated then passes the arguments to SetData, so the WebView already exists before any
 * page is loaded.
 */
package com.solvano.zica;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solvano.tiago.R;

public class MediaPageFragment extends Fragment {
	private WebView mWebView;

	public static MediaPageFragment newInstance(String title, String details) {
		MediaPageFragment mediaPageFrag = new MediaPageFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("details", details);
		mediaPageFrag.setArguments(args);
		return mediaPageFrag;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contents = inflater.inflate(R.layout.custom_feature_cell,
				container, false);
		mWebView = (WebView) contents.findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		return contents;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are null only when the fragment was built without newInstance; the WebView
		// then stays empty.
		if (getArguments() != null) {
			SetData(getArguments().getString("title"),
					getArguments().getString("details"));
		}

	}

	public void SetData(String title, String textdeails) {
		// Titles are matched ignoring case. A title matching none of the five loads nothing, and a
		// null title throws NullPointerException. Each load also scrolls back to the top-left.
		if (title.equalsIgnoreCase("Fantastico Design")) {
			mWebView.loadUrl("file:///android_asset/design.html");
			mWebView.scrollTo(0, 0);

		} else if (title.equalsIgnoreCase("Fantastico Drive")) {
			mWebView.loadUrl("file:///android_asset/drive.html");
			mWebView.scrollTo(0, 0);

		} else if (title.equalsIgnoreCase("Fantastico Connect")) {
			mWebView.loadUrl("file:///android_asset/connect.html");
			mWebView.scrollTo(0, 0);

		} else if (title.equalsIgnoreCase("Fantastico Comfort")) {
			mWebView.loadUrl("file:///android_asset/comfort.html");
			mWebView.scrollTo(0, 0);

		} else if (title.equalsIgnoreCase("Fantastico Safety")) {
			mWebView.loadUrl("file:///android_asset/safety.html");
			mWebView.scrollTo(0, 0);

		}
	}
}
