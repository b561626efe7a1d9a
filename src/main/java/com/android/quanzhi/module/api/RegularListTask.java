/*
 * Loads one of six reference lists from DataRepository on a background task, picked by an integer
 * code, and returns the list as the task result.
 */
package com.android.quanzhi.module.api;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.common.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class RegularListTask extends BaseTask<Integer, Void, Object> {
    /**
     * Starts as an empty list, which is what the task returns when the code matches no case.
     */
    List<RegularDto> mData = new ArrayList<RegularDto>();

    @Override
    protected Object doInBackground(Integer... type) {

        // Only the first argument is read, so at least one must be passed. Codes 0 to 5 each pick
        // one list; any other code falls to default and returns the empty starting list.
        switch (type[0]) {
            case 0:
                mData = DataRepository.getDistrictList();
                break;
            case 1:
                mData = DataRepository.getIndustryList();
                break;
            case 2:
                mData = DataRepository.getProfessionList();
                break;

            case 3:
                mData = DataRepository.getMajorList();
                break;

            case 4:
                mData = DataRepository.getSalaryTypeList();
                break;

            case 5:
                mData = DataRepository.getBlueCollarProfessionList();
                break;
            default:
                break;
        }
        return mData;
    }

}
