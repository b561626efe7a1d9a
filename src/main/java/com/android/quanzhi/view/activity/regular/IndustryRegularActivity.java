/*
 * Lets the user pick up to maxCount entries from a two-level list and returns them to the caller
 * as the select_list result extra. onCreate reads the launching intent (flags as type, limit,
 * preselected list, language) and finds the views. initData then restores the preselected tags,
 * sets the title and starts the list load with a callback bound to this activity. setupAdapters
 * must run before any selection, because addSelected and removeSelected set and notify both
 * adapters. selectedList is the shared selection state, and selectItem and deselectItem keep it in
 * step with the adapters' checked marks, the tag group handed to the popup and the title count.
 */
package com.android.quanzhi.view.activity.regular;

import android.app.Activity;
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

public class IndustryRegularActivity extends BaseActivity {
    /**
     * Compared with type in setupAdapters: the child list gets its header row only when the
     * intent's flags equal this value.
     */
    public static int AREA_TYPE = 100;
    public static int PROFESSION_TYPE = 200;
    public static int INTENT_FLAG = AREA_TYPE;
    public static int MODE_DEFAULT = PROFESSION_TYPE;
    public static int MODE_WITH_LIMIT = PROFESSION_TYPE;
    /**
     * Taken from the launching intent's flags rather than from an extra.
     */
    int type;

    /**
     * Neither list is assigned by any method here, so both must be set before setupAdapters builds
     * the adapters over them.
     */
    List<RegularDto> groups;
    List<RegularDto> children;
    /**
     * The single selection state; containsItem, removeSelected and updateArrow match entries by
     * getDataValue, not by identity. It is non-null once initData has run.
     */
    List<RegularDto> selectedList;
    RegularDto rootItem;

    private RegularListTask dataLoader;
    ExpandableListView expandListView;
    private ListView childListView;
    ProgressBar progressBar;
    RegularExpandableAdapter groupAdapter;
    private RegularAdapter childAdapter;
    private RegularPopup selectPopup;
    private OnViewRemovedListener selectionCallback;

    private RelativeLayout titleLayout;
    private MyViewGroup selectedTagGroup;
    private ImageView arrowView;
    private TextView dataNameView;
    private TextView titleText;
    private ImageButton okButton;
    private ImageButton backButton;
    private AlertDialog exitDialog;

