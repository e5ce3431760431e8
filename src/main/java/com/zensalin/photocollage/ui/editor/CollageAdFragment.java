/*
 * Home page with two tabs over a ViewFlipper and a native ad that is requested again each time a
 * page is shown. One tab's button opens the template picker and the other opens the photo editor.
 * Tab clicks, the first show and onResume post runnables carrying a page index, so the work runs
 * after the current event or layout pass. showPage flips to the page and then starts an ad request
 * whose result goes to NativeAdLoadedListener or AdLoadFailedListener.
 */
package com.zensalin.photocollage.ui.editor;

import android.app.*;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.formats.*;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.ui.*;
import norvania.photoeditor.ui.activity.HomeActivity;

public class CollageAdFragment extends Fragment {
	ProgressDialog loadingView;
	UnifiedNativeAd nativeAd;
	private ViewFlipper viewFlipper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collage_ad, container, false);
		viewFlipper = view.findViewById(R.id.viewFlipper);
		view.findViewById(R.id.collageTab).setOnClickListener(new TabClickListener(this, 0));
		view.findViewById(R.id.photoEditorTab).setOnClickListener(new TabClickListener(this, 1));
		view.findViewById(R.id.adTab).setOnClickListener(new ActionClickListener(this));
		view.findViewById(R.id.collageButton).setOnClickListener(new StartActivityClickListener(getActivity(), TemplateActivity.class));
		view.findViewById(R.id.photoEditorButton).setOnClickListener(new StartActivityClickListener(getActivity(), HomeActivity.class));
		loadingView = new ProgressDialog(getActivity());
		// Posted so it runs after onCreateView returns and the view is attached.
		view.post(new ShowPageRunnable(this, 0));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the page currently displayed, so returning to the fragment stays on the same tab.
		viewFlipper.post(new RefreshPageRunnable(this, viewFlipper.getDisplayedChild()));
	}

	void showPage(int position) {
		viewFlipper.setDisplayedChild(position);
		// A fresh loader and request are built on every call, so each page switch asks for a new
		// ad.
		AdLoader adLoader = new AdLoader.Builder(getActivity(), "ca-app-pub-3940256099942544/2247696110")
				.forUnifiedNativeAd(new NativeAdLoadedListener(this))
				.withAdListener(new AdLoadFailedListener(this))
				.build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		((TextView) adView.findViewById(R.id.adHeadline)).setText(nativeAd.getHeadline());
	}
}

/**
 * Holds a tab index and, on click, posts a SelectPageRunnable for it instead of acting at once.
 */
class TabClickListener implements View.OnClickListener {
	final CollageAdFragment fragment;
	final int position;

	TabClickListener(final CollageAdFragment fragment, final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		v.post(new SelectPageRunnable(fragment, position));
	}
}
