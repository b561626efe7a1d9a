package com.android.quanzhi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DtoSerializerTest {

	/**
	 * Used to check that fields inherited from LoginDto are filled alongside the subclass's own.
	 */
	public static class ExtendedLogin extends LoginDto {
		/**
		 * Not public and without accessors, so the test reads it directly. The serializer is still
		 * expected to set it.
		 */
		String extra;
	}

	@Test
	public void readsServerShapesByDeclaredFieldNames() throws Exception {
		// numbers into strings, numeric strings into int, absent and null stay null
		LoginDto login = DtoSerializer.toBean(LoginDto.class, new JSONObject(
				"{\"userId\":12345,\"userNumber\":\"2\",\"name\":\"张三\",\"photo\":null,\"unknown\":1}"));
		assertEquals("12345", login.getUserId());
		assertEquals(2, login.getUserNumber());
		assertEquals("张三", login.getName());
		assertNull(login.getPhoto());
		assertNull(login.getEmail());

		// paged list: int count, nested list of DTOs with List<String> fields
		JobResultDto jobs = DtoSerializer.toBean(JobResultDto.class, new JSONObject(
				"{\"count\":41,\"data\":[{\"id\":\"7\",\"jobTitle\":\"Java\",\"workPlace\":[\"101\",102],\"degree\":[]},{\"id\":\"8\"}]}"));
		assertEquals(41, jobs.getCount());
		assertEquals(2, jobs.getData().size());
		JobModelsDto first = jobs.getData().get(0);
		assertEquals("Java", first.getJobTitle());
		// The number 102 inside the array is read as the string "102".
		assertEquals(Arrays.asList("101", "102"), first.getWorkPlace());
		// An empty array gives an empty list, not null.
		assertEquals(0, first.getDegree().size());
		assertEquals("8", jobs.getData().get(1).getId());

		// fields of superclasses next to the subclass's own
		ExtendedLogin extended = DtoSerializer.toBean(ExtendedLogin.class, new JSONObject(
				"{\"userId\":\"u1\",\"extra\":\"x\"}"));
		assertEquals("u1", extended.getUserId());
		assertEquals("x", extended.extra);

		// upper-case keys of the dictionary data, recursive children
		List<RegularDto> tree = DtoSerializer.toList(RegularDto.class, new JSONArray(
				"[{\"DataValue\":\"101\",\"DataName\":\"北京\",\"ParentValue\":\"0\",\"Children\":[{\"DataValue\":\"10101\",\"DataName\":\"朝阳\"}]}]"));
		assertEquals("北京", tree.get(0).getDataName());
		assertEquals("10101", tree.get(0).getChildren().get(0).getDataValue());

		// In a String list the number 1 becomes "1".
		assertEquals(Arrays.asList("a", "1"), DtoSerializer.toList(String.class, new JSONArray("[\"a\",1]")));
	}

	@Test
	public void writesDeterministicJsonThatReadsBack() throws Exception {
		SearchConditionDto condition = new SearchConditionDto();
		// The space and embedded quotes check that escaping survives the round trip.
		condition.setKeyword("销售 \"经理\"");
		condition.setWorkPlace(Arrays.asList("101", "102"));
		condition.setSalarydisplay("1");

		String json = DtoSerializer.serialize(condition);
		// keys as declared (salarydisplay, not salaryDisplay), lists as arrays, null fields left out
		JSONObject parsed = new JSONObject(json);
		// Only keyword, workPlace and salarydisplay were set. Any other field holding a non-null
		// default would raise this count.
		assertEquals(3, parsed.length());
		assertEquals("1", parsed.getString("salarydisplay"));
		assertEquals(2, parsed.getJSONArray("workPlace").length());

		// the search history matches conditions by comparing these strings
		SearchConditionDto same = DtoSerializer.deserialize(SearchConditionDto.class, parsed);
		// Serializing again must give the identical string, which needs a fixed key order.
		assertEquals(json, DtoSerializer.serialize(same));
		assertEquals("销售 \"经理\"", same.getKeyword());

		// job id lists are sent as JSON arrays of strings
		assertEquals("[\"101\",\"102\"]", DtoSerializer.serialize(Arrays.asList("101", "102")));
	}
}
