/*
 * Loads every dictionary list through DataRepository and walks each tree for codes, both names and
 * parent links. It then checks that each resume field layout has its sections, tests
 * RegularManager's code-to-name lookups in language "0" and "1", and tests its ancestor chains.
 * The expected codes and names are those of the bundled data, so the asserts change with it.
 */
package com.android.quanzhi.controller.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeFieldDto;
import com.android.quanzhi.controller.jobsearch.SearchOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dictionaries (res/raw) as DataRepository loads them, and RegularManager's code-to-name lookups and chains. */
@RunWith(RobolectricTestRunner.class)
public class RegularManagerTest {

	@Test
	public void everyDictionaryLoadsWithBothNamesAndLinkedParents() {
		// Fifteen lists, each checked below as a tree rooted at parent "0".
		List<List<RegularDto>> lists = Arrays.asList(DataRepository.getIndustryList(), DataRepository.getProfessionList(),
				DataRepository.getBlueCollarProfessionList(), DataRepository.getDistrictList(), DataRepository.getCompanySizeList(),
				DataRepository.getDegreeList(), DataRepository.getCareerStatusList(), DataRepository.getCompanyTypeList(),
				DataRepository.getJobTypeList(), DataRepository.getClassRankList(), DataRepository.getLanguageList(),
				DataRepository.getLanguageLevelList(), DataRepository.getOnboardTimeList(), DataRepository.getSalaryTypeList(),
				DataRepository.getMajorList());
		for (List<RegularDto> list : lists) {
			assertFalse(list.isEmpty());
			// Top-level nodes must carry ParentValue "0".
			checkNodes(list, "0");
		}
		for (int type = 0; type <= 5; type++) {
			// Covers filter option types 0 to 5: types 3 and 5 are checked whole, and the others
			// skip their first entry, which is not expected to follow these rules.
			checkNodes(SearchOptions.getFilterOptions(type).subList(type == 3 || type == 5 ? 0 : 1,
					SearchOptions.getFilterOptions(type).size()), "0");
		}
		for (ResumeFieldDto f : Arrays.asList(DataRepository.getResumeField().getWhiteCollarStanded(),
				DataRepository.getResumeField().getWhiteCollarPaste(), DataRepository.getResumeField().getWhiteCollarUploadFile(),
				DataRepository.getResumeField().getBlueCollarPaste(), DataRepository.getResumeField().getStudent())) {
			// One field per section of each layout is read. A missing section fails here with a
			// NullPointerException, and a missing value fails the assertion.
			assertNotNull(f.getPersonalInfo().getChild().getName().getRequire());
			assertNotNull(f.getTargetJob().getChild().getTargetSalary().getDisplay());
			assertNotNull(f.getWorkExperience().getChild().getCompayIndustries().getDisplay());
			assertNotNull(f.getEducation().getChild().getMajorName().getDisplay());
			assertNotNull(f.getSelfAssessment().getChild().getAssessment().getDisplay());
			assertNotNull(f.getLanguage().getChild().getReadWrite().getDisplay());
			assertNotNull(f.getPasteTextResume().getChild().getResumeContent().getDisplay());
			assertNotNull(f.getUploadFileResume().getUploadFile().getUploadFile().getDisplay());
			assertNotNull(f.getAttachments().getChild().getFile().getDisplay());
		}
	}

	private static void checkNodes(List<RegularDto> nodes, String parent) {
		for (RegularDto node : nodes) {
			assertNotNull(node.getDataValue());
			assertNotNull(node.getDataName());
			assertNotNull(node.getDataNameEn());
			// Each node's ParentValue must equal its parent's DataValue.
			assertEquals(parent, node.getParentValue());
			if (node.getChildren() != null) {
				// A non-null children list must not be empty, so a leaf has null children.
				assertFalse(node.getChildren().isEmpty());
				checkNodes(node.getChildren(), node.getDataValue());
			}
		}
	}

	@Test
	public void codesTurnIntoNamesInTheChosenLanguage() {
		// The second argument picks the name: "0" gives the Chinese name and "1" the English one,
		// as with 3002 here.
		assertEquals("深圳", RegularManager.getDistrictName("3002", "0"));
		assertEquals("Shenzhen", RegularManager.getDistrictName("3002", "1"));
		// Unknown codes give an empty string, not null.
		assertEquals("", RegularManager.getDistrictName("no-such-code", "0"));
		// The list lookup keeps the input order and accepts codes of any depth, such as the
		// third-level 300201.
		assertEquals(Arrays.asList("北京", "南山区"), RegularManager.getDistrictNames(Arrays.asList("1000", "300201"), "0"));
		assertEquals("计算机软件", RegularManager.getIndustryName("102", "0"));
		assertEquals("Android工程师", RegularManager.getProfessionName("10102", "0"));
		assertEquals("Accounting", RegularManager.getMajorName("302", "1"));
		assertEquals("本科", RegularManager.getDegreeName("5", "0"));
		assertEquals("民营", RegularManager.getCompanyTypeName("4", "0"));
		assertEquals("10000人以上", RegularManager.getCompanySizeName("7", "0"));
		assertEquals("应届毕业生", RegularManager.getCareerStatusName("4", "0"));
		assertEquals("日语", RegularManager.getLanguageName("2", "0"));
		assertEquals("一个月内", RegularManager.getOnboardTimeName("3", "0"));
		// Work-experience keys are ranges such as "3-5", not numbers.
		assertEquals("3-5年", RegularManager.getWorkExperienceName("3-5", "0"));
		assertEquals("一周内", RegularManager.getFreshTimeName("4", "0"));
		// language levels and job types each read their own list
		assertEquals("精通", RegularManager.getLanguageLevelName("4", "0"));
		assertEquals("Internship", RegularManager.getJobTypeName("3", "1"));
		assertEquals("年薪", RegularManager.getSalaryMonthName("2", "0"));
		assertEquals("Monthly", RegularManager.getSalaryMonthName("9", "1"));
		// An empty code gives an empty name.
		assertEquals("", RegularManager.getDegreeName("", "0"));
	}

	@Test
	public void chainsGiveTheAncestorsOfACode() {
		// The district chain runs from the root down: 300201 gives 3000, 3002, 300201.
		assertEquals(Arrays.asList("3000", "3002", "300201"), values(RegularManager.getDistrictChain("300201")));
		// The industry chain runs the other way, from the code up to its parent.
		assertEquals(Arrays.asList("102", "100"), values(RegularManager.getIndustryChain("102")));
		// By type, chains also run upward from the code: with 200, 10102 gives 10100 and then
		// 10000, and with 400, 302 gives 300.
		assertEquals(Arrays.asList("10102", "10100", "10000"), values(RegularManager.getRegularsByType("10102", 200)));
		assertEquals(Arrays.asList("302", "300"), values(RegularManager.getRegularsByType("302", 400)));
		// Unknown values such as 99999 are dropped, not returned as empty nodes.
		assertEquals(Arrays.asList("20100"), values(RegularManager.getProfessionsByValues(Arrays.asList("20100", "99999"))));
		assertEquals("3", RegularManager.findJobType("3").getDataValue());
		// findJobType returns a node even for an unknown code, with a null DataValue, so callers
		// must test the value rather than the reference.
		assertNull(RegularManager.findJobType("99").getDataValue());
	}

	/**
	 * Reduces nodes to their codes so that chains compare as plain lists.
	 */
	private static List<String> values(List<RegularDto> nodes) {
		List<String> values = new ArrayList<String>();
		for (RegularDto node : nodes) {
			values.add(node.getDataValue());
		}
		return values;
	}
}
