/*
 * Turns stored code values into display names in a chosen language, and rebuilds the path between
 * a node and its top ancestor in four code trees: districts, industries, professions and majors.
 * Each tree comes from DataRepository and is flattened on first use into a static map from data
 * value to node by a recursive index method; each lookup on that tree first checks whether its map
 * is empty and, if so, loads and indexes it. Flat lists such as degrees, job types and salary
 * types are scanned from the start on each call instead. Chain builders collect nodes into a
 * static per-tree list through recursive parent lookups.
 */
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
    /**
     * This is the target of the recursive ancestor walk. Each chain builder replaces it with a new
     * list before walking, so a list already returned is not changed by a later call, but one
     * chain build of a tree must finish before another of the same tree begins.
     */
    private static List<RegularDto> districtAncestors;
    private static List<RegularDto> industryAncestors;
    private static List<RegularDto> professionAncestors;
    private static List<RegularDto> majorAncestors;

    /**
     * These are the top-level nodes as loaded from DataRepository; they are only read to fill the
     * maps below.
     */
    private static List<RegularDto> districtRoots = new ArrayList<>();
    private static List<RegularDto> industryRoots = new ArrayList<>();
    private static List<RegularDto> professionRoots = new ArrayList<>();
    private static List<RegularDto> majorRoots = new ArrayList<>();

    /**
     * Each map is a flattened index of every node in its tree, keyed by data value. An empty map
     * is the sign that the tree is not loaded, so if the repository returns no nodes, the load and
     * walk run again on every call. When two nodes share a data value, the one visited later in
     * the depth-first walk replaces the earlier one.
     */
    private static HashMap<String, RegularDto> districtMap = new HashMap<>();
    private static HashMap<String, RegularDto> industryMap = new HashMap<>();
    private static HashMap<String, RegularDto> professionMap = new HashMap<>();
    private static HashMap<String, RegularDto> majorMap = new HashMap<>();

    /**
     * Scans filter option list 0 in order and returns the name of the first entry whose data value
     * equals value; a null or empty value, or no match, gives "". getSalaryName and
     * getFreshTimeName follow the same steps over lists 2 and 5.
     */
    public static String getWorkExperienceName(String value, String language) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(0).iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (value.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getSalaryName(String value, String language) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(2).iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (value.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getFreshTimeName(String value, String language) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<RegularDto> iterator = SearchOptions.getFilterOptions(5).iterator();
            while (iterator.hasNext()) {
                RegularDto regularPosition = iterator.next();
                if (value.equals(regularPosition.getDataValue())) {
                    return regularPosition.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    /**
     * Value "1" gives the male name and "2" the female name, both from string resources. Language
     * "0" picks the Chinese resource and any other language picks the English one. Language must
     * not be null when value is one of those two codes, since it is the receiver of equals. Any
     * other non-empty value leaves genderName as "".
     */
    public static String getGenderName(String value, String language) {
        String genderName = "";
        if (TextUtils.isEmpty(value)) {
            return genderName;
        } else {
            if (value.equals(FilterConstants.SEX_MALE)) {
                if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
                    genderName = MApplication.getInstance().getString(R.string.male);
                } else {
                    genderName = MApplication.getInstance().getString(R.string.male_en);
                }
            } else if (value.equals(FilterConstants.SEX_FEMALE)) {
                if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
                    genderName = MApplication.getInstance().getString(R.string.female);
                } else {
                    genderName = MApplication.getInstance().getString(R.string.female_en);
                }
            }
        }

        return genderName;
    }

    /**
     * Returns profession nodes in the order of selectedValues, skipping values not in the tree and
     * repeating a node when its value appears twice. For example, ["a", "x", "a"] with only "a"
     * known gives two entries for "a". selectedValues itself must not be null.
     */
    public static List<RegularDto> getProfessionsByValues(List<String> selectedValues) {
        if (professionMap.size() == 0) {
            professionRoots = DataRepository.getProfessionList();
            indexProfessions(professionRoots);
        }
        List<RegularDto> existingRegulars = new ArrayList<>();
        for (String dataValue : selectedValues) {
            RegularDto regularDto = findProfession(dataValue);
            if (regularDto != null) {
                existingRegulars.add(regularDto);
            }
        }
        return existingRegulars;
    }

    /**
     * Type 100 selects districts, 200 professions, 300 industries and 400 majors; any other type
     * returns an empty list. The order differs by tree: the district chain runs from the top
     * ancestor down, while the other three run from the node up.
     */
    public static List<RegularDto> getRegularsByType(String dataValue, int type) {
        List<RegularDto> regulars = new ArrayList<>();
        switch (type) {
            case 100:
                regulars = getDistrictChain(dataValue);
                break;
            case 200:
                regulars = getProfessionChain(dataValue);
                break;
            case 300:
                regulars = getIndustryChain(dataValue);
                break;
            case 400:
                regulars = getMajorChain(dataValue);
                break;
        }
        return regulars;
    }

    /**
     * Returns the matching salary type name. A non-empty value with no match falls back to the
     * generic salary month string, in Chinese for language "0" and in English otherwise. An empty
     * or null value gives "".
     */
    public static String getSalaryMonthName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getSalaryTypeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
            return (language.equals(FilterConstants.LANGUAGE_CHINESE) ? MApplication.getInstance().getString(R.string.salary_month)
                    : MApplication.getInstance().getString(R.string.salary_month_en));
        }
        return "";

    }

    /**
     * Names come back in input order with unknown values dropped, so the result can be shorter
     * than regularValues and its positions need not line up with the input. getIndustryNames and
     * getProfessionNames work the same way over their trees.
     */
    public static List<String> getDistrictNames(List<String> regularValues, String language) {
        if (districtMap.size() == 0) {
            districtRoots = DataRepository.getDistrictList();
            indexDistricts(districtRoots);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = districtMap.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(language));
            }
        }
        return regularNames;
    }

    public static List<String> getIndustryNames(List<String> regularValues, String language) {
        if (industryMap.size() == 0) {
            industryRoots = DataRepository.getIndustryList();
            indexIndustries(industryRoots);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = industryMap.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(language));
            }
        }
        return regularNames;
    }

    public static List<String> getProfessionNames(List<String> regularValues, String language) {
        if (professionMap.size() == 0) {
            professionRoots = DataRepository.getProfessionList();
            indexProfessions(professionRoots);
        }
        List<String> regularNames = new ArrayList<>();
        for (String dataValue : regularValues) {
            RegularDto regularDto = professionMap.get(dataValue);
            if (regularDto != null) {
                regularNames.add(regularDto.getDataNameByLanguage(language));
            }
        }
        return regularNames;
    }

    /**
     * Null, "" and "0" all become ""; "0" is also the parent value that ends the ancestor walks
     * below.
     */
    public static String blankIfZero(String regularName) {
        return TextUtils.isEmpty(regularName) || regularName.equals("0") ?
                "" : regularName;
    }

    /**
     * Visits each node before its children, depth-first, so every nested node ends up in
     * districtMap; the other three index methods fill their maps the same way.
     */
    private static void indexDistricts(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            districtMap.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexDistricts(RegularDto.getChildren());
            }
        }
    }

    /**
     * Returns null when dataValue is not a district value.
     */
    public static RegularDto findDistrict(String dataValue) {
        if (districtMap.size() == 0) {
            districtRoots = DataRepository.getDistrictList();
            indexDistricts(districtRoots);
        }
        return districtMap.get(dataValue);
    }

    public static RegularDto findIndustry(String dataValue) {
        if (industryMap.size() == 0) {
            industryRoots = DataRepository.getIndustryList();
            indexIndustries(industryRoots);
        }
        return industryMap.get(dataValue);
    }

    private static void indexIndustries(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            industryMap.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexIndustries(RegularDto.getChildren());
            }
        }
    }

    private static void indexProfessions(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            professionMap.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexProfessions(RegularDto.getChildren());
            }
        }
    }

    public static RegularDto findProfession(String dataValue) {
        if (professionMap.size() == 0) {
            professionRoots = DataRepository.getProfessionList();
            indexProfessions(professionRoots);
        }
        return professionMap.get(dataValue);
    }

    /**
     * Adds the node, then looks up its parent and recurses, so the list fills from the starting
     * node upward. It stops when the parent value is empty or "0", or when the parent is missing
     * from the map, and a null start adds nothing. Example: leaf L with parent P, whose parent is
     * R with parent "0", gives [L, P, R].
     */
    private static void appendDistrictAncestors(RegularDto ancestor) {
        if (ancestor != null) {
            districtAncestors.add(ancestor);

            if (!TextUtils.isEmpty(ancestor.getParentValue()) && !ancestor.getParentValue().equals("0")) { //直到顶点无父
                appendDistrictAncestors(findDistrict(ancestor.getParentValue()));
            }
        }
    }

    /**
     * Walks the whole job type list with no early exit, so when two entries share dataValue, the
     * last one wins. With no match it returns a new empty RegularDto rather than null. dataValue
     * must not be null, since it is the receiver of equals.
     */
    public static RegularDto findJobType(String dataValue) {
        List<RegularDto> regularList = DataRepository.getJobTypeList();
        RegularDto regular = new RegularDto();
        for (RegularDto rgl : regularList) {
            if (dataValue.equals(rgl.getDataValue())) {
                regular = rgl;
            }
        }
        return regular;
    }

    /**
     * The list must be reset before the walk, because appendDistrictAncestors only appends. The
     * reverse turns the walk's [L, P, R] into [R, P, L], top ancestor first.
     */
    public static List<RegularDto> getDistrictChain(String dataValue) {
        districtAncestors = new ArrayList<>();
        if (districtMap.size() == 0) {
            districtRoots = DataRepository.getDistrictList();
            indexDistricts(districtRoots);
        }
        appendDistrictAncestors(districtMap.get(dataValue));
        Collections.reverse(districtAncestors);
        return districtAncestors;
    }

    /**
     * There is no reverse here, so the result stays node-first, for example [L, P, R].
     */
    public static List<RegularDto> getIndustryChain(String dataValue) {
        industryAncestors = new ArrayList<>();
        if (industryMap.size() == 0) {
            industryRoots = DataRepository.getIndustryList();
            indexIndustries(industryRoots);
        }
        appendIndustryAncestors(industryMap.get(dataValue));
        return industryAncestors;
    }

    public static List<RegularDto> getProfessionChain(String dataValue) {
        professionAncestors = new ArrayList<>();
        if (professionMap.size() == 0) {
            professionRoots = DataRepository.getProfessionList();
            indexProfessions(professionRoots);
        }
        appendProfessionAncestors(professionMap.get(dataValue));
        return professionAncestors;
    }

    public static List<RegularDto> getMajorChain(String dataValue) {
        majorAncestors = new ArrayList<>();
        if (majorMap.size() == 0) {
            majorRoots = DataRepository.getMajorList();
            indexMajors(majorRoots);
        }
        appendMajorAncestors(majorMap.get(dataValue));
        return majorAncestors;
    }

    /**
     * Returns "" when dataValue is unknown; the map is read once for the null check and again for
     * the name.
     */
    public static String getDistrictName(String dataValue, String language) {
        if (districtMap.size() == 0) {
            districtRoots = DataRepository.getDistrictList();
            indexDistricts(districtRoots);
        }
        return districtMap.get(dataValue) != null ? districtMap.get(dataValue).getDataNameByLanguage(language) : "";
    }

    public static String getIndustryName(String dataValue, String language) {
        if (industryMap.size() == 0) {
            industryRoots = DataRepository.getIndustryList();
            indexIndustries(industryRoots);
        }
        return industryMap.get(dataValue) != null ? industryMap.get(dataValue).getDataNameByLanguage(language) : "";
    }

    public static String getProfessionName(String dataValue, String language) {
        if (professionMap.size() == 0) {
            professionRoots = DataRepository.getProfessionList();
            indexProfessions(professionRoots);
        }
        return professionMap.get(dataValue) != null ? professionMap.get(dataValue).getDataNameByLanguage(language) : "";
    }

    public static String getMajorName(String dataValue, String language) {
        if (majorMap.size() == 0) {
            majorRoots = DataRepository.getMajorList();
            indexMajors(majorRoots);
        }
        return majorMap.get(dataValue) != null ? majorMap.get(dataValue).getDataNameByLanguage(language) : "";
    }

    private static void appendIndustryAncestors(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        industryAncestors.add(ancestor);
        // Unlike the district and profession walks, this check lets an empty parent value through
        // to findIndustry, and the walk ends once that lookup returns null; appendMajorAncestors
        // uses the same check.
        if (ancestor.getParentValue() != null && !ancestor.getParentValue().equals("0")) {
            appendIndustryAncestors(findIndustry(ancestor.getParentValue()));
        }
    }

    private static void appendProfessionAncestors(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        professionAncestors.add(ancestor);
        if (!TextUtils.isEmpty(ancestor.getParentValue()) && !ancestor.getParentValue().equals("0")) { //直到顶点无父
            appendProfessionAncestors(findProfession(ancestor.getParentValue()));
        }
    }

    private static void appendMajorAncestors(RegularDto ancestor) {
        if (ancestor == null) {
            return;
        }
        majorAncestors.add(ancestor);
        if (ancestor.getParentValue() != null && !ancestor.getParentValue().equals("0")) {
            appendMajorAncestors(findMajor(ancestor.getParentValue()));
        }
    }

    private static void indexMajors(List<RegularDto> rootPositions) {
        for (RegularDto RegularDto : rootPositions) {
            majorMap.put(RegularDto.getDataValue(), RegularDto);
            if (RegularDto.getChildren() != null) {
                indexMajors(RegularDto.getChildren());
            }
        }
    }

    /**
     * Returns null for an unknown value, after loading the major tree if needed.
     */
    public static RegularDto findMajor(String dataValue) {
        if (majorMap.size() == 0) {
            majorRoots = DataRepository.getMajorList();
            indexMajors(majorRoots);
        }
        return majorMap.get(dataValue);
    }

    /**
     * Only null is screened here, not empty, so an empty value is still compared with every
     * company size entry; getCompanyTypeName does the same.
     */
    public static String getCompanySizeName(String dataValue, String language) {
        if (dataValue != null) {
            Iterator<RegularDto> iterator = DataRepository.getCompanySizeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getCompanyTypeName(String dataValue, String language) {
        if (dataValue != null) {
            Iterator<RegularDto> iterator = DataRepository.getCompanyTypeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    /**
     * Unlike findJobType, this stops at the first match and returns "" rather than an empty node
     * when nothing matches.
     */
    public static String getJobTypeName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getJobTypeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    /**
     * The career status list is fetched from DataRepository on each call, and this method keeps no
     * copy of it.
     */
    public static String getCareerStatusName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getCareerStatusList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getClassRankName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getClassRankList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    /**
     * Each language argument has its own role: dataValue picks the language entry, and language
     * picks which of that entry's names to return.
     */
    public static String getLanguageName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getLanguageList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getDegreeName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getDegreeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    public static String getOnboardTimeName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getOnboardTimeList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

    /**
     * Level names come from the same language level list that RegularPicker shows under status 16,
     * so a value picked there can be named here.
     */
    public static String getLanguageLevelName(String dataValue, String language) {
        if (!TextUtils.isEmpty(dataValue)) {
            Iterator<RegularDto> iterator = DataRepository.getLanguageLevelList().iterator();
            while (iterator.hasNext()) {
                RegularDto regularDto = iterator.next();
                if (dataValue.equals(regularDto.getDataValue())) {
                    return regularDto.getDataNameByLanguage(language);
                }
            }
        }
        return "";
    }

}
