/*
 * Pins the StringUtils rules for e-mail, phone, password, separator and HTML input, and the
 * FileNameUtils upload-type and name-splitting checks, as accept/reject pairs on sample strings.
 * These tests run without a Robolectric runner.
 */
package com.android.quanzhi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

public class StringUtilsTest {

	@Test
	public void registrationInputRules() {
		assertTrue(StringUtils.isEmailValid("li.si@example.com.cn"));
		// A domain with no dot after the @ must be rejected.
		assertFalse(StringUtils.isEmail("li.si@example"));
		assertFalse(StringUtils.isEmail("a b@example.com"));
		assertTrue(StringUtils.isYahooEmail("Someone@Yahoo.com.cn"));
		assertFalse(StringUtils.isYahooEmail(""));
		// null must give false rather than throw.
		assertFalse(StringUtils.isYahooEmail(null));

		assertTrue(StringUtils.isChinaMobile("13812345678"));
		// Only the leading digit differs from the accepted number above, so the test pins the
		// prefix check.
		assertFalse(StringUtils.isChinaMobile("23812345678"));
		// Ten digits, one short of a mainland mobile number.
		assertFalse(StringUtils.isChinaPhoneNumber("1381234567"));
		// isMobileValid also accepts an eight-digit number, so it is looser than isChinaMobile.
		assertTrue(StringUtils.isMobileValid("85212345"));
		assertFalse(StringUtils.isPhoneValid("1234"));
		// Separators are not stripped, so a dashed number fails.
		assertFalse(StringUtils.isPhoneValid("138-1234-5678"));
		// the resume's mobile may be left empty
		assertTrue(StringUtils.isValidMobile(""));
		assertFalse(StringUtils.isValidMobile("abc12"));

		// passwords may be neither all digits nor all letters
		assertTrue(StringUtils.isAllDigits("123456"));
		assertFalse(StringUtils.isAllDigits("12345a"));
		assertTrue(StringUtils.isAllLetters("abcDEF"));
		assertFalse(StringUtils.isAllLetters("abc1"));
	}

	@Test
	public void separatorsAndHtml() {
		// "to" addresses of the e-mail dialog are split on ","
		assertEquals("a@x.cn,b@y.cn,c@z.cn", StringUtils.normalizeSeparators(" a@x.cn，b@y.cn; c@z.cn；"));
		assertEquals("北京,上海", StringUtils.trimTrailingSeparator("北京,上海,"));
		// The full-width trailing comma is removed as well.
		assertEquals("北京", StringUtils.trimTrailingSeparator("北京，"));
		assertEquals("朝阳,海淀", StringUtils.stripLeadingComma(",朝阳,海淀"));
		assertEquals("", StringUtils.formatHtml(null));
		// toHtml turns <em> into an orange font tag and a newline into <br>.
		assertEquals("<font color=#ff6600>Java</font>开发<br>", StringUtils.toHtml("<em>Java</em>开发\n"));
	}

	@Test
	public void uploadFileTypes() {
		FileNameUtils names = FileNameUtils.getInstance();
		// "1" = resume file: documents only; "2" = attachment: also images, sheets, archives
		assertTrue(names.isMatchingType(new File("/sdcard/简历.DOCX"), "1"));
		assertFalse(names.isMatchingType(new File("/sdcard/photo.jpg"), "1"));
		assertTrue(names.isMatchingType(new File("/sdcard/photo.jpg"), "2"));
		assertTrue(names.isMatchingType(new File("/sdcard/cv.pdf"), "2"));
		assertFalse(names.isMatchingType(new File("/sdcard/app.apk"), "2"));
		// A name with no extension fails even for the wider type "2".
		assertFalse(names.isMatchingType(new File("/sdcard/README"), "2"));
		// rename keeps the extension: name without it, extension without the dot
		assertEquals("my.cv", names.getDisplayName("my.cv.pdf"));
		assertEquals("pdf", names.getFileExtension("my.cv.pdf"));
		assertEquals("", names.getExtension("README"));
	}
}
