package com.android.quanzhi.controller.constant;

public class FilterConstants {

    public static String filterOption1 = "1";
    public static String filterOption2 = "0";
    public static String filterOption3 = "0";
    public static String filterOption4 = "1";
    public static String filterOption5 = "1";
    public static String filterOption6 = "0";
    public static String filterOption7 = "0";
    public static String filterOption8 = "1";
    public static String filterOption9 = "2";
    public static String filterOption10 = "3";
    public static String filterOption11 = "0";
    public static String filterOption12 = "1";
    public static String filterOption13 = "1";
    public static String filterOption14 = "0";
    public static String filterOption15 = "0"; //当前语言 0中文 1英语
    public static String filterOption16 = "1";
    public static String filterOption17 = "2";
    public static String filterOption18 = "100";
    public static String filterOption19 = "100";
    public static String filterOption20 = "0";

    public static String filterOption21 = "1"; //男
    public static String filterOption22 = "2"; //女

    public static String filterOption23 = "1";
    public static String filterOption24 = "2";
    public static String filterOption25 = "3";

    public static String filterOption26 = "1";
    public static String filterOption27 = "2";

    public static String filterOption28 = "0";
    public static String filterOption29 = "0";

    public static String filterOption30 = "1";
    public static String filterOption31 = "2";

    public static String filterOption32 = "0";
    public static String filterOption33 = "1";

    public static String keywordKey = "keyword";
    public static String freshTimeKey = "freshTime";
    public static String lastPubtimeKey = "lastPubtime";

    public static String filterOption37 = "1";
    public static String filterOption38 = "0";

    public static String filterOption39 = "1";
    public static String filterOption40 = "0";

    public static String filterOption41 = "1";

    public static String resumeFilterOption42 = "3";
    public static String resumeFilterOption43 = "4";
    public static String resumeFilterOption44 = "5";
    public static String resumeFilterOption45 = "6";

    public static String resumeFilterOption46 = "0";
    public static String resumeFilterOption47 = "7";

    public static String resumeFilterOption48 = "1";
    public static String resumeFilterOption49 = "0";

    public static String filterOption50 = "1";
    public static String filterOption51 = "2";
    public static String filterOption52 = "1";
    public static String filterOption53 = "2";
    public static String filterOption54 = "3";

    public static String filterOption55 = "1";
    public static String filterOption56 = "0";
    public static String filterOption57 = "1";
    public static String filterOption58 = "0";
    public static String filterOption59 = "1";

    public static String simpleCodeSh = "620";
    public static String simpleCodeSz = "630";

    public static String receiveTyp0 = "1";
    public static String receiveTyp1 = "2";
    public static String receiveTyp2 = "3";

    public static String filterOption60 = "2";
    public static String filterOption61 = "1";
    public static String filterOption62 = "0";

    public static String filterOption68 = "1";
    public static String filterOption69 = "2";

    public static String filterOption70 = "1";
    public static String filterOption71 = "0";
    public static String filterOption72 = "1";
    public static String filterOption73 = "0";
    public static String filterOption74 = "1";
    public static String filterOption75 = "0";
    public static String filterOption76 = "1";
    public static String filterOption77 = "2";
    public static String filterOption78 = "1";

}
