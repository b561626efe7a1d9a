/*
 * Converts JSON into bean instances and beans into JSON text by reflection, with no annotations or
 * mapping tables. toBean creates the object through its no-argument constructor, then walks
 * fields() and hands each JSON value to convert. convert picks a target by the field's declared
 * type and recurses into nested beans and lists. serialize walks the same fields() list to write
 * keys, so reading and writing use one naming rule. deserialize and fromJson are aliases of
 * toBean.
 */
package com.android.quanzhi.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * DTO 与 JSON 互转：JSON 的键即字段名（含父类字段，跳过 static/transient 字段）。
 * 序列化按字段声明顺序输出，值为 null 的字段不输出。
 */
public class DtoSerializer
{
	/**
	 * Output is compact JSON with no whitespace; a null argument yields the text null.
	 */
	public static String serialize(Object o)
	{
		StringBuilder sb = new StringBuilder();
		write(sb, o);
		return sb.toString();
	}

	public static <T> T toBean(Class<T> cls, JSONObject json) throws JSONException
	{
		T bean;
		try
		{
			// The constructor may be private, but it must take no arguments; otherwise creation
			// fails with a JSONException.
			Constructor<T> constructor = cls.getDeclaredConstructor();
			constructor.setAccessible(true);
			bean = constructor.newInstance();
		}
		catch (Exception e)
		{
			throw new JSONException("cannot create " + cls.getName() + ": " + e);
		}
		for (Field field : fields(cls))
		{
			String name = field.getName();
			// A key that is absent or explicitly null leaves the field at its constructor default,
			// e.g. 0 for an int.
			if (!json.has(name) || json.isNull(name))
			{
				continue;
			}
			Object value = convert(field.getGenericType(), json.get(name));
			// convert returns null for a blank string aimed at a numeric field, so the field also
			// keeps its default here.
			if (value == null)
			{
				continue;
			}
			try
			{
				field.set(bean, value);
			}
			catch (IllegalAccessException e)
			{
				throw new JSONException("cannot set " + name + ": " + e);
			}
		}
		return bean;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(Class<T> cls, JSONArray array) throws JSONException
	{
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++)
		{
			// Null array entries stay null in the list; every other entry is converted to cls
			// exactly as a field of that type would be.
			list.add(array.isNull(i) ? null : (T) convert(cls, array.get(i)));
		}
		return list;
	}

	public static <T> T deserialize(Class<T> cls, JSONObject json) throws JSONException
	{
		return toBean(cls, json);
	}

	public static <T> T fromJson(Class<T> cls, JSONObject json) throws JSONException
	{
		return toBean(cls, json);
	}

	/**
	 * Superclass fields come first, so parent keys are written before subclass keys. Synthetic
	 * fields, such as an inner class's outer reference, are never mapped.
	 */
	private static List<Field> fields(Class<?> cls)
	{
		List<Field> result = new ArrayList<Field>();
		if (cls == null || cls == Object.class)
		{
			return result;
		}
		result.addAll(fields(cls.getSuperclass()));
		for (Field field : cls.getDeclaredFields())
		{
			int mod = field.getModifiers();
			if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic())
			{
				continue;
			}
			field.setAccessible(true);
			result.add(field);
		}
		return result;
	}

	/** JSON 值转为字段类型；空串对数值字段视为未给出（返回 null）。 */
	private static Object convert(Type type, Object value) throws JSONException
	{
		// A parameterized type is reduced to its raw class. Any other Type, such as a type
		// variable, becomes Object, which passes the JSON value through untouched.
		Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
				: type instanceof Class ? (Class<?>) type : Object.class;
		if (raw == String.class)
		{
			// Any JSON value becomes text for a String field, e.g. the number 5 becomes "5".
			return value.toString();
		}
		if (raw == int.class || raw == Integer.class || raw == long.class || raw == Long.class
				|| raw == double.class || raw == Double.class || raw == float.class || raw == Float.class)
		{
			if (value instanceof String && ((String) value).trim().length() == 0)
			{
				return null;
			}
			// The value is wrapped in a one-element JSONArray to reuse org.json's number coercion.
			// A numeric string such as "12" therefore becomes 12, while non-numeric text throws
			// JSONException.
			JSONArray holder = new JSONArray().put(value);
			if (raw == int.class || raw == Integer.class)
				return holder.getInt(0);
			if (raw == long.class || raw == Long.class)
				return holder.getLong(0);
			if (raw == float.class || raw == Float.class)
				return (float) holder.getDouble(0);
			return holder.getDouble(0);
		}
		if (raw == boolean.class || raw == Boolean.class)
		{
			if (value instanceof Number)
			{
				// Numbers map by zero test: 0 gives false and 2 gives true.
				return ((Number) value).intValue() != 0;
			}
			// The string "1" is true. Otherwise optBoolean accepts a Boolean or the text "true"
			// and yields false for anything it does not recognise.
			return "1".equals(value.toString()) || new JSONArray().put(value).optBoolean(0);
		}
		if (List.class.isAssignableFrom(raw) || raw == Collection.class)
		{
			// Accepts a real JSONArray or a string holding array text. Elements are converted to
			// the declared element type, or left as raw JSON values when the field is a raw List.
			JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
			Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
					: Object.class;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++)
			{
				list.add(array.isNull(i) ? null : convert(element, array.get(i)));
			}
			return list;
		}
		if (raw == Object.class)
		{
			return value;
		}
		// Every remaining type is treated as a nested bean. A string holding JSON object text is
		// parsed first.
		JSONObject json = value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString());
		return toBean(raw, json);
	}

	private static void write(StringBuilder sb, Object o)
	{
		if (o == null)
		{
			// Reached only for the top-level object or a null list element, because null fields
			// are skipped before they recurse.
			sb.append("null");
		}
		else if (o instanceof String || o instanceof Character)
		{
			// quote adds the surrounding quotes and escapes quotes, backslashes and control
			// characters.
			sb.append(JSONObject.quote(o.toString()));
		}
		else if (o instanceof Number || o instanceof Boolean)
		{
			sb.append(o.toString());
		}
		else if (o instanceof Collection)
		{
			sb.append('[');
			boolean first = true;
			for (Object item : (Collection<?>) o)
			{
				if (!first)
					sb.append(',');
				first = false;
				write(sb, item);
			}
			sb.append(']');
		}
		else
		{
			sb.append('{');
			boolean first = true;
			for (Field field : fields(o.getClass()))
			{
				Object value;
				try
				{
					value = field.get(o);
				}
				catch (IllegalAccessException e)
				{
					// fields() already made every field accessible, so this exception is not
					// expected during normal operation.
					throw new IllegalStateException(e);
				}
				// Null fields are omitted rather than written as null, which keeps the output
				// short. toBean reading the text back leaves those fields at their defaults.
				if (value == null)
					continue;
				if (!first)
					sb.append(',');
				first = false;
				sb.append(JSONObject.quote(field.getName())).append(':');
				write(sb, value);
			}
			sb.append('}');
		}
	}
}
