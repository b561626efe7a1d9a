/*
 * Stand-in for the job site's API server (api.jobsite.example): the in-memory store.
 * Jobs, companies, a few accounts and the outside job sites' accounts come from the seed file
 * /jobsite/seed.json (stubs/resources); everything else is made by the requests and lives as long as the JVM.
 */
package jobsite;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

	static class User {
		String id, userType = "1", mobile = "", mobileArea = "0", email = "", username = "", password;
		String name = "", sex = "", birthdayY = "", residenceCity = "", photo = "";
		String question = "", answer = "", openId = "", apiNickName = "", unRegUserId = "";
		boolean mobileChecked;
		long updateTime = now();
	}

	static class Resume {
		String id, source = "1", userId, identity, type, name, isDefault = "0", language = "0";
		String privateSet = "0", privateSetLang = "100";
		long createTime = now();
		Map<String, Object> cn = new LinkedHashMap<String, Object>(), en = new LinkedHashMap<String, Object>();

		Map<String, Object> lang(String language) {
			return "1".equals(language) ? en : cn;
		}
	}

	static class FileRec {
		String id, name, type, userId;
		byte[] data;
		long addTime = now();
	}

	/** A favourite, an application or a view of a job by a user. */
	static class Mark {
		String id, jobId, resumeId = "", language = "";
		long time = now();
	}

	/** Text code sent to a mobile; count of sends on that day. */
	static class Sms {
		String code = "", day = "";
		int count;
	}

	final Map<String, String> tokens = new HashMap<String, String>();
	final List<User> users = new ArrayList<User>();
	final List<String> unregIds = new ArrayList<String>();
	final List<Map<String, Object>> anonApplies = new ArrayList<Map<String, Object>>();
	final Map<String, Sms> sms = new HashMap<String, Sms>();
	final Map<String, String> answerCodes = new HashMap<String, String>();
	final Map<String, Resume> resumes = new LinkedHashMap<String, Resume>();
	final Map<String, FileRec> files = new HashMap<String, FileRec>();
	final Map<String, Map<String, Object>> jobs = new LinkedHashMap<String, Map<String, Object>>();
	final Map<String, Map<String, Object>> companies = new LinkedHashMap<String, Map<String, Object>>();
	final Map<String, String> areaParents = new HashMap<String, String>();
	final Map<String, String> functionParents = new HashMap<String, String>();
	final Map<String, String> industryParents = new HashMap<String, String>();
	final Map<String, List<Mark>> favs = new HashMap<String, List<Mark>>();
	final Map<String, List<Mark>> applies = new HashMap<String, List<Mark>>();
	final Map<String, List<Mark>> views = new HashMap<String, List<Mark>>();
	final List<Map<String, Object>> outside = new ArrayList<Map<String, Object>>();
	final Map<String, Map<String, Object>> importSessions = new HashMap<String, Map<String, Object>>();
	/** Mails the server "sent" and feedback it got, as text. */
	final List<String> mails = new ArrayList<String>();
	final List<String> feedback = new ArrayList<String>();
	private long seq = 100000;

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	synchronized String newId() {
		return String.valueOf(++seq);
	}

	static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	/** Lower-case hex MD5, the form StringFormats.encode(password, "") sends. */
	static String encode(String password) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	void loadSeed() throws Exception {
		InputStream in = Store.class.getResourceAsStream("/jobsite/seed.json");
		if (in == null) {
			throw new IllegalStateException("/jobsite/seed.json is not on the classpath (stubs/resources)");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		Map<String, Object> seed = Json.map(Json.parse(out.toString("UTF-8")));
		putAll(areaParents, Json.map(seed.get("areaParents")));
		putAll(functionParents, Json.map(seed.get("functionParents")));
		putAll(industryParents, Json.map(seed.get("industryParents")));
		for (Object o : Json.list(seed.get("companies"))) {
			Map<String, Object> c = (Map<String, Object>) o;
			companies.put(Json.str(c, "id"), c);
		}
		long t = now();
		for (Object o : Json.list(seed.get("jobs"))) {
			Map<String, Object> j = (Map<String, Object>) o;
			// times relative to the start, so "new since" and "last 3 days" filters have something to find
			long fresh = t - (long) (Double.parseDouble(Json.str(j, "hoursAgo")) * 3600);
			j.put("freshTime", String.valueOf(fresh));
			j.put("lastPubTime", String.valueOf(fresh - 86400L * Long.parseLong(Json.str(j, "pubDaysBefore"))));
			jobs.put(Json.str(j, "id"), j);
		}
		for (Object o : Json.list(seed.get("users"))) {
			Map<String, Object> m = (Map<String, Object>) o;
			User u = new User();
			u.id = Json.str(m, "id");
			u.userType = Json.str(m, "userType");
			u.mobile = Json.str(m, "mobile");
			u.email = Json.str(m, "email");
			u.username = Json.str(m, "username");
			u.password = encode(Json.str(m, "password"));
			u.name = Json.str(m, "name");
			u.sex = Json.str(m, "sex");
			u.birthdayY = Json.str(m, "birthdayY");
			u.residenceCity = Json.str(m, "residenceCity");
			u.question = Json.str(m, "question");
			u.answer = Json.str(m, "answer");
			u.updateTime = t - users.size() * 86400L;
			users.add(u);
		}
		for (Object o : Json.list(seed.get("outside"))) {
			outside.add((Map<String, Object>) o);
		}
	}

	private static void putAll(Map<String, String> to, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			to.put(e.getKey(), Json.str(e.getValue()));
		}
	}

	/** True when code is the wanted code or one of its descendants in the tree given by parents. */
	static boolean within(String code, String wanted, Map<String, String> parents) {
		for (int depth = 0; code != null && code.length() > 0 && depth < 10; depth++) {
			if (code.equals(wanted)) {
				return true;
			}
			code = parents.get(code);
		}
		return false;
	}

	User user(String id) {
		for (User u : users) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	List<User> usersByMobile(String mobile) {
		List<User> r = new ArrayList<User>();
		for (User u : users) {
			if (mobile.length() > 0 && u.mobile.equals(mobile)) {
				r.add(u);
			}
		}
		return r;
	}

	User userByEmail(String email) {
		for (User u : users) {
			if (email.length() > 0 && u.email.equalsIgnoreCase(email)) {
				return u;
			}
		}
		return null;
	}

	/** Accounts named by a mobile, an e-mail or a user name. */
	List<User> usersByAccount(String account) {
		List<User> r = usersByMobile(account);
		for (User u : users) {
			if (account.length() > 0 && !r.contains(u) && (u.email.equalsIgnoreCase(account) || u.username.equals(account))) {
				r.add(u);
			}
		}
		return r;
	}

	User userByOpenId(String openId) {
		for (User u : users) {
			if (openId.length() > 0 && u.openId.equals(openId)) {
				return u;
			}
		}
		return null;
	}

	List<Resume> resumesOf(String userId) {
		List<Resume> r = new ArrayList<Resume>();
		for (Resume res : resumes.values()) {
			if (res.userId.equals(userId)) {
				r.add(0, res);
			}
		}
		return r;
	}

	static List<Mark> marks(Map<String, List<Mark>> m, String userId) {
		List<Mark> l = m.get(userId);
		if (l == null) {
			l = new ArrayList<Mark>();
			m.put(userId, l);
		}
		return l;
	}

	static Mark find(List<Mark> l, String jobId) {
		for (Mark m : l) {
			if (m.jobId.equals(jobId)) {
				return m;
			}
		}
		return null;
	}

	Map<String, Object> company(Map<String, Object> job) {
		Map<String, Object> c = companies.get(Json.str(job, "companyId"));
		return c != null ? c : new HashMap<String, Object>();
	}
}
