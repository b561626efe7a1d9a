/*
 * Static input checks: a test for two server result codes, password rules that show a toast naming
 * the first rule broken, and a lookup from an email's domain to a web-mail login address.
 */
package com.android.quanzhi.controller.validation;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;

public class InputValidator {

    public static boolean isServerBusyCode(int result) {
        return 10016 == result || 10017 == result;
    }

    public static boolean isPasswordValid(String password) {
        boolean isValid = false;
        // Rules run in order and only the first failure is shown; for example "123456" passes the
        // length check but fails the all-digits check.
        if (!isPasswordLengthValid(password)) {
            ToastUtil.show(R.string.password_length_error);
        } else if (StringUtils.isAllDigits(password)) {
            ToastUtil.show(R.string.password_only_number_error);
        } else if (StringUtils.isAllLetters(password)) {
            ToastUtil.show(R.string.password_only_letter_error);
        } else if (containsBlank(password)) {
            ToastUtil.show(R.string.password_contain_blank_error);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 密码长度判断
     */
    private static boolean isPasswordLengthValid(String password) {
        // Accepts lengths 6 to 20 inclusive, and empty or null fails here, so the later checks
        // never receive null.
        if (TextUtils.isEmpty(password)
                || password.length() <= 5
                || password.length() >= 21) {
            return false;
        }
        return true;
    }

    /**
     * 是否包含空格
     */
    private static boolean containsBlank(String password) {
        // Only the space character counts; tabs and other whitespace pass.
        return password.contains(" ");
    }

    /**
     * 通过用户名中的后缀，判断其网址登录地址
     */
    public static String getMailLoginUrl(String username) {
        String index = "";
        index = username.substring(username.lastIndexOf("@")+1);
        if (!TextUtils.isEmpty(index)) {
            if (index.equals("live.com") || index.equals("outlook.com") || index.equals("hotmail.com") || index.equals("live.cn")) {
                index = "login.live.com";
            } else if (index.equals("qq.com") || index.equals("foxmail.com") || index.equals("vip.qq.com")) {
                index = "w.mail.qq.com";
            } else if (index.equals("sina.com") || index.equals("sina.cn") || index.equals("vip.sina.com")) {
                index = "mail.sina.com.cn/mobile/index.php";
            } else if (index.equals("sohu.com")) {
                index = "m.mail.sohu.com";
            } else if (index.equals("139.com") || index.equals("10086.com")) {
                index = "html5.mail.10086.cn";
            } else if (index.equals("126.com") || index.equals("163.com") || index.equals("yeah.net")) {
                // The host is built from the domain itself, so "163.com" becomes
                // "smart.mail.163.com".
                index = "smart.mail.".concat(index);
            } else if (index.equals("gmail.com")) {
                index = "mail.google.com";
            } else {
                // Unknown domains, like an empty suffix, yield an empty string rather than null.
                index = "";
            }
        } else {
            index = "";
        }
        return index;
    }


}
