/*
 * Shows one page of jobs as markers on a Baidu map, with previous and next buttons to move between
 * pages. onCreate reads the page count and the job list from the intent, then sets up views,
 * listeners and the map before loading page 1 and starting location updates. loadJobs gets the
 * current page's locations from MapViewportHelper, hands them to JobOverlay and schedules a
 * refresh task on the shared handler. That same handler, a JobDetailHandler, opens job details
 * when a popup is clicked, and lifecycle callbacks are passed on to the MapView.
 */
package com.android.quanzhi.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.map.MapViewportHelper;
import com.android.quanzhi.module.lbs.LbsManager;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;
import java.util.Observer;

public class WorkPlaceActivity extends BaseActivity {
    private MapView mapView;
    LocationOverlay locationOverlay;
    JobOverlay jobOverlay;
    /**
     * Current page, counted from 1; onClick keeps it between 1 and pageCount.
     */
    private int page = 1;
    private int pageCount = 1;
    private ImageButton backButton;
    private ImageButton lastButton;
    private ImageButton nextButton;
    private TextView countText;
    private LbsManager lbsManager;
    Observer lbsObserver = new LbsObserver(this);
    MapController mapController;
    LocationData locationData;
    /**
     * Created along with the activity, so it already exists when initMap passes it to JobOverlay;
     * it runs the delayed page refresh and also receives popup clicks.
     */
    private Handler handler = new JobDetailHandler(this);
    /**
     * Full job list from the intent; JobDetailHandler indexes into it by position.
     */
    List<JobModelsDto> jobList;

    private void initAll() {
        
        // The label shows the current page over the page count, for example page 1 of 3.
        countText.setText("第" + page + "/" + pageCount + "页");
        // initMap must run before loadJobs, because it creates the jobOverlay that loadJobs fills.
        initMap();
        startLocation();
        loadJobs();
        
    }

    private void startLocation() {
        lbsManager = LbsManager.getInstance(getApplicationContext());
        lbsManager.addObserver(lbsObserver);
        lbsManager.start();
        lbsManager.requestLocation();
    }

    private void initMap() {

        mapController = mapView.getController();
        // Starting centre in integer microdegrees, the same scale JobOverlay uses for its markers.
        GeoPoint point = new GeoPoint(39915000, 116404000);
        mapController.setCenter(point);
        mapController.setZoom(14);
        // Tilt and rotation gestures are turned off for this map.
        mapController.setOverlookingGesturesEnabled(false);
        mapController.setRotationGesturesEnabled(false);
        locationData = new LocationData();
        locationOverlay = new LocationOverlay(mapView);
        jobOverlay = new JobOverlay(getResources().getDrawable(R.drawable.icon_marka), mapView, handler);
        
    }

    private void loadJobs() {

        // buildLocations receives the page number and the whole list, so it decides which jobs
        // belong to each page.
        jobOverlay.setLocations(MapViewportHelper.buildLocations(page, jobList));
        // PageRefreshTask runs 300 ms later on the handler, after setLocations has already
        // refreshed the map.
        handler.postDelayed(new PageRefreshTask(this), 300);

    }

    @Override
    protected void findViews() {

        mapView = (MapView)findViewById(R.id.bmapsView);
        backButton = (ImageButton)findViewById(R.id.back_btn);
        lastButton = (ImageButton)findViewById(R.id.last_btn);
        nextButton = (ImageButton)findViewById(R.id.next_btn);
        countText = (TextView)findViewById(R.id.count_text);
        mapView.regMapTouchListner(new MapTouchHandler(this));
        
    }

    @Override
    protected void setListeners() {

        backButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.last_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.MAP_PREV_PAGE);
                // Previous does nothing on page 1, and next does nothing once page reaches
                // pageCount; with pageCount 3, pressing next on page 3 leaves the page and the
                // label unchanged.
                if (page != 1) {
                    page--;
                    loadJobs();
                    countText.setText("第" + page + "/" + pageCount + "页");
                }
                break;
            case R.id.next_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.MAP_NEXT_PAGE);
                if (page < pageCount) {
                    page++;
                    loadJobs();
                    countText.setText("第" + page + "/" + pageCount + "页");
                }
                break;
            default:
                break;
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_place_map_avtivity);
        Intent intent = getIntent();
        // If "PAGE" is missing, the map has a single page.
        pageCount = intent.getIntExtra("PAGE", 1);
        jobList = (List<JobModelsDto>)intent.getSerializableExtra("job_list");
        findViews();
        setListeners();
        initAll();

    }
    
    @Override
    protected void onDestroy() {

        // The popup is hidden before the map is destroyed, and location updates are stopped before
        // the observer is removed from LbsManager.
        jobOverlay.hidePopup();
        mapView.destroy();
        lbsManager.stop();
        lbsManager.deleteObserver(lbsObserver);
        super.onDestroy();
        
    }
    
    @Override
    protected void onPause() {

        // The MapView's pause and resume calls are paired with the activity's own.
        mapView.onPause();
        super.onPause();
        
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
        
    }
    
    @Override
    protected void onResume() {

        mapView.onResume();
        super.onResume();
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        
    }

}
