/*
 * Builds a three-page ViewPager adapter: job details, company details, and a paged list of the
 * company's jobs, in that order. The constructor inflates all three pages once and caches every
 * child view in fields. Callers then drive the pages by state: showLoading puts the job and
 * company pages into their progress state and resets the job list, and showJobDetail,
 * showCompanyDetail, showJobError and showCompanyError switch each page to content or error.
 * appendJobList and updateListFooter manage the list's header and footer views and the
 * isLoading/hasMore flags. Click and scroll listeners receive this adapter at construction.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.CompanyDetailDto;
import com.android.quanzhi.controller.dto.CompanyJobListDto;
import com.android.quanzhi.controller.dto.CompanyJobResultDto;
import com.android.quanzhi.controller.dto.JobDetailDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.jobsearch.JobFormatter;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerAdapter extends PagerAdapter {

	/**
	 * Public integer codes; nothing in this class reads them.
	 */
	public static final int LOAD_JOB_LIST = 11;
	public static final int CLICK_WEBSITE_URL = 44;
	public static final int CLICK_LOCATION_MAP = 66;
	private Context context;
	/**
	 * Package-private, like the other unmodified fields here, so any class in this package can
	 * reach it; the constructor stores the caller's handler without using it itself.
	 */
	Handler handler;
	ProgressBar companyProgress;
	LinearLayout companyDescriptionLayout;
	LinearLayout companyErrorLayout;
	private TextView companyAddressText;
	private TextView companyIndustryText;
	private TextView companyNatureText;
	private TextView companySizeText;
	private TextView companyWebsiteText;
	private TextView companyDescriptionText;
	private TextView companyEmailText;
	private TextView companyQqText;
	private TextView companyPhoneText;
	private TextView companyFaxText;
	private TextView companyLocationText;
	private LinearLayout companyAddressLayout;
	private LinearLayout companyIndustryLayout;
	private LinearLayout companyNatureLayout;
	private LinearLayout companySizeLayout;
	private LinearLayout companyWebsiteLayout;
	private LinearLayout companyEmailLayout;
	private LinearLayout companyQqLayout;
	private LinearLayout companyPhoneLayout;
	private LinearLayout companyFaxLayout;
	private LinearLayout companyLocationLayout;
	private LinearLayout companyContactLayout;
	ProgressBar jobProgress;
	LinearLayout jobDetailLayout;
	LinearLayout jobErrorLayout;
	private LinearLayout customLayout;
	private TextView customCompanyIndustryText;
	private TextView customCompanyNatureText;
	private TextView customCompanySizeText;
	private TextView customCompanyDescriptionText;
	private TextView jobNameText;
	private TextView workPlaceText;
	private TextView offersCountText;
	private TextView salaryText;
	private TextView workExperienceText;
	private TextView degreeText;
	private TextView languageText;
	private TextView treatmentText;
	private TextView jobResponsibilityText;
	private TextView companyAddressText2;
	private ImageButton mapButton;
	private LinearLayout customCompanyIndustryLayout;
	private LinearLayout customCompanyNatureLayout;
	private LinearLayout customCompanySizeLayout;
	private LinearLayout workPlaceLayout;
	private LinearLayout countLayout;
	private LinearLayout salaryLayout;
	private LinearLayout workExperienceLayout;
	private LinearLayout degreeLayout;
	private LinearLayout languageLayout;
	private LinearLayout treatmentLayout;
	
	/**
	 * Page views in pager order: index 0 job page, 1 company page, 2 job list. The init methods
	 * depend on this order.
	 */
	private List<View> views; // 做为pagerAdapter的数据源 
	ListView listView; // 列表视图
	List<CompanyJobListDto> jobList; // 存放职位信息
	private View listHeadView; // 列表头视图
	private View listEndView; // 列表尾视图
	View listFooterProgress; //列表尾视图（进度条）
	JobListAdapter jobAdapter; // 职位列表适配器
	private LayoutInflater inflater; // xml拓展类
	View networkErrorView; // 无内容视图

	/**
	 * Both flags start true and stay package-private. appendJobList and updateListFooter set
	 * isLoading to false, and appendJobList recomputes hasMore; this class never sets isLoading
	 * back to true.
	 */
	boolean isLoading = true;
	boolean hasMore = true;

	/**
	 * The handler must be stored before initPages runs, because the listeners created there
	 * receive this adapter.
	 */
	public DetailPagerAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;

		initPages();
	}

	/**
	 * The job and company layouts are added before their init methods run, because those methods
	 * read views.get(0) and views.get(1). initListView appends the list last, so it becomes page
	 * 2.
	 */
	private void initPages() {
		views = new ArrayList<View>();
		inflater = LayoutInflater.from(context);
		View jobLayout = inflater.inflate(R.layout.v_job_detail_content, null);
		View companyLayout = inflater.inflate(R.layout.v_company_detail_content, null);
		views.add(jobLayout);
		views.add(companyLayout);

		initJobViews();
		initCompanyViews();
		initListView();
	}

	/**
	 * Caches every job-page view once. The show methods later toggle these views' visibility
	 * instead of inflating new ones.
	 */
	private void initJobViews() {
		View jobLayout = views.get(0);
		
		jobProgress = (ProgressBar) jobLayout.findViewById(R.id.progress);
		jobDetailLayout = (LinearLayout) jobLayout.findViewById(R.id.job_detail_layout);
		jobErrorLayout = (LinearLayout) jobLayout.findViewById(R.id.error_layout);
		((Button) jobErrorLayout.findViewById(R.id.retry_btn)).setOnClickListener(new JobRetryClickListener(this));
		customLayout = (LinearLayout) jobLayout.findViewById(R.id.custom_layout);

		customCompanyIndustryText = (TextView) jobLayout.findViewById(R.id.custom_company_industry);
		customCompanyNatureText = (TextView) jobLayout.findViewById(R.id.custom_company_nature);
		customCompanySizeText = (TextView) jobLayout.findViewById(R.id.custom_company_size);
		customCompanyDescriptionText = (TextView) jobLayout.findViewById(R.id.custom_company_description);
		jobNameText = (TextView) jobLayout.findViewById(R.id.job_name);
		workPlaceText = (TextView) jobLayout.findViewById(R.id.work_place);
		offersCountText = (TextView) jobLayout.findViewById(R.id.offers_count);
		salaryText = (TextView) jobLayout.findViewById(R.id.salary);
		workExperienceText = (TextView) jobLayout.findViewById(R.id.work_experience);
		degreeText = (TextView) jobLayout.findViewById(R.id.degree);
		languageText = (TextView) jobLayout.findViewById(R.id.language);
		treatmentText = (TextView) jobLayout.findViewById(R.id.treatment);
		jobResponsibilityText = (TextView) jobLayout.findViewById(R.id.job_responsibility);
		companyAddressText2 = (TextView) jobLayout.findViewById(R.id.company_address);
		customCompanyIndustryLayout = (LinearLayout) jobLayout.findViewById(R.id.custom_company_industry_layout);
		customCompanyNatureLayout = (LinearLayout) jobLayout.findViewById(R.id.custom_company_nature_layout);
		customCompanySizeLayout = (LinearLayout) jobLayout.findViewById(R.id.custom_company_size_layout);		
		workPlaceLayout = (LinearLayout) jobLayout.findViewById(R.id.work_place_layout);
		countLayout = (LinearLayout) jobLayout.findViewById(R.id.count_layout);
		salaryLayout = (LinearLayout) jobLayout.findViewById(R.id.salary_layout);
		workExperienceLayout = (LinearLayout) jobLayout.findViewById(R.id.work_experience_layout);
		degreeLayout = (LinearLayout) jobLayout.findViewById(R.id.degree_layout);
		languageLayout = (LinearLayout) jobLayout.findViewById(R.id.language_layout);
		treatmentLayout = (LinearLayout) jobLayout.findViewById(R.id.treatment_layout);

		mapButton = (ImageButton) jobLayout.findViewById(R.id.map_btn);
		// Both listeners on this page get the adapter itself, not a single view.
		mapButton.setOnClickListener(new MapClickListener(this));
		
	}

	/**
	 * Same caching for page 1. The retry button is looked up inside error_layout, so it must be a
	 * child of that layout.
	 */
	private void initCompanyViews() {
		View companyLayout = views.get(1);
		
		companyProgress = (ProgressBar) companyLayout.findViewById(R.id.progress);
		companyDescriptionLayout = (LinearLayout) companyLayout.findViewById(R.id.company_description_layout);
		companyErrorLayout = (LinearLayout) companyLayout.findViewById(R.id.error_layout);

		companyAddressText = (TextView) companyLayout.findViewById(R.id.company_detail_address);
		companyIndustryText = (TextView) companyLayout.findViewById(R.id.company_detail_industry);
		companyNatureText = (TextView) companyLayout.findViewById(R.id.company_detail_nature);
		companySizeText = (TextView) companyLayout.findViewById(R.id.company_detail_size);
		companyWebsiteText = (TextView) companyLayout.findViewById(R.id.company_detail_website);
		companyDescriptionText = (TextView) companyLayout.findViewById(R.id.company_detail_description);
		companyEmailText = (TextView) companyLayout.findViewById(R.id.company_detail_email);
		companyQqText = (TextView) companyLayout.findViewById(R.id.company_detail_qq);
		companyPhoneText = (TextView) companyLayout.findViewById(R.id.company_detail_phone);
		companyFaxText = (TextView) companyLayout.findViewById(R.id.company_fax);
		companyLocationText = (TextView) companyLayout.findViewById(R.id.company_location);
		companyAddressLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_address_layout);
		companyIndustryLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_industry_layout);
		companyNatureLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_nature_layout);
		companySizeLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_size_layout);
		companyWebsiteLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_website_layout);
		companyEmailLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_email_layout);
		companyQqLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_qq_layout);
		companyPhoneLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_phone_layout);
		companyFaxLayout = (LinearLayout) companyLayout.findViewById(R.id.company_fax_layout);
		companyLocationLayout = (LinearLayout) companyLayout.findViewById(R.id.company_location_layout);
		companyContactLayout = (LinearLayout) companyLayout.findViewById(R.id.company_detail_contact_layout);

		companyWebsiteText.setOnClickListener(new WebsiteClickListener(this));
		((Button) companyErrorLayout.findViewById(R.id.retry_btn)).setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * 初始化列表视图
	 */
	private void initListView() {
		// 没有结果提示
		networkErrorView = inflater.inflate(R.layout
				.network_error_layout, null);
		// The progress footer is created here, but this class only ever removes it. appendJobList
		// and updateListFooter detach it whenever they run.
		listFooterProgress = LayoutInflater.from(context).inflate(
				R.layout.v_list_footer_progress, null);
		listEndView = inflater.inflate(R.layout.v_list_footer_item, null);
		// 初始化列表视图
		jobList = new ArrayList<CompanyJobListDto>();
		listView = new ListView(context);
		// The list is styled in code: transparent cache colour and selector, a 1 px drawable
		// divider, and a light grey background, and it fills its parent.
		listView.setFocusableInTouchMode(true);
		listView.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		listView.setDivider(context.getResources().getDrawable(
				R.drawable.dividing));
		listView.setDividerHeight(1);
		listView.setBackgroundColor(context.getResources().getColor(
				R.color.background_light_gray));
		listView.setSelector(R.color.transparent);
		listView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		// 设置列表头
		listHeadView = LayoutInflater.from(context).inflate(
				R.layout.v_list_head_item, null);
		// Added before setAdapter, as older ListView versions require. The false flag makes the
		// header unselectable, so item clicks do not fire on it.
		listView.addHeaderView(listHeadView, null, false);
		listView.setHeaderDividersEnabled(false);
		// 设置适配器
		jobAdapter = new JobListAdapter(context, jobList);
		listView.setAdapter(jobAdapter);
		// The item click and scroll listeners both get the adapter, which gives them access to
		// jobList and the loading flags.
		listView.setOnItemClickListener(new JobItemClickListener(this));
		// 滚动监听
		listView.setOnScrollListener(new ListScrollListener(this));
		// 重试加载
		((Button) networkErrorView.findViewById(R.id.retry_btn)).setOnClickListener(
				new ToggleVisibilityClickListener(this));
		// 添加到当前页面集合中
		views.add(listView);
	}
	
	@Override
	public int getCount() {
		// Always 3, because views is filled only in initPages.
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This check works because instantiateItem returns the page View itself as the key object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
			// Pages are never recreated. The same cached View is attached each time, which is why
			// destroyItem must detach it before the pager can attach it again.
			container.addView(views.get(position));
		
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view. The instance stays in views so it can be attached again later.
		container.removeView(views.get(position));
	}

	/**
	 * Fills the company page from dto, then swaps the progress bar for the content. Each row is
	 * hidden unless its source field is non-empty and, where a lookup applies, the lookup gives a
	 * non-empty name.
	 */
	public void showCompanyDetail(CompanyDetailDto dto) {

		// 企业地址
		if (!TextUtils.isEmpty(dto.getAddress())) {
			companyAddressLayout.setVisibility(View.VISIBLE);
			// The district chain's names are joined with no separator. For example, a chain of
			// province, city and district gives the three names in a row. If the chain is empty,
			// the joined text is empty and the row is hidden, even though it was set visible
			// above.
			List<RegularDto> regularlist = RegularManager.getDistrictChain(dto
					.getAddress());
			String addressStr = "";
			for (RegularDto regular : regularlist) {
				addressStr += regular.getDataName();
			}
			if (TextUtils.isEmpty(addressStr)) 
				companyAddressLayout.setVisibility(View.GONE);
			else 
				companyAddressText.setText(addressStr);
		} else 
			companyAddressLayout.setVisibility(View.GONE);

		// 企业行业
		if (dto.getComIndustries() == null
				|| dto.getComIndustries().size() == 0) {
			companyIndustryLayout.setVisibility(View.GONE);
		} else {
			companyIndustryLayout.setVisibility(View.VISIBLE);
			String industryStr = "";
			for (String industry : dto.getComIndustries()) {
				// Each industry name is followed by a comma, so two codes give "A,B,". The result
				// goes through trimTrailingSeparator before display.
				industryStr += 
						RegularManager.getIndustryName(industry, FilterConstants.LOOKUP_LANGUAGE) 
						+ ",";
			}
			companyIndustryText.setText(StringUtils.trimTrailingSeparator(industryStr));
		}

		// 企业性质
		if (TextUtils.isEmpty(dto.getComNature())) 
			companyNatureLayout.setVisibility(View.GONE);
		else {
			String nature = RegularManager.getCompanyTypeName(dto.getComNature(),
					FilterConstants.LOOKUP_LANGUAGE);
			if (TextUtils.isEmpty(nature)) 
				companyNatureLayout.setVisibility(View.GONE);
			else {
				companyNatureLayout.setVisibility(View.VISIBLE);
				companyNatureText.setText(nature);
			}		
		}

		// 企业规模
		if (TextUtils.isEmpty(dto.getComSize())) 
			companySizeLayout.setVisibility(View.GONE);
		else {
			String size = RegularManager.getCompanySizeName(dto.getComSize(),
					FilterConstants.LOOKUP_LANGUAGE);
			if (TextUtils.isEmpty(size)) 
				companySizeLayout.setVisibility(View.GONE);
			else {
				companySizeLayout.setVisibility(View.VISIBLE);
				companySizeText.setText(size);
			}
		}

		// 企业网站
		if (TextUtils.isEmpty(dto.getComHomepage())) 
			companyWebsiteLayout.setVisibility(View.GONE);
		else {
			companyWebsiteLayout.setVisibility(View.VISIBLE);
			companyWebsiteText.setText(dto.getComHomepage());
		}

		// 企业介绍
		companyDescriptionText.setText(Html.fromHtml(StringUtils
				.formatHtml(dto.getComDescription())));

		// 联系邮箱
		boolean isEmailExist = false;
		// Email, QQ, phone and contact address each need three things: a non-empty value, a
		// non-empty display flag, and a flag that is not DISPLAY_NO. Fax needs only a non-empty
		// value.
		if (TextUtils.isEmpty(dto.getEmail()) || TextUtils.isEmpty(dto.getEmailIsDisplay()) || dto.getEmailIsDisplay().equals(FilterConstants.DISPLAY_NO)) {
			companyEmailLayout.setVisibility(View.GONE);
		} else {
			companyEmailLayout.setVisibility(View.VISIBLE);
			companyEmailText.setText(dto.getEmail());
			isEmailExist = true;
		}

		// 联系QQ
		boolean isQQExist = false;
		if (TextUtils.isEmpty(dto.getQq()) || TextUtils.isEmpty(dto.getQqIsDisplay()) || dto.getQqIsDisplay().equals(FilterConstants.DISPLAY_NO)) {
			companyQqLayout.setVisibility(View.GONE);
		} else {
			companyQqLayout.setVisibility(View.VISIBLE);
			companyQqText.setText(dto.getQq());
			isQQExist = true;
		}

		// 联系电话
		boolean isPhoneExist = false;
		if (TextUtils.isEmpty(dto.getTelephone()) || TextUtils.isEmpty(dto.getTelephoneIsDisplay()) || dto.getTelephoneIsDisplay().equals(FilterConstants.DISPLAY_NO)) {
			companyPhoneLayout.setVisibility(View.GONE);
		} else {
			companyPhoneLayout.setVisibility(View.VISIBLE);
			companyPhoneText.setText(dto.getTelephone());
			isPhoneExist = true;
		}

		// 传真
		boolean isFaxExist = false;
		if (TextUtils.isEmpty(dto.getFax())) 
			companyFaxLayout.setVisibility(View.GONE);
		else {
			companyFaxLayout.setVisibility(View.VISIBLE);
			companyFaxText.setText(dto.getFax());
			isFaxExist = true;
		}

		// 联系地址
		boolean isAddressExist = false;
		if (TextUtils.isEmpty(dto.getComAddress()) || TextUtils.isEmpty(dto.getComAddressIsDisplay()) || dto.getComAddressIsDisplay().equals(FilterConstants.DISPLAY_NO)) {
			companyLocationLayout.setVisibility(View.GONE);
		} else {
			companyLocationLayout.setVisibility(View.VISIBLE);
			companyLocationText.setText(dto.getComAddress());
			isAddressExist=true;
		}

		// The contact section header is shown if any one of the five contact rows is visible, and
		// hidden when all five are gone.
		if (isEmailExist || isQQExist || isPhoneExist || isFaxExist || isAddressExist)
			companyContactLayout.setVisibility(View.VISIBLE);
		else 
			companyContactLayout.setVisibility(View.GONE);

		// The progress bar is hidden only after every row is filled, so a partly filled page never
		// shows.
		companyProgress.setVisibility(View.GONE);
		companyDescriptionLayout.setVisibility(View.VISIBLE);

		notifyDataSetChanged();
	}

	/**
	 * Fills the job page from dto. getWhoJob must not be null, because equals is called on it
	 * directly. The self branch shows only the title and hides the custom-company block. The other
	 * branch prefixes the custom company name and the recruitment string, and fills that block.
	 */
	public void showJobDetail(JobDetailDto dto) {
		jobProgress.setVisibility(View.GONE);
		jobDetailLayout.setVisibility(View.VISIBLE);
		jobErrorLayout.setVisibility(View.GONE);

		if (dto.getWhoJob().equals(FilterConstants.WHO_JOB_SELF)) {
			// If isPractice equals PRACTICE_YES, a space and the part-time label are appended to
			// the title. This applies in both branches.
			if (!TextUtils.isEmpty(dto.getIsPractice()) && dto.getIsPractice().equals(FilterConstants.PRACTICE_YES))
				jobNameText.setText(dto.getJobTitle() + " " 
						+ context.getResources().getString(
								R.string.detail_partime_job));
			else 
				jobNameText.setText(dto.getJobTitle());
			customLayout.setVisibility(View.GONE);
		} else {
			customLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(dto.getIsPractice()) && dto.getIsPractice().equals(FilterConstants.PRACTICE_YES))
				jobNameText.setText("" + dto.getCustomComName() 
						+ context.getResources().getString(R.string.recruitment)
						+ dto.getJobTitle() + " " 
						+ context.getResources().getString(R.string.detail_partime_job));
			else 
				jobNameText.setText("" + dto.getCustomComName() 
						+ context.getResources().getString(R.string.recruitment)
						+ dto.getJobTitle());
			if (dto.getCustomComIndustry() == null
					|| dto.getCustomComIndustry().size() == 0) {
				customCompanyIndustryLayout.setVisibility(View.GONE);
			} else {
				customCompanyIndustryLayout.setVisibility(View.VISIBLE);
				String industryStr = "";
				// Names here are joined with spaces and not trimmed, so a single code gives a name
				// with one trailing space.
				for (String industry : dto.getCustomComIndustry()) {
					industryStr += RegularManager
							.getIndustryName(industry,
									FilterConstants.LOOKUP_LANGUAGE)
							+ " ";
				}
				customCompanyIndustryText.setText(industryStr);
			}

			// Unlike showCompanyDetail, nature and size are shown whenever the code is non-empty,
			// even if the lookup returns an empty name.
			if (!TextUtils.isEmpty(dto.getCustomComNature())) {
				customCompanyNatureLayout.setVisibility(View.VISIBLE);
				customCompanyNatureText.setText(RegularManager
						.getCompanyTypeName(dto.getCustomComNature(),
								FilterConstants.LOOKUP_LANGUAGE));
			} else {
				customCompanyNatureLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(dto.getCustomComSize())) {
				customCompanySizeLayout.setVisibility(View.VISIBLE);
				customCompanySizeText.setText(RegularManager
						.getCompanySizeName(dto.getCustomComSize(),
								FilterConstants.LOOKUP_LANGUAGE));
			} else {
				customCompanySizeLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(dto.getCustomComDesc())) {
				customCompanyDescriptionText.setVisibility(View.VISIBLE);
				customCompanyDescriptionText.setText(dto.getCustomComDesc());
			} else {
				customCompanyDescriptionText.setVisibility(View.GONE);
			}
		}

		// 工作地点
		if (dto.getWorkPlace() != null && dto.getWorkPlace().size() != 0) {
			workPlaceLayout.setVisibility(View.VISIBLE);
			String workPlace = "";
			// Each place becomes the concatenated names of its district chain, followed by a
			// comma. Two places give "P1,P2,", which is passed through trimTrailingSeparator
			// twice.
			for (String place : dto.getWorkPlace()) {
				String placeText = "";
				List<RegularDto> regularList = RegularManager
						.getDistrictChain(place);
				for (RegularDto regular : regularList) {
					placeText += regular.getDataName();
				}
				workPlace = workPlace + placeText + ",";
			}
			workPlaceText.setText(StringUtils.trimTrailingSeparator(StringUtils
					.trimTrailingSeparator(workPlace)));
		} else {
			workPlaceLayout.setVisibility(View.GONE);
		}

		// 招聘人数
		if (TextUtils.isEmpty(dto.getInviteNum())
				|| dto.getInviteNum().equals("0")) {
			countLayout.setVisibility(View.GONE);
		} else {
			countLayout.setVisibility(View.VISIBLE);
			offersCountText.setText(dto.getInviteNum()
					+ context.getResources().getString(R.string.person));
		}

		// 工资
		if (TextUtils.isEmpty(JobFormatter.getSalaryText(dto.getSalary()))) {
			salaryLayout.setVisibility(View.GONE);
		} else {
			salaryLayout.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(dto.getSalaryDisplay())
					&& dto.getSalaryDisplay().equals(
							FilterConstants.DISPLAY_YES)) {
				salaryText.setText(JobFormatter.getSalaryText(dto.getSalary()));
			} else {
				salaryText.setText(context
						.getString(R.string.job_detail_negotiable));
			}

		}

		// 工作经验
		if (TextUtils.isEmpty(dto.getWorkExperence())) {
			workExperienceLayout.setVisibility(View.GONE);
		} else {
			workExperienceLayout.setVisibility(View.VISIBLE);
			// The row is hidden again if the code is non-empty but getWorkExperienceText gives no
			// text for it.
			String text = JobSearchHelper.getWorkExperienceText(dto
					.getWorkExperence());
			if (TextUtils.isEmpty(text)) {
				workExperienceLayout.setVisibility(View.GONE);
			} else {
				workExperienceText.setText(text);
			}

		}

		// 学历要求
		if (dto.getDegree() == null || dto.getDegree().size() == 0) {
			degreeLayout.setVisibility(View.GONE);
		} else {
			String degree = "";
			for (String resultDegree : dto.getDegree()) {
				degree += RegularManager.getDegreeName(resultDegree,
						FilterConstants.LOOKUP_LANGUAGE)
						+ ",";
			}
			// Every degree code adds a comma, so codes whose names are all empty still leave
			// commas behind. The emptiness check is done on the trimmed string.
			if (TextUtils.isEmpty(StringUtils.trimTrailingSeparator(degree))) {
				degreeLayout.setVisibility(View.GONE);
			} else {
				degreeLayout.setVisibility(View.VISIBLE);
				degreeText.setText(StringUtils.trimTrailingSeparator(degree));
			}

		}

		// All three lookups run before the check, and the row is hidden only when all three are
		// empty.
		String language = RegularManager.getLanguageName(dto.getLanguage(),
				FilterConstants.LOOKUP_LANGUAGE);

		String writeAble = RegularManager.getLanguageLevelName(dto.getWriteAble(),
				FilterConstants.LOOKUP_LANGUAGE);
		String listenAble = RegularManager.getLanguageLevelName(
				dto.getListenAble(), FilterConstants.LOOKUP_LANGUAGE);

		// 语言要求
		if (TextUtils.isEmpty(language) && TextUtils.isEmpty(writeAble)
				&& TextUtils.isEmpty(listenAble)) {
			languageLayout.setVisibility(View.GONE);
		} else {
			languageLayout.setVisibility(View.VISIBLE);
			String textStr = "";
			// The parts are joined in this order: language, then listening, then writing. A comma
			// goes before the writing part only when listening is present. With language L,
			// listening A and writing B, the text is L, 听说A, and "，读写B" in a row. With listening
			// missing, it is L followed by 读写B.
			textStr += TextUtils.isEmpty(language) ? "" : language;
			textStr += TextUtils.isEmpty(listenAble) ? "" : "听说" + listenAble;
			if (!TextUtils.isEmpty(writeAble)) {
				textStr += TextUtils.isEmpty(listenAble) ? "读写" + writeAble
						: "，读写" + writeAble;
			}
			languageText.setText(textStr);
		}

		if (TextUtils.isEmpty(dto.getOtherTreatment())) {
			treatmentLayout.setVisibility(View.GONE);
		} else {
			treatmentLayout.setVisibility(View.VISIBLE);
			treatmentText.setText(dto.getOtherTreatment());
		}

		jobResponsibilityText.setText(Html.fromHtml(StringUtils
				.formatHtml(dto.getJobDescribe())));

		// The job-address label is prepended to the address after HTML parsing. The concatenation
		// turns the parsed text back into a plain string.
		if (!TextUtils.isEmpty(dto.getComAddress())) {
			companyAddressText2.setText(context
					.getString(R.string.detail_job_address)
					+ Html.fromHtml(StringUtils
							.formatHtml(dto.getComAddress())));
			companyAddressText2.setVisibility(View.VISIBLE);
		} else {
			companyAddressText2.setVisibility(View.GONE);
		}

		// The job error layout was hidden at the top of the method, so this call finishes the
		// switch from loading or error to content.
		notifyDataSetChanged();
	}
	
	/**
	 * 上拉加载时添加列表内容
	 */
	public boolean appendJobList(CompanyJobResultDto dto) {

		isLoading = false;
		List<CompanyJobListDto> tempList = JobFormatter.formatJobList(dto
				.getData());

		if (tempList != null) {
			// hasMore compares the list size before this page is added with the total count. With
			// 20 jobs already loaded and a count of 45, hasMore is true; with 40 loaded and a
			// count of 40, it is false.
			if (jobList.size() < dto.getCount())
				hasMore = true;
			else
				hasMore = false;
			jobList.addAll(tempList);

			// When the first page arrives, the placeholder header and the progress footer are
			// removed. Removing views that are not attached is a no-op.
			listView.removeHeaderView(listHeadView);
			listView.removeFooterView(listHeadView);
			listView.removeFooterView(listFooterProgress);
			jobAdapter.setJobs(jobList); // 更新列表
			notifyDataSetChanged();
			return true;
		} else {
			notifyDataSetChanged();
			return false;
		}

	}

	/**
	 * The job error layout takes the place of both the progress bar and the detail content.
	 */
	public void showJobError() {
		jobProgress.setVisibility(View.GONE);
		jobErrorLayout.setVisibility(View.VISIBLE);
		jobDetailLayout.setVisibility(View.GONE);
	}

	/**
	 * 加载时显示
	 */
	public void showLoading() {
		jobProgress.setVisibility(View.VISIBLE);
		jobDetailLayout.setVisibility(View.GONE);
		companyProgress.setVisibility(View.VISIBLE);
		companyDescriptionLayout.setVisibility(View.GONE);

		jobList.clear(); // 清除原有职位列表
		jobAdapter.setJobs(jobList); // 更新列表
		// The placeholder header is added back only when the list has no headers. If
		// networkErrorView is still attached as a header from updateListFooter, the count is
		// already 1 and listHeadView stays off.
		if (listView.getHeaderViewsCount() <= 0) {
			listView.addHeaderView(listHeadView, null, false);
		}
		// The end footer from a previous updateListFooter is removed, because the list is now
		// empty again.
		listView.removeFooterView(listEndView);
	}

	/**
	 * Same swap as showJobError, but on the company page.
	 */
	public void showCompanyError() {
		companyProgress.setVisibility(View.GONE);
		companyErrorLayout.setVisibility(View.VISIBLE);
		companyDescriptionLayout.setVisibility(View.GONE);
	}

	/**
	 * 加载结束后更新列表头尾视图
	 */
	public void updateListFooter() {
		isLoading = false;
		// The null check is defensive only: jobList is assigned once in initListView and is only
		// cleared, never set to null.
		if (jobList == null || jobList.size() == 0) {
			listView.removeHeaderView(listHeadView);
			listView.addHeaderView(networkErrorView, null, false);
		} else {

			listView.removeHeaderView(listHeadView);
			listView.removeFooterView(listHeadView);
			listView.removeFooterView(listFooterProgress);
			// appendJobList removes this end footer only indirectly, through showLoading.
			listView.addFooterView(listEndView);
		}
	}

}
