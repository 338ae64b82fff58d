// Stands in for the backend's database: tables of rows held in memory, seeded from seed.json.
package regservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows are maps: bean tables use the bean field names, the json services their column names. */
final class Store {
	static final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
	static Map<String, Object> version;

	private Store() {
	}

	/** Clears everything and loads the seed file; "{server}" in it becomes the server address. */
	static void load(File seed, String server) throws Exception {
		String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("{server}", server);
		JSONObject root = new JSONObject(text);
		tables.clear();
		for (Iterator<String> it = root.keys(); it.hasNext();) {
			String name = it.next();
			if (root.get(name) instanceof JSONArray) {
				JSONArray a = root.getJSONArray(name);
				for (int i = 0; i < a.length(); i++)
					t(name).add(map(a.getJSONObject(i)));
			}
		}
		version = map(root.getJSONObject("version"));
		for (Map<String, Object> p : t("TcProduct")) {
			List<?> c = (List<?>) p.remove("children");
			for (Object o : c) {
				List<?> pair = (List<?>) o;
				t("TcChilProduct").add(row("productId", p.get("productId"), "productName", pair.get(0), "productDes", pair.get(1)));
			}
		}
		selfCheck(t("SelfCheck"));
	}

	/** Expands the compact self-check entries into type, question, item and result rows. */
	private static void selfCheck(List<Map<String, Object>> types) {
		int q = 0, it = 0, r = 0;
		for (Map<String, Object> type : types) {
			String code = (String) type.get("code");
			t("SelfCheckType").add(row("SELFCHECK_TYPE_CODE", code, "SELFCHECK_TYPE_NAME", type.get("name")));
			List<String> resultIds = new ArrayList<String>();
			for (Object o : (List<?>) type.get("results")) {
				List<?> res = (List<?>) o;
				resultIds.add(String.valueOf(++r));
				t("SelfCheckResult").add(row("SELFCHECK_RESULT_ID", String.valueOf(r), "SELFCHECK_TYPE_CODE", code,
						"MIN_SCORE", res.get(0), "SELFCHECK_RESULT", res.get(1)));
			}
			List<?> questions = (List<?>) type.get("questions");
			for (int n = 0; n < questions.size(); n++) {
				List<?> question = (List<?>) questions.get(n);
				String qid = String.valueOf(++q);
				t("SelfCheckQuestion").add(row("SELFCHECK_QUESTION_ID", qid, "SELFCHECK_TYPE_CODE", code,
						"SELFCHECK_NUMBER", String.valueOf(n + 1), "SELFCHECK_CONTENT", question.get(0)));
				for (Object o : (List<?>) question.get(1)) {
					List<?> item = (List<?>) o; // title, score, next number, [result number], [prompt]
					int res = item.size() > 3 ? ((Number) item.get(3)).intValue() : 0;
					t("SelfCheckItem").add(row("SELFCHECK_ITEM_ID", String.valueOf(++it), "SELFCHECK_QUESTION_ID", qid,
							"SELFCHECK_ITEM_TITLE", item.get(0), "ORDER_BY_NUMBER", item.get(1), "SELFCHECK_NUMBER_NEXT_ID", item.get(2),
							"SELFCHECK_RESULT_ID", res > 0 ? resultIds.get(res - 1) : null,
							"SELFCHECK_ITEM_PROMPT", item.size() > 4 ? item.get(4) : null));
				}
			}
		}
	}

