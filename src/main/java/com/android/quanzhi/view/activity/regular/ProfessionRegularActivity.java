/*
 * Lets the user pick up to maxCount RegularDto entries from a two-level list and returns them as
 * the "select_list" extra. onCreate reads the mode, limit, preselected entries and language from
 * the Intent, then builds views, wires clicks and starts a load in initData. initAdapters binds
 * groups and children to an expandable list and a flat list. The listener classes in this package
 * act through package-private fields and selectItem/deselectItem, which keep selected, both
 * adapters' checkmarks, the tag chips, the title and the header arrow in step.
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
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.RegularListTask;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.MyViewGroup;
import com.android.quanzhi.view.widgets.OnViewRemovedListener;
import com.android.quanzhi.view.widgets.RegularPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主要（从事）行业 子主要行业
 */
public class ProfessionRegularActivity extends BaseActivity {

    /**
     * Mode values are compared with the launching Intent's flags. MODE_WITH_HEADER adds the
     * current-group header row to the child list, which shifts child positions by one. MODE_ALT
     * can change the load request in initData.
     */
    public static int MODE_WITH_HEADER = 100;
    public static int MODE_ALT = 200;
    public static int INTENT_FLAG = MODE_WITH_HEADER;
    public static int MODE_WITH_LIMIT = 300;

    int mode;
    /**
     * Index of the open group, or -1 when none is open; kept up to date by
     * ProfessionGroupClickListener.
     */
    int expandedGroup = -1;
    /**
     * Set by every select and deselect; it decides whether leaving asks for confirmation first.
     */
    private boolean changed = false;

    List<RegularDto> groups;
    /**
     * showChildren refills this same list in place, so childAdapter, which was built on it, keeps
     * a valid reference.
     */
    List<RegularDto> children;
    /**
     * Entries are matched by getDataValue and not by identity; both adapters receive this list as
     * their checked list.
     */
    List<RegularDto> selected;
    /**
     * The entry whose children are listed; it drives the header label, the header arrow and header
     * clicks.
     */
    RegularDto currentGroup;

    RegularExpandableAdapter groupAdapter;
    private RegularAdapter childAdapter;
    private OnViewRemovedListener tagListener;

    /**
     * Defaults to 5. A value of 1 makes a new pick replace the old one instead of being refused.
     */
    private int maxCount;
    private String language;
    private AlertDialog cancelDialog;

    private TextView titleText;
    private TextView itemName;
    ExpandableListView expandList;
    private MyViewGroup tagGroup;
    private ListView childList;
    private ImageView arrow;
    private ImageButton okButton;
    private ImageButton backButton;
    ProgressBar progress;
    private RelativeLayout titleBar;
    private RegularPopup dropdownPopup;
    private RegularListTask dataTask;

    final void showChildren(RegularDto regular, boolean show) {
        // regular.getChildren() must be non-null here, and currentGroup should already point at
        // regular.
        if (show) {
            updateArrow();
            itemName.setText(regular.getDataNameByLanguage(language));
            children.clear();
            children.addAll(regular.getChildren());
            childAdapter.notifyDataSetChanged();
            expandList.setVisibility(View.GONE);
            childList.setVisibility(View.VISIBLE);
        } else {
            expandList.setVisibility(View.VISIBLE);
            childList.setVisibility(View.GONE);
        }
    }

    boolean isSelected(RegularDto regular) {
        boolean ret = false;
        // Linear scan that compares data values; it does not stop at the first match, but the
        // result is the same.
        for (RegularDto dto : selected) {
            if (dto.getDataValue().equals(regular.getDataValue()))
                ret = true;
        }
        return ret;
    }

    final void selectItem(RegularDto regular) {
        // Conflicting entries are removed first, which can free room before the limit check.
        deselectConflicts(regular);
        // Example: with maxCount 5 and five entries selected, a toast is shown and nothing is
        // added. Every shown caller checks isSelected first, so an entry that is already chosen is
        // not added twice.
        if (maxCount != 1 && selected.size() >= maxCount) {
            ToastUtil.show(R.string.profession_choose_max_message, maxCount);
        } else {
            // Single-choice case: the previous entry and its chip are removed before the new one
            // is added.
            if (maxCount == 1 && selected.size() == 1) {
                RegularDto old = selected.get(0);
                deselectItem(old);
                addSelected(regular);
                tagGroup.addItem(getApplicationContext(),
                        regular.getDataNameByLanguage(language), tagListener,
                        regular);
                updateTitle();
            } else {
                addSelected(regular);
                tagGroup.addItem(getApplicationContext(),
                        regular.getDataNameByLanguage(language), tagListener,
                        regular);
                updateTitle();
            }
            changed = true;
        }
    }

