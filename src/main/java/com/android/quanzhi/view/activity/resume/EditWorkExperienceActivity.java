/*
 * Lets the user edit one company record of a resume's work experience: the company name, its
 * industries and a list of job rows, each row an inflated view. onCreate reads the record from the
 * launching intent and keeps a deep copy of it for change detection. It then binds the views and
 * listeners and fills the screen. Every row gets an integer key that indexes the shared per-row
 * maps: row views, professions, job nature, salary type, salary display and so-far flags. The save
 * button reads the rows back into new JobDto objects, checks them against the required-field
 * settings and submits them through TaskLauncher. Back navigation instead writes the inputs into
 * the existing JobDto objects and, if the record differs from the copy, asks through
 * SaveResumeDialog before leaving.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.dto.JobDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeWorkExperienceChildField;
import com.android.quanzhi.controller.dto.WorkDto;
import com.android.quanzhi.controller.dto.WorkExpDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.resume2.SaveResumeDialog;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.regular.IndustryRegularActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for the header and company controls itself through onClick. Per-row controls get
 * separate listener objects, and each of those listeners is given this activity.
 */
public class EditWorkExperienceActivity extends BaseActivity{
	
	private ImageButton backButton;
	private ImageButton okButton;
	private TextView titleText;
	private TextView companyNameLabel;
	private EditText companyNameEdit;
	private TextView companyIndustryLabel;
	private RelativeLayout companyIndustryLayout;
	private TextView companyIndustryText;
	private Button addWorkExperienceButton;
	/**
	 * Holds the job rows. Rows from the record are inserted at their list position, and blank rows
	 * are appended at the end.
	 */
	LinearLayout experienceContainer;
	private ScrollView scrollView;
	private EditText requestFocusEdit;
	LoadingDialog loadingDialog;
	/**
	 * Field settings that the validators pass to ResumeCompletionHelper.isFieldRequiredAndShown. A
	 * check fails only when its value is empty and the field is both required and shown.
	 */
	private ResumeWorkExperienceChildField workField;
	private WorkExpDto workExp;
	/**
	 * Jobs of the incoming record. Its JobDto objects are the same ones stored in jobDtoByTag, so
	 * saveAndExit edits them in place.
	 */
	private List<JobDto> jobs;
	private WorkDto work;
	/**
	 * Deep copy taken before any editing and compared against work on exit. It stays null if the
	 * copy throws.
	 */
	private WorkDto originalWork;
	int extraIndex;
	/**
	 * Set when the session user type equals USER_TYPE_READ_ONLY. In this activity it only hides
	 * the field tag views.
	 */
	private boolean isReadOnly;
	private String companyName; // 公司名称
	private List<String> industryCodes;// 行业codes
	private List<RegularDto> selectedIndustries = new ArrayList<RegularDto>();
	/**
	 * Key for the next row. It is only incremented in this activity, so each row built here gets a
	 * distinct key.
	 */
	private int jobEntryCount = 0; // 工作经验条数
	/**
	 * Blank rows get a new empty JobDto here, and saveAndExit fills these objects instead of
	 * creating new ones.
	 */
	private Map<Integer,JobDto> jobDtoByTag = new HashMap<Integer,JobDto>(); // 根据对应的tag存放jobdto
	/**
	 * Row view per row key. Its key set is what saveWork and saveAndExit iterate, so a row whose
	 * key is not in this map is not saved.
	 */
	Map<Integer, View> entryViews = new HashMap<Integer, View>();
	/**
	 * True when the row's end date is "so far". Both row builders put an entry for every new key,
	 * and the unboxing in saveWork and saveAndExit relies on that.
	 */
	Map<Integer, Boolean> soFarByIndex = new HashMap<Integer, Boolean>();
	/**
	 * Salary display flag per row. Like soFarByIndex, it gets an entry for every row when the row
	 * is built, and the save paths unbox it.
	 */
	Map<Integer, Boolean> salaryShownByIndex = new HashMap<Integer, Boolean>();
	/**
	 * Selected professions per row. A row with no selection has no entry and is saved with an
	 * empty profession list.
	 */
	Map<Integer, List<RegularDto>> professionsByIndex = new HashMap<Integer, List<RegularDto>>();
	/**
	 * Job nature code per row. Blank rows start without an entry, so get returns null for them.
	 */
	Map<Integer, String> jobNatureByIndex = new HashMap<Integer, String>();
	// 薪资类型Map
	Map<Integer, String> salaryTypeByIndex = new HashMap<Integer, String>();
	// 时间控件
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Marker views beside the company fields, hidden in read-only mode.
	 */
	private TextView companyNameTag;
	private TextView companyIndustryTag;
	
	/**
	 * Created in initData and used only by saveAndExit to ask about unsaved changes.
	 */
	private SaveResumeDialog resumeSaver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The three steps at the end must run in this order: bindViews first, because both
		// bindListeners and initData use the view fields it sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_work_experience_activity);
		Intent intent = getIntent();
		// The validators read this object on every save, so the launching intent must supply it.
		workField = (ResumeWorkExperienceChildField) intent.getSerializableExtra("work_field");
		workExp = (WorkExpDto) intent.getSerializableExtra("work_experience");
		// A missing outer record gets an empty one, so the save paths can always set its work
		// list.
		if (workExp == null) {
			workExp = new WorkExpDto();
		}
		work = (WorkDto) intent.getSerializableExtra("work");
		
		// With an incoming record, the rows come from its job list. Otherwise a new record is
		// built holding one job with salary display off.
		if (work != null) {
			jobs = work.getJob();
		} else {
			// The list built in this branch is a local that shadows the jobs field. The field
			// stays null here, the null check below replaces it with an empty list, and
			// addJobEntries then adds one blank row.
			work = new WorkDto();
			// 默认不显示薪资
			List<JobDto> jobs = new ArrayList<JobDto>();
			JobDto jobDto = new JobDto();
			jobDto.setSalaryIsDisplay(FilterConstants.FLAG_NO);
			jobs.add(jobDto);
			work.setJob(jobs);
		}
		// The copy must be taken before any row is filled, because saveAndExit writes the edits
		// into the same JobDto objects that work holds. Without a separate copy there would be no
		// unedited state to compare against.
		try { // 做个备份
			originalWork = (WorkDto) SerializeUtil.deepCopy(work);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// addJobEntries iterates this list, so it must not be null.
		if (jobs == null) {
			jobs = new ArrayList<>();
		}
		bindViews();
		bindListeners();
		initData();
	}
	
