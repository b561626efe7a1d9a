/*
 * Shows help pages in a swipeable pager with a dot indicator and a back button. onCreate runs its
 * steps in order: views are looked up first, then listeners are bound to them, then the pages are
 * built and the indicator is sized from their count, and the adapter is set last. Selecting a page
 * moves the highlighted dot to match, and the back button closes the screen.
 */
package com.android.quanzhi.view.activity.setting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.quanzhi.R;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.guide.DotIndicator;
import com.android.quanzhi.view.widgets.guide.GuidePageFactory;
import com.android.quanzhi.view.widgets.guide.GuidePagerAdapter;

import java.util.List;

public class HelpActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private LinearLayout dotLayout;
	private DotIndicator dotIndicator;
	private ImageButton backButton;
	private List<View> pageViews;
	private int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help_activity);
		initViews();
		bindListeners();
		initPageData();
		initAdapter();
	}

	private void initPageData() {
		// pageCount is taken from the built list and tells the indicator how many dots to create
		// inside dotLayout.
		pageViews = GuidePageFactory.getPageViews(getApplicationContext(), null);
		pageCount = pageViews.size();

		dotIndicator = new DotIndicator(getApplicationContext(), pageCount, dotLayout);
	}

	private void initAdapter() {
		viewPager.setAdapter(new GuidePagerAdapter(pageViews));
	}

	protected void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		dotLayout = (LinearLayout) findViewById(R.id.layout_dotView);
		backButton = (ImageButton) findViewById(R.id.back_btn);
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is the selected page index, and it matches the dot index because both the pages and
		// the dots come from pageViews.
		dotIndicator.setCurrentDot(arg0);
	}

	@Override
	public void onPageScrollStateChanged(int index) {

	}

	protected void bindListeners() {
		viewPager.setOnPageChangeListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			HelpActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

}
