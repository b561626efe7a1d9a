/*
 * Pairs a completion status with a list of LanguageDto entries, each behind a plain getter and
 * setter; the list is stored as passed in, not copied.
 */
package com.android.quanzhi.controller.dto;

import java.util.List;

public class LanguageCapabilityDto extends BaseDto {
    private String completeStatus;

    public String getCompleteStatus() {
        return completeStatus;
    }

    private List<LanguageDto> language;

    public List<LanguageDto> getLanguage() {
        return language;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setLanguage(List<LanguageDto> language) {
        this.language = language;
    }

}
