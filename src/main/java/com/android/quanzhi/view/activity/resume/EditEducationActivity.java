/*
 * Runs the screen that edits one education entry of a resume. The entry, its container and a
 * per-field display config come in as Intent extras. The form is filled from them and the user
 * edits the school, degree, major category, dates, class rank, student cadre and other fields.
 * Each value is mirrored in a String field, and both the save path and the exit path copy those
 * fields back into educationDetail. Saving validates the input, then sends the container through
 * TaskLauncher. Leaving compares the entry with a deep copy taken at start and asks whether to
 * save only when something differs. Labels and hints follow the resume language, with CN getting
 * one set of strings and every other language getting the _en set.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.dto.EducationDetailDto;
import com.android.quanzhi.controller.dto.EducationDto;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeEducationChildField;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.resume2.SaveResumeDialog;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.regular.MajorRegularActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditEducationActivity extends BaseActivity {
	private TextView titleText;
	private ImageButton backBtn;
	private ImageButton okBtn;
	// 是否统招
	private ImageView tongzhaoCheck;

	private EditText schoolNameEdit;
	private EditText disciplineNameEdit;
	private EditText classSizeEdit;
	private EditText descriptionEdit;

	private RelativeLayout degreeBtn;

	// 统招
	private LinearLayout tongzhaoBtn;

private RelativeLayout disciplineTypeBtn;
private RelativeLayout startDateBtn;
private RelativeLayout endDateBtn;
private RelativeLayout classRankBtn;
private RelativeLayout studentLeaderBtn;

private TextView schoolNameTitle;
private TextView tongzhaoTitle;
private TextView degreeTitle;
private TextView disciplineTypeTitle;
private TextView disciplineNameTitle;
private TextView startDateTitle;
private TextView endDateTitle;
private TextView classSizeTitle;
private TextView classRankTitle;
private TextView studentLeaderTitle;
/**
 * degreeText shares this line with descriptionTitle. Like the other view and String fields without
 * a modifier, it is package-private, so other classes in this package can reach it.
 */
