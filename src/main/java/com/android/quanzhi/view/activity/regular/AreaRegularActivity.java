/*
 * Lets the user pick up to maxCount area entries from a grouped list, showing the chosen entries
 * as tags in a container and returning them when OK is pressed. onCreate reads the limit, any
 * earlier selection and the display language from the intent, binds views, and starts a
 * RegularListTask whose callback holds this activity. selectedList holds the selection state:
 * addItem and removeSelected change it, then push it to both adapters and refresh the header
 * arrow, while the tag container and title are updated alongside. A group's entries can be opened
 * in a second flat list, which back closes first.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.RegularAdapter;
import com.android.quanzhi.controller.adapter.RegularExpandableAdapter;
import com.android.quanzhi.controller.constant.AreaCodeManager;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.module.api.RegularListTask;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.MyViewGroup;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;
import com.android.quanzhi.view.widgets.RegularPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaRegularActivity extends BaseActivity {
	
	private RelativeLayout titleBar;
	private TextView dataNameView;
	private TextView titleText;
	private ImageButton okButton;
	private ImageButton backButton;
	private MyViewGroup container;
	private ImageView arrowView;
	ExpandableListView expandList;
	private ListView childList;
	ProgressBar progressBar;
	
	private RegularListTask loader;
	
	private RegularAdapter childAdapter;
	AreaCodeManager areaCodeManager;
	
	private RegularPopup popup;
	private String language;
	private int maxCount;
	
	private OnViewRemovedListener areaListener;
	
	private AlertDialog cancelDialog;//取消提示框
	
	int pendingCount = -1;
	/**
	 * Set by every select or deselect; decides whether leaving the screen asks for confirmation.
	 */
	private boolean selectionChanged = false;
	
	RegularExpandableAdapter groupAdapter;
	List<RegularDto> groups;
	List<RegularDto> childItems;
	List<RegularDto> selectedList;//已经选中的数据
	/**
	 * Entry whose selection controls the header arrow; updateArrow does nothing while it is null.
	 */
	RegularDto anchor;
	int flags;
	
	/**
	 * Switches between the grouped list and the flat list of dto's children; when hiding, dto is
	 * not read, so callers pass null. The children replace childItems in place because
	 * childAdapter was built over that same list.
	 */
	final void showChildList(RegularDto dto, boolean show) {
		if (show) {
			updateArrow();
			dataNameView.setText(dto.getDataNameByLanguage(language));
			childItems.clear();
			childItems.addAll(dto.getChildren());
			childAdapter.notifyDataSetChanged();
			expandList.setVisibility(View.GONE);
			childList.setVisibility(View.VISIBLE);
		} else {
			expandList.setVisibility(View.VISIBLE);
			childList.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Compares by data value rather than identity, so a deserialized copy of a selected entry
	 * still counts as selected; the scan runs through the whole list even after a match.
	 */
	boolean isSelected(RegularDto dto) {
		boolean result = false;
		for (RegularDto selectedDto : selectedList) {
			if (selectedDto.getDataValue().equals(dto.getDataValue())) {
				result = true;
			}
		}
		return result;
	}
	
	final void selectItem(RegularDto dto) {
		// Conflicting entries are removed before the limit is checked, so they stay removed even
		// when the new entry is then refused.
		removeConflicting(dto);
		// With any limit other than 1, a full list refuses the new entry; e.g. maxCount 5 with 5
		// selected shows the limit toast and returns.
		if (maxCount != 1) {
			if (selectedList.size() >= maxCount) {
				ToastUtil.show(R.string.area_choose_max_message, maxCount);
				return;
			}
		}
		// With a limit of 1, the current entry is swapped out instead of refused, so picking
		// another area replaces the choice.
		if (maxCount == 1 && selectedList.size() == 1) {
			RegularDto selectedDto = selectedList.get(0);
			deselectItem(selectedDto);
			addItem(dto);
			container.addItem(getApplicationContext(),dto.getDataNameByLanguage(language),areaListener,dto);
			updateTitle();
		} else {
			addItem(dto);
			container.addItem(getApplicationContext(), dto.getDataNameByLanguage(language),areaListener,dto);
			updateTitle();
		}
		selectionChanged = true;
	}
	
	/**
	 * removeSelected returns the stored instance matching dto's value, or dto itself when none
	 * matches, and that object is what the container is asked to remove. The tag popup closes once
	 * nothing is left.
	 */
	final void deselectItem(RegularDto dto) {
		container.removeItem(removeSelected(dto));
		updateTitle();
		if (selectedList.size() == 0) {
			popup.dismiss();
		}
		selectionChanged = true;
	}
	
	/**
	 * Needs bindViews to have run, since it fills container and titleText. Entries passed in
	 * through the intent become tags, and a missing list starts empty. The title shows a plain
	 * label when nothing is chosen, else the count against maxCount in the chosen language.
	 */
	private void setupViews() {
		areaListener = new AreaTagClickListener(this);
		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		} else {
			RegularDto selectedDto;
			for (int i = 0; i < selectedList.size(); i++) {
				selectedDto = selectedList.get(i);
				container.addItem(getApplicationContext(), selectedDto.getDataNameByLanguage(language),areaListener,selectedDto);
			}
		}
		if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.work_place));
			} else {
				titleText.setText(getString(R.string.work_place_select,selectedList.size(),maxCount));
			}
		} else {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.area_en));
			} else {
				titleText.setText(getString(R.string.work_place_select_en,selectedList.size(),maxCount));
			}
		}
		loader = (RegularListTask) TaskLauncher.startRegularList(new AreaRegularLoadTask(this), 0);
		
		// The popup wraps the tag container, which is already filled at this point.
		popup = new RegularPopup(getApplicationContext(),container);
	}
	
	/**
	 * Drops every selected entry that appears in RegularManager's type-100 list for the new
	 * entry's value, or whose own such list contains the new entry, so the two are not both kept.
	 * Iterates over a copy because deselectItem edits selectedList.
	 */
	private void removeConflicting(RegularDto dto) {
		ArrayList<RegularDto> removedList = new ArrayList<RegularDto>();
		removedList.addAll(selectedList);
		for (RegularDto selectedDto : removedList) {
			List<RegularDto> childs = RegularManager.getRegularsByType(dto.getDataValue(), 100);
			for (RegularDto dto2 : childs) {
				if(dto2.getDataValue().equals(selectedDto.getDataValue())){
					deselectItem(selectedDto);
					break;
				}
			}
			List<RegularDto> childs2= RegularManager.getRegularsByType(selectedDto.getDataValue(), 100);
			for (RegularDto dto2 : childs2) {
				if (dto2.getDataValue().equals(dto.getDataValue())) {
					deselectItem(selectedDto);
				}
			}
		}
	}
	
	/**
	 * Builds both adapters over the shared groups, childItems and selectedList, and wires the
	 * listener classes, each given this activity. The header row, whose arrow updateArrow toggles,
	 * is added to the child list only when flags is 100 or 400; its click listener is set either
	 * way.
	 */
	final void setupListViews() {
		groupAdapter = new RegularExpandableAdapter(groups,getApplicationContext(),language,flags);
		groupAdapter.setCheckedList(selectedList);
		expandList.setGroupIndicator(null);
		expandList.setAdapter(groupAdapter);
		expandList.setOnGroupExpandListener(new AreaRegularGroupExpandListener(this));
		expandList.setOnGroupClickListener(new AreaRegularGroupClickListener(this));
		expandList.setOnChildClickListener(new AreaRegularChildClickListener(this));
		childAdapter = new RegularAdapter(getApplicationContext(), childItems, language);
		childAdapter.setCheckedList(selectedList);
		View header = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_ex_list_item, null);
		dataNameView = (TextView) header.findViewById(R.id.data_name);
		arrowView = (ImageView) header.findViewById(R.id.arrow);
		arrowView.setBackgroundResource(R.drawable.exlist_item_check);
		if (flags == 100 || flags == 400) {
			childList.addHeaderView(header);
		}
		header.setOnClickListener(new AreaRegularButtonClickListener(this));
		childList.setAdapter(childAdapter);
		childList.setOnItemClickListener(new AreaRegularItemClickListener(this));
		
	}
	
	private void addItem(RegularDto dto) {
		selectedList.add(dto);
		updateArrow();
		// Both adapters get the list again and are refreshed so check marks follow the change.
		groupAdapter.setCheckedList(selectedList);
		childAdapter.setCheckedList(selectedList);
		groupAdapter.notifyDataSetChanged();
		childAdapter.notifyDataSetChanged();
	}
	
	private void updateTitle() {
		
		if (selectedList.size() == 0) {
			if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
				titleText.setText(getString(R.string.work_place));
			} else {
				titleText.setText(getString(R.string.area_en));
			}
		} else {
			if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
				titleText.setText(getString(R.string.work_place_select,selectedList.size(),maxCount));
			} else {
				titleText.setText(getString(R.string.work_place_select_en,selectedList.size(),maxCount));
			}
		}
	}
	
	/**
	 * Removes the first entry with dto's value; the loop stops right after removing, so the
	 * for-each iterator never advances over the changed list.
	 */
	private RegularDto removeSelected(RegularDto dto) {
		RegularDto removed = dto;
		for (RegularDto selectedDto : selectedList) {
			if (selectedDto.getDataValue().equals(dto.getDataValue())) {
				removed = selectedDto;
				selectedList.remove(selectedDto);
				break;
			}
		}
		updateArrow();
		groupAdapter.setCheckedList(selectedList);
		childAdapter.setCheckedList(selectedList);
		groupAdapter.notifyDataSetChanged();
		childAdapter.notifyDataSetChanged();
		return removed;
	}
	
	private void updateArrow() {
		if (anchor != null) {
			boolean containsAnchor = false;
			for (RegularDto dto : selectedList) {
				if (dto.getDataValue().equals(anchor.getDataValue())) {
					containsAnchor = true;
				}
			}
			// The arrow is shown only while anchor's value is among the selected entries.
			if (containsAnchor) {
				arrowView.setVisibility(View.VISIBLE);
			} else {
				arrowView.setVisibility(View.GONE);
			}
		}
	}
	
	private void showCancelDialog() {
		// Built once and reused; its buttons go to confirm and cancel listeners that hold this
		// activity.
		if (cancelDialog == null) {
			cancelDialog = new AlertDialog.Builder(this)
			.setTitle(R.string.notice)
			.setMessage(R.string.cancel_notice_message)
			.setPositiveButton(R.string.is_true, new AreaRegularConfirmListener(this))
			.setNegativeButton(R.string.is_fasle, new AreaRegularCancelListener(this)).create();
		}
		cancelDialog.show();
	}
	
	@Override
	protected void bindViews() {
		titleBar = (RelativeLayout) findViewById(R.id.title);
		expandList = (ExpandableListView) findViewById(R.id.expand_list_view);
		childList = (ListView) findViewById(R.id.child_listView);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);//标题栏
		container = new MyViewGroup(getApplicationContext());
		container.setBackgroundResource(R.color.background_light_gray);
	}
	
	@Override
	protected void bindListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleText.setOnClickListener(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes the child list; after that it asks for confirmation only if the
		// selection changed, otherwise it returns RESULT_CANCELED.
		if (childList.getVisibility() == View.VISIBLE) {
			showChildList(null, false);
		} else {
			if (selectionChanged) {
				showCancelDialog();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Same steps as onBackPressed.
			if (childList.getVisibility() == View.VISIBLE) {
				showChildList(null, false);
			} else {
				if (selectionChanged) {
					showCancelDialog();
				} else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}
			break;
		case R.id.ok_btn:
			Intent intent = new Intent();
			// Uses the same select_list key the screen reads its starting selection from.
			intent.putExtra("select_list", (Serializable)selectedList);
			setResult(RESULT_OK,intent);
			finish();
			break;
		case R.id.title_text:
			// The tag popup opens only when something is selected.
			if (selectedList != null && selectedList.size() != 0) {
				popup.show(titleBar);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regular_activity);
		Intent intent = getIntent();
		// Intent flags go to the group adapter and decide whether the child list gets its header
		// row.
		flags = intent.getFlags();
		// The limit defaults to 5 when the caller sets none.
		maxCount = intent.getIntExtra("TOTAL_COUNT", 5);
		// May be null; setupViews then starts with an empty list.
		selectedList = (List<RegularDto>) intent.getSerializableExtra("select_list");
		language = intent.getStringExtra("language");
		// Language falls back to Chinese when absent or empty.
		if (TextUtils.isEmpty(language)) {
			language = FilterConstants.LANGUAGE_CHINESE;
		}
		areaCodeManager = AreaCodeManager.getInstance();
		// Order matters: bindViews creates the title view and container that setupViews fills.
		bindViews();
		bindListeners();
		setupViews();
	}
}
