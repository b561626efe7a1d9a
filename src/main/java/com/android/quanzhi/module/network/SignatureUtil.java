/*
 * Builds the query string sent in the quanzhi-signature header from the stored token and secret,
 * the app version name and the current time. buildSignedQuery gathers these values and passes them
 * to computeSign. computeSign signs their sorted concatenation with StringFormats.hmacSign and
 * FileUtils.encode.
 */
package com.android.quanzhi.module.network;

import com.android.quanzhi.R;
import com.android.quanzhi.common.FileUtils;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.storage.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

@SuppressWarnings("unused")
public class SignatureUtil
{
    private static String computeSign(String path, String token, String timestamp,String version, String secretKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException
    {
        ArrayList<String> list = new ArrayList<String>();
        list.add(path);
        list.add(token);
        list.add(timestamp);
        list.add(version);
        // Sorting makes the signed string independent of argument order. Path "/v1/x", token
        // "abc", timestamp "123" and version "2.0" concatenate as "/v1/x1232.0abc", since '/'
        // sorts before digits and digits sort before letters.
        Collections.sort(list);
        String signString = "";
        for (String str : list)
        {
            signString = signString + str;
        }
        String sign = new String(FileUtils.encode(StringFormats.hmacSign(signString, secretKey)), "utf-8");
        return sign;
    }

    public static String buildSignedQuery(String path)
    {
        try {
        String token = PreferenceStore.getInstance().getString("token");
        String secretKey = PreferenceStore.getInstance().getString("secret");
        // Milliseconds since the epoch, as a decimal string.
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String version = MApplication.getInstance().getString(R.string.version_name);
        String sign = computeSign(path, token, timestamp,version, secretKey);
        // Each value is URL-encoded in UTF-8; the path is signed but not included in the query.
        String signedQuery =
                "token=" + URLEncoder.encode(token, "utf-8") + "&sign=" + URLEncoder.encode(sign, "utf-8")+"&version="+URLEncoder.encode(version, "utf-8") +"&timestamp="+URLEncoder.encode(timestamp, "utf-8");
        return signedQuery;
        } catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
    }

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T)throwable;
	}
}
