/*
 * Draws one map marker per job location and shows a popup with that job's details when a marker is
 * tapped. setLocations rebuilds the markers from LocationDto values and keeps locations and items
 * in the same order, so one tap index picks both the marker and its data. onTap records
 * selectedIndex, fills the popup views and centres the map on the marker. PopupClickHandler later
 * reads selectedIndex, locations and handler to forward a click on the popup.
 */
package com.android.quanzhi.view.activity.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.LocationDto;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class JobOverlay extends ItemizedOverlay<OverlayItem> {
    private PopupOverlay popup;
    private View popupView;
    private ArrayList<OverlayItem> items;
    private TextView jobNameView;
    private TextView addressView;
    private TextView companyNameView;
    private TextView dateView;
    private TextView companyInfoView;
    private TextView jobInfoView;
    /**
     * Vertical offset passed to showPopup, which places the popup relative to the marker point.
     */
    private int popupYOffset = 50;
    List<LocationDto> locations;
    Context context;
    Handler handler;
    /**
     * Index of the last tapped marker; it keeps its old value until the next tap.
     */
    int selectedIndex;
    private MapView mapView;

    public JobOverlay(Drawable marker, MapView mapView, Handler handler) {

        super(marker, mapView);
        this.context = mapView.getContext();
        this.mapView = mapView;
        this.handler = handler;
        // mapView must be assigned before this call, since initLists registers the overlay on it;
        // initPopup then uses context to inflate its layout.
        initLists();
        initPopup();
        
    }

    private void bindJobInfo(JobModelsDto dto) {

        jobNameView.setText(dto.getJobTitle());
        addressView.setText(dto.getWorkPlaceName());
        // The company name is rendered as HTML, with null turned into an empty string first; the
        // other fields are set as given.
        companyNameView.setText(Html.fromHtml(StringUtils.nullToEmpty(dto.getComName())));
        dateView.setText(dto.getShowTime());
        companyInfoView.setText(dto.getCompanyInfo());
        jobInfoView.setText(dto.getJobInfo());
        
    }

    private void initLists() {

        mapView.getOverlays().add(this);
        items = new ArrayList<OverlayItem>();
        locations = new ArrayList<LocationDto>();
        
    }

    private void initPopup() {
        
        popupView = LayoutInflater.from(context).inflate(R.layout.v_map_pop_view, null);
        jobNameView = (TextView)popupView.findViewById(R.id.job_name);
        addressView = (TextView)popupView.findViewById(R.id.address);
        companyNameView = (TextView)popupView.findViewById(R.id.company_name);
        dateView = (TextView)popupView.findViewById(R.id.date);
        companyInfoView = (TextView)popupView.findViewById(R.id.company_info);
        jobInfoView = (TextView)popupView.findViewById(R.id.job_info);
        // The popup's click listener holds this overlay so it can read selectedIndex when the
        // popup is clicked.
        popup = new PopupOverlay(mapView, new PopupClickHandler(this));
        
    }

    public void setLocations(List<LocationDto> inputLocations) {

        // Any open popup is hidden first, since the marker it belongs to is about to be removed.
        hidePopup();
        locations.clear();
        items.clear();
        // The entries are copied into this overlay's own list, so later adding to or removing from
        // the caller's list does not change it.
        locations.addAll(inputLocations);
        OverlayItem overlayItem;
        for (LocationDto dto : locations) {

            // Degrees are scaled to integer microdegrees and truncated toward zero, so a latitude
            // of 39.915 becomes 39915000.
            GeoPoint point = new GeoPoint((int)(dto.getLat() * 1E6), (int)(dto.getLon() * 1E6));
            overlayItem = new OverlayItem(point, "", "");
            items.add(overlayItem);
        }
         // Old markers are removed before the new list is added, and then the map is redrawn.
         removeAll();
        addItem(items);
        mapView.refresh();
        
    }

    public void hidePopup() {
        
        popup.hidePop();
        
    }

    @Override
    protected boolean onTap(int index) {

        com.umeng.analytics.MobclickAgent.onEvent(context,
                com.android.quanzhi.module.track.SearchJobIds.MAP_MARKER_CLICK);
        selectedIndex = index;
        bindJobInfo(locations.get(index).getDto());
        popup.showPopup(popupView, getItem(index).getPoint(), popupYOffset);
        mapView.getController().animateTo(getItem(index).getPoint());
        // Returning true marks the tap as handled.
        return true;
        
    }

}
