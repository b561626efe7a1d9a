package com.android.quanzhi.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Base64;

public class StringFormatsTest {

	/**
	 * Two lower-case hex digits per byte. A negative byte prints its unsigned value, so -1 gives
	 * "ff".
	 */
	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	@Test
	public void signatureHmacAndBase64MatchPublishedVectors() throws Exception {
		// RFC 2202, HMAC-SHA1 test case 2
		byte[] mac = StringFormats.hmacSign("what do ya want for nothing?", "Jefe");
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex(mac));
		// the header carries it Base64-encoded on one line
		assertEquals(Base64.getEncoder().encodeToString(mac), new String(FileUtils.encode(mac), "utf-8"));
		// toBytes must decode the Base64 text back to the same bytes.
		assertEquals(hex(mac), hex(FileUtils.toBytes(new String(FileUtils.encode(mac), "utf-8"))));
	}

	@Test
	public void digestsAndHeadFileName() {
		// FIPS 180 "abc" vector for SHA-1; RFC 1321 "abc" vector for MD5 (password encoding)
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringFormats.hash("abc", "SHA1"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringFormats.encode("abc", ""));
		// The second argument acts as a suffix: ("ab", "c") must hash like ("abc", "").
		assertEquals(StringFormats.encode("ab", "c"), StringFormats.encode("abc", ""));
		// the head photo is saved under toFileName and loaded under format
		assertEquals(StringFormats.format("p42", ""), StringFormats.toFileName("p42", ""));
	}
}