	private void initData() {
		resumeSaver = new SaveResumeDialog();
		// equals is called on the session user type, so it must be non-null here.
		isReadOnly = UserSession.getUserType().equals(FilterConstants.USER_TYPE_READ_ONLY);
		initDialog();
		// Sets the placeholder texts, including the industry placeholder that updateIndustryText
		// may then overwrite.
		applyStaticTexts();
		// onCreate always leaves work non-null, so the company fields are filled from the record
		// on every start.
		if (work != null) {
			companyNameEdit.setText(work.getCompanyName());
			if (work.getCompayIndustries() != null) {
				for (String code : work.getCompayIndustries()) {
					// Each stored industry code is turned back into a RegularDto. The picker and
					// both save paths then work on the same list type.
					selectedIndustries.add(RegularManager.findIndustry(code));
				}
			}
			updateIndustryText();
		}
		// Builds one row per stored job, or a single blank row when there are none.
		addJobEntries();
		if (isReadOnly) {
			companyNameTag.setVisibility(View.GONE);
			companyIndustryTag.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置页面固定文字(中英文)
	 */
	private void applyStaticTexts() {
		// Any resume language other than LANGUAGE_CN gets the English strings.
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
			titleText.setText(getString(R.string.work_experience));
			companyNameLabel.setText(getString(R.string.company_name));
			companyIndustryLabel.setText(getString(R.string.company_trade));
			addWorkExperienceButton.setText(getString(R.string.add_work_experience));
			companyIndustryText.setText(getString(R.string.choose_plz));
		} else {
			titleText.setText(getString(R.string.work_experience_en));
			companyNameLabel.setText(getString(R.string.company_name_en));
			companyIndustryLabel.setText(getString(R.string.company_trade_en));
			addWorkExperienceButton.setText(getString(R.string.add_work_experience_en));
			companyIndustryText.setText(getString(R.string.choose_plz_en));
		}
	}
	
	/**
	 * 添加已有工作经验
	 */
	private void addJobEntries() {
		// Runs once, while jobEntryCount is still 0, so the loop index i and the row key
		// jobEntryCount stay equal. That is why entryViews can be keyed by i while the other maps
		// use jobEntryCount.
		for (int i = 0; i < jobs.size(); i++) {
			JobDto job = jobs.get(i);
			jobDtoByTag.put(jobEntryCount, job);
			// Normalizes the salary type. An empty type becomes SALARY_TYPE_DEFAULT. Any type
			// other than DEFAULT or OTHER also becomes DEFAULT and has its salary cleared, so
			// every stored row starts from one of those two types.
			if (TextUtils.isEmpty(job.getSalaryType())) {
				job.setSalaryType(FilterConstants.SALARY_TYPE_DEFAULT);
			} else {
				if (!job.getSalaryType().equals(FilterConstants.SALARY_TYPE_DEFAULT)
						&& !job.getSalaryType().equals(FilterConstants.SALARY_TYPE_OTHER)) {
					job.setSalaryType(FilterConstants.SALARY_TYPE_DEFAULT);
					job.setSalary("");
				}
			}
			// Inflated without a parent, so the row is attached only by the addView call near the
			// end of the loop.
			View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_work_experience_detail_list_item, null);
			// Read-only users see the row without its field tag markers.
			if (isReadOnly) {
				TextView companyPositionTag = (TextView) v.findViewById(R.id.company_position_tag);// 职位名称:
				TextView jobTypeTag = (TextView) v.findViewById(R.id.job_type_tag); // 工作性质
				TextView startDateTag = (TextView) v.findViewById(R.id.start_date_tag);// 起始日期
				TextView endDateTag = (TextView) v.findViewById(R.id.end_date_tag);// 结束日期
				TextView professionTag = (TextView) v.findViewById(R.id.profession_tag);// 职能分类
				TextView salaryTag = (TextView) v.findViewById(R.id.salary_tag);// 税前薪资
				companyPositionTag.setVisibility(View.GONE);
				jobTypeTag.setVisibility(View.GONE);
				startDateTag.setVisibility(View.GONE);
				endDateTag.setVisibility(View.GONE);
				professionTag.setVisibility(View.GONE);
				salaryTag.setVisibility(View.GONE);
			}
			LinearLayout endDateLayout = (LinearLayout) v.findViewById(R.id.end_data_layout);// 结束日期布局
			TextView companyPositionText = (TextView) v.findViewById(R.id.company_position);// 职位名称:
			TextView professionText = (TextView) v.findViewById(R.id.profession);// 职能分类
			TextView jobStartYearText = (TextView) v.findViewById(R.id.job_start_year);// 起始日期
			TextView jobEndYearText = (TextView) v.findViewById(R.id.job_end_year);// 结束日期
			TextView soFarText = (TextView) v.findViewById(R.id.so_far_text);// 至今
			TextView jobTypeText = (TextView) v.findViewById(R.id.job_type);// 工作性质
			TextView salaryText = (TextView) v.findViewById(R.id.salary);// 税前薪资
			TextView jobDescriptionText = (TextView) v.findViewById(R.id.job_description);// 工作描述
			Button deleteBtn = (Button) v.findViewById(R.id.delete_btn);// 删除按钮
			TextView professionTextValue = (TextView) v.findViewById(R.id.profession_text);// 职能分类值
			TextView jobStartYearTextValue = (TextView) v.findViewById(R.id.job_start_year_text);// 起始日期值
			TextView jobEndYearTextValue = (TextView) v.findViewById(R.id.job_end_year_text);// 结束日期值
			TextView jobTypeTextValue = (TextView) v.findViewById(R.id.job_type_text);// 职务性质值
			TextView notShowSalaryTextValue = (TextView) v.findViewById(R.id.salary_not_show_text);// 不显示薪资值
			EditText companyPositionEdit = (EditText) v.findViewById(R.id.company_position_edit);// 职位名称
			EditText salaryEdit = (EditText) v.findViewById(R.id.salary_edit);// 税前薪资
			EditText jobDescriptionEdit = (EditText) v.findViewById(R.id.job_description_edit);// 工作描述
			RelativeLayout professionBtn = (RelativeLayout) v.findViewById(R.id.profession_btn);// 职能分类按钮
			RelativeLayout jobTypeBtn = (RelativeLayout) v.findViewById(R.id.job_type_btn);// 工作性质btn
			RelativeLayout jobEndYearBtn = (RelativeLayout) v.findViewById(R.id.job_end_year_btn);// 结束日期
			RelativeLayout jobStartYearBtn = (RelativeLayout) v.findViewById(R.id.job_start_year_btn);// 起始日期
			EditText requestFocusEdit = (EditText) v.findViewById(R.id.request_focus_edit);// 点击获取焦点组建
			LinearLayout soFarBtn = (LinearLayout) v.findViewById(R.id.so_far_btn);// 至今按钮
			ImageView soFarCheck = (ImageView) v.findViewById(R.id.so_far_check);// 至今按钮
			ImageButton isShowSalary = (ImageButton) v.findViewById(R.id.is_salary_show_btn);// 是否显示薪资
			// 薪资类型
			LinearLayout salaryTypeSelectBtn = (LinearLayout) v.findViewById(R.id.salary_type_select_btn); // 薪资类型按钮
			TextView salaryTypeTextView = (TextView) v.findViewById(R.id.salary_type_text);// 薪资类型选择值
			// Each clickable control in the row carries the row key as its tag, the same key used
			// in the per-row maps.
			salaryTypeSelectBtn.setTag(jobEntryCount);
			salaryTypeTextView.setText(RegularManager.getSalaryMonthName(job.getSalaryType(),ResumeCompletionHelper.getResumeLanguage()));
			salaryTypeSelectBtn.setOnClickListener(new ProfessionPickClickListener(EditWorkExperienceActivity.this,salaryTypeSelectBtn,salaryTypeTextView));
			// 职能分类
			professionBtn.setTag(jobEntryCount);
			professionBtn.setOnClickListener(new ProfessionRegularLaunchWithStatListener(EditWorkExperienceActivity.this, requestFocusEdit));
			jobTypeBtn.setTag(jobEntryCount);
			jobTypeBtn.setOnClickListener(new WorkExperienceTagStatClickListener(EditWorkExperienceActivity.this));
			isShowSalary.setTag(jobEntryCount);
			isShowSalary.setOnClickListener(new CheckToggleSecondaryListener(
					EditWorkExperienceActivity.this,isShowSalary));
			soFarBtn.setTag(jobEntryCount);
			soFarBtn.setOnClickListener(new ToggleEndDateListener(
					EditWorkExperienceActivity.this,soFarCheck,endDateLayout,jobEndYearBtn));
			deleteBtn.setTag(jobEntryCount);
			deleteBtn.setOnClickListener(new RemoveWorkItemListener(EditWorkExperienceActivity.this));
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				companyPositionText.setText(getString(R.string.company_position));// 职位名称:
				professionText.setText(getString(R.string.profession));// 职能分类
				jobStartYearText.setText(getString(R.string.job_start_year));// 起始日期
				jobEndYearText.setText(getString(R.string.job_end_year));// 结束日期
				soFarText.setText(getString(R.string.so_far));// 至今
				jobTypeText.setText(getString(R.string.job_nature));// 工作性质
				salaryText.setText(getString(R.string.salary_before_tax));// 税前薪资
				salaryEdit.setHint(getString(R.string.expect_salary_hint));// 期望薪资提示
				jobDescriptionText.setText(getString(R.string.job_description));// 工作描述
				professionTextValue.setText(getString(R.string.choose_plz));
				jobStartYearTextValue.setText(getString(R.string.choose_plz));
				jobEndYearTextValue.setText(getString(R.string.choose_plz));
				jobTypeTextValue.setText(getString(R.string.choose_plz));
				notShowSalaryTextValue.setText(getString(R.string.salary_not_show));
			} else {
				companyPositionText.setText(getString(R.string.company_position_en));// 职位名称:
				professionText.setText(getString(R.string.profession_en));// 职能分类
				jobStartYearText.setText(getString(R.string.job_start_year_en));// 起始日期
				jobEndYearText.setText(getString(R.string.job_end_year_en));// 结束日期
				soFarText.setText(getString(R.string.so_far_en));// 至今
				jobTypeText.setText(getString(R.string.job_nature_en));// 工作性质
				salaryText.setText(getString(R.string.salary_before_tax_en));// 税前薪资
				salaryEdit.setHint(getString(R.string.expect_salary_hint_en));// 期望薪资提示
				jobDescriptionText.setText(getString(R.string.job_description_en));// 工作描述
				professionTextValue.setText(getString(R.string.choose_plz_en));
				jobStartYearTextValue.setText(getString(R.string.choose_plz_en));
				jobEndYearTextValue.setText(getString(R.string.choose_plz_en));
				jobTypeTextValue.setText(getString(R.string.choose_plz_en));
				notShowSalaryTextValue.setText(getString(R.string.salary_not_show_en));
			}
			// Profession names are joined with a leading space each. For example, names A and B
			// give " A B".
			if (job.getJobProfessions() != null) {
				if (job.getJobProfessions().size() != 0) {
					professionsByIndex.put(jobEntryCount,RegularManager.getProfessionsByValues(job.getJobProfessions()));
					String temp = "";
					for (RegularDto regular : professionsByIndex.get(jobEntryCount)) {
						temp += " " + regular.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage());
					}
					professionTextValue.setText(temp);
				}
			}
			String[] splitDate = null; // 存放日期的临时数组
			// jobTime is stored as start/end, each side a year-month pair, and an end of "0-"
			// marks a job that runs to now. The string must contain a "/" with text on both sides,
			// or reading splitDate[1] fails.
			if (job.getJobTime() != null) {
				splitDate = job.getJobTime().split("/");
				jobStartYearTextValue.setText(splitDate[0]);
				// A so-far row checks the box, shows the placeholder end text, and hides and
				// disables the end date controls.
				if (splitDate[1].equals("0-")) {
					soFarCheck.setBackgroundResource(R.drawable.check);
					soFarByIndex.put(jobEntryCount, true);
					if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
						jobEndYearTextValue.setText(getString(R.string.choose_plz));
					} else {
						jobEndYearTextValue.setText(getString(R.string.choose_plz_en));
					}
					endDateLayout.setVisibility(View.GONE);
					jobEndYearBtn.setEnabled(false);
				} else {
					soFarCheck.setBackgroundResource(R.drawable.un_check);
					soFarByIndex.put(jobEntryCount, false);
					jobEndYearTextValue.setText(splitDate[1]);
					endDateLayout.setVisibility(View.VISIBLE);
					jobEndYearBtn.setEnabled(true);
				}
			} else {
				soFarByIndex.put(jobEntryCount, false);
			}
			// Initial values for the row's two date dialogs. DatePickerDialog takes a zero-based
			// month, so a stored month 7 becomes 6.
			int mYear = 0;
			int mMonth = 0;
			int mEndYear = 0;
			int mEndMonth = 0;
			// Both date parts must be numeric, because Integer.valueOf throws on anything else.
			if (splitDate != null) {
				String[] startDate = splitDate[0].split("-");
				mYear = Integer.valueOf(startDate[0]);
				mMonth = Integer.valueOf(startDate[1]) - 1;
				// A so-far job opens its end dialog on the current month, read from the calendar
				// captured when the activity was created.
				if (splitDate[1].equals("0-")) {
					mEndYear = calendar.get(Calendar.YEAR);
					mEndMonth = calendar.get(Calendar.MONTH);
				} else {
					String[] endDate = splitDate[1].split("-");
					mEndYear = Integer.valueOf(endDate[0]);
					mEndMonth = Integer.valueOf(endDate[1]) - 1;
				}
			} else {
				// Without a job time, both dialogs open on the current month.
				mYear = calendar.get(Calendar.YEAR);
				mMonth = calendar.get(Calendar.MONTH);
				mEndYear = calendar.get(Calendar.YEAR);
				mEndMonth = calendar.get(Calendar.MONTH);
			}
			// Each dialog starts on day 1 of its month. Its listener is given the row's value view
			// to write into.
			DatePickerDialog jobStartDateDialog = new DatePickerDialog(
					this,
					new StartDateSetListener(
							this,jobStartYearTextValue),
							mYear, mMonth, 1);
			jobStartYearBtn.setOnClickListener(new ShowDatePickerListener(
					this,jobStartDateDialog));
			DatePickerDialog jobEndDateDialog = new DatePickerDialog(
					this,
					new EndDateSetListener(
							this,jobEndYearTextValue),
							mEndYear, mEndMonth, 1);
			jobEndYearBtn.setOnClickListener(new StartDatePickClickListener(
					this,jobEndDateDialog));
			// Shows the nature name in the resume language. A row without a nature keeps the
			// placeholder.
			if (job.getJobNature() != null) {
				jobTypeTextValue.setText(RegularManager.getJobTypeName(job.getJobNature(),ResumeCompletionHelper.getResumeLanguage()));
			}
			companyPositionEdit.setText(job.getJobTitle());
			salaryEdit.setText(job.getSalary());
			// A null display flag is treated like FLAG_NO.
			if (job.getSalaryIsDisplay() != null) {
				if (job.getSalaryIsDisplay().equals(FilterConstants.FLAG_YES)) {
					isShowSalary.setBackgroundResource(R.drawable.check);
					salaryShownByIndex.put(jobEntryCount, true);
				} else {
					isShowSalary.setBackgroundResource(R.drawable.un_check);
					salaryShownByIndex.put(jobEntryCount, false);
				}
			} else {
				isShowSalary.setBackgroundResource(R.drawable.un_check);
				salaryShownByIndex.put(jobEntryCount, false);
			}
			jobDescriptionEdit.setText(job.getJobDescription());
			// Seeds the per-row maps that the save paths read back by row key.
			salaryTypeByIndex.put(jobEntryCount, job.getSalaryType());
			jobNatureByIndex.put(jobEntryCount, job.getJobNature());
			// Inserted at index i so the rows keep the order of the job list.
			experienceContainer.addView(v, i);
			entryViews.put(i, v);
			v.setTag(jobEntryCount);
			jobEntryCount++;
		}
		// An empty job list still leaves the user one blank row to fill.
		if (jobs == null || jobs.size() == 0) {
			addBlankJobEntry();
		}
	}
	
	/**
	 * 添加空白工作经验
	 */
	private void addBlankJobEntry() {
		// Builds a row like addJobEntries does, but with no stored values, under the key
		// jobEntryCount.
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_work_experience_detail_list_item, null);
		if (isReadOnly) {
			TextView companyPositionTag = (TextView) view.findViewById(R.id.company_position_tag);// 职位名称:
			TextView jobTypeTag = (TextView) view.findViewById(R.id.job_type_tag); // 工作性质
			TextView startDateTag = (TextView) view.findViewById(R.id.start_date_tag);// 起始日期
			TextView endDateTag = (TextView) view.findViewById(R.id.end_date_tag);// 结束日期
			TextView professionTag = (TextView) view.findViewById(R.id.profession_tag);// 职能分类
			TextView salaryTag = (TextView) view.findViewById(R.id.salary_tag);// 税前薪资
			companyPositionTag.setVisibility(View.GONE);
			jobTypeTag.setVisibility(View.GONE);
			startDateTag.setVisibility(View.GONE);
			endDateTag.setVisibility(View.GONE);
			professionTag.setVisibility(View.GONE);
			salaryTag.setVisibility(View.GONE);
		}
		LinearLayout endDateLayout = (LinearLayout) view.findViewById(R.id.end_data_layout);// 结束日期布局
		TextView companyPositionText = (TextView) view.findViewById(R.id.company_position);// 职位名称:
		TextView professionText = (TextView) view.findViewById(R.id.profession);// 职能分类
		TextView jobStartYearText = (TextView) view.findViewById(R.id.job_start_year);// 起始日期
		TextView jobEndYearText = (TextView) view.findViewById(R.id.job_end_year);// 结束日期
		TextView soFarText = (TextView) view.findViewById(R.id.so_far_text);// 至今
		TextView jobTypeText = (TextView) view.findViewById(R.id.job_type);// 工作性质
		TextView salaryText = (TextView) view.findViewById(R.id.salary);// 税前薪资
		TextView jobDescriptionText = (TextView) view.findViewById(R.id.job_description);// 工作描述
		Button deleteBtn = (Button) view.findViewById(R.id.delete_btn);// 删除按钮
		TextView professionTextValue = (TextView) view.findViewById(R.id.profession_text);// 职能分类值
		TextView jobStartYearTextValue = (TextView) view.findViewById(R.id.job_start_year_text);// 起始日期值
		TextView jobEndYearTextValue = (TextView) view.findViewById(R.id.job_end_year_text);// 结束日期值
		TextView jobTypeTextValue = (TextView) view.findViewById(R.id.job_type_text);// 职务性质值
		TextView notShowSalaryTextValue = (TextView) view.findViewById(R.id.salary_not_show_text);// 不显示薪资值
		EditText companyPositionEdit = (EditText) view.findViewById(R.id.company_position_edit);// 职位名称
		EditText salaryEdit = (EditText) view.findViewById(R.id.salary_edit);// 税前薪资
		EditText jobDescriptionEdit = (EditText) view.findViewById(R.id.job_description_edit);// 工作描述
		RelativeLayout professionBtn = (RelativeLayout) view.findViewById(R.id.profession_btn);// 职能分类按钮
		EditText requestFocusEdit = (EditText) view.findViewById(R.id.request_focus_edit);// 点击获取焦点组建
		RelativeLayout jobEndYearBtn = (RelativeLayout) view.findViewById(R.id.job_end_year_btn);// 结束日期
		RelativeLayout jobStartYearBtn = (RelativeLayout) view.findViewById(R.id.job_start_year_btn);// 起始日期
		RelativeLayout jobTypeBtn = (RelativeLayout) view.findViewById(R.id.job_type_btn);// 工作性质btn
		LinearLayout soFarBtn = (LinearLayout) view.findViewById(R.id.so_far_btn);// 至今按钮
		ImageView soFarCheck = (ImageView) view.findViewById(R.id.so_far_check);// 至今按钮
		ImageButton isShowSalary = (ImageButton) view.findViewById(R.id.is_salary_show_btn);// 是否显示薪资
		// 薪资类型
		LinearLayout salaryTypeSelectBtn = (LinearLayout) view.findViewById(R.id.salary_type_select_btn); // 薪资类型按钮
		TextView salaryTypeTextView = (TextView) view.findViewById(R.id.salary_type_text);// 薪资类型选择值
		salaryTypeSelectBtn.setTag(jobEntryCount);
		salaryTypeTextView.setText(RegularManager.getSalaryMonthName(FilterConstants.SALARY_TYPE_DEFAULT,ResumeCompletionHelper.getResumeLanguage()));
		// A blank row starts with the default salary type, salary hidden and not so far. The save
		// paths unbox the two flag entries, so every new row must have them set.
		salaryTypeByIndex.put(jobEntryCount, FilterConstants.SALARY_TYPE_DEFAULT);
		salaryTypeSelectBtn.setOnClickListener(new PositionPickClickListener(EditWorkExperienceActivity.this,salaryTypeSelectBtn,salaryTypeTextView));
		// 职能分类
		professionBtn.setTag(jobEntryCount);
		professionBtn.setOnClickListener(new ProfessionRegularLaunchListener(
				EditWorkExperienceActivity.this,requestFocusEdit));
		jobTypeBtn.setTag(jobEntryCount);
		jobTypeBtn.setOnClickListener(new WorkExperienceTagClickListener(EditWorkExperienceActivity.this));
		isShowSalary.setTag(jobEntryCount);
		salaryShownByIndex.put(jobEntryCount, false);
		isShowSalary.setOnClickListener(new CheckToggleListener(
				EditWorkExperienceActivity.this,isShowSalary));
		soFarBtn.setTag(jobEntryCount);
		soFarByIndex.put(jobEntryCount, false);
		soFarBtn.setOnClickListener(new ExpandToggleClickListener(
				EditWorkExperienceActivity.this,soFarCheck,endDateLayout,jobEndYearBtn));
		deleteBtn.setTag(jobEntryCount);
		deleteBtn.setOnClickListener(new RemoveItemClickListener(EditWorkExperienceActivity.this));
		// Both dialogs open on today's date, day included, unlike stored rows, which open on day
		// 1.
		DatePickerDialog jobStartDateDialog = new DatePickerDialog(
				this,
				new NewEntryStartDateSetListener(
						this,jobStartYearTextValue),
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
		jobStartYearBtn.setOnClickListener(new EndDatePickClickListener(
				EditWorkExperienceActivity.this,jobStartDateDialog));
		DatePickerDialog jobEndDateDialog = new DatePickerDialog(
				this,
				new NewEntryEndDateSetListener(
						this,jobEndYearTextValue),
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
		jobEndYearBtn.setOnClickListener(new DatePickClickListener(
				EditWorkExperienceActivity.this,jobEndDateDialog));
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
			companyPositionText.setText(getString(R.string.company_position));// 职位名称:
			professionText.setText(getString(R.string.profession));// 职能分类
			jobStartYearText.setText(getString(R.string.job_start_year));// 起始日期
			jobEndYearText.setText(getString(R.string.job_end_year));// 结束日期
			soFarText.setText(getString(R.string.so_far));// 至今
			jobTypeText.setText(getString(R.string.job_nature));// 工作性质
			salaryText.setText(getString(R.string.salary_before_tax));// 税前薪资
			jobDescriptionText.setText(getString(R.string.job_description));// 工作描述
			professionTextValue.setText(getString(R.string.choose_plz));
			jobStartYearTextValue.setText(getString(R.string.choose_plz));
			jobEndYearTextValue.setText(getString(R.string.choose_plz));
			jobTypeTextValue.setText(getString(R.string.choose_plz));
			notShowSalaryTextValue.setText(getString(R.string.salary_not_show));
			salaryEdit.setHint(getString(R.string.expect_salary_hint));// 期望薪资提示
		} else {
			companyPositionText.setText(getString(R.string.company_position_en));// 职位名称:
			professionText.setText(getString(R.string.profession_en));// 职能分类
			jobStartYearText.setText(getString(R.string.job_start_year_en));// 起始日期
			jobEndYearText.setText(getString(R.string.job_end_year_en));// 结束日期
			soFarText.setText(getString(R.string.so_far_en));// 至今
			jobTypeText.setText(getString(R.string.job_nature_en));// 工作性质
			salaryText.setText(getString(R.string.salary_before_tax_en));// 税前薪资
			jobDescriptionText.setText(getString(R.string.job_description_en));// 工作描述
			professionTextValue.setText(getString(R.string.choose_plz_en));
			jobStartYearTextValue.setText(getString(R.string.choose_plz_en));
			jobEndYearTextValue.setText(getString(R.string.choose_plz_en));
			jobTypeTextValue.setText(getString(R.string.choose_plz_en));
			notShowSalaryTextValue.setText(getString(R.string.salary_not_show_en));
			salaryEdit.setHint(getString(R.string.expect_salary_hint_en));
		}
		// Appended after all existing rows. entryViews is keyed by jobEntryCount, the same value
		// set as the view tag, and an empty JobDto is stored under that key for saveAndExit to
		// fill.
		experienceContainer.addView(view);
		entryViews.put(jobEntryCount, view);
		view.setTag(jobEntryCount);
		
		// 保存jobdto
		jobDtoByTag.put(jobEntryCount, new JobDto());
		
		jobEntryCount++;
	}
	
	/**
	 * 对话框
	 */
	private void initDialog() {
		// Created once and shown by submitWork while the update request runs.
		loadingDialog = new LoadingDialog(this);
	}
	
	/**
	 * 显示数据选择器(工作性质)
	 */
	final void showDataPicker() {
		// Shows a single-choice picker in the resume language. The selection is delivered to
		// JobTypeSelectCallback, which is given this activity.
		RegularPicker.showSingleChoice(this, 8, new JobTypeSelectCallback(this), ResumeCompletionHelper.getResumeLanguage());
	}
	
	protected void bindViews() {

		titleText = (TextView) findViewById(R.id.title_text); // 标题名字
		backButton = (ImageButton) findViewById(R.id.back_btn); // 返回按钮
		okButton = (ImageButton) findViewById(R.id.ok_btn); // 保存按钮
		companyNameLabel = (TextView) findViewById(R.id.company_name);// 公司名称
		companyNameEdit = (EditText) findViewById(R.id.company_name_edit);// 公司名称Edit
		companyIndustryLabel = (TextView) findViewById(R.id.company_industry);// 公司所属行业
		companyIndustryLayout = (RelativeLayout) findViewById(R.id.company_industry_btn);// 公司所属行业按钮
		companyIndustryText = (TextView) findViewById(R.id.company_industry_text);// 公司所属行业值
		addWorkExperienceButton = (Button) findViewById(R.id.add_work_experience_btn);// 添加工作经验
		experienceContainer = (LinearLayout) findViewById(R.id.container);// 添加已有的工作经验
		scrollView = (ScrollView) findViewById(R.id.scroll_view);// 滚动布局
		// A focus target. The industry button moves focus here before opening the picker.
		requestFocusEdit = (EditText) findViewById(R.id.request_focus_edit);// 点击获取焦点组建
		companyNameTag = (TextView)findViewById(R.id.company_name_tag);
		companyIndustryTag = (TextView)findViewById(R.id.company_industry_tag);
	}

	protected void bindListeners() {

		// This activity is the click listener for these four controls, and onClick dispatches on
		// their ids.
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		companyIndustryLayout.setOnClickListener(this);
		addWorkExperienceButton.setOnClickListener(this);
	}

	/** 请求码 */
	private final static int INDUSTRY_REQUEST_CODE = 1111;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without data leave the current selection unchanged.
		// INDUSTRY_REQUEST_CODE marks an industry result, and any other request code is taken as a
		// row key.
		if(resultCode == RESULT_OK && data != null) {
			if(requestCode == INDUSTRY_REQUEST_CODE) { // 行业
				// Replaces the whole industry selection with the list the picker returns.
				selectedIndustries = (List<RegularDto>) data.getSerializableExtra("select_list");
				updateIndustryText();
			} else { //职能类型
				// The request code doubles as the row key. The list is stored for that row and its
				// profession text is refreshed, so entryViews must still hold that key.
				professionsByIndex.put(requestCode,(List<RegularDto>) data.getSerializableExtra("select_list"));
				updateProfessionText(requestCode,professionsByIndex.get(requestCode));
			}
		}
	}
	
	/**
	 * 更新行业字段
	 */
	private void updateIndustryText() {
		
		// Names are joined in the resume language with a trailing space each. For example, A and B
		// give "A B ", and an empty selection sets an empty text.
		String temp = "";
		for (RegularDto regular : selectedIndustries) {
			temp += regular.getDataNameByLanguage(ResumeCompletionHelper
					.getResumeLanguage())
					+ " ";
		}
		companyIndustryText.setText(temp);
	}
	
	/**
	 * 更新职能分类字段
	 */
	private void updateProfessionText(int requestCode, List<RegularDto> regulars) {
		// Finds the row's profession view through entryViews, so requestCode must be a live row
		// key.
		TextView professionText = (TextView) entryViews.get(requestCode)
		.findViewById(R.id.profession_text);
		String temp = "";
		for (RegularDto regular : regulars) {
			temp += regular.getDataNameByLanguage(ResumeCompletionHelper
					.getResumeLanguage())
					+ " ";
		}
		// An empty selection falls back to the placeholder in the resume language.
		if (TextUtils.isEmpty(temp)) {
			if (ResumeCompletionHelper.getResumeLanguage().equals(
					FilterConstants.LANGUAGE_CN)) {
				professionText.setText(getString(R.string.choose_plz));
			} else {
				professionText.setText(getString(R.string.choose_plz_en));
			}
		} else {
			professionText.setText(temp);
		}
	}
	
	/**
	 * super is not called. saveAndExit decides whether the activity finishes or the save dialog
	 * appears.
	 */
	@Override
	public void onBackPressed() {
		
		saveAndExit();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn: // 返回按钮
			saveAndExit();
			break;
		case R.id.ok_btn: // 保存按钮
			saveWork();
			break;
		case R.id.company_industry_btn: //选择公司所属行业
			// Logs an analytics event before opening the industry picker.
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_SELECT_COMPANY_INDUSTRY);
			requestFocusEdit.requestFocus();
			// Passes the current selection so the picker starts from it, along with the resume
			// language and a TOTAL_COUNT of 3. The result comes back under INDUSTRY_REQUEST_CODE.
			Intent industryIntent = new Intent(this, IndustryRegularActivity.class);
			industryIntent.setFlags(IndustryRegularActivity.PROFESSION_TYPE);
			industryIntent.putExtra("select_list", (Serializable)selectedIndustries);
			industryIntent.putExtra("language",ResumeCompletionHelper.getResumeLanguage());
			industryIntent.putExtra("TOTAL_COUNT", 3);
			startActivityForResult(industryIntent, INDUSTRY_REQUEST_CODE);
			break;
		case R.id.add_work_experience_btn: //添加工作经验条目
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_ADD_WORK_EXPERIENCE);
			// Logs the event, then appends a row under the next key.
			addBlankJobEntry();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 保存简历工作经验
	 */
	final void saveWork() {
		
		// Company values are kept in fields so validateCompanyInfo can read them.
		companyName = companyNameEdit.getText().toString();
		industryCodes = new ArrayList<String>();
		for (RegularDto regular : selectedIndustries) {
			industryCodes.add(regular.getDataValue());
		}
		// Nothing is built or sent unless the company checks pass.
		if (validateCompanyInfo()) {
			List<JobDto> jobs = new ArrayList<JobDto>(); // 职位集合
			// Builds new JobDto objects instead of reusing jobDtoByTag. HashMap does not guarantee
			// an iteration order, so the job list follows whatever order the key set yields.
			for (Integer index : entryViews.keySet()) {
				JobDto job = new JobDto();
				View v = entryViews.get(index);
				EditText companyPositionEdit = (EditText) v
						.findViewById(R.id.company_position_edit);// 职位名称
				TextView startTimeText = (TextView) v
						.findViewById(R.id.job_start_year_text);// 起始日期
				TextView endTimeText = (TextView) v
						.findViewById(R.id.job_end_year_text);// 结束日期
				EditText salaryEdit = (EditText) v
						.findViewById(R.id.salary_edit);// 税前薪资
				EditText jobDescriptionEdit = (EditText) v
						.findViewById(R.id.job_description_edit);// 工作描述
				String jobTitle = companyPositionEdit.getText().toString()
						.trim();
				List<String> jobProfessions = new ArrayList<String>();
				List<RegularDto> regulars = professionsByIndex.get(index);
				if (regulars != null) {
					for (RegularDto regular : regulars) {
						jobProfessions.add(regular.getDataValue());
					}
				}
				String jobStartYear = startTimeText.getText().toString();
				String jobEndYear = endTimeText.getText().toString();
				String jobNature = jobNatureByIndex.get(index);
				String jobSalary = salaryEdit.getText().toString().trim();
				// For a so-far row the end becomes the current year and one-based month;
				// Calendar.MONTH 4, for example, gives month 5. Validation and the period check
				// then see a real end date, and the value is replaced by "0-" before storing.
				if (soFarByIndex.get(index)) {
					jobEndYear = calendar.get(Calendar.YEAR) + "-"
							+ (calendar.get(Calendar.MONTH) + 1);
				}
				// The first invalid row stops the whole save after its toast, and the rows built
				// before it are dropped.
				if (!validateJobEntry(jobTitle, jobProfessions, jobStartYear,
						jobEndYear, jobNature, jobSalary)) {
					return;
				}
				job.setJobTitle(jobTitle);
				job.setJobProfessions(jobProfessions);
				// Runs on the raw texts, before the placeholders are blanked below.
				if (!DateUtil.isValidPeriod(jobStartYear, jobEndYear)) { // 检查时间
					if (ResumeCompletionHelper.getResumeLanguage().equals(
							FilterConstants.LANGUAGE_CN)) {
						ToastUtil.show(R.string.date_select_error);
					} else {
						ToastUtil.show(R.string.date_select_error_en);
					}
					return;
				}
				// Placeholder text in either language counts as no date.
				if (getString(R.string.choose_plz).equals(jobStartYear)
						|| getString(R.string.choose_plz_en)
								.equals(jobStartYear)) {
					jobStartYear = "";
				}
				if (getString(R.string.choose_plz).equals(jobEndYear)
						|| getString(R.string.choose_plz_en).equals(jobEndYear)) {
					jobEndYear = "";
				}
				if (soFarByIndex.get(index)) {
					jobEndYear = "0-";
				}
				// jobTime is set only when both ends are known. A so-far row gives start followed
				// by "/0-".
				if (!TextUtils.isEmpty(jobStartYear)
						&& !TextUtils.isEmpty(jobEndYear)) {
					job.setJobTime(jobStartYear + "/" + jobEndYear);
				}
				job.setJobNature(jobNature);
				job.setSalary(jobSalary);
				job.setSalaryType(salaryTypeByIndex.get(index));
				if (salaryShownByIndex.get(index)) {
					job.setSalaryIsDisplay(FilterConstants.FLAG_YES);
				} else {
					job.setSalaryIsDisplay(FilterConstants.FLAG_NO);
				}
				job.setJobDescription(jobDescriptionEdit.getText()
						.toString());
				jobs.add(job);
			}
			if (work == null) {
				work = new WorkDto();
			}
			if (workExp == null) {
				workExp = new WorkExpDto();
			}
			work.setCompanyName(companyName);
			work.setCompayIndustries(industryCodes);
			work.setJob(jobs);
			// The outer record ends up holding only this one company record.
			List<WorkDto> works = new ArrayList<WorkDto>();
			works.add(work);
			workExp.setWork(works);
			submitWork();
		}
	}
	
	/**
	 * 检查验证公司信息
	 */
	private boolean validateCompanyInfo() {
		// Checks the name, then the industries, and toasts only the first failure in the resume
		// language.
		boolean validateResult = false;
		if (TextUtils.isEmpty(companyName) && ResumeCompletionHelper.isFieldRequiredAndShown(workField.getCompanyName())) { // 公司名称
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.company_name_empty);
			} else {
				ToastUtil.show(R.string.company_name_empty_en);
			}
		} else if ((industryCodes == null || industryCodes.size() == 0) && ResumeCompletionHelper.isFieldRequiredAndShown(workField.getCompayIndustries())) { // 公司所在行业
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.company_industry_empty);
			} else {
				ToastUtil.show(R.string.company_industry_empty_en);
			}
		} else {
			validateResult = true;
		}
		return validateResult;
	}
	
	/**
	 * 验证工作经验数据
	 */
	private boolean validateJobEntry(String jobTitle,
			List<String> jobProfessions, String jobStartYear,
			String jobEndYear, String jobNature, String jobSalary) {
		
		// Checks run in the order title, professions, time, nature, salary, and only the first
		// failure is toasted. Time is checked only when it is required and shown, and a
		// placeholder start or end fails it. A so-far row never fails the end check, because
		// saveWork passes it the current month.
		boolean validateResult = false;
		if (TextUtils.isEmpty(jobTitle) && ResumeCompletionHelper.isFieldRequiredAndShown(workField.getJobTitle())) { // 职位名称
			if (ResumeCompletionHelper.getResumeLanguage().equals(
					FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.job_title_empty);
			} else {
				ToastUtil.show(R.string.job_title_empty_en);
			}
		} else if ((jobProfessions == null || jobProfessions.size() == 0)
				&& ResumeCompletionHelper
						.isFieldRequiredAndShown(workField.getJobProfessions())) {// 职能分类
			if (ResumeCompletionHelper.getResumeLanguage().equals(
					FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.job_profession_empty);
			} else {
				ToastUtil.show(R.string.job_profession_empty_en);
			}
		} else {
			if(ResumeCompletionHelper.isFieldRequiredAndShown(workField.getJobTime())){ // job time 检查
				if (jobStartYear.equals(getString(R.string.choose_plz))
						|| jobStartYear.equals(getString(R.string.choose_plz_en))) {
					if (ResumeCompletionHelper.getResumeLanguage().equals(
							FilterConstants.LANGUAGE_CN)) {
						ToastUtil.show(R.string.start_work_time_empty); // 请选择起始时间
					} else {
						ToastUtil
								.show(R.string.start_work_time_empty_en);
					}
					return validateResult;
				} else if (jobEndYear.equals(getString(R.string.choose_plz))
						|| jobEndYear.equals(getString(R.string.choose_plz_en))) {
					if (ResumeCompletionHelper.getResumeLanguage().equals(
							FilterConstants.LANGUAGE_CN)) {
						ToastUtil.show(R.string.end_work_time_empty); // 请选择结束时间
					} else {
						ToastUtil.show(R.string.end_work_time_empty_en); // 请选择结束时间
					}
					return validateResult;
				}
			}
			if (TextUtils.isEmpty(jobNature) && ResumeCompletionHelper.isFieldRequiredAndShown(workField.getJobNature())) { // 工作性质
				if (ResumeCompletionHelper.getResumeLanguage().equals(
						FilterConstants.LANGUAGE_CN)) {
					ToastUtil.show(R.string.job_type_empty);
				} else {
					ToastUtil.show(R.string.job_type_empty_en);
				}
			} else if (TextUtils.isEmpty(jobSalary) && ResumeCompletionHelper.isFieldRequiredAndShown(workField.getSalary())) { // 税前薪资
				if (ResumeCompletionHelper.getResumeLanguage().equals(
						FilterConstants.LANGUAGE_CN)) {
					ToastUtil.show(R.string.salary_empty);
				} else {
					ToastUtil.show(R.string.salary_empty_en);
				}
			} else {
				validateResult = true;
			}
		}
		return validateResult;
	}

	/**
	 * 提交数据
	 */
	private void submitWork() {
		
		// Shows the loading dialog, then starts the update with the resume id, source and
		// language. The outcome goes to WorkExperienceSaveCallback, which is given this activity.
		loadingDialog.show();
		TaskLauncher.startUpdateWorkExperience(new WorkExperienceSaveCallback(
				this),ResumeCompletionHelper.getResumeId(),
				ResumeCompletionHelper.getResumeSource(),ResumeCompletionHelper.getResumeLanguage(),
				workExp);
	}

	/**
	 * 保存信息离开该页面
	 */
	private void saveAndExit() {
		// Unlike saveWork, this method does no validation and writes into the JobDto objects in
		// jobDtoByTag. For rows from the record, an empty input keeps the stored value instead of
		// clearing it.
		companyName = companyNameEdit.getText().toString();
		industryCodes = new ArrayList<String>();
		for (RegularDto regular : selectedIndustries) {
			industryCodes.add(regular.getDataValue());
		}
		List<JobDto> jobs = new ArrayList<JobDto>(); // 职位集合
		for (Integer index : entryViews.keySet()) {
			// Every row key in entryViews needs a JobDto here, and both row builders store one.
			JobDto job = jobDtoByTag.get(index);
			View v = entryViews.get(index);
			EditText companyPositionEdit = (EditText) v
					.findViewById(R.id.company_position_edit);// 职位名称
			TextView startTimeText = (TextView) v
					.findViewById(R.id.job_start_year_text);// 起始日期
			TextView endTimeText = (TextView) v
					.findViewById(R.id.job_end_year_text);// 结束日期
			EditText salaryEdit = (EditText) v.findViewById(R.id.salary_edit);// 税前薪资
			EditText jobDescriptionEdit = (EditText) v
					.findViewById(R.id.job_description_edit);// 工作描述
			String jobTitle = companyPositionEdit.getText().toString().trim();
			List<String> jobProfessions = new ArrayList<String>();
			List<RegularDto> regulars = professionsByIndex.get(index);
			if (regulars != null) {
				for (RegularDto regular : regulars) {
					jobProfessions.add(regular.getDataValue());
				}
			}
			String jobStartYear = startTimeText.getText().toString();
			String jobEndYear = endTimeText.getText().toString();
			String jobNature = jobNatureByIndex.get(index);
			String jobSalary = salaryEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(jobTitle)) {
				job.setJobTitle(jobTitle);
			}
			if (jobProfessions != null && jobProfessions.size() != 0) {
				job.setJobProfessions(jobProfessions);
			}
			if (getString(R.string.choose_plz).equals(jobStartYear) || getString(R.string.choose_plz_en).equals(jobStartYear)) {
				jobStartYear = "";
			}
			if (getString(R.string.choose_plz).equals(jobEndYear) || getString(R.string.choose_plz_en).equals(jobEndYear)) {
				jobEndYear = "";
			}
			// A so-far row is stored with the end "0-". Any other row needs both dates, or its
			// jobTime keeps its old value.
			if (soFarByIndex.get(index)) {
				jobEndYear = "0-";
			}
			if (!TextUtils.isEmpty(jobStartYear)
					&& !TextUtils.isEmpty(jobEndYear)) {
				job.setJobTime(jobStartYear + "/" + jobEndYear);
			}
			if (!TextUtils.isEmpty(jobNature)) {
				job.setJobNature(jobNature);
			}
			if (!TextUtils.isEmpty(jobSalary)) {
				job.setSalary(jobSalary);
			}
			// Salary type and display flag are always overwritten, unlike the other job fields.
			job.setSalaryType(salaryTypeByIndex.get(index));
			if (salaryShownByIndex.get(index)) {
				job.setSalaryIsDisplay(FilterConstants.FLAG_YES);
			} else {
				job.setSalaryIsDisplay(FilterConstants.FLAG_NO);
			}
			if (!TextUtils.isEmpty(jobDescriptionEdit.getText().toString())) {
				job.setJobDescription(jobDescriptionEdit.getText().toString());
			}
			jobs.add(job);
		}
		if (work == null) {
			work = new WorkDto();
		}
		if (workExp == null) {
			workExp = new WorkExpDto();
		}
		// Blank company inputs keep the record's existing values.
		if (!TextUtils.isEmpty(companyName)) {
			work.setCompanyName(companyName);
		}
		if (industryCodes != null && industryCodes.size() != 0) {
			work.setCompayIndustries(industryCodes);
		}
		work.setJob(jobs);
		List<WorkDto> works = new ArrayList<WorkDto>();
		works.add(work);
		workExp.setWork(works);
		// The save dialog appears only when work differs from the copy taken in onCreate, and both
		// of its listeners are given this activity. Otherwise the screen closes at once.
		if (ResumeCompletionHelper.isDtoChanged(originalWork, work)) {
			resumeSaver.showSaveResumeDialog(this,new DialogConfirmListener(this),new DialogFinishListener(this));
		} else {
			finish(); 
		}
	}
}