	private static Map<String, Object> map(JSONObject o) throws JSONException {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			Object v = o.get(k);
			if (v != JSONObject.NULL)
				m.put(k, v instanceof JSONArray ? list((JSONArray) v) : v);
		}
		return m;
	}

	private static List<Object> list(JSONArray a) throws JSONException {
		List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(a.get(i) instanceof JSONArray ? list(a.getJSONArray(i)) : a.get(i));
		return l;
	}

	// ---------------------------------------------------------------- rows

	static List<Map<String, Object>> t(String table) {
		List<Map<String, Object>> l = tables.get(table);
		if (l == null)
			tables.put(table, l = new ArrayList<Map<String, Object>>());
		return l;
	}

	static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] != null)
				m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String key(Object v) {
		if (v == null)
			return null;
		String s = v.toString();
		try {
			return new BigDecimal(s).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return s;
		}
	}

	/** Equal as numbers when one side is a number (ids come as "1", 1L or BigDecimal 1), else as text. */
	static boolean eq(Object a, Object b) {
		if (a == null || b == null)
			return false;
		return a instanceof Number || b instanceof Number ? key(a).equals(key(b)) : a.toString().equals(b.toString());
	}

	/** Rows whose columns equal the given values; a null value means "no filter on that column". */
	static List<Map<String, Object>> find(String table, Object... kv) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		next: for (Map<String, Object> r : t(table)) {
			for (int i = 0; i < kv.length; i += 2)
				if (kv[i + 1] != null && !eq(r.get(kv[i]), kv[i + 1]))
					continue next;
			out.add(r);
		}
		return out;
	}

	static Map<String, Object> first(String table, Object... kv) {
		List<Map<String, Object>> l = find(table, kv);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Adds the row with the next free number in its id column and returns that id. */
	static long insert(String table, String idKey, Map<String, Object> r) {
		long id = 0;
		for (Map<String, Object> o : t(table))
			if (o.get(idKey) != null)
				id = Math.max(id, new BigDecimal(o.get(idKey).toString()).longValue());
		id++;
		r.put(idKey, Long.valueOf(id));
		t(table).add(r);
		return id;
	}

	/** Entries start..start+count-1 (null bounds: from the first / to the end). */
	static <T> List<T> page(List<T> l, Object start, Object count) {
		int s = start == null ? 0 : Math.min(l.size(), Math.max(0, ((Number) start).intValue()));
		int e = count == null ? l.size() : Math.min(l.size(), s + ((Number) count).intValue());
		return new ArrayList<T>(l.subList(s, e));
	}

	/** Sorts by a column, numerically where both values are numbers. */
	static void order(List<Map<String, Object>> l, final String column, boolean desc) {
		Comparator<Map<String, Object>> c = new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				Object x = a.get(column), y = b.get(column);
				if (x == null || y == null)
					return x == null ? (y == null ? 0 : -1) : 1;
				if (x instanceof Date || y instanceof Date)
					return date(x).compareTo(date(y));
				try {
					return new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString()));
				} catch (NumberFormatException e) {
					return x.toString().compareTo(y.toString());
				}
			}
		};
		Collections.sort(l, desc ? Collections.reverseOrder(c) : c);
	}

	// ---------------------------------------------------------------- values

	static String fmt(Date d) {
		return d == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	static String day(Object d) {
		return d == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date(d));
	}

	static Date date(Object v) {
		if (v == null || v instanceof Date)
			return (Date) v;
		String s = v.toString();
		try {
			return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date: " + s);
		}
	}

	static BigDecimal dec(Object v) {
		return v == null ? null : new BigDecimal(v.toString());
	}

	static String str(Object v) {
		return v == null ? null : v instanceof Date ? fmt((Date) v) : v.toString();
	}

	/** A value converted to the type a field holds. */
	static Object conv(Object v, Class<?> t) {
		if (v == null || t.isInstance(v))
			return v;
		if (t == String.class)
			return str(v);
		if (t == Date.class)
			return date(v);
		if (v instanceof Date)
			return v;
		BigDecimal d = dec(v);
		if (t == BigDecimal.class)
			return d;
		if (t == Long.class || t == long.class)
			return Long.valueOf(d.longValue());
		if (t == Integer.class || t == int.class)
			return Integer.valueOf(d.intValue());
		if (t == Double.class || t == double.class)
			return Double.valueOf(d.doubleValue());
		if (t == Float.class || t == float.class)
			return Float.valueOf(d.floatValue());
		return v;
	}

	// ---------------------------------------------------------------- beans

	private static final Map<Class<?>, Map<String, Field>> fieldsOf = new HashMap<Class<?>, Map<String, Field>>();

	/** A bean filled field by field, as Hessian fills them (column name in any case: email for eMail). */
	static <T> T bean(Class<T> c, Map<String, Object> r) {
		try {
			Map<String, Field> s = fieldsOf.get(c);
			if (s == null) {
				s = new HashMap<String, Field>();
				for (Field f : c.getDeclaredFields())
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						s.put(f.getName().toLowerCase(), f);
					}
				fieldsOf.put(c, s);
			}
			T b = c.getConstructor().newInstance();
			for (Map.Entry<String, Object> e : r.entrySet()) {
				Field f = s.get(e.getKey().toLowerCase());
				if (f != null && e.getValue() != null)
					f.set(b, conv(e.getValue(), f.getType()));
			}
			return b;
		} catch (Exception e) {
			throw new IllegalStateException("cannot fill " + c.getName(), e);
		}
	}

	static <T> List<T> beans(Class<T> c, List<Map<String, Object>> rows) {
		List<T> l = new ArrayList<T>();
		for (Map<String, Object> r : rows)
			l.add(bean(c, r));
		return l;
	}

	/** The fields of a bean the client sent, as a row (null fields left out). */
	static Map<String, Object> fields(Object bean) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		if (bean == null)
			return m;
		try {
			for (Field f : bean.getClass().getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					if (f.get(bean) != null)
						m.put(f.getName(), f.get(bean));
				}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return m;
	}

	/** A row as json: numbers stay numbers (the client casts them to Integer), ids are strings in the rows. */
	static JSONObject json(Map<String, Object> r) {
		JSONObject o = new JSONObject();
		try {
			for (Map.Entry<String, Object> e : r.entrySet())
				o.put(e.getKey(), e.getValue() instanceof Date ? fmt((Date) e.getValue()) : e.getValue());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return o;
	}
}