    final void deselectItem(RegularDto regular) {
        // removeSelected returns the stored instance with the same data value, or the argument if
        // none matches, and tagGroup removes that instance.
        tagGroup.removeItem(removeSelected(regular));
        updateTitle();
        // An empty selection closes the chip popup.
        if (selected.size() == 0) {
            dropdownPopup.dismiss();
        }
        changed = true;
    }

    private void initData() {
        // The listener is created before the preselected chips so that each chip receives it.
        tagListener = new ProfessionTagClickListener(this);
        if (selected == null)
            selected = new ArrayList<RegularDto>();
        else {
            for (RegularDto regular : selected) {
                tagGroup.addItem(getApplicationContext(),
                        regular.getDataNameByLanguage(language), tagListener,
                        regular);
            }
        }

        if (language.equals(FilterConstants.DEFAULT_LANGUAGE)) {
            if (selected == null || selected.size() == 0) {
                titleText.setText(getString(R.string.profession));
            } else {
                titleText.setText(getString(R.string.profession_select,
                        selected.size(), maxCount));
            }
        } else {
            if (selected == null || selected.size() == 0) {
                titleText.setText(getString(R.string.profession_en));
            } else {
                titleText.setText(getString(R.string.profession_select_en,
                        selected.size(), maxCount));
            }
        }
        // The mode is checked first, so the user type is only read in MODE_ALT. The second
        // argument is 5 for the special user type there and 2 otherwise.
        if ((mode == MODE_ALT)
                && UserSession.getUserType().equals(
                FilterConstants.SPECIAL_USER_TYPE)) {
            dataTask = (RegularListTask) TaskLauncher.startRegularList(
                    new ProfessionRegularLoadTask(this), 5);
        } else {
            dataTask = (RegularListTask) TaskLauncher.startRegularList(
                    new ProfessionRegularLoadTask(this), 2);
        }
        // The popup receives tagGroup; onClick shows it under the title bar.
        dropdownPopup = new RegularPopup(getApplicationContext(), tagGroup);
    }

    // Drops selected entries that are a parent or a child of the new one
    private void deselectConflicts(RegularDto regular) {
        // Iterates over a copy because deselectItem removes entries from selected, and iterating
        // the live list would throw ConcurrentModificationException.
        ArrayList<RegularDto> selected_ = new ArrayList<RegularDto>();
        selected_.addAll(selected);
        for (RegularDto old : selected_) {
            // An existing entry is dropped if it appears in the list RegularManager returns for
            // the new entry's value, or if the new entry appears in the list returned for the
            // existing entry's value.
            List<RegularDto> l1 = RegularManager.getRegularsByType(
                    regular.getDataValue(), 200);
            for (RegularDto dto : l1) {
                if (dto.getDataValue().equals(old.getDataValue())) {
                    deselectItem(old);
                    break;
                }
            }
            List<RegularDto> l2 = RegularManager.getRegularsByType(
                    old.getDataValue(), 200);
            for (RegularDto dto : l2) {
                if (dto.getDataValue().equals(regular.getDataValue()))
                    deselectItem(old);
            }
        }
    }

    final void initAdapters() {
        // groups and children must be assigned before this runs, because both adapters are built
        // on them.
        groupAdapter = new RegularExpandableAdapter(groups,
                getApplicationContext(), language, 0);
        groupAdapter.setCheckedList(selected);
        expandList.setGroupIndicator(null);
        expandList.setAdapter(groupAdapter);
        expandList.setOnGroupExpandListener(new ProfessionGroupExpandListener(this));
        expandList.setOnGroupClickListener(new ProfessionGroupClickListener(this));
        expandList.setOnChildClickListener(new ProfessionChildClickListener(this));

        childAdapter = new RegularAdapter(getApplicationContext(),
                children, language);
        childAdapter.setCheckedList(selected);
        // The header is inflated in every mode because itemName and arrow live in it, and
        // showChildren and updateArrow use them even when the header is not added.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.v_ex_list_item, null);
        itemName = (TextView) headerView.findViewById(R.id.data_name);
        arrow = (ImageView) headerView.findViewById(R.id.arrow);
        arrow.setBackgroundResource(R.drawable.exlist_item_check);
        if (mode == MODE_WITH_HEADER) {
            // Added before setAdapter, which older ListView versions require for header views.
            childList.addHeaderView(headerView);
        }
        headerView.setOnClickListener(new ProfessionCurrentClickListener(this));
        childList.setAdapter(childAdapter);
        childList.setOnItemClickListener(new ProfessionListItemClickListener(this));
    }

