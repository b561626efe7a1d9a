/*
 * Stand-in for the job site's API server (api.jobsite.example): the actions, dispatched on the request path.
 * Each answers {code, message, data} (code 0 = success) as the app's parsers and callbacks read it;
 * files come back with Content-Disposition (see JobSiteServer.handle).
 */
package jobsite;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import jobsite.JobSiteServer.Reply;
import jobsite.JobSiteServer.Request;
import jobsite.Store.FileRec;
import jobsite.Store.Mark;
import jobsite.Store.Resume;
import jobsite.Store.Sms;
import jobsite.Store.User;

/**
 * Serves each job-site action against the one Store. handle maps the request path to a private
 * method, which reads request parameters through r.p and changes the Store's users, resumes,
 * files, marks and sessions. Each method answers with Reply.ok, Reply.fail (a numeric code and a
 * message) or a Reply carrying file bytes. Every action runs inside one lock on the Store, so the
 * action methods take no lock of their own. Resume completeness lives in each section's stored
 * completeStatus, so updateStatus must run after any section change: isComplete, listDto, apply
 * and the download only read those flags.
 */
public class Api {
	/**
	 * Section keys of a resume, in the order sections are created, checked and written out. Each
	 * resume holds one map per key for both languages, "0" (cn) and "1" (en).
	 */
	private static final String[] SECTIONS = {"personalInformation", "targetJob", "workExperience",
			"educationBackground", "selfAssessment", "languageCapability", "pastResume", "uploadFile", "attachment"};
	/**
	 * Headings for the downloaded resume, parallel to SECTIONS. downloadResume takes the title at
	 * the same index as the section key, so both arrays must keep the same length and order.
	 */
	private static final String[] TITLES = {"个人信息", "求职意向", "工作经历", "教育背景", "自我评价", "语言能力", "粘贴简历",
			"简历文件", "附件"};
	/**
	 * Indexed by the number a client sends. updateResume maps field 1 to 6 straight to an index,
	 * so 1 gives personalInformation. deletePart maps type 1 to 3 to index type + 3. Neither of
	 * them reaches index 0.
	 */
	private static final String[] FIELDS = {"", "personalInformation", "selfAssessment", "targetJob",
			"workExperience", "educationBackground", "languageCapability"};
	/** Lists inside a section that hold repeated items, by section. */
	private static final Map<String, String> ITEMS = new LinkedHashMap<String, String>();
	static {
		// The value is the key of the list inside the section. emptySection, sectionDone,
		// deletePart and updateResume treat a section as repeating only when it has an entry here.
		ITEMS.put("workExperience", "work");
		ITEMS.put("educationBackground", "education");
		ITEMS.put("languageCapability", "language");
	}
	/**
	 * Most codes one sendCode record may send. Once count has reached this, the call returns -1
	 * and makes no new code.
	 */
	private static final int MAX_SMS = 3;

	private final Store s;
	/**
	 * Source of tokens, secrets, SMS codes, captcha digits and the hex codes of answerVerify and
	 * the import sessions.
	 */
	private final SecureRandom random = new SecureRandom();

	Api(Store store) {
		this.s = store;
	}

	/**
	 * Gives the secret that register paired with a client token, or null for a token never
	 * registered. It takes the same Store lock as handle, so it sees tokens added by another
	 * request.
	 */
	String secretOf(String token) {
		synchronized (s) {
			return s.tokens.get(token);
		}
	}

	Reply handle(Request r) throws Exception {
		// "/v1/user/addresume.json" and "user/addresume.json" reach the same action. Any other
		// prefix stays part of the name and ends in the unknown-request failure.
		String a = r.path.startsWith("/v1/") ? r.path.substring(4) : r.path;
		// The whole dispatch holds the Store's monitor, so each action reads and changes the Store
		// in one step and concurrent requests run one after another.
		synchronized (s) {
			// client, accounts, passwords
			if (a.equals("client/register.json")) return register(r);
			if (a.equals("user/getunreguserid.json")) return unregUserId();
			if (a.equals("user/personalreg")) return personalRegister(r);
			if (a.equals("user/apiuserreg.json")) return apiUserRegister(r);
			if (a.equals("user/apiuserbind.json")) return login(r, true);
			if (a.equals("user/personallogin.json")) return login(r, false);
			if (a.equals("user/apilogin.json")) return apiLogin(r);
			if (a.equals("user/forgetpassword.json")) return forgetPassword(r);
			if (a.equals("user/sendmobileverify.json")) return sendMobileVerify(r);
			if (a.equals("user/mobileverify.json")) return mobileVerify(r);
			if (a.equals("user/anwerverify.json")) return answerVerify(r);
			if (a.equals("user/usernamesetpassword.json")) return userNameSetPassword(r);
			// Three paths share one handler. The variant that binds an account is told apart only
			// by whether an openId parameter is present.
			if (a.equals("user/mobilesetpassword.json") || a.equals("user/mobileloginsetpassword.json")
					|| a.equals("user/mobileApisetpassword.json")) return mobileSetPassword(r);
			if (a.equals("user/editpassword.json")) return editPassword(r);
			if (a.equals("user/setidentity.json")) return setIdentity(r);
			if (a.equals("user/addadvice.json")) return addAdvice(r);
			// resumes
			if (a.equals("user/getimportresumes.json")) return importList(r);
			if (a.equals("user/importresume.json")) return importResume(r);
			if (a.equals("user/addresume.json")) return addResume(r);
			if (a.equals("user/userresumelist.json")) return resumeList(r);
			if (a.equals("user/resumedetail.json")) return resumeDetail(r);
			if (a.equals("user/renameresume.json")) return renameResume(r);
			if (a.equals("user/resumerefresh.json")) return refreshResume(r);
			if (a.equals("user/resumecopy.json")) return copyResume(r);
			if (a.equals("user/resumedelete.json")) return deleteResume(r);
			if (a.equals("user/moveresume.json")) return moveResume(r);
			if (a.equals("user/downresume.json")) return downloadResume(r);
			if (a.equals("user/resumeprivacy.json")) return resumePrivacy(r);
			if (a.equals("user/setresumedefault.json")) return setDefault(r);
			if (a.equals("user/delresumepart.json")) return deletePart(r);
			if (a.equals("user/updateResume.json")) return updateResume(r);
			if (a.equals("user/resumesendmail.json")) return sendResumeMail(r);
			// files
			if (a.equals("user/uploadfile.json")) return upload(r);
			if (a.equals("user/delfile.json")) return deleteFile(r);
			if (a.equals("user/updatefilename.json")) return renameFile(r);
			if (a.equals("user/getfile.json")) return getFile(r);
			// sharefile only confirms that the file id exists and changes nothing.
			if (a.equals("user/sharefile.json")) return s.files.containsKey(r.p("fileId")) ? Reply.ok(Json.obj()) : noFile();
			// jobs
			if (a.equals("job/search.json")) return search(r);
			if (a.equals("job/jobdetail.json")) return jobDetail(r);
			if (a.equals("job/comdetail.json")) return companyDetail(r);
			if (a.equals("job/getcomjobs.json")) return companyJobs(r);
			if (a.equals("job/getsimilarjobs.json")) return similarJobs(r);
			if (a.equals("job/getaddcount.json")) return addCount(r);
			if (a.equals("job/savejoblist.json")) return saveJobs(r);
			if (a.equals("job/cancelsavejoblist.json")) return cancelSavedJobs(r);
			if (a.equals("job/getsavedlist.json")) return savedJobs(r);
			if (a.equals("job/applywithresume.json")) return apply(r);
			if (a.equals("job/unregapply.json")) return applyUnreg(r);
			if (a.equals("job/getapplyjob.json")) return markedJobs(r, s.applies);
			if (a.equals("job/getviewjoblist.json")) return markedJobs(r, s.views);
			if (a.equals("job/send.json")) return sendJob(r);
		}
		// Reached after the lock is released, when no path matched.
		return Reply.fail(10404, "未知的请求：" + r.path);
	}

	// ------------------------------------------------------------------ client and accounts

	private Reply register(Request r) {
		// Each hex(16) is 16 random bytes written as 32 lowercase hex digits. The pair is kept so
		// that secretOf can later return the secret for the token.
		String token = hex(16), secret = hex(16);
		s.tokens.put(token, secret);
		return Reply.ok(Json.obj("token", token, "secret", secret));
	}

	private Reply unregUserId() {
		// The id is also remembered in unregIds. Later anonymous applications carry it, and
		// anonAppliesOf matches it against a user's unRegUserId.
		String id = s.newId();
		s.unregIds.add(id);
		return Reply.ok(Json.obj("unRegUserId", id));
	}