private TextView descriptionTitle;	TextView degreeText;
private TextView disciplineTypeText;	TextView startDateText;
	TextView endDateText;
	TextView classRankText;
	TextView studentLeaderText;

	private LinearLayout schoolNameLayout;
	private LinearLayout degreeLayout;
	private LinearLayout majorCategoryLayout;
	private LinearLayout majorNameLayout;
	private LinearLayout periodLayout;
	private LinearLayout classMemberLayout;
	private LinearLayout classRankLayout;
	private LinearLayout studentCadreLayout;
	LinearLayout majorLayout;
	private RelativeLayout descriptionLayout;

	/**
	 * education is the container that is submitted; saveEducation and confirmExit replace its list
	 * with a single entry, educationDetail.
	 */
	private EducationDto education;
	/**
	 * Deep copy of the entry as it arrived, taken before any edits; confirmExit compares against
	 * it to decide whether to prompt for saving.
	 */
	private EducationDetailDto originalDetail;
	private EducationDetailDto educationDetail;
	/**
	 * Per-field config whose display and required flags drive initFieldVisibility and checkInput;
	 * it is dereferenced without a null check, so the caller must pass "education_field".
	 */
	private ResumeEducationChildField educationField;

	/**
	 * Current major-category selection in the form MajorRegularActivity takes; it is seeded with
	 * at most one item and replaced wholesale by the activity result.
	 */
	private List<RegularDto> selectList = new ArrayList<RegularDto>();

	private String schoolName;
	/**
	 * Holds FilterConstants.SERIES_INCURS_YES or SERIES_INCURS_NO once initData has run, because
	 * an empty value is defaulted to NO there.
	 */
	private String seriesIncurs;
	String degree;
	private String majorCategory;
	private String majorName;
	private String period;
	/**
	 * Year-month text such as 2010-09, split out of period; it stays null when no period was
	 * loaded, and initDialogs parses it to seed the pickers.
	 */
	String startDate;
	String endDate;
	private String classMember;
	String classRank;
	String studentCadre;
	private String description;
	// 提示文字
	private String chooseHint;

	private SaveResumeDialog saveResumeDialog;

	AlertDialog studentLeaderDialog;

	private DatePickerDialog startDatePicker;
	private DatePickerDialog endDatePicker;
	LoadingDialog loadingDialog;
	EducationUpdateResultDto updateResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_education_activity);

		Intent intent = getIntent();
		// Both extras may be absent; a missing detail is replaced below by an empty
		// EducationDetailDto, so a new entry starts blank.
		education = (EducationDto) intent.getSerializableExtra("education");
		educationDetail = (EducationDetailDto) intent.getSerializableExtra("education_detail");

		if (educationDetail == null) {
			educationDetail = new EducationDetailDto();
		}

		try {
			// The snapshot must be taken before initData and any user edits touch educationDetail,
			// otherwise isDtoChanged would see no difference.
			originalDetail = (EducationDetailDto) SerializeUtil.deepCopy(educationDetail);
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}

		educationField = (ResumeEducationChildField) intent.getSerializableExtra("education_field");

		// Order matters: views must be bound before listeners are attached, and initData both
		// writes into those views and builds the dialogs that onClick later shows.
		initViews();
		initListeners();
		initData();

		schoolNameEdit.requestFocus();
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Loads every field from educationDetail into the mirror Strings and the widgets; it ends with
	 * initDialogs because the date pickers need the startDate and endDate parsed here.
	 */
	private void initData() {
		initLoadingDialog();
		initFieldVisibility();
		initLabels();
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
			chooseHint = getString(R.string.choose_plz);
		} else {
			chooseHint = getString(R.string.choose_plz_en);
		}
		initSelectList();

		schoolName = educationDetail.getSchoolName();
		seriesIncurs = educationDetail.getSeriesIncurs();
		degree = educationDetail.getDegree();
		majorCategory = educationDetail.getMajorCategory();
		majorName = educationDetail.getMajorName();
		period = educationDetail.getPeriod();
		// A period like "2010-09/2014-06" yields startDate "2010-09" and endDate "2014-06"; the -1
		// limit keeps a trailing empty piece, so "2010-09/" gives endDate "" rather than only one
		// array element.
		if (!TextUtils.isEmpty(period)) {
			startDate = period.split("/")[0];
			endDate = period.split("/", -1)[1];
		}
		classMember = educationDetail.getClassMember();
		classRank = educationDetail.getClassRank();
		studentCadre = educationDetail.getIsStudentCadre();
		description = educationDetail.getDescription();
		schoolNameEdit.setText(schoolName);
		// An empty value is normalized to NO so the toggle in onClick can call equals on it
		// without a null check.
		if (!TextUtils.isEmpty(seriesIncurs)) {
			if (seriesIncurs.equals(FilterConstants.SERIES_INCURS_YES)) {
				tongzhaoCheck.setBackgroundResource(R.drawable.check);
			} else {
				tongzhaoCheck.setBackgroundResource(R.drawable.un_check);
			}
		} else {
			seriesIncurs = FilterConstants.SERIES_INCURS_NO;
		}
		if (!TextUtils.isEmpty(degree)) {
			// These two degrees have no major, so the major rows are hidden; every other degree
			// shows them.
			if (degree.equals(FilterConstants.DEGREE_WITHOUT_MAJOR) || degree.equals(FilterConstants.DEGREE_WITHOUT_MAJOR_OTHER)) {
				majorLayout.setVisibility(View.GONE);
			} else {
				majorLayout.setVisibility(View.VISIBLE);
			}
			String degreeName = RegularManager.getDegreeName(degree, ResumeCompletionHelper.getResumeLanguage());
			// A code unknown to RegularManager yields an empty name, and the placeholder is shown
			// instead of the raw code.
			if (!TextUtils.isEmpty(degreeName)) {
				degreeText.setText(degreeName);
			} else {
				degreeText.setText(chooseHint);
			}
		} else {
			degreeText.setText(chooseHint);
		}

		if (!TextUtils.isEmpty(majorCategory)) {
			String label = RegularManager.getMajorName(majorCategory, ResumeCompletionHelper.getResumeLanguage());
			if (!TextUtils.isEmpty(label)) {
				disciplineTypeText.setText(label);
			} else {
				disciplineTypeText.setText(chooseHint);
			}
		} else {
			disciplineTypeText.setText(chooseHint);
		}
		disciplineNameEdit.setText(majorName);
		if (!TextUtils.isEmpty(startDate)) {
			startDateText.setText(startDate);
		} else {
			startDateText.setText(chooseHint);
		}
		if (!TextUtils.isEmpty(endDate)) {
			endDateText.setText(endDate);
		} else {
			endDateText.setText(chooseHint);
		}
		classSizeEdit.setText(classMember);
		// A null rank leaves the row with whatever text the layout supplies.
		if (classRank != null) {
			classRankText.setText(RegularManager.getClassRankName(classRank, ResumeCompletionHelper.getResumeLanguage()));
		}
		if (studentCadre != null) {
			// Only the two known flag values are rendered; any other non-null value leaves the row
			// text untouched.
			if (studentCadre.equals(FilterConstants.VALUE_TRUE)) {
				if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
					studentLeaderText.setText(getString(R.string.is_true));
				} else {
					studentLeaderText.setText(getString(R.string.is_true_en));
				}
			} else if (studentCadre.equals(FilterConstants.VALUE_FALSE)) {
				if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
					studentLeaderText.setText(getString(R.string.is_fasle));
				} else {
					studentLeaderText.setText(getString(R.string.is_fasle_en));
				}
			}
		}
		descriptionEdit.setText(description);
		initDialogs();
	}

	/**
	 * Wraps the stored major-category code and its localized name as one RegularDto so the picker
	 * activity opens with it preselected; nothing is added when no category is stored.
	 */
	private void initSelectList() {// 转换为RegularActivity需要的数据
		if (!TextUtils.isEmpty(educationDetail.getMajorCategory())) {
			RegularDto dto = new RegularDto();
			dto.setDataValue(educationDetail.getMajorCategory());
			dto.setDataName(RegularManager.getMajorName(educationDetail.getMajorCategory(), ResumeCompletionHelper.getResumeLanguage()));
			selectList.add(dto);
		}
	}

	/**
	 * Each row's visibility comes from its field's display flag; the school-type toggle and
	 * majorLayout are not handled here.
	 */
	private void initFieldVisibility() {
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getSchoolName().getDisplay(), schoolNameLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getDegree().getDisplay(), degreeLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getMajorCategory().getDisplay(), majorCategoryLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getMajorName().getDisplay(), majorNameLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getPeriod().getDisplay(), periodLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getClassMember().getDisplay(), classMemberLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getClassRank().getDisplay(), classRankLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getIsStudentCadre().getDisplay(), studentCadreLayout);
		ResumeCompletionHelper.applyDisplayVisibility(educationField.getDescription().getDisplay(), descriptionLayout);
	}

	private void initLabels() {
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
			titleText.setText(getString(R.string.education));
			schoolNameTitle.setText(R.string.school_name);
			degreeTitle.setText(getString(R.string.education_grade));
			disciplineTypeTitle.setText(getString(R.string.discipline_type));
			disciplineNameTitle.setText(getString(R.string.discipline_name));
			startDateTitle.setText(getString(R.string.start_date));
			endDateTitle.setText(getString(R.string.end_date));
			classSizeTitle.setText(getString(R.string.class_size));
			classRankTitle.setText(getString(R.string.class_rank));
			studentLeaderTitle.setText(getString(R.string.student_leader));
			descriptionTitle.setText(getString(R.string.description));
			tongzhaoTitle.setText(getString(R.string.tongzhao));
		} else {
			titleText.setText(getString(R.string.education_en));
			schoolNameTitle.setText(R.string.school_name_en);
			degreeTitle.setText(getString(R.string.education_grade_en));
			disciplineTypeTitle.setText(getString(R.string.discipline_type_en));
			disciplineNameTitle.setText(getString(R.string.discipline_name_en));
			startDateTitle.setText(getString(R.string.start_date_en));
			endDateTitle.setText(getString(R.string.end_date_en));
			classSizeTitle.setText(getString(R.string.class_size_en));
			classRankTitle.setText(getString(R.string.class_rank_en));
			studentLeaderTitle.setText(getString(R.string.student_leader_en));
			descriptionTitle.setText(getString(R.string.description_en));
			tongzhaoTitle.setText(getString(R.string.tongzhao_en));
		}
	}

	/**
	 * Builds the save prompt, the student-cadre list dialog and both date pickers once, so later
	 * clicks only show them.
	 */
	private void initDialogs() {
		saveResumeDialog = new SaveResumeDialog();
		String[] studentLeader;
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
			studentLeader = getResources().getStringArray(R.array.studentLeader);
		} else {
			studentLeader = getResources().getStringArray(R.array.studentLeader_en);
		}
		studentLeaderDialog = new AlertDialog.Builder(this).setItems(studentLeader, new EducationTypeDialogListener(this, studentLeader)).create();
		int year;
		int month;

		// month is 1-based here; the picker takes it 0-based
		if (!TextUtils.isEmpty(startDate)) {
			// For "2010-09" this gives year 2010 and month 9, and the picker receives month 8 with
			// day 1; the day is never taken from the stored text.
			year = Integer.valueOf(startDate.split("-")[0]);
			month = Integer.valueOf(startDate.split("-")[1]);
		} else {
			// With no stored start date, the picker opens on the current month.
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
		}
		startDatePicker = new DatePickerDialog(this, new EducationDateSetListener(this), year, month - 1, 1);
		int year2;
		int month2;
		// The same parsing as the start date, applied to endDate for the second picker.
		if (!TextUtils.isEmpty(endDate)) {
			year2 = Integer.valueOf(endDate.split("-")[0]);
			month2 = Integer.valueOf(endDate.split("-")[1]);
		} else {
			Calendar calendar2 = Calendar.getInstance();
			year2 = calendar2.get(Calendar.YEAR);
			month2 = calendar2.get(Calendar.MONTH) + 1;
		}
		endDatePicker = new DatePickerDialog(this, new EndDateSetListener2(this), year2, month2 - 1, 1);
	}

	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		okBtn = (ImageButton) findViewById(R.id.ok_btn);
		schoolNameEdit = (EditText) findViewById(R.id.school_name_edit);
		disciplineNameEdit = (EditText) findViewById(R.id.discipline_name_edit);
		classSizeEdit = (EditText) findViewById(R.id.class_size_edit);
		descriptionEdit = (EditText) findViewById(R.id.description_edit);

		degreeBtn = (RelativeLayout) findViewById(R.id.degree_btn);
		disciplineTypeBtn = (RelativeLayout) findViewById(R.id.discipline_type_btn);
		startDateBtn = (RelativeLayout) findViewById(R.id.start_date_btn);
		endDateBtn = (RelativeLayout) findViewById(R.id.end_date_btn);
		classRankBtn = (RelativeLayout) findViewById(R.id.class_rank_btn);
		studentLeaderBtn = (RelativeLayout) findViewById(R.id.student_leader_btn);

		degreeText = (TextView) findViewById(R.id.degree_text);
		disciplineTypeText = (TextView) findViewById(R.id.discipline_type_text);
		startDateText = (TextView) findViewById(R.id.start_date_text);
		endDateText = (TextView) findViewById(R.id.end_date_text);
		classRankText = (TextView) findViewById(R.id.class_rank_text);
		studentLeaderText = (TextView) findViewById(R.id.student_leader_text);

		schoolNameTitle = (TextView) findViewById(R.id.school_name);
		degreeTitle = (TextView) findViewById(R.id.degree);
		disciplineTypeTitle = (TextView) findViewById(R.id.discipline_type);
		disciplineNameTitle = (TextView) findViewById(R.id.discipline_name);
		startDateTitle = (TextView) findViewById(R.id.start_date);
		endDateTitle = (TextView) findViewById(R.id.end_date);
		classSizeTitle = (TextView) findViewById(R.id.class_size);
		classRankTitle = (TextView) findViewById(R.id.class_rank);
		studentLeaderTitle = (TextView) findViewById(R.id.student_leader);
		descriptionTitle = (TextView) findViewById(R.id.description);

		schoolNameLayout = (LinearLayout) findViewById(R.id.school_name_layout);
		degreeLayout = (LinearLayout) findViewById(R.id.degree_layout);
		majorCategoryLayout = (LinearLayout) findViewById(R.id.major_category_layout);
		majorNameLayout = (LinearLayout) findViewById(R.id.major_name_layout);
		periodLayout = (LinearLayout) findViewById(R.id.period_layout);
		classMemberLayout = (LinearLayout) findViewById(R.id.class_member_layout);
		classRankLayout = (LinearLayout) findViewById(R.id.class_rank_layout);
		studentCadreLayout = (LinearLayout) findViewById(R.id.is_studentcadre_layout);
		descriptionLayout = (RelativeLayout) findViewById(R.id.description_layout);
		majorLayout = (LinearLayout) findViewById(R.id.major_layout);
		// 统招
		tongzhaoBtn = (LinearLayout) findViewById(R.id.tongzhao_btn);
		tongzhaoCheck = (ImageView) findViewById(R.id.tongzhao_check);
		tongzhaoTitle = (TextView) findViewById(R.id.tongzhao_title);
	}

	/**
	 * Every click goes to this activity's onClick, which dispatches on the view id.
	 */
	protected void initListeners() {
		backBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
		degreeBtn.setOnClickListener(this);
		disciplineTypeBtn.setOnClickListener(this);
		startDateBtn.setOnClickListener(this);
		endDateBtn.setOnClickListener(this);
		classRankBtn.setOnClickListener(this);
		studentLeaderBtn.setOnClickListener(this);
		tongzhaoBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			confirmExit();
			break;
		case R.id.ok_btn:
			saveEducation();
			break;
		case R.id.tongzhao_btn:
			// Flips between YES and NO and swaps the check image to match; seriesIncurs is
			// non-null here because initData defaulted it.
			if (seriesIncurs.equals(FilterConstants.SERIES_INCURS_YES)) {
				seriesIncurs = FilterConstants.SERIES_INCURS_NO;
				tongzhaoCheck.setBackgroundResource(R.drawable.un_check);
			} else {
				seriesIncurs = FilterConstants.SERIES_INCURS_YES;
				tongzhaoCheck.setBackgroundResource(R.drawable.check);
			}
			break;
		case R.id.degree_btn:
			// Records an analytics event before opening the degree picker; the start-date,
			// end-date and category buttons each send their own event id the same way.
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10102);
			RegularPicker.showSingleChoice(this, 7, new EducationChoiceCallback(this), ResumeCompletionHelper.getResumeLanguage());
			break;
		case R.id.discipline_type_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10101);
			Intent i = new Intent(this, MajorRegularActivity.class);
			// The current selection goes along so the picker opens with it, and TOTAL_COUNT 1 is
			// passed with it; the request code 1 must match the check in onActivityResult.
			i.putExtra("select_list", (Serializable) selectList);
			i.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
			i.setFlags(400);
			i.putExtra("TOTAL_COUNT", 1);
			startActivityForResult(i, 1);
			break;
		case R.id.start_date_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10103);
			startDatePicker.show();
			break;
		case R.id.end_date_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10104);
			endDatePicker.show();
			break;
		case R.id.class_rank_btn:
			RegularPicker.showSingleChoice(this, 14, new ClassRankPickListener(this), ResumeCompletionHelper.getResumeLanguage());
			break;
		case R.id.student_leader_btn:
			studentLeaderDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the major-category picker, request code 1, is handled;
		// other results are ignored.
		if (resultCode == RESULT_OK && requestCode == 1) {
			if (data != null) {
				selectList = (List<RegularDto>) data.getSerializableExtra("select_list");
				StringBuilder param = new StringBuilder();
				if (selectList != null && selectList.size() != 0) {
					// Only the first item's value is stored as the category, while the label joins
					// every returned name with commas, for example "A,B" for two items.
					majorCategory = selectList.get(0).getDataValue();// 存储value
					for (int i1 = 0; i1 < selectList.size(); i1++) {
						param.append(selectList.get(i1).getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));// 存储名称
						if (i1 != (selectList.size() - 1)) {
							param.append(",");
						}
				}
				} else {
					majorCategory = "";
				}
				// With nothing selected the row falls back to the localized placeholder.
				if (TextUtils.isEmpty(param.toString())) {
					if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
						disciplineTypeText.setText(getString(R.string.choose_plz));
					} else {
						disciplineTypeText.setText(getString(R.string.choose_plz_en));
					}
				} else {
					disciplineTypeText.setText(param.toString());
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same unsaved-change check as the back button instead of finishing
		// directly.
		confirmExit();
	}

	/**
	 * Pulls the free-text fields out of the EditTexts first, since checkInput and the DTO copy
	 * read only the mirror Strings.
	 */
	final void saveEducation() {
		schoolName = schoolNameEdit.getText().toString();
		majorName = disciplineNameEdit.getText().toString();
		classMember = classSizeEdit.getText().toString();
		description = descriptionEdit.getText().toString();
		if (checkInput()) {
			// The date-range check runs only after checkInput passes, so at most one error toast
			// appears per save attempt.
			if (DateUtil.isYearInRange(startDate, endDate)) {
				// Period is rebuilt only when at least one date is set: start "2010-09" with no
				// end gives "2010-09/". When both dates are empty, period keeps the value loaded
				// in initData.
				if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
					period = (startDate == null ? "" : startDate) + "/" + (endDate == null ? "" : endDate);
				}
				educationDetail.setSchoolName(schoolName);
				educationDetail.setSeriesIncurs(seriesIncurs);
				educationDetail.setDegree(degree);
				educationDetail.setMajorCategory(majorCategory);
				educationDetail.setMajorName(majorName);
				educationDetail.setPeriod(period);
				educationDetail.setClassMember(classMember);
				educationDetail.setClassRank(classRank);
				educationDetail.setIsStudentCadre(studentCadre);
				educationDetail.setDescription(description);
				// The container's list is replaced with a list holding only this entry before it
				// is submitted.
				List<EducationDetailDto> param = new ArrayList<EducationDetailDto>();
				param.add(educationDetail);
				education.setEducation(param);

				submitEducation();
			} else {
				if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
					ToastUtil.show(R.string.date_select_error);
				} else {
					ToastUtil.show(R.string.date_select_error_en);
				}
			}
		}

	}

	/**
	 * Checks run in a fixed order: school, degree, then major category and major name, then
	 * period. The first failure shows one toast and returns false. A field counts as missing only
	 * when it is empty and its config marks it both required and shown.
	 */
	private boolean checkInput() {
		boolean result = false;
		if (TextUtils.isEmpty(schoolName) && ResumeCompletionHelper.isFieldRequiredAndShown(educationField.getSchoolName())) {
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.school_name_empty_error);
			} else {
				ToastUtil.show(R.string.school_name_empty_error_en);
			}
		} else if (TextUtils.isEmpty(degree) && ResumeCompletionHelper.isFieldRequiredAndShown(educationField.getDegree())) {
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.degree_empty_error);
			} else {
				ToastUtil.show(R.string.degree_empty_error_en);
			}
		} else {
			// degrees without a major skip the major checks
			if (!TextUtils.equals(degree, FilterConstants.DEGREE_WITHOUT_MAJOR) && !TextUtils.equals(degree, FilterConstants.DEGREE_WITHOUT_MAJOR_OTHER)) {
				if (TextUtils.isEmpty(majorCategory) && ResumeCompletionHelper.isFieldRequiredAndShown(educationField.getMajorCategory())) {
					if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
						ToastUtil.show(R.string.major_empty_error);
					} else {
						ToastUtil.show(R.string.major_empty_error_en);
					}
					return result;
				}
				if (TextUtils.isEmpty(majorName) && ResumeCompletionHelper.isFieldRequiredAndShown(educationField.getMajorName())) {
					if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
						ToastUtil.show(R.string.major_name_empty_error);
					} else {
						ToastUtil.show(R.string.major_name_empty_error_en);
					}
					return result;
				}
			}
			// Because && binds tighter than ||, this passes when both dates are set or when the
			// period is not required and shown.
			if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) || !ResumeCompletionHelper.isFieldRequiredAndShown(educationField.getPeriod())) {
				result = true;
			} else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CN)) {
				ToastUtil.show(R.string.education_date_select_empty);
			} else {
				ToastUtil.show(R.string.education_date_select_empty_en);
			}
		}
		return result;
	}

	/**
	 * The loading dialog is shown before the request is launched; the callback receives the
	 * result.
	 */
	void submitEducation() {
		loadingDialog.show();
		TaskLauncher.startUpdateEducation(new EducationSubmitCallback(this), ResumeCompletionHelper.getResumeId(), ResumeCompletionHelper.getResumeSource(), ResumeCompletionHelper.getResumeLanguage(), education);
	}

	/**
	 * Copies the current form into educationDetail and the container before comparing, so the save
	 * dialog's listeners work on the edited data.
	 */
	private void confirmExit() {
		schoolName = schoolNameEdit.getText().toString();
		majorName = disciplineNameEdit.getText().toString();
		classMember = classSizeEdit.getText().toString();
		description = descriptionEdit.getText().toString();
		if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
			period = (startDate == null ? "" : startDate) + "/" + (endDate == null ? "" : endDate);
		}
		// Text fields are copied only when non-empty, so clearing one leaves the stored value in
		// place; the school-type flag is copied only together with a non-empty school name.
		if (!TextUtils.isEmpty(schoolName)) {
			educationDetail.setSchoolName(schoolName);
			educationDetail.setSeriesIncurs(seriesIncurs);
		}
		if (!TextUtils.isEmpty(description)) {
			educationDetail.setDescription(description);
		}
		if (!TextUtils.isEmpty(majorName)) {
			educationDetail.setMajorName(majorName);
		}
		if (!TextUtils.isEmpty(classMember)) {
			educationDetail.setClassMember(classMember);
		}
		// Picked values are copied unconditionally, including null or empty ones.
		educationDetail.setDegree(degree);
		educationDetail.setMajorCategory(majorCategory);
		educationDetail.setPeriod(period);
		educationDetail.setClassRank(classRank);
		educationDetail.setIsStudentCadre(studentCadre);
		List<EducationDetailDto> param = new ArrayList<EducationDetailDto>();
		param.add(educationDetail);
		education.setEducation(param);

		// If the entry differs from the snapshot, the save prompt is shown with its two listeners;
		// otherwise the activity finishes at once.
		if (ResumeCompletionHelper.isDtoChanged(originalDetail, educationDetail)) {
			saveResumeDialog.showSaveResumeDialog(this, new SaveConfirmListener(this), new DiscardListener(this));
		} else {
			finish();
		}
	}

}