    private String language;
    /**
     * Limit from the TOTAL_COUNT extra, 5 when the extra is absent.
     */
    private int maxCount;
    int lastPosition = -1;
    /**
     * Set by every accepted selection and every deselection and never cleared, so a change that is
     * later undone still brings up the exit prompt.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regular_activity);
        Intent intent = getIntent();
        type = intent.getFlags();
        maxCount = intent.getIntExtra("TOTAL_COUNT", 5);
        // Null when the extra is absent; initData swaps null for an empty list.
        selectedList = (List<RegularDto>)intent.getSerializableExtra("select_list");
        language = intent.getStringExtra("language");
        // Any non-empty value other than LANGUAGE_CHINESE picks the _en title strings.
        if (TextUtils.isEmpty(language)){
            language = FilterConstants.LANGUAGE_CHINESE;
        }
        // bindViews must come first, since initData writes into titleText and selectedTagGroup.
        bindViews();
        bindListeners();
        initData();
    }

    /**
     * 显示/隐藏二级列表。
     */
    final void showChildList(RegularDto regular,boolean isShow) {
        // regular is read only when showing, which is why the back handlers may pass null to hide
        // the child list.
        if (isShow) {
            updateArrow();
            dataNameView.setText(regular.getDataNameByLanguage(language));
            // The same list object is refilled in place rather than replaced, because childAdapter
            // was built over it in setupAdapters.
            children.clear();
            children.addAll(regular.getChildren());

            childAdapter.notifyDataSetChanged();
            expandListView.setVisibility(View.GONE);
            childListView.setVisibility(View.VISIBLE);

        } else {
            expandListView.setVisibility(View.VISIBLE);
            childListView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否包含某一条目
     *
     * @param regular
     * @return
     */
    boolean containsItem(RegularDto regular) {
        boolean contained = false;
        // The loop does not stop at a match; with selected values [A, B] and regular B, the result
        // is true.
        for (RegularDto item : selectedList) {
            if (item.getDataValue().equals(regular.getDataValue())) {
                contained = true;
            }
        }
        return contained;
    }

    /**
     * 点击选择某一条目
     *
     * @param dataItem
     */
    final void selectItem(RegularDto dataItem) {
        // Conflicts are removed before the limit check. With a limit of 5, five entries selected
        // and one of them conflicting with dataItem, the count drops to 4 and dataItem is added.
        // Removals made here stay even if the limit toast is then shown.
        deselectConflicts(dataItem);

        // A limit of 1 is handled by replacement below instead of a toast. A limit of 0 or less
        // refuses every selection, since any size is at least that.
        if (maxCount != 1 && (selectedList.size() >= maxCount)) {
            ToastUtil.show(R.string.industry_choose_max_message, maxCount);
        } else {
            // With one entry held, that entry is deselected, tag included, and dataItem takes its
            // place. Nothing here checks whether dataItem is already selected; containsItem is the
            // check for that.
            if (maxCount == 1 && selectedList.size() == 1) {
                deselectItem(selectedList.get(0));
                addSelected(dataItem);
                selectedTagGroup.addItem(getApplicationContext(),
                        dataItem.getDataNameByLanguage(language), selectionCallback, dataItem);
                updateTitle();
            }else {
                addSelected(dataItem);
                selectedTagGroup.addItem(getApplicationContext(),
                        dataItem.getDataNameByLanguage(language), selectionCallback, dataItem);
                updateTitle();
            }
            // Reached only for accepted selections; a refused one still leaves changed set if
            // deselectConflicts removed anything.
            changed = true;
        }
    }

    /**
     * 点击删除某一条目
     *
     * @param dataItem
     */
    final void deselectItem(RegularDto dataItem) {
        // removeSelected returns the instance stored in selectedList, which is the object its tag
        // was added with, so an equal-valued copy passed in still removes the right tag.
        selectedTagGroup.removeItem(removeSelected(dataItem));
        updateTitle();
        // With nothing selected the popup has no tags left, so it is closed.
        if (selectedList.size() == 0) {
            selectPopup.dismiss();
        }
        changed = true;
    }

    private void initData() {
        // Created before the restore loop because each restored tag is given this listener.
        selectionCallback = new IndustryRegularTagClickListener(this);
        if (selectedList == null) {
            selectedList = new ArrayList<RegularDto>();
        } else {
            // Restored entries get tags only; their checked marks come later, when setupAdapters
            // hands selectedList to both adapters.
            for (RegularDto item : selectedList) {
                selectedTagGroup.addItem(getApplicationContext(),
                		item.getDataNameByLanguage(language), selectionCallback, item);
            }
        }

        if (language.equals(FilterConstants.LANGUAGE_CHINESE)){//中文
            if (selectedList == null || selectedList.size() == 0){
                titleText.setText(getString(R.string.industry));
            }else{
                titleText.setText(getString(R.string.industry_select, selectedList.size(), maxCount));
            }
        }else{//外文
            if (selectedList == null || selectedList.size() == 0){
                titleText.setText(getString(R.string.industry_en));
            }else{
                titleText.setText(getString(R.string.industry_select_en, selectedList.size(), maxCount));
            }

        }

        // Starts the list load with index 1, passing a callback bound to this activity; the
        // returned task is kept in dataLoader.
        dataLoader = (RegularListTask) TaskLauncher.startRegularList(new IndustryRegularLoadTask(this), 1);
        // The popup is built on the same selectedTagGroup that selectItem and deselectItem edit.
        selectPopup = new RegularPopup(getApplicationContext(), selectedTagGroup);
    }

    /**
     * 选择不同行业时，取消已选冲突条目。
     */
    private void deselectConflicts(RegularDto selectedItem) {
        // Works on a copy because deselectItem removes from selectedList, which would break a
        // for-each over the live list.
        List<RegularDto> changedList = new ArrayList<RegularDto>();
        changedList.addAll(selectedList);//已选列表

        List<RegularDto> conflictList;
        for (RegularDto selectedValue : changedList) {
            // Checks both directions under type 300. Selecting X while Y is selected drops Y if
            // the list for X contains Y, or if the list for Y contains X.
            conflictList = RegularManager.getRegularsByType(selectedItem.getDataValue(), 300);
            for (RegularDto tmp : conflictList) {
                if (tmp.getDataValue().equals(selectedValue.getDataValue())) {
                    deselectItem(selectedValue);
                    break;
                }
            }

            conflictList = RegularManager.getRegularsByType(selectedValue.getDataValue(), 300);
            for (RegularDto tmp : conflictList) {
                if (tmp.getDataValue().equals(selectedItem.getDataValue())) {
                    deselectItem(selectedValue);
                }
            }
        }
    }

    final void setupAdapters() {
        // Both adapters get selectedList as their checked list, so preselected entries show as
        // checked from the start.
        groupAdapter = new RegularExpandableAdapter(groups,getApplicationContext(),language,0);
        groupAdapter.setCheckedList(selectedList);
        expandListView.setGroupIndicator(null);
        expandListView.setAdapter(groupAdapter);
        expandListView.setOnGroupExpandListener(new IndustryRegularGroupExpandListener(this));
        expandListView.setOnGroupClickListener(new IndustryRegularGroupClickListener(this));
        expandListView.setOnChildClickListener(new IndustryRegularChildClickListener(this));

        childAdapter = new RegularAdapter(getApplicationContext(),children,language);
        childAdapter.setCheckedList(selectedList);

        // 储存二级选项的模型
        View v2 = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_ex_list_item, null);
        dataNameView = (TextView) v2.findViewById(R.id.data_name);
        arrowView = (ImageView) v2.findViewById(R.id.arrow);
        arrowView.setBackgroundResource(R.drawable.exlist_item_check);
        // Without the header, dataNameView and arrowView are still updated but never shown, and
        // child item-click positions carry no header offset.
        if (type == AREA_TYPE) {
            // Added before setAdapter, because ListView on older platform versions rejects headers
            // added after an adapter is set.
            childListView.addHeaderView(v2);
        }
        v2.setOnClickListener(new IndustryRegularButtonClickListener(this));

        childListView.setAdapter(childAdapter);
        childListView.setOnItemClickListener(new IndustryRegularItemClickListener(this));
    }

    /**
     * 添加已选项
     *
     * @param item
     */
    private void addSelected(RegularDto item) {
        // Appends without a duplicate check, then sets the checked lists again and notifies both
        // adapters so group and child rows redraw their marks.
        selectedList.add(item);
        updateArrow();
        groupAdapter.setCheckedList(selectedList);
        childAdapter.setCheckedList(selectedList);

        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 更新标题提示文字
     *
     */
    private void updateTitle(){
        // For example, three of five selected shows industry_select formatted with 3 and 5, while
        // zero selected falls back to the plain title.
        if (selectedList.size() != 0){
			if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {//中文
				titleText.setText(getString(R.string.industry_select, selectedList.size(), maxCount));
			} else {
				titleText.setText(getString(R.string.industry_select_en, selectedList.size(), maxCount));
			}
        }else{
			if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {//中文
				titleText.setText(getString(R.string.industry));
			} else {
				titleText.setText(getString(R.string.industry_en));
			}
        }
    }

    /**
     * 删除已选项
     *
     * @param item
     */
    private RegularDto removeSelected(RegularDto item) {
        // If no entry matches, the argument itself is returned and the list is unchanged.
        RegularDto removed = item;
        for (RegularDto selectedItem : selectedList) {
            if (selectedItem.getDataValue().equals(item.getDataValue())) {
                removed = selectedItem;
                // Removing inside the for-each works only because the loop breaks at once;
                // continuing would throw ConcurrentModificationException. Only the first
                // equal-valued entry is removed.
                selectedList.remove(selectedItem);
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

    /**
     * 更新二级列表头部选中标识
     */
    private void updateArrow() {
        if (rootItem != null) {
            boolean contains = false;
            for (RegularDto regular : selectedList) {
                if (regular.getDataValue().equals(rootItem.getDataValue())) {
                    contains = true;
                }
            }

            if (contains) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }
        }
    }

    private void showExitDialog() {
        // Built once and reused on later exits; its buttons are handled by the confirm and cancel
        // listener classes bound to this activity.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage(R.string.cancel_notice_message)
                    .setPositiveButton(R.string.is_true, new IndustryRegularConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new IndustryRegularCancelListener(this))
                    .create();
        }
        exitDialog.show();
    }

    protected void bindViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        expandListView = (ExpandableListView) findViewById(R.id.expand_list_view);
        childListView = (ListView) findViewById(R.id.child_listView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        // Created in code, not found in the layout; the popup built in initData takes it.
        selectedTagGroup = new MyViewGroup(getApplicationContext());
        selectedTagGroup.setBackgroundResource(R.color.background_light_gray);
    }

    protected void bindListeners() {
        // This activity handles clicks for all three views, and onClick tells them apart by id.
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (childListView.getVisibility() == View.VISIBLE) {//二级列表可见时，返回一级列表
            showChildList(null,false);
        } else {
            if (changed) {
                showExitDialog();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                Intent intent = new Intent();
                // Uses the same select_list key that onCreate reads, so the returned list can be
                // passed back in to reopen the screen with this selection.
                intent.putExtra("select_list", (Serializable)selectedList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.back_btn:
                if (childListView.getVisibility() == View.VISIBLE) {//二级列表可见时，返回一级列表
                    showChildList(null,false);
                } else {
                    if (changed) {
                        showExitDialog();
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
                break;
            case R.id.title_text:
                // Opens only when there is at least one tag to show.
                if (selectedList != null && selectedList.size() != 0) {
                    selectPopup.show(titleLayout);
                }
                break;
        }
    }

}
