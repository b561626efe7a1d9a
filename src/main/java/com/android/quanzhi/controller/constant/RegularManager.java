package com.android.quanzhi.controller.constant;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.jobsearch.SearchOptions;
import com.android.quanzhi.module.application.MApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RegularManager {
    private static List<RegularDto> ancestorsI;
    private static List<RegularDto> ancestorsJ;
    private static List<RegularDto> ancestorsK;
    private static List<RegularDto> ancestorsL;

    private static List<RegularDto> rootListA = new ArrayList<>();
    private static List<RegularDto> rootListB = new ArrayList<>();
    private static List<RegularDto> rootListC = new ArrayList<>();
    private static List<RegularDto> rootListD = new ArrayList<>();

    private static HashMap<String, RegularDto> regularMapA = new HashMap<>();
    private static HashMap<String, RegularDto> regularMapB = new HashMap<>();
    private static HashMap<String, RegularDto> regularMapC = new HashMap<>();
    private static HashMap<String, RegularDto> regularMapD = new HashMap<>();

    public static String getNameFromSource0(String value, String filterOption15) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(0).iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (value.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSource2(String value, String filterOption15) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(2).iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (value.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSource5(String value, String filterOption15) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(5).iterator();
            while (iterator.hasNext()) {
                RegularDto regularPosition = iterator.next();
                if (value.equals(regularPosition.getDataValue())) {
                    return regularPosition.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getGenderName(String value, String filterOption15) {
        String genderName = "";
        if (TextUtils.isEmpty(value)) {
            return genderName;
        } else {
            if (value.equals(FilterConstants.filterOption21)) {
                if (filterOption15.equals(FilterConstants.filterOption15)) {
                    genderName = MApplication.getInstance().getString(R.string.male);
                } else {
                    genderName = MApplication.getInstance().getString(R.string.male_en);
                }
            } else if (value.equals(FilterConstants.filterOption22)) {
                if (filterOption15.equals(FilterConstants.filterOption15)) {
                    genderName = MApplication.getInstance().getString(R.string.female);
                } else {
                    genderName = MApplication.getInstance().getString(R.string.female_en);
                }
            }
        }

        return genderName;
    }

    public static List<RegularDto> getRegularsByValues(List<String> selectedValues) {
        if (regularMapC.size() == 0) {
            rootListC = DataRepository.getRegularListB();
            indexMapC(rootListC);
        }
        List<RegularDto> existingRegulars = new ArrayList<>();
        for (String dataValue : selectedValues) {
            RegularDto regularDto = findRegularByValueC(dataValue);
            if (regularDto != null) {
                existingRegulars.add(regularDto);
            }
        }
        return existingRegulars;
    }

    public static List<RegularDto> getRegularsByType(String dataValue, int type) {
        List<RegularDto> regularsTypeY = new ArrayList<>();
        switch (type) {
            case 100:
                regularsTypeY = getRegularChainA(dataValue);
                break;
            case 200:
                regularsTypeY = getRegularChainC(dataValue);
                break;
            case 300:
                regularsTypeY = getRegularChainB(dataValue);
                break;
            case 400:
                regularsTypeY = getRegularChainD(dataValue);
                break;
        }
        return regularsTypeY;
    }

    public static String getSalaryMonthName(String dataValue, String filterOption15) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListN().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
            return (filterOption15.equals(FilterConstants.filterOption15) ? MApplication.getInstance().getString(R.string.salary_month)
                    : MApplication.getInstance().getString(R.string.salary_month_en));
        }
        return "";

    }

    public static List<String> getNamesFromMapA(List<String> regularValues, String filterOption15) {
        if (regularMapA.size() == 0) {
            rootListA = DataRepository.getRegularListD();
            indexMapA(rootListA);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = regularMapA.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(filterOption15));
            }
        }
        return regularNames;
    }

    public static List<String> getNamesFromMapB(List<String> regularValues, String filterOption15) {
        if (regularMapB.size() == 0) {
            rootListB = DataRepository.getRegularListA();
            indexMapB(rootListB);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = regularMapB.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(filterOption15));
            }
        }
        return regularNames;
    }

    public static List<String> getNamesFromMapC(List<String> regularValues, String filterOption15) {
        if (regularMapC.size() == 0) {
            rootListC = DataRepository.getRegularListB();
            indexMapC(rootListC);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = regularMapC.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(filterOption15));
            }
        }
        return regularNames;
    }

    public static String blankIfZero(String regularName) {
        return TextUtils.isEmpty(regularName) || regularName.equals("0") ?
                "" : regularName;
    }

    private static void indexMapA(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            regularMapA.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexMapA(RegularDto.getChildren());
            }
        }
    }

    public static RegularDto findRegularInMapA(String appliedDepartmentValue) {
        if (regularMapA.size() == 0) {
            rootListA = DataRepository.getRegularListD();
            indexMapA(rootListA);
        }
        return regularMapA.get(appliedDepartmentValue);
    }

    public static RegularDto findRegularInMapB(String statusValue) {
        if (regularMapB.size() == 0) {
            rootListB = DataRepository.getRegularListA();
            indexMapB(rootListB);
        }
        return regularMapB.get(statusValue);
    }

    private static void indexMapB(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            regularMapB.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexMapB(RegularDto.getChildren());
            }
        }
    }

    private static void indexMapC(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            regularMapC.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexMapC(RegularDto.getChildren());
            }
        }
    }

    public static RegularDto findRegularByValueC(String severityValue) {
        if (regularMapC.size() == 0) {
            rootListC = DataRepository.getRegularListB();
            indexMapC(rootListC);
        }
        return regularMapC.get(severityValue);
    }

    private static void appendAncestorsI(RegularDto ancestor) {
        if (ancestor != null) {
            ancestorsI.add(ancestor);

            if (!TextUtils.isEmpty(ancestor.getParentValue()) && !ancestor.getParentValue().equals("0")) { //直到顶点无父
                appendAncestorsI(findRegularInMapA(ancestor.getParentValue()));
            }
        }
    }

    public static RegularDto findRegularByValue(String positionValue) {
        List<RegularDto> regularList = DataRepository.getRegularListI();
        RegularDto regular = new RegularDto();
        for (RegularDto rgl : regularList) {
            if (positionValue.equals(rgl.getDataValue())) {
                regular = rgl;
            }
        }
        return regular;
    }

    public static List<RegularDto> getRegularChainA(String dataNameValue) {
        ancestorsI = new ArrayList<>();
        if (regularMapA.size() == 0) {
            rootListA = DataRepository.getRegularListD();
            indexMapA(rootListA);
        }
        appendAncestorsI(regularMapA.get(dataNameValue));
        Collections.reverse(ancestorsI);
        return ancestorsI;
    }

    public static List<RegularDto> getRegularChainB(String dataNameValue) {
        ancestorsJ = new ArrayList<>();
        if (regularMapB.size() == 0) {
            rootListB = DataRepository.getRegularListA();
            indexMapB(rootListB);
        }
        appendAncestorsJ(regularMapB.get(dataNameValue));
        return ancestorsJ;
    }

    public static List<RegularDto> getRegularChainC(String dataNameValue) {
        ancestorsK = new ArrayList<>();
        if (regularMapC.size() == 0) {
            rootListC = DataRepository.getRegularListB();
            indexMapC(rootListC);
        }
        appendAncestorsK(regularMapC.get(dataNameValue));
        return ancestorsK;
    }

    public static List<RegularDto> getRegularChainD(String dataNameValue) {
        ancestorsL = new ArrayList<>();
        if (regularMapD.size() == 0) {
            rootListD = DataRepository.getRegularListO();
            indexMapD(rootListD);
        }
        appendAncestorsL(regularMapD.get(dataNameValue));
        return ancestorsL;
    }

    public static String getNameFromMapA(String appliedDepartmentValue, String filterOption15) {
        if (regularMapA.size() == 0) {
            rootListA = DataRepository.getRegularListD();
            indexMapA(rootListA);
        }
        return regularMapA.get(appliedDepartmentValue) != null ? regularMapA.get(appliedDepartmentValue).getDataNameByLanguage(filterOption15) : "";
    }

    public static String getNameFromMapB(String jobseekingStatusValue, String filterOption15) {
        if (regularMapB.size() == 0) {
            rootListB = DataRepository.getRegularListA();
            indexMapB(rootListB);
        }
        return regularMapB.get(jobseekingStatusValue) != null ? regularMapB.get(jobseekingStatusValue).getDataNameByLanguage(filterOption15) : "";
    }

    public static String getNameFromMapC(String severityValue, String filterOption15) {
        if (regularMapC.size() == 0) {
            rootListC = DataRepository.getRegularListB();
            indexMapC(rootListC);
        }
        return regularMapC.get(severityValue) != null ? regularMapC.get(severityValue).getDataNameByLanguage(filterOption15) : "";
    }

    public static String getNameFromMapD(String appliedStatusValue, String filterOption15) {
        if (regularMapD.size() == 0) {
            rootListD = DataRepository.getRegularListO();
            indexMapD(rootListD);
        }
        return regularMapD.get(appliedStatusValue) != null ? regularMapD.get(appliedStatusValue).getDataNameByLanguage(filterOption15) : "";
    }

    private static void appendAncestorsJ(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        ancestorsJ.add(ancestor);
        if (ancestor.getParentValue() != null && !ancestor.getParentValue().equals("0")) {
            appendAncestorsJ(findRegularInMapB(ancestor.getParentValue()));
        }
    }

    private static void appendAncestorsK(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        ancestorsK.add(ancestor);
        if (!TextUtils.isEmpty(ancestor.getParentValue()) && !ancestor.getParentValue().equals("0")) { //直到顶点无父
            appendAncestorsK(findRegularByValueC(ancestor.getParentValue()));
        }
    }

    private static void appendAncestorsL(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        ancestorsL.add(ancestor);
        if (ancestor.getParentValue() != null && !ancestor.getParentValue().equals("0")) {
            appendAncestorsL(findRegularInMapD(ancestor.getParentValue()));
        }
    }

    private static void indexMapD(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            regularMapD.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexMapD(RegularDto.getChildren());
            }
        }
    }

    public static RegularDto findRegularInMapD(String appliedStatusValue) {
        if (regularMapD.size() == 0) {
            rootListD = DataRepository.getRegularListO();
            indexMapD(rootListD);
        }
        return regularMapD.get(appliedStatusValue);
    }

    public static String getNameFromSourceE(String expectedIndustryValue, String filterOption15) {
        if (expectedIndustryValue != null) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListE().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (expectedIndustryValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceH(String expectedNatureValue, String filterOption15) {
        if (expectedNatureValue != null) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListH().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (expectedNatureValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceI(String positionValue, String filterOption15) {
        if (!TextUtils.isEmpty(positionValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListI().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (positionValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceG(String majorValue, String filterOption15) {
        if (!TextUtils.isEmpty(majorValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListG().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (majorValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceJ(String statusValue, String filterOption15) {
        if (!TextUtils.isEmpty(statusValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListJ().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (statusValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceK(String educationValue, String filterOption15) {
        if (!TextUtils.isEmpty(educationValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListK().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (educationValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceF(String salaryValue, String filterOption15) {
        if (!TextUtils.isEmpty(salaryValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListF().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (salaryValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceM(String dataValue, String filterOption15) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListM().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

    public static String getNameFromSourceL(String dataValue, String filterOption15) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getRegularListL().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(filterOption15);
                }
            }
        }
        return "";
    }

}
