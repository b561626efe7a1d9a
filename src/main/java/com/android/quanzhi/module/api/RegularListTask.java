package com.android.quanzhi.module.api;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.common.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class RegularListTask extends BaseTask<Integer, Void, Object> {
    List<RegularDto> mData = new ArrayList<RegularDto>();

    @Override
    protected Object doInBackground(Integer... type) {

        switch (type[0]) {
            case 0:
                mData = DataRepository.getRegularListD();
                break;
            case 1:
                mData = DataRepository.getRegularListA();
                break;
            case 2:
                mData = DataRepository.getRegularListB();
                break;

            case 3:
                mData = DataRepository.getRegularListO();
                break;

            case 4:
                mData = DataRepository.getRegularListN();
                break;

            case 5:
                mData = DataRepository.getRegularListC();
                break;
            default:
                break;
        }
        return mData;
    }

}
