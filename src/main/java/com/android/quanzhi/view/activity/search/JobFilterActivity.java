/*
 * Lets the user edit a job search condition received under the "condition" extra and then hand it
 * back. Each filter row opens JobFilterSelectActivity with one index from 0 to 5, used both as the
 * intent flags and as the request code, and onActivityResult uses that index to update the
 * matching label and the matching field of searchCondition. refreshFilterText fills the labels
 * from the incoming condition and builds the discard dialog, so it must run after bindViews. Back
 * compares searchCondition with originalCondition and shows the dialog only when they differ,
 * while OK returns the edited condition under the same key.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE;
import static com.android.quanzhi.controller.constant.FilterConstants.salaryDisplayWithNegotiable;
import static com.android.quanzhi.controller.constant.FilterConstants.salaryDisplayWithoutNegotiable;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.jobsearch.SearchOptions;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobFilterActivity extends BaseActivity {
	
	private RelativeLayout salaryLayout;
	private LinearLayout workExperienceLayout, degreeLayout, companyTypeLayout, 
		 companySizeLayout, timeLayout,salaryDisplayBtn;
	private ImageButton okBtn, backBtn;
	private TextView workExperienceText, degreeText, salaryText, 
		companyTypeText, companySizeText, timeText;
	
	private ImageView salaryDisplayCheck;// 显示待遇
	
	/**
	 * Mirrors the check image: it is salaryDisplayWithNegotiable when checked and
	 * salaryDisplayWithoutNegotiable when unchecked, and every change is also written into
	 * searchCondition.
	 */
	private String salaryDisplay = salaryDisplayWithoutNegotiable;
	
	
	/**
	 * Reused for every launch of the selection screen, so it only holds the last one started.
	 */
	private Intent intent;
	
	private AlertDialog filterDialog;
	
	/**
	 * Last picks returned by JobFilterSelectActivity, each a name and value pair; the values are
	 * what get copied into searchCondition.
	 */
	private RegularDto workExperience;
	private RegularDto degree;
	private RegularDto salary;
	private List<RegularDto> companyNatures;
	private RegularDto companySize;
	private RegularDto freshTime;
	
	/**
	 * Working condition, edited in place by every selection and returned as is on OK.
	 */
	SearchConditionDto searchCondition;
	/**
	 * Baseline taken in onCreate and compared with searchCondition to decide whether leaving needs
	 * confirmation.
	 */
	private SearchConditionDto originalCondition;
	
	protected void bindViews() {
		workExperienceLayout = (LinearLayout) findViewById(R.id.work_experience);
		degreeLayout = (LinearLayout) findViewById(R.id.degree);
		salaryLayout = (RelativeLayout) findViewById(R.id.salary);
		companyTypeLayout = (LinearLayout) findViewById(R.id.company_type);
		companySizeLayout = (LinearLayout) findViewById(R.id.company_size);
		timeLayout = (LinearLayout) findViewById(R.id.time);
		salaryDisplayBtn = (LinearLayout) findViewById(R.id.salary_display_btn);
		
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		okBtn = (ImageButton) findViewById(R.id.ok_btn);
		
		workExperienceText = (TextView) findViewById(R.id.work_experience_text);
		degreeText = (TextView) findViewById(R.id.degree_text);
		salaryText = (TextView) findViewById(R.id.salary_text);
		companyTypeText = (TextView) findViewById(R.id.company_type_text);
		companySizeText = (TextView) findViewById(R.id.company_size_text);
		timeText = (TextView) findViewById(R.id.time_text);
		salaryDisplayCheck = (ImageView) findViewById(R.id.salary_display_check);
		
		
	}

	protected void setClickListeners() {
		okBtn.setOnClickListener(this);
		workExperienceLayout.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		salaryLayout.setOnClickListener(this);
		companyTypeLayout.setOnClickListener(this);
		companySizeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		salaryDisplayBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_filter_activity);
		
		searchCondition = (SearchConditionDto) getIntent().getSerializableExtra("condition");
		try {
			// Snapshot taken before any edit so later changes can be detected; if the copy throws,
			// the stack trace is printed and originalCondition stays null.
			originalCondition = (SearchConditionDto) SerializeUtil.copy(searchCondition);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// Order matters: views must be found before listeners are attached and before
		// refreshFilterText writes labels into them.
		bindViews();
		setClickListeners();
		refreshFilterText();
		
	}
	
	/**
	 * Turns the incoming condition's codes into Chinese names through RegularManager; a label
	 * whose code is empty is left untouched, so the layout's default text stays.
	 */
	private void refreshFilterText() {
		if (!TextUtils.isEmpty(searchCondition.getWorkExperenceFlag())) {
			workExperienceText.setText(RegularManager.getWorkExperienceName(
					searchCondition.getWorkExperenceFlag(), LANGUAGE_CHINESE));
		}
		
		// Only the first entry of the degree list is shown.
		if (searchCondition.getDegree() !=null && !TextUtils.isEmpty(searchCondition.getDegree().get(0))) {
			degreeText.setText(RegularManager.getDegreeName(
					searchCondition.getDegree().get(0), LANGUAGE_CHINESE));
		}
		
		// Company types are joined by commas with no trailing separator; for example, two codes
		// give "name1,name2".
		if (searchCondition.getCompanyNature() != null && searchCondition.getCompanyNature().size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < searchCondition.getCompanyNature().size(); i++) {
				sb.append(RegularManager.getCompanyTypeName(
						searchCondition.getCompanyNature().get(i), LANGUAGE_CHINESE));
				if (i != searchCondition.getCompanyNature().size() - 1) {
					sb.append(",");
				}
			}
			companyTypeText.setText(sb.toString());
		}
		
		if(!TextUtils.isEmpty(searchCondition.getSalaryFlag())) {
			salaryText.setText(RegularManager.getSalaryName(
					searchCondition.getSalaryFlag(), LANGUAGE_CHINESE));
		}
		
		if (!TextUtils.isEmpty(searchCondition.getCompanySize())) {
			companySizeText.setText(RegularManager.getCompanySizeName(
					searchCondition.getCompanySize(), LANGUAGE_CHINESE));
		}
		
		if (!TextUtils.isEmpty(searchCondition.getFreshTimeCode())) {
			timeText.setText(RegularManager.getFreshTimeName(searchCondition.getFreshTimeCode(), LANGUAGE_CHINESE));
		}
		
		// 设置是否显示待遇
		if(TextUtils.isEmpty(searchCondition.getSalaryFlag())) {
			// With no salary filter the toggle is disabled and forced to the checked, negotiable
			// state. With a salary filter it follows the stored value, and anything other than
			// salaryDisplayWithNegotiable, including empty, counts as unchecked.
			salaryDisplayBtn.setEnabled(false);
			salaryDisplayCheck.setImageResource(R.drawable.check);
			salaryDisplay = salaryDisplayWithNegotiable;
		} else {
			salaryDisplayBtn.setEnabled(true);
			if(!TextUtils.isEmpty(searchCondition.getSalarydisplay())
					&& searchCondition.getSalarydisplay().equals(salaryDisplayWithNegotiable)) {
				salaryDisplayCheck.setImageResource(R.drawable.check);
				salaryDisplay = salaryDisplayWithNegotiable;
			} else {
				salaryDisplayCheck.setImageResource(R.drawable.un_check);
				salaryDisplay = salaryDisplayWithoutNegotiable;
			}
		}
		// Writes the resolved value back so the condition always carries an explicit salary
		// display setting.
		searchCondition.setSalarydisplay(salaryDisplay);
		
		// Built once here; its two buttons get listeners that receive this activity, and it is
		// shown from the back handling when the condition has changed.
		filterDialog = new AlertDialog.Builder(this)
		.setTitle(R.string.notice)
		.setMessage(R.string.job_filter_change_message)
		.setPositiveButton(R.string.is_true, new JobFilterConfirmListener(this))
		.setNegativeButton(R.string.is_fasle, new JobFilterCancelListener(this))
		.create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results change nothing; the request code is the index that onClick
		// sent.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case 0:
				workExperience = (RegularDto) data.getSerializableExtra("result");
				workExperienceText.setText(workExperience.getDataName());
				searchCondition.setWorkExperenceFlag(workExperience.getDataValue());
				break;
			case 1:
				degree = (RegularDto) data.getSerializableExtra("result");
				degreeText.setText(degree.getDataName());
				// An empty value means no degree limit and clears the list; otherwise a
				// one-element list holds the choice.
				if (TextUtils.isEmpty(degree.getDataValue())) {
					searchCondition.setDegree(null);
				} else {
					List<String> degreeList = new ArrayList<String>();
					degreeList.add(degree.getDataValue());
					searchCondition.setDegree(degreeList);
				}
				break;
			case 2:
				salary = (RegularDto) data.getSerializableExtra("result");
				salaryText.setText(salary.getDataName());
				searchCondition.setSalaryFlag(salary.getDataValue());
				// Clearing the salary stores null instead of an empty flag, disables the toggle
				// and forces it to checked. Picking a salary enables the toggle and keeps its
				// current state.
				if (TextUtils.isEmpty(salary.getDataValue())) {
					salaryDisplayBtn.setEnabled(false);
					salaryDisplay = salaryDisplayWithNegotiable;
					salaryDisplayCheck.setImageResource(R.drawable.check);
					
					searchCondition.setSalaryFlag(null);
					searchCondition.setSalarydisplay(salaryDisplay);
				} else {
					salaryDisplayBtn.setEnabled(true);
					searchCondition.setSalarydisplay(salaryDisplay);
				}
				break;
			case 3:
				// Multi-select results arrive under RESULT_LIST. The codes go into the condition
				// and the names are joined by commas for the label; for example, two picks give
				// "name1,name2".
				companyNatures = (List<RegularDto>) data.getSerializableExtra("RESULT_LIST");
				List<String> natures = new ArrayList<String>();
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < companyNatures.size(); i++) {
					natures.add(companyNatures.get(i).getDataValue());
					sb.append(companyNatures.get(i).getDataName());
					if (i != companyNatures.size() - 1) {
						sb.append(",");
					}
				}
				companyTypeText.setText(sb.toString());
				searchCondition.setCompanyNature(natures);
				break;
			case 4:
				companySize = (RegularDto) data.getSerializableExtra("result");
				companySizeText.setText(companySize.getDataName());
				searchCondition.setCompanySize(companySize.getDataValue());
				break;
			case 5: 
				freshTime = (RegularDto) data.getSerializableExtra("result");
				timeText.setText(freshTime.getDataName());
				searchCondition.setFreshTimeCode(freshTime.getDataValue());
				// Both the code and the range that SearchOptions derives from it are stored.
				searchCondition.setFreshTime(SearchOptions.getFreshTimeRange(freshTime.getDataValue()));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The back key and the back button follow the same rule: an unchanged condition finishes
		// at once, and a changed one asks first.
		if (!SearchOptions.isSameCondition(searchCondition, originalCondition)) {
			filterDialog.show();
		} else {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			if (!SearchOptions.isSameCondition(searchCondition, originalCondition)) {
				filterDialog.show();
			} else {
				finish();
			}
			break;
		case R.id.ok_btn:
			Intent data = new Intent();
			// Returned under the same key it arrived in, so the caller reads it back the same way.
			data.putExtra("condition", searchCondition);
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.work_experience:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10013);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			// The flags value tells the selection screen which filter to list. It equals the
			// request code so onActivityResult can route the answer.
			intent.setFlags(0);
			startActivityForResult(intent, 0);
			break;
		case R.id.degree:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10014);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			intent.setFlags(1);
			startActivityForResult(intent, 1);
			break;
		case R.id.salary:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10015);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			intent.setFlags(2);
			startActivityForResult(intent, 2);
			break;
		case R.id.salary_display_btn: // 是否显示待遇
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10016);
			
			// Flips between the two constants and updates the image and the condition together, so
			// the two never disagree.
			if(salaryDisplay.equals(salaryDisplayWithNegotiable)) {
				salaryDisplayCheck.setImageResource(R.drawable.un_check);
				salaryDisplay = salaryDisplayWithoutNegotiable;
			} else {
				salaryDisplayCheck.setImageResource(R.drawable.check);
				salaryDisplay = salaryDisplayWithNegotiable;
			}
			
			searchCondition.setSalarydisplay(salaryDisplay);
			
			break;
		case R.id.company_type:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10017);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			intent.setFlags(3);
			// The current company nature codes are passed along so the multi-select screen can
			// start from them.
			intent.putExtra("COMPANY_NATURE_LIST", (Serializable) searchCondition.getCompanyNature());
			startActivityForResult(intent, 3);
			break;
		case R.id.company_size:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10018);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			intent.setFlags(4);
			startActivityForResult(intent, 4);
			break;
		case R.id.time:
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10019);
			
			intent = new Intent(this, JobFilterSelectActivity.class);
			intent.setFlags(5);
			startActivityForResult(intent, 5);
			break;
		default:
			break;
		}
	}

	
}
