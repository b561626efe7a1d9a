/*
 * Feeds JSON reply envelopes straight to BeanParser, ListParser and JsonParser, with no device or
 * server involved. Each parser takes the text and an Action whose response class decides what the
 * data becomes. The tests check the success flag, code, message and the typed bean or list.
 */
package com.android.quanzhi.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.quanzhi.controller.dto.MobileVerifyResultDto;
import com.android.quanzhi.controller.dto.TokenDto;

import org.json.JSONException;
import org.junit.Test;

import java.util.List;

public class ParsersTest {

	/**
	 * Builds an Action that carries only the response class; null is used for actions that expect
	 * no typed data.
	 */
	private static Action action(Class<?> cls) {
		Action action = new Action();
		action.setResponseClass(cls);
		return action;
	}

	@Test
	public void beanEnvelope() throws Exception {
		Response ok = BeanParser.parseBean(
				"{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"t1\",\"secret\":\"s1\"}}", action(TokenDto.class));
		assertTrue(ok.isSuccess());
		// The data object is mapped onto TokenDto by field name, so "s1" comes back from
		// getSecret.
		assertEquals("s1", ((TokenDto) ok.getData()).getSecret());

		// an error code carries the server's message; data is not read
		Response failed = BeanParser.parseBean("{\"code\":10016,\"message\":\"手机号已注册\"}", action(TokenDto.class));
		assertFalse(failed.isSuccess());
		assertEquals(10016, failed.getCode());
		assertEquals("手机号已注册", failed.getMessage());
		// With a non-zero code, data stays null.
		assertNull(failed.getData());

		// actions without a response class ignore data
		assertTrue(BeanParser.parseBean("{\"code\":0,\"data\":[]}", action(null)).isSuccess());
		// a success without a data object is an error for a typed action
		try {
			// Code 0 with no data object makes parseBean throw JSONException for a typed action
			// instead of returning a Response, so reaching the catch below is the passing path.
			BeanParser.parseBean("{\"code\":0,\"message\":\"\"}", action(TokenDto.class));
			fail();
		} catch (JSONException expected) {
		}
	}

	@Test
	public void listEnvelope() throws Exception {
		Response ok = ListParser.parseList(
				"{\"code\":0,\"data\":[{\"userId\":\"u1\",\"updateTime\":1700000000},{\"userId\":\"u2\"}]}",
				action(MobileVerifyResultDto.class));
		assertTrue(ok.isSuccess());
		List<MobileVerifyResultDto> list = ok.getList();
		assertEquals(2, list.size());
		assertEquals("u2", list.get(1).getUserId());
		// updateTime is a JSON number but comes back as the string "1700000000".
		assertEquals("1700000000", list.get(0).getUpdateTime());

		// An empty data array gives an empty list, not null.
		assertEquals(0, ListParser.parseList("{\"code\":0,\"data\":[]}", action(MobileVerifyResultDto.class))
				.getList().size());
		Response failed = ListParser.parseList("{\"code\":10031,\"message\":\"超过次数\"}",
				action(MobileVerifyResultDto.class));
		assertFalse(failed.isSuccess());
		assertEquals("超过次数", failed.getMessage());
		// An envelope with no code field at all still counts as success for JsonParser when the
		// action has no response class.
		assertTrue(JsonParser.parseJson("{\"data\":{}}", action(null)).isSuccess());
	}
}