	private String hex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++) {
			// nextInt(256) gives 0 to 255 and %02x pads to two digits, so n bytes always make 2n
			// characters.
			sb.append(String.format("%02x", random.nextInt(256)));
		}
		return sb.toString();
	}

	private Map<String, Object> loginDto(User u, int userNumber) {
		String age = "";
		// Age is filled only when birthdayY is exactly four digits. It is the current year, read
		// from the first four characters of Store.day(Store.now()), minus that year, so month and
		// day play no part.
		if (u.birthdayY.matches("\\d{4}")) {
			age = String.valueOf(Integer.parseInt(Store.day(Store.now()).substring(0, 4)) - Integer.parseInt(u.birthdayY));
		}
		// isPass is always "0". hasMoveResume is "1" while anonymous applications that match the
		// user's unRegUserId, e-mail or mobile are still unmoved, meaning moveresume has something
		// to take.
		return Json.obj("userId", u.id, "userType", u.userType, "userNumber", userNumber, "isPass", "0",
				"mobileIsPass", u.mobileChecked ? "1" : "0", "name", u.name, "photo", u.photo, "sex", u.sex,
				"age", age, "residenceCity", u.residenceCity, "mobile", u.mobile, "email", u.email,
				"hasMoveResume", anonAppliesOf(u).isEmpty() ? "0" : "1");
	}

	/** Checks that mobile and e-mail are free; the codes the registration screens branch on. */
	private Reply checkFree(String mobile, String email) {
		// Both fields empty fails first. A mobile in use is reported before an e-mail in use. For
		// each, the code depends on whether the existing account has a password: 10016 or 10017
		// when it has one, 10066 or 10067 when it has none. A null result means both are free.
		if (mobile.length() == 0 && email.length() == 0) {
			return Reply.fail(10015, "手机号和邮箱至少填写一项");
		}
		List<User> same = s.usersByMobile(mobile);
		if (!same.isEmpty()) {
			return same.get(0).password != null ? Reply.fail(10016, "该手机号已注册") : Reply.fail(10066, "该手机号已存在，请设置密码");
		}
		User u = s.userByEmail(email);
		if (u != null) {
			return u.password != null ? Reply.fail(10017, "该邮箱已被注册") : Reply.fail(10067, "该邮箱已存在，请设置密码");
		}
		return null;
	}

	private User newUser(Request r) {
		User u = new User();
		u.id = s.newId();
		// An empty userType gives "1". Any other value is stored unchecked, unlike setIdentity,
		// which accepts only 1 to 3.
		u.userType = r.p("userType").length() > 0 ? r.p("userType") : "1";
		u.mobile = r.p("mobile");
		u.mobileArea = r.p("mobileArea");
		u.email = r.p("email");
		// Added to the Store at once. Both callers fill the remaining fields afterwards and then
		// answer with success.
		s.users.add(u);
		return u;
	}

	private Reply personalRegister(Request r) {
		// The address checks run before the password check, so a taken mobile or e-mail is
		// reported even when no password was sent.
		Reply bad = checkFree(r.p("mobile"), r.p("email"));
		if (bad != null) {
			return bad;
		}
		if (r.p("password").length() == 0) {
			return Reply.fail(10018, "请输入密码");
		}
		User u = newUser(r);
		u.password = r.p("password");
		u.unRegUserId = r.p("unRegUserId");
		// A registration that carries an id from getunreguserid takes over the anonymous
		// applications made under it, and those matching the new mobile or e-mail, as one new
		// resume. Identity "" makes newResume use the user's type.
		if (u.unRegUserId.length() > 0) {
			moveAnonApplies(u, "");
		}
		return Reply.ok(loginDto(u, 1));
	}

	private Reply apiUserRegister(Request r) {
		Reply bad = checkFree(r.p("mobile"), r.p("email"));
		if (bad != null) {
			return bad;
		}
		// Binding is refused when another account already holds the openId. The new account gets
		// no password, so a login by account name then reports that no password is set.
		if (s.userByOpenId(r.p("openId")) != null) {
			return Reply.fail(10019, "该微博账号已绑定");
		}
		User u = newUser(r);
		u.openId = r.p("openId");
		u.apiNickName = r.p("apiNickName");
		u.name = u.apiNickName;
		return Reply.ok(loginDto(u, 1));
	}

	/** personallogin, and apiuserbind (the same check, then the Weibo account is bound). */
	private Reply login(Request r, boolean bind) {
		String account = r.p("account");
		// Several users may share an account name such as a mobile. Each one whose password equals
		// the sent one is a match, and the last match in the list wins.
		List<User> found = s.usersByAccount(account);
		User match = null;
		for (User u : found) {
			if (u.password != null && u.password.equals(r.p("password"))) {
				match = u;
			}
		}
		if (match == null) {
			// Three cases share code 10020 with different text: no such account, exactly one
			// account with no password, and anything else as a wrong account or password.
			boolean noPassword = found.size() == 1 && found.get(0).password == null;
			return Reply.fail(10020, found.isEmpty() ? "账号不存在" : noPassword ? "该账号尚未设置密码，请找回密码" : "账号或密码错误");
		}
		List<User> sameMobile = s.usersByMobile(account);
		// Here the account is treated as a mobile. With two or more accounts on it, the login does
		// not finish: a fresh SMS code is sent, userId comes back empty with the number of
		// accounts, and for bind the openId is not stored.
		if (sameMobile.size() > 1) {
			// several accounts on this mobile: the app goes on to the SMS screen, which counts down at once
			sendCode(account, true);
			return Reply.ok(Json.obj("userId", "", "userNumber", sameMobile.size(), "mobile", account));
		}
		if (bind) {
			// Binding again the openId that this account already holds is allowed; only a
			// different holder is refused.
			if (s.userByOpenId(r.p("openId")) != null && !r.p("openId").equals(match.openId)) {
				return Reply.fail(10019, "该微博账号已绑定");
			}
			match.openId = r.p("openId");
			match.apiNickName = r.p("apiNickName");
		}
		return Reply.ok(loginDto(match, 1));
	}

	private Reply apiLogin(Request r) {
		User u = s.userByOpenId(r.p("openId"));
		// An unknown openId still answers success, with userId "0" and userNumber 0, so the client
		// tells "not bound" from those values.
		return Reply.ok(u == null ? Json.obj("userId", "0", "userNumber", 0) : loginDto(u, 1));
	}

	/** Makes and "sends" (prints) a new code; fresh = a new flow, which starts the day's count again. */
	private int sendCode(String mobile, boolean fresh) {
		Sms m = s.sms.get(mobile);
		String today = Store.day(Store.now());
		// A record is replaced when it is missing, when fresh is true, or when its day is not
		// today, so a new flow or a new day starts a new count. Otherwise repeated calls add to
		// the same count until MAX_SMS.
		if (m == null || fresh || !today.equals(m.day)) {
			m = new Sms();
			m.day = today;
			s.sms.put(mobile, m);
		}
		if (m.count >= MAX_SMS) {
			return -1;
		}
		m.count++;
		// Six digits, zero-padded, from 000000 to 999999. The code is also written to a system
		// property keyed by the mobile and printed; codeOk compares against m.code.
		m.code = String.format("%06d", random.nextInt(1000000));
		System.setProperty("jobsite.sms." + mobile, m.code);
		System.out.println("[jobsite] SMS to " + mobile + ": 验证码 " + m.code);
		return m.count;
	}

	private boolean codeOk(String mobile, String code) {
		Sms m = s.sms.get(mobile);
		// A code passes only when the mobile has a record, the sent code is non-empty and it
		// equals the stored one exactly. It is not used up here.
		return m != null && code.length() > 0 && m.code.equals(code);
	}

	private Reply forgetPassword(Request r) {
		String type = r.p("type"), content = r.p("content");
		List<User> found = s.usersByAccount(content);
		if (found.isEmpty()) {
			return Reply.fail(10030, "该账号不存在");
		}
		// type "2" treats content as a mobile and sends a code with a fresh count. Other types use
		// the first matching account: its security question if set, otherwise a reset mail to its
		// e-mail, otherwise 10032.
		if (type.equals("2")) {
			sendCode(content, true);
			return Reply.ok(Json.obj("question", ""));
		}
		User u = found.get(0);
		if (u.question.length() > 0) {
			return Reply.ok(Json.obj("question", u.question));
		}
		if (u.email.length() == 0) {
			return Reply.fail(10032, "该账号没有可用的邮箱");
		}
		mail(u.email, "重设密码", "请打开 http://www.jobsite.example/resetpassword?userId=" + u.id + "&code=" + hex(8));
		return Reply.ok(Json.obj("question", ""));
	}

	private void mail(String to, String title, String text) {
		// No mail leaves the process: the line is kept in s.mails and printed.
		String m = "to " + to + " | " + title + " | " + text;
		s.mails.add(m);
		System.out.println("[jobsite] mail " + m);
	}

	private Reply sendMobileVerify(Request r) {
		String mobile = r.p("mobile");
		if (s.usersByMobile(mobile).isEmpty()) {
			return Reply.fail(10030, "该手机号不存在");
		}
		// fresh is false, so requests within one day share a count and num tells the client how
		// many codes were sent today. Past MAX_SMS the answer is 10031.
		int n = sendCode(mobile, false);
		return n < 0 ? Reply.fail(10031, "验证码发送次数过多，请明天再试") : Reply.ok(Json.obj("num", n));
	}

	private Reply mobileVerify(Request r) {
		String mobile = r.p("mobile");
		if (!codeOk(mobile, r.p("code"))) {
			return Reply.fail(10033, "验证码错误");
		}
		List<Object> list = new ArrayList<Object>();
		// Each account on the mobile is marked as mobile-checked and listed, so the client can
		// pick which one to reset. The code stays in the Store for the set-password call, which
		// removes it.
		for (User u : s.usersByMobile(mobile)) {
			u.mobileChecked = true;
			boolean isPublic = false, complete = false;
			for (Resume res : s.resumesOf(u.id)) {
				// privateSet "1" on any resume makes the entry public. completeStatus is "1" when
				// any resume is complete in either language.
				isPublic |= res.privateSet.equals("1");
				complete |= isComplete(res, "0") || isComplete(res, "1");
			}
			list.add(Json.obj("userId", u.id, "updateTime", String.valueOf(u.updateTime), "email", u.email,
					"completeStatus", complete ? "1" : "0", "privateSet", isPublic ? "1" : "0"));
		}
		// An empty list means no account uses the mobile, so even a correct code then fails with
		// 10030.
		return list.isEmpty() ? Reply.fail(10030, "该手机号不存在") : Reply.ok(list);
	}

	private Reply answerVerify(Request r) {
		for (User u : s.usersByAccount(r.p("username"))) {
			// Only accounts with a question set can pass. The first matching answer gets a
			// one-time code of 16 hex digits mapped to that user's id.
			if (u.question.length() > 0 && u.answer.equals(r.p("answer"))) {
				String code = hex(8);
				s.answerCodes.put(code, u.id);
				return Reply.ok(Json.obj("code", code, "userId", u.id));
			}
		}
		return Reply.fail(10034, "答案错误");
	}

	private Reply userNameSetPassword(Request r) {
		User u = s.user(r.p("userId"));
		// Needs the userId that answerVerify paired with the code, plus the same answer again. The
		// code is removed before the password is checked, so a request with an empty password
		// still uses it up.
		if (u == null || !u.id.equals(s.answerCodes.get(r.p("code"))) || !u.answer.equals(r.p("answer"))) {
			return Reply.fail(10035, "验证已失效，请重新找回密码");
		}
		s.answerCodes.remove(r.p("code"));
		return setPassword(u, r.p("password"));
	}

	/** mobilesetpassword, mobileloginsetpassword and mobileApisetpassword (which also binds Weibo). */
	private Reply mobileSetPassword(Request r) {
		User u = s.user(r.p("userId"));
		String mobile = r.p("mobile");
		// The user must own the mobile. The code's SMS record is removed before the openId check,
		// so a refused binding also uses up the code.
		if (u == null || !u.mobile.equals(mobile)) {
			return Reply.fail(10050, "用户不存在");
		}
		if (!codeOk(mobile, r.p("code"))) {
			return Reply.fail(10033, "验证码错误");
		}
		s.sms.remove(mobile);
		// Binding happens whenever an openId parameter is present, even with an empty value.
		if (r.params.containsKey("openId")) {
			User other = s.userByOpenId(r.p("openId"));
			if (other != null && other != u) {
				return Reply.fail(10019, "该微博账号已绑定");
			}
			u.openId = r.p("openId");
			u.apiNickName = r.p("apiNickName");
		}
		u.mobileChecked = true;
		return setPassword(u, r.p("password"));
	}

	private Reply setPassword(User u, String password) {
		if (password.length() == 0) {
			return Reply.fail(10018, "请输入密码");
		}
		u.password = password;
		// updateTime is what mobileVerify reports for each account.
		u.updateTime = Store.now();
		return Reply.ok(loginDto(u, 1));
	}

	private Reply editPassword(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) {
			return noUser();
		}
		// An account without a password cannot change it here; it must first set one through a
		// reset flow.
		if (u.password == null || !u.password.equals(r.p("oldPassword"))) {
			return Reply.fail(10021, "原密码错误");
		}
		u.password = r.p("newPassword");
		return Reply.ok(Json.obj());
	}

	private Reply setIdentity(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) {
			return noUser();
		}
		// Exactly one character, 1, 2 or 3. The value becomes the user's type, which newResume
		// uses when no identity is sent.
		if (!r.p("identity").matches("[123]")) {
			return Reply.fail(10022, "身份不正确");
		}
		u.userType = r.p("identity");
		return Reply.ok(Json.obj());
	}

	private Reply addAdvice(Request r) {
		if (r.p("content").length() == 0) {
			return Reply.fail(10023, "请填写反馈内容");
		}
		// Stored as one pipe-separated line in s.feedback and printed. Only non-empty content is
		// required.
		String f = "userId " + r.p("userId") + " | email " + r.p("email") + " | qq " + r.p("qq") + " | " + r.p("content");
		s.feedback.add(f);
		System.out.println("[jobsite] feedback " + f);
		return Reply.ok(Json.obj());
	}

	private static Reply noUser() {
		return Reply.fail(10050, "用户不存在，请重新登录");
	}

	private static Reply noResume() {
		return Reply.fail(10052, "简历不存在");
	}

	private static Reply noFile() {
		return Reply.fail(10053, "文件不存在");
	}

	// ------------------------------------------------------------------ resumes

	private Map<String, Object> emptySection(String key, User u) {
		// Every section starts with completeStatus "0"; newResume has updateStatus recompute it at
		// once. List-valued fields start as empty lists, which filled treats as not filled.
		// personalInformation is seeded from the user's profile when a user is given, so a new
		// resume may already have that section complete.
		Map<String, Object> m = Json.obj("completeStatus", "0");
		if (key.equals("personalInformation")) {
			if (u != null) {
				m.putAll(Json.obj("userId", u.id, "name", u.name, "sex", u.sex, "email", u.email, "mobile", u.mobile,
						"residenceCity", u.residenceCity, "birthdayY", u.birthdayY, "photo", u.photo, "identity", u.userType));
			}
		} else if (key.equals("targetJob")) {
			for (String l : new String[] {"targetJobCity", "targetJobIndustries", "targetJobProfessions", "targetJobType",
					"currentIndustries", "currentProfessions"}) {
				m.put(l, new ArrayList<Object>());
			}
		} else if (ITEMS.containsKey(key)) {
			m.put(ITEMS.get(key), new ArrayList<Object>());
		} else if (key.equals("selfAssessment")) {
			m.putAll(Json.obj("assessment", "", "careerObjective", ""));
		} else if (key.equals("pastResume")) {
			m.putAll(Json.obj("content", "", "repeatId", ""));
		} else if (key.equals("uploadFile")) {
			m.putAll(Json.obj("uploadEmail", "", "uploadGridfs", new ArrayList<Object>()));
		} else if (key.equals("attachment")) {
			m.put("attachGridfs", new ArrayList<Object>());
		}
		return m;
	}

	/**
	 * Builds both languages from empty sections, registers the resume and then computes the
	 * statuses. type "" becomes "0" (standard) and identity "" becomes the user's type.
	 */
	private Resume newResume(User u, String type, String identity, String name) {
		Resume res = new Resume();
		res.id = s.newId();
		res.userId = u.id;
		res.type = type.length() > 0 ? type : "0";
		res.identity = identity.length() > 0 ? identity : u.userType;
		res.name = name;
		// Checked before the resume is put into the Store, so only the user's first resume becomes
		// the default.
		if (s.resumesOf(u.id).isEmpty()) {
			res.isDefault = "1";
		}
		for (String key : SECTIONS) {
			res.cn.put(key, emptySection(key, u));
			res.en.put(key, emptySection(key, u));
		}
		s.resumes.put(res.id, res);
		updateStatus(res);
		return res;
	}

	private static boolean filled(Map<String, Object> m, String... keys) {
		for (String k : keys) {
			Object v = m.get(k);
			// A list counts when it has an element; any other value counts when Json.str gives
			// non-blank text. So filled(m, "mobile", "email") is true when mobile is empty but
			// email has text.
			if (v instanceof List ? !((List<?>) v).isEmpty() : Json.str(v).trim().length() > 0) {
				return true;
			}
		}
		return false;
	}

	private static boolean sectionDone(String key, Map<String, Object> m) {
		// The rules are AND across filled calls and OR inside one call. personalInformation needs
		// a name and a mobile or an e-mail; targetJob needs a city and either a profession list or
		// keyWords.
		if (key.equals("personalInformation")) return filled(m, "name") && filled(m, "mobile", "email");
		if (key.equals("targetJob")) return filled(m, "targetJobCity") && filled(m, "targetJobProfessions", "keyWords");
		if (ITEMS.containsKey(key)) return filled(m, ITEMS.get(key));
		if (key.equals("selfAssessment")) return filled(m, "assessment");
		if (key.equals("pastResume")) return filled(m, "content");
		if (key.equals("uploadFile")) return filled(m, "uploadGridfs");
		// Reached for "attachment" and for any key not named above.
		return filled(m, "attachGridfs");
	}

	private static Map<String, Object> section(Resume res, String lang, String key) {
		// lang "0" and "1" select the cn and en section maps through Resume.lang.
		return Json.map(res.lang(lang).get(key));
	}

	/** Complete enough to apply with, by resume type: standard, paste ("1") or file ("2"). */
	private static boolean isComplete(Resume res, String lang) {
		// A standard resume also needs workExperience unless its identity is "2". For example,
		// type "0" with identity "2" needs only personalInformation, targetJob and
		// educationBackground.
		List<String> need = new ArrayList<String>();
		need.add("personalInformation");
		if (res.type.equals("1")) {
			need.add("pastResume");
		} else if (res.type.equals("2")) {
			need.add("uploadFile");
		} else {
			need.add("targetJob");
			need.add("educationBackground");
			if (!res.identity.equals("2")) {
				need.add("workExperience");
			}
		}
		for (String key : need) {
			// Reads only the stored completeStatus, so the result is current only after
			// updateStatus has run on the latest change.
			if (!"1".equals(section(res, lang, key).get("completeStatus"))) {
				return false;
			}
		}
		return true;
	}

	private static void updateStatus(Resume res) {
		for (String lang : new String[] {"0", "1"}) {
			for (String key : SECTIONS) {
				Map<String, Object> m = section(res, lang, key);
				// Recomputed for all nine sections in both languages. The map is put back under
				// its key, so the stored section is the map just marked.
				m.put("completeStatus", sectionDone(key, m) ? "1" : "0");
				res.lang(lang).put(key, m);
			}
		}
	}

	/**
	 * One flat object for one language: the fixed resume fields first, then each section map under
	 * its key. isCheck is always "0".
	 */
	private Map<String, Object> resumeDto(Resume res, String lang) {
		Map<String, Object> m = Json.obj("source", res.source, "userId", res.userId, "identity", res.identity,
				"name", res.name, "type", res.type, "isDefault", res.isDefault, "isCheck", "0");
		m.putAll(res.lang(lang));
		return m;
	}

	private static Map<String, Object> listDto(Resume res) {
		// canApplyLang tells which languages can be used to apply: "2" both, "0" cn only, "1" en
		// only, "100" neither. applyOk is "1" when at least one language is complete.
		boolean cn = isComplete(res, "0"), en = isComplete(res, "1");
		return Json.obj("id", res.id, "cvid", res.id, "source", res.source, "userId", res.userId, "name", res.name,
				"isDefault", res.isDefault, "applyOk", cn || en ? "1" : "0",
				"canApplyLang", cn && en ? "2" : cn ? "0" : en ? "1" : "100", "language", res.language,
				"createTime", String.valueOf(res.createTime), "privateSet", res.privateSet,
				"privateSetLang", res.privateSetLang, "isComplete_CN", cn ? "1" : "0", "isComplete_EN", en ? "1" : "0",
				"isCheck", "0");
	}

	private Resume resume(Request r) {
		return s.resumes.get(r.p("resumeId"));
	}

	private String resumeName(User u) {
		int n = s.resumesOf(u.id).size();
		// Counts the existing resumes: none gives the plain name, one gives the name with 2
		// appended, two give it with 3. Deleting resumes lowers the count, so names can repeat.
		return n == 0 ? "我的简历" : "我的简历" + (n + 1);
	}

	private Reply addResume(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) {
			return noUser();
		}
		// Empty, 0, 1 and 2 are accepted; newResume turns empty into "0".
		if (!r.p("type").matches("[012]?")) {
			return Reply.fail(10054, "简历类型不正确");
		}
		Resume res = newResume(u, r.p("type"), r.p("identity"), resumeName(u));
		return Reply.ok(Json.obj("id", res.id, "cn", resumeDto(res, "0"), "en", resumeDto(res, "1")));
	}

	private Reply resumeList(Request r) {
		if (s.user(r.p("userId")) == null) {
			return noUser();
		}
		List<Object> list = new ArrayList<Object>();
		for (Resume res : s.resumesOf(r.p("userId"))) {
			list.add(listDto(res));
		}
		return Reply.ok(list);
	}

	private Reply resumeDetail(Request r) {
		Resume res = resume(r);
		return res == null ? noResume() : Reply.ok(Json.obj("cn", resumeDto(res, "0"), "en", resumeDto(res, "1")));
	}

	private Reply renameResume(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		if (r.p("name").length() == 0) {
			return Reply.fail(10055, "请输入简历名称");
		}
		res.name = r.p("name");
		return Reply.ok(Json.obj());
	}

	private Reply refreshResume(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		res.createTime = Store.now();
		return Reply.ok(Json.obj("createTime", String.valueOf(res.createTime)));
	}

	private Reply copyResume(Request r) {
		Resume old = resume(r);
		if (old == null) {
			return noResume();
		}
		// newResume makes empty sections. The copy then takes the old language maps through
		// Json.copy, together with their completeStatus values, and is never the default.
		Resume res = newResume(s.user(old.userId), old.type, old.identity, old.name + "-副本");
		res.isDefault = "0";
		res.language = old.language;
		res.cn = Json.map(Json.copy(old.cn));
		res.en = Json.map(Json.copy(old.en));
		return Reply.ok(listDto(res));
	}

	private Reply deleteResume(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		// Only the entry in s.resumes is removed. Files, marks and the other resumes' default
		// flags are not touched.
		s.resumes.remove(res.id);
		return Reply.ok(Json.obj());
	}

	private Reply resumePrivacy(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		res.privateSet = r.p("privateSet");
		res.privateSetLang = r.p("privateSetLang");
		// privateSet and privateSetLang are stored unchecked. Values "1" and "2" make this resume
		// the user's only open one.
		if (res.privateSet.equals("1") || res.privateSet.equals("2")) {
			// only one resume of a user is open to companies or hunters; the others go back to secret
			for (Resume other : s.resumesOf(res.userId)) {
				if (other != res) {
					other.privateSet = "0";
					other.privateSetLang = "100";
				}
			}
		}
		return Reply.ok(Json.obj("privateSet", res.privateSet, "privateSetLang", res.privateSetLang));
	}

	private Reply setDefault(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		// With "1", every resume of the user is cleared first and then this one is set, which
		// keeps a single default. Any other value only clears this resume.
		if (r.p("isDefault").equals("1")) {
			for (Resume other : s.resumesOf(res.userId)) {
				other.isDefault = "0";
			}
		}
		res.isDefault = r.p("isDefault").equals("1") ? "1" : "0";
		// The language is changed only when a non-empty one is sent.
		if (r.p("language").length() > 0) {
			res.language = r.p("language");
		}
		return Reply.ok(Json.obj());
	}

	private Reply deletePart(Request r) {
		Resume res = resume(r);
		// Parsed before the resume check but used only after it. type 1 to 3 picks FIELDS[4..6]: 1
		// workExperience, 2 educationBackground, 3 languageCapability. Any other value becomes 0
		// and fails with 10056 once the resume is found.
		int type = r.p("type").matches("[123]") ? Integer.parseInt(r.p("type")) : 0;
		if (res == null) {
			return noResume();
		}
		if (type == 0) {
			return Reply.fail(10056, "类型不正确");
		}
		String key = FIELDS[type + 3];
		boolean found = false;
		for (String lang : new String[] {"0", "1"}) {
			List<Object> items = Json.list(section(res, lang, key).get(ITEMS.get(key)));
			// Walks backwards so a removal does not shift items not yet visited. Each item with
			// the repeatId is removed, in both languages, and a hit in either language counts as
			// found.
			for (int i = items.size() - 1; i >= 0; i--) {
				if (Json.str(Json.map(items.get(i)), "repeatId").equals(r.p("repeatId"))) {
					items.remove(i);
					found = true;
				}
			}
		}
		if (!found) {
			return Reply.fail(10057, "该项不存在");
		}
		updateStatus(res);
		// Answers with the changed section in both languages, after the statuses were recomputed.
		return Reply.ok(Json.obj("cn", section(res, "0", key), "en", section(res, "1", key)));
	}

	/** updateResume.json?field=1..6 or 13: replaces a section of one language (repeated items: one upserted). */
	private Reply updateResume(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		String field = r.p("field");
		// "13" selects pastResume and a single digit 1 to 6 selects FIELDS at that index. The
		// section's JSON must come in a parameter named after the key itself, for example field=1
		// with a personalInformation parameter.
		String key = field.equals("13") ? "pastResume" : field.matches("[1-6]") ? FIELDS[Integer.parseInt(field)] : null;
		if (key == null || !r.params.containsKey(key)) {
			return Reply.fail(10056, "类型不正确");
		}
		// Only "1" writes the en section. Any other value, empty included, writes cn, so one call
		// changes one language.
		String lang = r.p("language").equals("1") ? "1" : "0";
		Map<String, Object> sent = Json.map(r.p(key));
		Map<String, Object> current = section(res, lang, key);
		if (ITEMS.containsKey(key)) {
			String itemsKey = ITEMS.get(key);
			List<Object> items = Json.list(current.get(itemsKey));
			for (Object o : Json.list(sent.get(itemsKey))) {
				Map<String, Object> item = Json.map(o);
				String id = Json.str(item, "repeatId");
				int at = -1;
				// A match needs a non-empty repeatId. When several items share it, the last one is
				// replaced.
				for (int i = 0; i < items.size(); i++) {
					if (id.length() > 0 && Json.str(Json.map(items.get(i)), "repeatId").equals(id)) {
						at = i;
					}
				}
				// An item whose repeatId is empty or unknown is appended with a new repeatId and
				// addTime. An updated item keeps the addTime of the item it replaces. Stored items
				// not sent stay as they are.
				if (at < 0) {
					item.put("repeatId", s.newId());
					item.put("addTime", String.valueOf(Store.now()));
					items.add(item);
				} else {
					item.put("addTime", Json.str(Json.map(items.get(at)), "addTime"));
					items.set(at, item);
				}
			}
			current.put(itemsKey, items);
		} else {
			if (key.equals("pastResume") && Json.str(sent, "repeatId").length() == 0) {
				sent.put("repeatId", s.newId());
			}
			// Other sections are replaced whole by what was sent. Any completeStatus from the
			// client is overwritten by updateStatus below.
			current = sent;
		}
		res.lang(lang).put(key, current);
		// Personal data is copied to the user account. The e-mail is copied only when no user has
		// it yet, so an address of another account is never taken. The user's mobile is left
		// unchanged.
		if (key.equals("personalInformation")) {
			User u = s.user(res.userId);
			if (u != null) {
				u.name = Json.str(current, "name");
				u.sex = Json.str(current, "sex");
				u.residenceCity = Json.str(current, "residenceCity");
				u.birthdayY = Json.str(current, "birthdayY");
				if (s.userByEmail(Json.str(current, "email")) == null) {
					u.email = Json.str(current, "email");
				}
				u.updateTime = Store.now();
			}
		}
		updateStatus(res);
		return Reply.ok(Json.obj("cn", section(res, "0", key), "en", section(res, "1", key)));
	}

	private Reply sendResumeMail(Request r) {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		String from = r.p("fromemail");
		List<String> to = Json.strings(r.p("toemail"));
		// toemail is read by Json.strings as a list. An empty sender or an empty list fails with
		// 10058.
		if (from.length() == 0 || to.isEmpty()) {
			return Reply.fail(10058, "请填写邮箱");
		}
		User owner = s.user(res.userId), other = s.userByEmail(from);
		// The sender address must not belong to another account. When the owner has no e-mail, the
		// sender address becomes theirs.
		if (other != null && other != owner) {
			return Reply.fail(10017, "该邮箱已被其他账号使用");
		}
		if (owner != null && owner.email.length() == 0) {
			owner.email = from;
		}
		for (String t : to) {
			mail(t, r.p("title"), "简历 " + res.name + "（" + res.id + "）来自 " + from);
		}
		return Reply.ok(Json.obj());
	}

	private Reply downloadResume(Request r) throws Exception {
		Resume res = resume(r);
		if (res == null) {
			return noResume();
		}
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>");
		html.append(esc(res.name)).append("</title></head><body><h1>").append(esc(res.name)).append("</h1>");
		String lang = r.p("language");
		// language "2" writes cn then en, "1" writes only en, and any other value writes only cn.
		for (String l : lang.equals("2") ? new String[] {"0", "1"} : new String[] {lang.equals("1") ? "1" : "0"}) {
			html.append("<h2>").append(l.equals("0") ? "中文" : "English").append("</h2>");
			for (String key : SECTIONS) {
				Map<String, Object> m = section(res, l, key);
				// Only sections marked complete are written, each under the heading from TITLES at
				// the section's index.
				if ("1".equals(m.get("completeStatus"))) {
					html.append("<h3>").append(TITLES[java.util.Arrays.asList(SECTIONS).indexOf(key)]).append("</h3>");
					render(html, m);
				}
			}
		}
		html.append("</body></html>");
		Reply reply = new Reply();
		reply.file = html.toString().getBytes("UTF-8");
		// type "2" changes only the file extension; the bytes are the same UTF-8 HTML.
		reply.fileName = res.name + (r.p("type").equals("2") ? ".doc" : ".html");
		return reply;
	}

	@SuppressWarnings("unchecked")
	private static void render(StringBuilder html, Object v) {
		if (v instanceof Map) {
			html.append("<ul>");
			for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
				Object val = e.getValue();
				// Skips completeStatus, repeatId, null, empty text and empty lists. A map becomes
				// a nested list, each list element is rendered in turn, and any other value
				// becomes escaped text followed by a space.
				if (!e.getKey().equals("completeStatus") && !e.getKey().equals("repeatId") && val != null
						&& Json.str(val).length() > 0 && !(val instanceof List && ((List<?>) val).isEmpty())) {
					html.append("<li>").append(esc(e.getKey())).append(": ");
					render(html, e.getValue());
					html.append("</li>");
				}
			}
			html.append("</ul>");
		} else if (v instanceof List) {
			for (Object o : (List<Object>) v) {
				render(html, o);
			}
		} else {
			html.append(esc(Json.str(v))).append(' ');
		}
	}

	private static String esc(String t) {
		// & is replaced first, so the entities added for < and > are not escaped a second time.
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Anonymous applications (unregapply) that belong to this user and have not been moved yet. */
	private List<Map<String, Object>> anonAppliesOf(User u) {
		List<Map<String, Object>> r = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : s.anonApplies) {
			// An application belongs to the user when any one of unRegUserId, e-mail (ignoring
			// case) or mobile matches, each only when the user's value is non-empty. movedTo marks
			// an application already taken over.
			boolean mine = (u.unRegUserId.length() > 0 && u.unRegUserId.equals(a.get("unRegUserId")))
					|| (u.email.length() > 0 && u.email.equalsIgnoreCase(Json.str(a, "email")))
					|| (u.mobile.length() > 0 && u.mobile.equals(Json.str(a, "mobile")));
			if (mine && !a.containsKey("movedTo")) {
				r.add(a);
			}
		}
		return r;
	}

	private Reply moveResume(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) {
			return noUser();
		}
		Resume res = moveAnonApplies(u, r.p("identity"));
		return res == null ? Reply.fail(10059, "没有可以转移的简历") : Reply.ok(listDto(res));
	}

	/** Moves the user's anonymous applications and the resume last sent with them to the account; null when none. */
	private Resume moveAnonApplies(User u, String identity) {
		List<Map<String, Object>> found = anonAppliesOf(u);
		if (found.isEmpty()) {
			return null;
		}
		// Only the last match, the most recently added application, decides the new resume. With a
		// known file it becomes a file resume (type "2") holding that file in both languages;
		// otherwise it becomes a paste resume (type "1") holding the pasted text.
		Map<String, Object> last = found.get(found.size() - 1);
		FileRec f = s.files.get(Json.str(last, "fileId"));
		Resume res = newResume(u, f != null ? "2" : "1", identity, resumeName(u));
		for (String lang : new String[] {"0", "1"}) {
			if (f != null) {
				// The file is handed to the user first, and both languages then list the same
				// FileRec.
				f.userId = u.id;
				addFile(res, lang, f);
			} else {
				res.lang(lang).put("pastResume", Json.obj("content", Json.str(last, "pastContent"), "repeatId", s.newId()));
			}
		}
		updateStatus(res);
		// Each matching application is marked as moved to this one resume. Its job ids become the
		// user's application marks, skipping jobs the user has already applied for.
		for (Map<String, Object> a : found) {
			a.put("movedTo", res.id);
			for (String jobId : Json.strings(a.get("jobIds"))) {
				if (Store.find(Store.marks(s.applies, u.id), jobId) == null) {
					Mark m = new Mark();
					m.jobId = jobId;
					m.resumeId = res.id;
					Store.marks(s.applies, u.id).add(m);
				}
			}
		}
		return res;
	}

	// ------------------------------------------------------------------ import from another job site

	private Map<String, Object> outsideAccount(String siteCode, String account) {
		// Linear search of s.outside by site code and account; the first match is returned.
		for (Map<String, Object> a : s.outside) {
			if (Json.str(a, "siteCode").equals(siteCode) && Json.str(a, "account").equals(account)) {
				return a;
			}
		}
		return null;
	}

	private Reply importList(Request r) throws Exception {
		Map<String, Object> acc = outsideAccount(r.p("siteCode"), r.p("account"));
		if (acc == null || !Json.str(acc, "password").equals(r.p("password"))) {
			return Reply.fail(10040, "账号或密码错误");
		}
		Map<String, Object> session = s.importSessions.get(r.p("key"));
		// The captcha counts as passed only when the session was made for this same account object
		// and vcode equals its text, ignoring case.
		boolean passed = session != null && session.get("account") == acc
				&& r.p("vcode").equalsIgnoreCase(Json.str(session, "captcha"));
		String key = r.p("key");
		// An account flagged for captcha gets a new session key and a four-digit captcha drawn as
		// a PNG, answered as type "1". The client must call again with that key and the digits.
		if (Boolean.TRUE.equals(acc.get("captcha")) && !passed) {
			key = hex(8);
			String text = String.format("%04d", random.nextInt(10000));
			s.importSessions.put(key, Json.obj("account", acc, "captcha", text));
			System.setProperty("jobsite.captcha", text);
			System.out.println("[jobsite] captcha " + key + ": " + text);
			return Reply.ok(Json.obj("type", "1", "key", key, "img", java.util.Base64.getEncoder().encodeToString(png(text)),
					"errorMsg", r.p("vcode").length() > 0 ? "验证码错误" : "请输入验证码", "resumeId", "",
					"resumes", new ArrayList<Object>()));
		}
		// A key from another account's session, or no session at all, gets a new key. The session
		// is then replaced by a logged-in one without a captcha, which is what importResume looks
		// for.
		if (session == null || session.get("account") != acc) {
			key = hex(8);
		}
		s.importSessions.put(key, Json.obj("account", acc, "loggedIn", Boolean.TRUE));
		List<Object> list = new ArrayList<Object>();
		for (Object o : Json.list(acc.get("resumes"))) {
			Map<String, Object> m = Json.map(o);
			list.add(Json.obj("resumeUrl", Json.str(m, "resumeUrl"), "title", Json.str(m, "title"),
					"updateTime", Json.str(m, "updateTime"), "isAttachment", Json.str(m, "isAttachment")));
		}
		// type "3" is the success answer, listing each outside resume's URL, title, update time
		// and attachment flag.
		return Reply.ok(Json.obj("type", "3", "key", key, "img", "", "errorMsg", "", "resumeId", "", "resumes", list));
	}

	private Reply importResume(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) {
			return noUser();
		}
		// key: the session key the list came with, or (as the list screen passes it) the outside account
		Map<String, Object> acc = null;
		// A logged-in session for the site qualifies when its key or its account name equals the
		// key parameter. The last one found wins.
		for (Map.Entry<String, Map<String, Object>> e : s.importSessions.entrySet()) {
			Map<String, Object> a = Json.map(e.getValue().get("account"));
			if (e.getValue().get("loggedIn") != null && Json.str(a, "siteCode").equals(r.p("siteCode"))
					&& (e.getKey().equals(r.p("key")) || Json.str(a, "account").equals(r.p("key")))) {
				acc = a;
			}
		}
		if (acc == null) {
			return Reply.fail(10041, "请重新登录");
		}
		for (Object o : Json.list(acc.get("resumes"))) {
			Map<String, Object> m = Json.map(o);
			if (Json.str(m, "resumeUrl").equals(r.p("resumeUrl"))) {
				// An attachment resume becomes a file resume. Its text content is stored as a new
				// type "1" file named after the title plus .txt and listed in both languages.
				boolean file = Json.str(m, "isAttachment").equals("1");
				String title = r.p("title").length() > 0 ? r.p("title") : Json.str(m, "title");
				// Type "2" for a file, otherwise "0" (standard), with the user's type as identity.
				// A sent title overrides the outside title.
				Resume res = newResume(u, file ? "2" : "0", u.userType, title);
				if (file) {
					FileRec f = newFile(u.id, "1", title + ".txt", Json.str(m, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8));
					addFile(res, "0", f);
					addFile(res, "1", f);
				} else {
					// the outside resume is a Chinese one
					res.cn.putAll(Json.map(Json.copy(m.get("sections"))));
				}
				// Recomputed after the copy, so the imported sections' flags follow their
				// contents.
				updateStatus(res);
				return Reply.ok(Json.obj("resumeId", res.id));
			}
		}
		return Reply.fail(10042, "该简历不存在");
	}

	/** A small grey-scale PNG showing the digits, drawn with a 3x5 font. */
	private static byte[] png(String text) throws Exception {
		String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
				"111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
		// After one margin column, each character takes a 4-column cell: 3 glyph columns and a
		// gap. The image has 7 rows: a margin above, 5 glyph rows and a margin below. Every cell
		// is scaled by 6, so four digits give a width of (4*4+1)*6 = 102 and a height of 42
		// pixels.
		int scale = 6, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			// Each PNG scanline starts with filter byte 0 (none), followed by one grey byte per
			// pixel.
			raw.write(0);
			for (int x = 0; x < w; x++) {
				// Integer division and remainder give cx = 0 the values ch = 0 and col = -1, which
				// is why on also requires cx >= 1; col 3 is the gap. Indexing font by charAt - '0'
				// needs digits, which the %04d captcha always is.
				int cx = x / scale, cy = y / scale - 1, ch = (cx - 1) / 4, col = (cx - 1) % 4;
				boolean on = cx >= 1 && ch < text.length() && col < 3 && cy >= 0 && cy < 5
						&& font[text.charAt(ch) - '0'].charAt(cy * 3 + col) == '1';
				// Glyph pixels are 0 (black) and all others 255 (white).
				raw.write(on ? 0 : 255);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream d = new DeflaterOutputStream(z);
		d.write(raw.toByteArray());
		d.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PNG signature, then IHDR, one IDAT holding the zlib stream from
		// DeflaterOutputStream, and IEND.
		out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
		// Width and height are written as 4-byte big-endian numbers with the upper two bytes zero,
		// so both must stay below 65536. Then come bit depth 8, colour type 0 (greyscale),
		// standard compression and filter method, and no interlace.
		chunk(out, "IHDR", new byte[] {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		int n = data.length;
		// The length counts only the data. The CRC32 covers type and data, and both numbers are
		// big-endian as PNG requires.
		out.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
		byte[] t = type.getBytes("US-ASCII");
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
	}

	// ------------------------------------------------------------------ files

	private FileRec newFile(String userId, String type, String name, byte[] data) {
		FileRec f = new FileRec();
		f.id = s.newId();
		f.userId = userId;
		f.type = type;
		f.name = name;
		f.data = data;
		// Registered at once; the caller then links the file to resumes or to the user.
		s.files.put(f.id, f);
		return f;
	}

	private static String fileUrl(FileRec f) {
		// The URL points at getfile.json on HOST, so clients fetch the bytes through getFile.
		return "http://" + JobSiteServer.HOST + "/v1/user/getfile.json?fileId=" + f.id;
	}

	/** Puts the file into a resume's section: type "1" resume file (uploadFile), "2" attachment. */
	private static void addFile(Resume res, String lang, FileRec f) {
		// Entries use fileName in uploadFile and name in attachment. eachFileEntry relies on the
		// same pairing.
		boolean attachment = f.type.equals("2");
		Map<String, Object> sec = section(res, lang, attachment ? "attachment" : "uploadFile");
		List<Object> l = Json.list(sec.get(attachment ? "attachGridfs" : "uploadGridfs"));
		l.add(Json.obj("fileId", f.id, attachment ? "name" : "fileName", f.name, "fileUrl", fileUrl(f),
				"addTime", String.valueOf(f.addTime)));
		sec.put(attachment ? "attachGridfs" : "uploadGridfs", l);
		res.lang(lang).put(attachment ? "attachment" : "uploadFile", sec);
	}

	/** Removes or renames the entries naming the file in the resume's file lists; returns whether one was found. */
	private static boolean eachFileEntry(Resume res, String fileId, boolean remove, String newName) {
		boolean found = false;
		for (String lang : new String[] {"0", "1"}) {
			// Each row gives the section key, the list key and the name field: the same pairs
			// addFile writes.
			for (String[] k : new String[][] {{"uploadFile", "uploadGridfs", "fileName"}, {"attachment", "attachGridfs", "name"}}) {
				List<Object> l = Json.list(section(res, lang, k[0]).get(k[1]));
				// Walks backwards so a removal does not skip the next entry. Every matching entry
				// in both languages is handled.
				for (int i = l.size() - 1; i >= 0; i--) {
					Map<String, Object> e = Json.map(l.get(i));
					if (Json.str(e, "fileId").equals(fileId)) {
						found = true;
						if (remove) {
							l.remove(i);
						} else {
							e.put(k[2], newName);
						}
					}
				}
			}
		}
		return found;
	}

	private Reply upload(Request r) {
		if (r.fileData == null) {
			return Reply.fail(10043, "没有收到文件");
		}
		// 2 * 1024 * 1024 is 2,097,152 bytes; one byte more fails with 10044.
		if (r.fileData.length > 2 * 1024 * 1024) {
			return Reply.fail(10044, "文件不能超过2M");
		}
		// "1" (resume file) is the default, "2" is an attachment and "3" a photo. Other values are
		// stored too and go into uploadFile when a resume is named.
		String type = r.p("type").length() > 0 ? r.p("type") : "1";
		// Strips any client path up to the last / or \, so "C:\cv\a.pdf" gives "a.pdf". A name
		// with neither separator gives max(-1, -1) + 1 = 0, the whole name.
		String name = r.fileName.substring(Math.max(r.fileName.lastIndexOf('/'), r.fileName.lastIndexOf('\\')) + 1);
		Resume res = null;
		// An unknown resumeId fails before anything is stored. An empty one uploads a file linked
		// to no resume.
		if (r.p("resumeId").length() > 0 && (res = resume(r)) == null) {
			return noResume();
		}
		FileRec f = newFile(r.p("userId"), type, name, r.fileData);
		if (res != null && !type.equals("3")) {
			addFile(res, "0", f);
			addFile(res, "1", f);
			updateStatus(res);
		}
		User u = s.user(r.p("userId"));
		// A photo is never listed in a resume. Its id becomes the user's photo and the photo of
		// each of the user's resumes in both languages. The statuses are not recomputed, since
		// photo plays no part in completeness.
		if (type.equals("3") && u != null) {
			u.photo = f.id;
			for (Resume each : s.resumesOf(u.id)) {
				section(each, "0", "personalInformation").put("photo", f.id);
				section(each, "1", "personalInformation").put("photo", f.id);
			}
		}
		return Reply.ok(Json.obj("id", f.id, "fileId", f.id, "fileName", f.name, "fileUrl", fileUrl(f)));
	}

	private Reply deleteFile(Request r) {
		FileRec f = s.files.get(r.p("fileId"));
		if (f == null) {
			return noFile();
		}
		// Only the resume named in the request loses its entries and gets its statuses recomputed.
		Resume res = resume(r);
		if (res != null) {
			eachFileEntry(res, f.id, true, null);
			updateStatus(res);
		}
		s.files.remove(f.id);
		return Reply.ok(Json.obj());
	}

	private Reply renameFile(Request r) {
		FileRec f = s.files.get(r.p("fileId"));
		if (f == null) {
			return noFile();
		}
		if (r.p("fileName").length() == 0) {
			return Reply.fail(10045, "请输入文件名");
		}
		f.name = r.p("fileName");
		Resume res = resume(r);
		if (res != null) {
			// The new name reaches only the resume named in the request.
			eachFileEntry(res, f.id, false, f.name);
		}
		return Reply.ok(Json.obj("id", f.id, "fileId", f.id, "fileName", f.name, "fileUrl", fileUrl(f)));
	}

	private Reply getFile(Request r) {
		FileRec f = s.files.get(r.p("fileId"));
		if (f == null) {
			return noFile();
		}
		Reply reply = new Reply();
		reply.file = f.data;
		// isPhoto "1" leaves fileName null; otherwise the stored name goes with the bytes.
		reply.fileName = r.p("isPhoto").equals("1") ? null : f.name;
		return reply;
	}

	// ------------------------------------------------------------------ jobs

	private Map<String, Object> jobItem(Map<String, Object> j) {
		// The summary shared by search, similar jobs and marked lists. Company fields come from
		// s.company, showTime is freshTime turned into a day by Store.day, and the mark fields
		// stay empty until marked fills them.
		Map<String, Object> c = s.company(j);
		return Json.obj("id", Json.str(j, "id"), "jobTitle", Json.str(j, "jobTitle"), "comName", Json.str(c, "comName"),
				"branch", Json.str(c, "id"), "parentComId", Json.str(c, "id"), "workPlace", Json.strings(j.get("workPlace")),
				"degree", Json.strings(j.get("degree")), "workExperence", Json.str(j, "workExperence"),
				"salary", Json.str(j, "salary"), "salaryDisplay", Json.str(j, "salaryDisplay"),
				"companyNature", Json.str(c, "comNature"), "companySize", Json.str(c, "comSize"),
				"customComName", Json.str(j, "customComName"), "customComNature", Json.str(j, "customComNature"),
				"customComSize", Json.str(j, "customComSize"), "showTime", Store.day(Long.parseLong(Json.str(j, "freshTime"))),
				"lastPubTime", Json.str(j, "lastPubTime"), "latitude", Json.str(c, "latitude"),
				"longitude", Json.str(c, "longitude"), "displayMap", Json.str(c, "latitude").length() > 0 ? "1" : "0",
				"topImage", new ArrayList<Object>(), "applyJobAddTime", "", "saveId", "", "saveJobAddTime", "");
	}

	/**
	 * count is the total number of matches; data holds only the current page.
	 */
	private static Map<String, Object> page(List<Map<String, Object>> items, int total) {
		return Json.obj("count", total, "data", items);
	}

	private static int num(Request r, String key, int def) {
		try {
			return Integer.parseInt(r.p(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private List<Map<String, Object>> pageOf(List<Map<String, Object>> all, Request r) {
		// pageSize is clamped to 1..100 (20 when missing or not a number) and currentPage to at
		// least 1. With 45 matches, pageSize 20 and currentPage 3, the page holds items 40 to 44;
		// page 4 starts at min(60, 45) and is empty.
		int size = Math.min(Math.max(num(r, "pageSize", 20), 1), 100), pageNo = Math.max(num(r, "currentPage", 1), 1);
		int from = Math.min((pageNo - 1) * size, all.size());
		return new ArrayList<Map<String, Object>>(all.subList(from, Math.min(from + size, all.size())));
	}

	private static long[] range(String code) {
		String[] p = code.split("-");
		long a = Long.parseLong(p[0].trim()), b = p.length > 1 ? Long.parseLong(p[1].trim()) : a;
		// "3-5" gives [3, 5] and "5" gives [5, 5]. An upper bound of 0 that is written out, as in
		// "10-0", means no upper bound: [10, Long.MAX_VALUE].
		return new long[] {a, b == 0 && p.length > 1 ? Long.MAX_VALUE : b};
	}

	private static boolean anyWithin(List<String> have, List<String> wanted, Map<String, String> parents) {
		// An empty wanted list means no filter. Otherwise one pair that Store.within accepts with
		// the given parents map is enough.
		if (wanted.isEmpty()) {
			return true;
		}
		for (String h : have) {
			for (String w : wanted) {
				if (Store.within(h, w, parents)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean contains(String text, String word) {
		// Case-insensitive substring test; an empty word always matches.
		return word.length() == 0 || text.toLowerCase().contains(word.toLowerCase());
	}

	/** Does the job meet every condition of a SearchConditionDto (all AND)? */
	private boolean matches(Map<String, Object> j, Map<String, Object> c) {
		Map<String, Object> com = s.company(j);
		String kw = Json.str(c, "keyword").trim();
		// A keyword must hit the title, the company name or the description. Each later test is
		// skipped when its condition is empty.
		if (kw.length() > 0 && relevance(j, kw) == 0) return false;
		if (!contains(Json.str(j, "jobTitle"), Json.str(c, "jobTitle").trim())) return false;
		if (!contains(Json.str(com, "comName"), Json.str(c, "comName").trim())) return false;
		if (!anyWithin(Json.strings(j.get("workPlace")), Json.strings(c.get("workPlace")), s.areaParents)) return false;
		if (!anyWithin(Json.strings(j.get("jobCategory")), Json.strings(c.get("jobCategory")), s.functionParents)) return false;
		if (!anyWithin(Json.strings(com.get("comIndustries")), Json.strings(c.get("companyIndustry")), s.industryParents)) return false;
		List<String> degrees = Json.strings(c.get("degree")), jobDegrees = Json.strings(j.get("degree"));
		// Degree filters only when both the condition and the job list degrees, and then at least
		// one must be shared.
		if (!degrees.isEmpty() && !jobDegrees.isEmpty() && Collections.disjoint(degrees, jobDegrees)) return false;
		List<String> natures = Json.strings(c.get("companyNature"));
		if (!natures.isEmpty() && !natures.contains(Json.str(com, "comNature"))) return false;
		String size = Json.str(c, "companySize");
		if (size.length() > 0 && !size.equals(Json.str(com, "comSize"))) return false;
		String exp = Json.str(c, "workExperenceFlag");
		if (exp.length() > 0) {
			String je = Json.str(j, "workExperence");
			// Ranges are compared by the job's lower bound: want "3-5" keeps a job "4-6" and drops
			// "2-4". Any other form must equal the job's value exactly.
			if (exp.matches("\\d+-\\d+") && je.matches("\\d+(-\\d+)?")) {
				long[] want = range(exp);
				long min = range(je)[0];
				if (min < want[0] || min > want[1]) return false;
			} else if (!exp.equals(je)) {
				return false;
			}
		}
		String salary = Json.str(c, "salaryFlag");
		if (salary.length() > 0) {
			String js = Json.str(j, "salary");
			// A job counts as negotiable when salaryDisplay is "1", when its salary is not a
			// range, or when it is "0-0". Such jobs pass only when the condition's salarydisplay
			// is "0".
			boolean negotiable = Json.str(j, "salaryDisplay").equals("1") || !js.matches("\\d+-\\d+") || js.equals("0-0");
			if (negotiable) {
				if (!Json.str(c, "salarydisplay").equals("0")) return false;
			} else if (salary.matches("\\d+-\\d+")) {
				// The ranges must overlap: want "5000-8000" keeps a job "7000-10000" and drops
				// "9000-12000". A salaryFlag that is not a range filters out no job that has a
				// salary range.
				long[] want = range(salary), have = range(js);
				if (have[1] < want[0] || have[0] > want[1]) return false;
			}
		}
		List<String> fresh = Json.strings(c.get("freshTime"));
		long t = Long.parseLong(Json.str(j, "freshTime"));
		// The freshTime bounds are inclusive: the first entry is a minimum and the second a
		// maximum.
		if (fresh.size() > 0 && t < Long.parseLong(fresh.get(0))) return false;
		if (fresh.size() > 1 && t > Long.parseLong(fresh.get(1))) return false;
		return true;
	}

	private int relevance(Map<String, Object> j, String kw) {
		int score = 0;
		// Words are split at whitespace, ASCII commas or full-width commas. Each word adds 3 for a
		// title hit, 2 for a company-name hit and 1 for a description hit, so "java sales" scores
		// 4 against a title with java and a description with sales.
		for (String word : kw.split("[\\s,，]+")) {
			if (word.length() == 0) continue;
			if (contains(Json.str(j, "jobTitle"), word)) score += 3;
			if (contains(Json.str(s.company(j), "comName"), word)) score += 2;
			if (contains(Json.str(j, "jobDescribe"), word)) score += 1;
		}
		return score;
	}

	private List<Map<String, Object>> find(final Map<String, Object> cond, Map<String, Object> order) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> j : s.jobs.values()) {
			if (matches(j, cond)) {
				found.add(j);
			}
		}
		final String key = Json.str(order, "key");
		// Descending unless sort is "asc", ignoring case.
		final int dir = Json.str(order, "sort").equalsIgnoreCase("asc") ? 1 : -1;
		final String kw = Json.str(cond, "keyword").trim();
		Collections.sort(found, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				// Relevance decides first only for key "keyword" with a keyword, higher first and
				// not affected by dir. Ties and all other keys compare by time: "lastPubtime"
				// (this spelling) picks lastPubTime and anything else picks freshTime.
				if (key.equals("keyword") && kw.length() > 0 && relevance(a, kw) != relevance(b, kw)) {
					return relevance(b, kw) - relevance(a, kw);
				}
				String field = key.equals("lastPubtime") ? "lastPubTime" : "freshTime";
				return dir * Long.valueOf(Json.str(a, field)).compareTo(Long.valueOf(Json.str(b, field)));
			}
		});
		return found;
	}

	private Reply search(Request r) {
		// condition and order arrive as JSON text in parameters. The total counts all matches
		// before paging.
		List<Map<String, Object>> found = find(Json.map(r.p("condition")), Json.map(r.p("order")));
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> j : pageOf(found, r)) {
			items.add(jobItem(j));
		}
		return Reply.ok(page(items, found.size()));
	}

	private Reply addCount(Request r) {
		List<Object> list = new ArrayList<Object>();
		for (Object o : Json.list(r.p("conditions"))) {
			Map<String, Object> c = Json.map(o);
			// Each entry's condition is counted with no order. Its key is echoed back so the
			// client can match counts to its own entries.
			int n = find(Json.map(c.get("condition")), Json.obj()).size();
			list.add(Json.obj("key", Json.str(c, "key"), "count", String.valueOf(n)));
		}
		return Reply.ok(list);
	}

	private Reply jobDetail(Request r) {
		Map<String, Object> j = s.jobs.get(r.p("jobId"));
		if (j == null) {
			return Reply.fail(10070, "职位不存在或已下线");
		}
		Map<String, Object> c = s.company(j);
		User u = s.user(r.p("userId"));
		boolean saved = false;
		if (u != null) {
			// Saved state and views apply only to a known user. Any earlier view mark of this job
			// is removed and a new one appended, so the view list shows the job first.
			saved = Store.find(Store.marks(s.favs, u.id), j.get("id").toString()) != null;
			List<Mark> views = Store.marks(s.views, u.id);
			Mark old = Store.find(views, Json.str(j, "id"));
			views.remove(old);
			Mark m = new Mark();
			m.jobId = Json.str(j, "id");
			views.add(m);
		}
		Map<String, Object> d = Json.obj("id", Json.str(j, "id"), "branch", Json.str(c, "id"), "parentComId", Json.str(c, "id"),
				"comUrl", Json.str(c, "comUrl"), "userSave", saved ? "1" : "0", "whoJob", Json.str(j, "whoJob"),
				"isPractice", Json.str(j, "isPractice"), "jobType", Json.str(j, "jobType"), "jobTitle", Json.str(j, "jobTitle"),
				"customComName", Json.str(j, "customComName"), "customComIndustry", Json.strings(j.get("customComIndustry")),
				"customComNature", Json.str(j, "customComNature"), "customComSize", Json.str(j, "customComSize"),
				"customComDesc", Json.str(j, "customComDesc"), "workPlace", Json.strings(j.get("workPlace")),
				"inviteNum", Json.str(j, "inviteNum"), "salary", Json.str(j, "salary"), "salaryDisplay", Json.str(j, "salaryDisplay"),
				"workExperence", Json.str(j, "workExperence"), "degree", Json.strings(j.get("degree")),
				"language", Json.str(j, "language"), "writeAble", Json.str(j, "writeAble"), "listenAble", Json.str(j, "listenAble"),
				"otherTreatment", Json.str(j, "otherTreatment"), "jobDescribe", Json.str(j, "jobDescribe"),
				"comAddress", Json.str(c, "comAddress"), "latitude", Json.str(c, "latitude"), "longitude", Json.str(c, "longitude"),
				"displayMap", Json.str(c, "latitude").length() > 0 ? "1" : "0");
		return Reply.ok(d);
	}

	private Reply companyDetail(Request r) {
		Map<String, Object> c = s.companies.get(r.p("companyId"));
		if (c == null) {
			return Reply.fail(10071, "公司不存在");
		}
		// Only the listed keys are copied, each as text; comIndustries is copied as a string list.
		Map<String, Object> d = Json.obj("comIndustries", Json.strings(c.get("comIndustries")));
		for (String k : new String[] {"id", "comName", "comUrl", "address", "comAddress", "comAddressIsDisplay", "comNature",
				"comSize", "comHomepage", "comDescription", "email", "emailIsDisplay", "qq", "qqIsDisplay", "telephone",
				"telephoneIsDisplay", "mobile", "mobileIsDisplay", "fax", "latitude", "longitude", "mapIsDisplay"}) {
			d.put(k, Json.str(c, k));
		}
		return Reply.ok(d);
	}

	private Reply companyJobs(Request r) {
		Map<String, Object> c = s.companies.get(r.p("companyId"));
		if (c == null) {
			return Reply.fail(10071, "公司不存在");
		}
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		// All jobs, newest first by freshTime (no sort means descending), then filtered by
		// companyId.
		for (Map<String, Object> j : find(Json.obj(), Json.obj("key", "freshTime"))) {
			if (Json.str(j, "companyId").equals(Json.str(c, "id"))) {
				all.add(j);
			}
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> j : pageOf(all, r)) {
			// similarJobCount runs similar for each listed job, which scans all jobs each time.
			items.add(Json.obj("id", Json.str(j, "id"), "jobTitleFullName", Json.str(j, "jobTitle"),
					"freshTime", Json.str(j, "freshTime"), "workPlace", Json.strings(j.get("workPlace")),
					"department", Json.str(j, "department"), "comUrl", Json.str(c, "comUrl"),
					"similarJobCount", String.valueOf(similar(Collections.singletonList(Json.str(j, "id"))).size())));
		}
		return Reply.ok(page(items, all.size()));
	}

	/** Other jobs sharing a job function or a work place with the given ones, newest first. */
	private List<Map<String, Object>> similar(List<String> jobIds) {
		List<Map<String, Object>> r = new ArrayList<Map<String, Object>>();
		// Sharing means an exact common code in jobCategory or workPlace, not the parent relation
		// that matches uses. Each job is added at most once, and the given jobs are skipped.
		for (Map<String, Object> j : find(Json.obj(), Json.obj("key", "freshTime"))) {
			if (jobIds.contains(Json.str(j, "id"))) {
				continue;
			}
			for (String id : jobIds) {
				Map<String, Object> given = s.jobs.get(id);
				if (given != null && (!Collections.disjoint(Json.strings(given.get("jobCategory")), Json.strings(j.get("jobCategory")))
						|| !Collections.disjoint(Json.strings(given.get("workPlace")), Json.strings(j.get("workPlace"))))) {
					r.add(j);
					break;
				}
			}
		}
		return r;
	}

	private Reply similarJobs(Request r) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> j : similar(Json.strings(r.p("jobIds")))) {
			// At most 20 items. count is the number returned, not the number of all similar jobs.
			if (items.size() < 20) {
				items.add(jobItem(j));
			}
		}
		return Reply.ok(page(items, items.size()));
	}

	/** The known jobs among the ids sent, or null when one is unknown. */
	private List<String> jobIds(Request r) {
		List<String> ids = Json.strings(r.p("jobIds"));
		for (String id : ids) {
			if (!s.jobs.containsKey(id)) {
				return null;
			}
		}
		// An empty id list is treated like an unknown id, so callers reject both with 10072.
		return ids.isEmpty() ? null : ids;
	}

	private Reply saveJobs(Request r) {
		User u = s.user(r.p("userId"));
		List<String> ids = jobIds(r);
		// The user check comes first, so an unknown user gets noUser even when the job ids are
		// bad.
		if (u == null) return noUser();
		if (ids == null) return Reply.fail(10072, "请选择职位");
		List<Mark> favs = Store.marks(s.favs, u.id);
		for (String id : ids) {
			// Jobs already saved are skipped. Each new favourite gets its own id, which savedJobs
			// uses as a cursor.
			if (Store.find(favs, id) == null) {
				Mark m = new Mark();
				m.id = s.newId();
				m.jobId = id;
				favs.add(m);
			}
		}
		return Reply.ok(Json.obj());
	}

	private Reply cancelSavedJobs(Request r) {
		User u = s.user(r.p("userId"));
		List<String> ids = jobIds(r);
		if (u == null) return noUser();
		if (ids == null) return Reply.fail(10072, "请选择职位");
		List<Mark> favs = Store.marks(s.favs, u.id);
		for (String id : ids) {
			// For a job that was not saved, find gives null and removing null changes nothing.
			favs.remove(Store.find(favs, id));
		}
		return Reply.ok(Json.obj());
	}

	private List<Map<String, Object>> marked(List<Mark> marks) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		// Marks are appended as they happen, so walking backwards lists the newest first. Marks of
		// jobs no longer in s.jobs are dropped. The same time fills both time fields, and saveId
		// is "" for marks without an id, such as applications and views.
		for (int i = marks.size() - 1; i >= 0; i--) {
			Mark m = marks.get(i);
			Map<String, Object> j = s.jobs.get(m.jobId);
			if (j != null) {
				Map<String, Object> item = jobItem(j);
				item.put("applyJobAddTime", String.valueOf(m.time));
				item.put("saveJobAddTime", String.valueOf(m.time));
				item.put("saveId", m.id == null ? "" : m.id);
				items.add(item);
			}
		}
		return items;
	}

	/** Favourites, newest first; saveId is a cursor: the items after the one that has it. */
	private Reply savedJobs(Request r) {
		User u = s.user(r.p("userId"));
		if (u == null) return noUser();
		List<Map<String, Object>> all = marked(Store.marks(s.favs, u.id));
		int from = 0;
		// from is one past the item carrying the sent saveId; an unknown or empty saveId starts at
		// 0. With pageSize 20 and the saveId of the 20th item, the page holds items 21 to 40.
		for (int i = 0; i < all.size() && r.p("saveId").length() > 0; i++) {
			if (Json.str(all.get(i), "saveId").equals(r.p("saveId"))) {
				from = i + 1;
			}
		}
		int size = Math.min(Math.max(num(r, "pageSize", 20), 1), 100);
		return Reply.ok(page(new ArrayList<Map<String, Object>>(all.subList(from, Math.min(from + size, all.size()))), all.size()));
	}

	private Reply markedJobs(Request r, Map<String, List<Mark>> which) {
		User u = s.user(r.p("userId"));
		if (u == null) return noUser();
		List<Map<String, Object>> all = marked(Store.marks(which, u.id));
		return Reply.ok(page(pageOf(all, r), all.size()));
	}

	private Reply apply(Request r) {
		User u = s.user(r.p("userId"));
		Resume res = resume(r);
		List<String> ids = jobIds(r);
		if (u == null) return noUser();
		// The resume must belong to the requesting user.
		if (res == null || !res.userId.equals(u.id)) return noResume();
		if (ids == null) return Reply.fail(10072, "请选择职位");
		String lang = r.p("language");
		// language "2" needs both languages complete, and "0" or "1" needs that one. Any other
		// value fails as incomplete.
		boolean ok = lang.equals("2") ? isComplete(res, "0") && isComplete(res, "1")
				: lang.matches("[01]") && isComplete(res, lang);
		if (!ok) {
			return Reply.fail(10061, "简历不完整，不能投递");
		}
		List<Mark> applies = Store.marks(s.applies, u.id);
		int added = 0;
		for (String id : ids) {
			if (Store.find(applies, id) == null) {
				Mark m = new Mark();
				m.jobId = id;
				m.resumeId = res.id;
				m.language = lang;
				applies.add(m);
				added++;
			}
		}
		// Jobs already applied for are skipped. The request fails only when every job was a
		// repeat.
		return added == 0 ? Reply.fail(10060, "您已经申请过该职位") : Reply.ok(Json.obj());
	}

	private Reply applyUnreg(Request r) {
		List<String> ids = jobIds(r);
		if (ids == null) return Reply.fail(10072, "请选择职位");
		if (r.p("email").length() == 0 && r.p("mobile").length() == 0) {
			return Reply.fail(10062, "请填写手机号或邮箱");
		}
		// A known fileId takes priority and the pasted text is then dropped. Without one, pasted
		// text is required.
		boolean withFile = s.files.containsKey(r.p("fileId"));
		if (!withFile && r.p("pastContent").length() == 0) {
			return Reply.fail(10063, "请上传或粘贴简历");
		}
		// Kept until a matching account takes it over through moveAnonApplies. jobIds holds the
		// checked list.
		s.anonApplies.add(Json.obj("unRegUserId", r.p("unRegUserId"), "email", r.p("email"), "mobile", r.p("mobile"),
				"type", r.p("type"), "fileId", withFile ? r.p("fileId") : "", "pastContent", withFile ? "" : r.p("pastContent"),
				"jobIds", ids, "time", String.valueOf(Store.now())));
		return Reply.ok(Json.obj());
	}

	private Reply sendJob(Request r) {
		Map<String, Object> j = s.jobs.get(r.p("jobId"));
		List<String> to = Json.strings(r.p("toEmails"));
		if (j == null) return Reply.fail(10070, "职位不存在或已下线");
		// One to three recipients. Each mail goes through mail, so it is only recorded and
		// printed.
		if (r.p("fromEmail").length() == 0 || to.isEmpty() || to.size() > 3) {
			return Reply.fail(10058, "请填写邮箱（最多3个收件人）");
		}
		for (String t : to) {
			mail(t, "职位推荐：" + Json.str(j, "jobTitle"), "来自 " + r.p("fromEmail") + "：http://c.recruit.example/"
					+ Json.str(s.company(j), "comUrl") + "/job/" + Json.str(j, "id"));
		}
		return Reply.ok(Json.obj());
	}
}