    private void addSelected(RegularDto regular) {
        // The adapters are given the list again and notified so their checkmarks redraw; this
        // requires initAdapters to have run.
        selected.add(regular);
        updateArrow();
        groupAdapter.setCheckedList(selected);
        childAdapter.setCheckedList(selected);
        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        // The selected count and maxCount fill the format string, for example 2 and 5. An empty
        // selection shows the plain title, and the language picks which string set is used.
        if (selected.size() != 0) {
            if (language.equals(FilterConstants.DEFAULT_LANGUAGE)) {
                titleText.setText(getString(R.string.profession_select,
                        selected.size(), maxCount));
            } else {
                titleText.setText(getString(R.string.profession_select_en,
                        selected.size(), maxCount));
            }
        } else {
            if (language.equals(FilterConstants.DEFAULT_LANGUAGE)) {
                titleText.setText(getString(R.string.profession));
            } else {
                titleText.setText(getString(R.string.profession_en));
            }
        }
    }

    private RegularDto removeSelected(RegularDto regular) {
        RegularDto removed = regular;
        for (RegularDto dto : selected) {
            // Stops right after removing, because continuing the for-each loop over a modified
            // list would throw ConcurrentModificationException.
            if (dto.getDataValue().equals(regular.getDataValue())) {
                removed = dto;
                selected.remove(dto);
                break;
            }
        }
        updateArrow();
        groupAdapter.setCheckedList(selected);
        childAdapter.setCheckedList(selected);
        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
        return removed;
    }

    private void updateArrow() {
        // The arrow shows whether currentGroup itself is selected; with no current group it is
        // left as it is.
        if (currentGroup != null) {
            boolean contains = false;
            for (RegularDto regular : selected) {
                if (regular.getDataValue().equals(currentGroup.getDataValue()))
                    contains = true;
            }
            if (contains)
                arrow.setVisibility(View.VISIBLE);
            else
                arrow.setVisibility(View.GONE);
        }
    }

    private void showCancelDialog() {
        // Built once and reused afterwards.
        if (cancelDialog == null) {
            cancelDialog = new AlertDialog.Builder(this).setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message)
                    .setPositiveButton(R.string.is_true, new ProfessionConfirmClickListener(this))
                    .setNegativeButton(R.string.is_fasle, new ProfessionRegularCancelListener(this))
                    .create();
        }
        cancelDialog.show();
    }

    @Override
    protected void initViews() {
        titleBar = (RelativeLayout) findViewById(R.id.title);
        expandList = (ExpandableListView) findViewById(R.id.expand_list_view);
        childList = (ListView) findViewById(R.id.child_listView);
        progress = (ProgressBar) findViewById(R.id.progress);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        // The chip container is created in code and not found in the layout. It must exist before
        // initData adds preselected chips and builds the popup.
        tagGroup = new MyViewGroup(getApplicationContext());
        tagGroup.setBackgroundResource(R.color.background_light_gray);
    }

    @Override
    protected void setListeners() {
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the child list. Only from the group list does it ask about unsaved
        // changes or cancel.
        if (childList.getVisibility() == View.VISIBLE) {
            showChildren(null, false);
        } else {
            if (changed) {
                showCancelDialog();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                if (childList.getVisibility() == View.VISIBLE) {
                    showChildren(null, false);
                } else {
                    if (changed) {
                        showCancelDialog();
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
                break;
            case R.id.title_text:
                if (selected != null && selected.size() != 0)
                    dropdownPopup.show(titleBar);
                break;
            case R.id.ok_btn:
                // OK returns the selection without confirmation, even when nothing changed.
                Intent data = new Intent();
                data.putExtra("select_list", (Serializable) selected);
                setResult(Activity.RESULT_OK, data);
                finish();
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
        // The mode travels as the Intent's flags, so any extra flag the caller sets changes the
        // value, and it then matches no mode.
        mode = intent.getFlags();
        maxCount = intent.getIntExtra("TOTAL_COUNT", 5);
        // Unchecked cast. The value is null when no preselection was sent, and initData handles
        // that case.
        selected = (List<RegularDto>) intent.getSerializableExtra("select_list");
        language = intent.getStringExtra("language");
        if (TextUtils.isEmpty(language))
            language = FilterConstants.DEFAULT_LANGUAGE;
        // Views must exist before listeners are set and before initData fills in the chips and
        // title.
        initViews();
        setListeners();
        initData();
    }

}
