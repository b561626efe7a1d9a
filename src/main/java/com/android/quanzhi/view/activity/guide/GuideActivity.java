/*
 * Shows a swipeable pager of guide pages with a dot indicator and skip/try buttons. Page changes
 * move the dot and swap which button is visible. Either button turns the guide off in GuideStore,
 * opens MainActivity and finishes this screen. The back key is ignored while the guide is shown.
 */
package com.android.quanzhi.view.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.guide.GuideStore;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.home.MainActivity;
import com.android.quanzhi.view.widgets.guide.DotIndicator;
import com.android.quanzhi.view.widgets.guide.GuidePagerAdapter;
import com.android.quanzhi.view.widgets.guide.GuidePageFactory;

import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private List<View> pageViews;
	private DotIndicator dotIndicator;
	private int pageCount;
	private ImageButton skipButton;
	private ImageButton tryButton;
	/**
	 * Built at field initialisation and handed to the page factory, so the pages get a handler
	 * tied to this activity.
	 */
	private Handler handler = new GuideHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		initButtons();
		// Order matters: listeners need the buttons found by initButtons, and initAdapter needs
		// pageViews and viewPager set by initPager.
		initListeners();
		initPager();
		initAdapter();
	}




	private void initPager(){
		pageViews = GuidePageFactory.getPageViews(this, handler);
		// The dot count is taken from the page list, so there is one dot per page.
		pageCount = pageViews.size();
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_dotView);
		dotIndicator = new DotIndicator(getApplicationContext(), pageCount, layout);
		viewPager =  (ViewPager)findViewById(R.id.vp_guide);
		viewPager.setOnPageChangeListener(this);
	}
	
	private void initAdapter(){
		viewPager.setAdapter(new GuidePagerAdapter(pageViews));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.skip_btn:
		case R.id.try_btn:
			GuideStore.setGuideEnable(false);
			Intent intent = new Intent(GuideActivity.this,MainActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		
	}



	@Override
	public void onPageSelected(int position) {
		dotIndicator.setCurrentDot(position);
		// With three pages, position 2 hides skip and shows try, and positions 0 and 1 do the
		// reverse.
		if(position==pageViews.size()-1){
			skipButton.setVisibility(View.INVISIBLE);
			tryButton.setVisibility(View.VISIBLE);
		}else{
			skipButton.setVisibility(View.VISIBLE);
			tryButton.setVisibility(View.INVISIBLE);
		}
	}




	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}




	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	protected void initButtons(){
		skipButton = (ImageButton) findViewById(R.id.skip_btn);
		tryButton = (ImageButton) findViewById(R.id.try_btn);
	}
	
	protected void initListeners(){
		skipButton.setOnClickListener(this);
		tryButton.setOnClickListener(this);
	}
}
