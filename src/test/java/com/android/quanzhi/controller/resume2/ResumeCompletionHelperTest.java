/*
 * Checks ResumeCompletionHelper.applyCompleteStatus, which sets a ResumeListDto's Chinese and
 * English completion flags from a resume field configuration and one resume for each language. The
 * configuration is a deep copy of the white-collar standard from DataRepository, so the test can
 * change which sections are required without touching the shared one. The resume() helper makes
 * target job, work experience and education complete in every resume and leaves personal info,
 * self-assessment and language to vary.
 */
package com.android.quanzhi.controller.resume2;

import static org.junit.Assert.assertEquals;

import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.controller.dto.EducationDto;
import com.android.quanzhi.controller.dto.LanguageCapabilityDto;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.ResumeDto;
import com.android.quanzhi.controller.dto.ResumeFieldDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.SelfAssDto;
import com.android.quanzhi.controller.dto.TargetJob;
import com.android.quanzhi.controller.dto.WorkExpDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resume completion rule: a resume is complete unless a section its configuration requires is incomplete. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCompletionHelperTest {

	/**
	 * The three arguments are the completeStatus strings for personal info, self-assessment and
	 * language capability, "1" for complete and "0" for incomplete as the assertions read them.
	 */
	private static ResumeDto resume(String personal, String selfAssessment, String language) {
		ResumeDto resume = new ResumeDto();
		resume.setPersonalInformation(new PersonalInfoDto());
		resume.getPersonalInformation().setCompleteStatus(personal);
		resume.setTargetJob(new TargetJob());
		resume.getTargetJob().setCompleteStatus("1");
		resume.setWorkExperience(new WorkExpDto());
		resume.getWorkExperience().setCompleteStatus("1");
		resume.setEducationBackground(new EducationDto());
		resume.getEducationBackground().setCompleteStatus("1");
		resume.setSelfAssessment(new SelfAssDto());
		resume.getSelfAssessment().setCompleteStatus(selfAssessment);
		resume.setLanguageCapability(new LanguageCapabilityDto());
		resume.getLanguageCapability().setCompleteStatus(language);
		return resume;
	}

	@Test
	public void aRequiredIncompleteSectionMakesTheResumeIncomplete() throws Exception {
		// The deep copy keeps the setRequire call on the language section below from leaking into
		// the configuration other code reads from DataRepository.
		ResumeFieldDto standard = (ResumeFieldDto) SerializeUtil.deepCopy(DataRepository.getResumeField().getWhiteCollarStanded());
		ResumeListDto item = new ResumeListDto();

		// The Chinese resume is fully complete and gets "1"; the English one has incomplete
		// personal info, which this standard requires, so it gets "0".
		ResumeCompletionHelper.applyCompleteStatus(item, standard, resume("1", "1", "1"), resume("0", "1", "1"));
		assertEquals("1", item.getIsComplete_CN());
		assertEquals("0", item.getIsComplete_EN());

		// optional sections may stay incomplete
		ResumeCompletionHelper.applyCompleteStatus(item, standard, resume("1", "0", "0"), resume("1", "1", "0"));
		assertEquals("1", item.getIsComplete_CN());
		// English was "0" after the first call and is "1" now, so each call overwrites both flags
		// instead of keeping an earlier incomplete result.
		assertEquals("1", item.getIsComplete_EN());

		// once the language section is required, an incomplete one counts
		standard.getLanguage().setRequire("1");
		// With language now required, the Chinese resume's language "0" turns its flag to "0",
		// while the fully complete English resume stays "1".
		ResumeCompletionHelper.applyCompleteStatus(item, standard, resume("1", "1", "0"), resume("1", "1", "1"));
		assertEquals("0", item.getIsComplete_CN());
		assertEquals("1", item.getIsComplete_EN());
	}
}
