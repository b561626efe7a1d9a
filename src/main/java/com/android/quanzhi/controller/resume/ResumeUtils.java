/*
 * Returns the first resume that is both flagged default and marked apply-ok, or null when none
 * qualifies. A null isDefault or applyOk on any entry it checks throws NullPointerException.
 */
package com.android.quanzhi.controller.resume;

import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.constant.FilterConstants;

import java.util.List;

public class ResumeUtils {

	public static final ResumeListDto findDefaultResume(List<ResumeListDto> resumes){
		for(ResumeListDto resumeDto:resumes){
			if(resumeDto.getIsDefault().equals(FilterConstants.RESUME_IS_DEFAULT) &&
					resumeDto.getApplyOk().equals(FilterConstants.RESUME_APPLY_OK)){
				return resumeDto;
			}
		}
		return null;
	}
}
