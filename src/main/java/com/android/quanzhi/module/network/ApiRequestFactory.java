/*
 * Builds the request descriptions (Action objects) for a job and resume service: accounts,
 * passwords, resumes, attachments, saved and applied jobs, search and company data. Each static
 * method is independent and shares no state, so they can be called in any order. Each one creates
 * a fresh Action and fills in the endpoint tag, most also a server-relative path, the POST method,
 * string parameters and how the reply is read: a response type plus, for most, a DTO class to
 * parse into. Passwords taken for login, registration, binding, reset or change pass through
 * StringFormats.encode. DTOs and lists are turned into a single parameter value by DtoSerializer.
 */
package com.android.quanzhi.module.network;

import android.util.Log;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.AddCountDto;
import com.android.quanzhi.controller.dto.AnswerQuestionResultDto;
import com.android.quanzhi.controller.dto.CompanyDetailDto;
import com.android.quanzhi.controller.dto.CompanyJobResultDto;
import com.android.quanzhi.controller.dto.ConditionsDto;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.controller.dto.DeviceDto;
import com.android.quanzhi.controller.dto.EducationDto;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.dto.ForgetPasswordResultDto;
import com.android.quanzhi.controller.dto.GetImportResumeListResultDto;
import com.android.quanzhi.controller.dto.ImportResumeResultDto;
import com.android.quanzhi.controller.dto.JobDetailDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.LanguageCapabilityDto;
import com.android.quanzhi.controller.dto.LanguageUpdateResultDto;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.MobileVerifyResultDto;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.PersonalUpdateResultDto;
import com.android.quanzhi.controller.dto.RefreshResumeDto;
import com.android.quanzhi.controller.dto.ResumeCopyResultDto;
import com.android.quanzhi.controller.dto.ResumeDetailDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.ResumePastDto;
import com.android.quanzhi.controller.dto.ResumePrivacyDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchOrderDto;
import com.android.quanzhi.controller.dto.SelfAssDto;
import com.android.quanzhi.controller.dto.SelfAssessmentUpdateResultDto;
import com.android.quanzhi.controller.dto.SendMobileVerifyResultDto;
import com.android.quanzhi.controller.dto.TargetJob;
import com.android.quanzhi.controller.dto.TargetJobUpdateResultDto;
import com.android.quanzhi.controller.dto.TokenDto;
import com.android.quanzhi.controller.dto.UnRegUserIdDto;
import com.android.quanzhi.controller.dto.UploadFileResultDto;
import com.android.quanzhi.controller.dto.WorkExpDto;
import com.android.quanzhi.controller.dto.WorkExperienceUpdateResultDto;
import com.android.quanzhi.common.DtoSerializer;
import com.android.quanzhi.common.StringFormats;

import java.util.List;

/**
 * Api Action工厂类
 * 
 */
public class ApiRequestFactory {

	/**
	 * 注册client
	 */
	public static final Action registerClient(DeviceDto bean) {
		// Copies the eleven device fields of bean into parameters, one getter per field. bean must
		// be non-null, because every getter is called on it. The reply is parsed into a single
		// TokenDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/client/register.json");
		action.addParam("clientType", bean.getClientType());
		action.addParam("imei", bean.getImei());
		action.addParam("displayMetrics", bean.getDisplayMetrics());
		action.addParam("netType", bean.getNetType());
		action.addParam("platform", bean.getPlatform());
		action.addParam("sysVersion", bean.getSysVersion());
		action.addParam("channel", bean.getChannel());
		action.addParam("product", bean.getProduct());
		action.addParam("model", bean.getModel());
		action.addParam("manuFacturer", bean.getManuFacturer());
		action.addParam("version", bean.getVersion());
		action.setResponseClass(TokenDto.class);
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		// Flags this Action as the token request. registerClient is the only builder in this class
		// that sets this flag.
		action.setTokenTask(true);
		return action;
	}

	/**
	 * 获取未注册用户id
	 */
	public static final Action getUnregUserId() {
		// Takes no input and adds no parameters. The reply is parsed as an UnRegUserIdDto bean.
		// personalRegister and applyUnreg both send a parameter named unRegUserId.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/getunreguserid.json");
		// The tag and the path name the same endpoint, the tag in full and the path as its
		// server-relative tail. The builders below keep the two in step, so an endpoint change
		// must edit both.
		action.setPath("/v1/user/getunreguserid.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(UnRegUserIdDto.class);
		return action;
	}

	/**
	 * 个人注册
	 */
	public static final Action personalRegister(String userType,
			String mobile, String mobileArea, String email, String password,
			String userId) {
		// The userId argument is sent under the key unRegUserId, not userId. Callers must pass
		// that kind of id here. The reply is parsed as a LoginDto, like the other login,
		// registration and reset builders.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/personalreg");
		action.addParam("userType", userType);
		action.addParam("mobile", mobile);
		action.addParam("mobileArea", mobileArea);
		action.addParam("email", email);
		action.addParam("unRegUserId", userId);
		// Only the output of StringFormats.encode is sent, so the raw password never becomes a
		// request parameter.
		action.addParam("password",
				StringFormats.encode(password, ""));
		action.addParam("", "1");
		// apiUserRegister sends the same fixed regSource value, so the two registration paths
		// report one source and should be changed together.
		action.addParam("regSource", "7");
		action.setPath("/v1/user/personalreg");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 第三方注册
	 * 
	 * @param openId
	 * @param secret
	 * @param token
	 * @param source
	 * @param userType
	 * @param mobile
	 * @param mobileArea
	 * @param email
	 */
	public static final Action apiUserRegister(String openId,
			String secret, String token, String source, String userType,
			String mobile, String mobileArea, String email, String apiNickName) {
		// Registers through a third-party identity: openId, secret, token and source, plus contact
		// data and a nickname. Unlike personalRegister, it takes no password, and it sends no
		// unRegUserId. The reply is a LoginDto, so callers can treat both registration paths
		// alike.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/apiuserreg.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("userType", userType);
		action.addParam("mobile", mobile);
		action.addParam("mobileArea", mobileArea);
		action.addParam("email", email);
		action.addParam("apiNickName", apiNickName);
		action.addParam("regSource", "7");
		action.setMethod("POST");
		action.setPath("/v1/user/apiuserreg.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 第三方绑定
	 * 
	 * @param openId
	 * @param secret
	 * @param token
	 * @param source
	 * @param account
	 * @param password
	 */
	public static final Action apiUserBind(String openId,
			String secret, String token, String source, String account,
			String password, String apiNickName) {
		// Links a third-party identity (openId, secret, token, source) to an existing account
		// given by account and password. The password is encoded the same way as in personalLogin,
		// and the reply is a LoginDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/apiuserbind.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("account", account);
		action.addParam("password", StringFormats.encode(password, ""));
		action.addParam("apiNickName", apiNickName);
		action.setMethod("POST");
		action.setPath("/v1/user/apiuserbind.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 个人登陆
	 */
	public static final Action personalLogin(String account,
			String password) {
		// Sends the account name and the encoded password, and gets a LoginDto. It carries the
		// same extra constant parameter as personalRegister.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/personallogin.json");
		action.addParam("account", account);
		action.addParam("password", StringFormats.encode(password, ""));
		action.addParam("", "1");
		action.setMethod("POST");
		action.setPath("/v1/user/personallogin.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 第三方 登陆
	 */
	public static final Action apiLogin(String openId, String secret,
			String token, String source) {
		// Logs in with the same four third-party fields that apiUserRegister and apiUserBind send,
		// without any account or password. The reply is a LoginDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/apilogin.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.setMethod("POST");
		action.setPath("/v1/user/apilogin.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 忘记密码
	 */
	public static final Action forgetPassword(
			String type, String content) {
		// Sends type and content unchanged. No check is done here on which combinations are valid,
		// so the server's reply in ForgetPasswordResultDto carries the outcome.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/forgetpassword.json");
		action.addParam("type", type);
		action.addParam("content", content);
		action.setMethod("POST");
		action.setPath("/v1/user/forgetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ForgetPasswordResultDto.class);
		return action;
	}

	/**
	 * 发送手机验证码
	 * 
	 * @param mobile
	 * @param type
	 */
	public static final Action sendMobileVerify(
			String mobile, int type) {
		// The int type becomes text through String.valueOf, for example 2 gives "2". The reply is
		// a single SendMobileVerifyResultDto bean.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/sendmobileverify.json");
		action.addParam("mobile", mobile);
		action.addParam("type", String.valueOf(type));
		action.setMethod("POST");
		action.setPath("/v1/user/sendmobileverify.json");
		action.setResponseClass(SendMobileVerifyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 手机验证
	 * 
	 * @param mobile
	 * @param code
	 * @param type
	 */
	public static final Action verifyMobile(
			String mobile, String code, int type) {
		// Sends the same mobile and type values as sendMobileVerify, plus the code. The response
		// type is LIST, so the reply is read as a list of MobileVerifyResultDto items, not a
		// single bean. Callers must handle it as a list.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/mobileverify.json");
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("type", String.valueOf(type));
		action.setMethod("POST");
		action.setPath("/v1/user/mobileverify.json");
		action.setResponseType(ResponseType.LIST);
		action.setResponseClass(MobileVerifyResultDto.class);
		return action;
	}

	/**
	 * 验证问题答案
	 * 
	 * @param username
	 * @param answer
	 */
	public static final Action verifyAnswer(
			String username, String answer) {
		// Sends the username and the answer as given, with no encoding. The reply is parsed into
		// AnswerQuestionResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/anwerverify.json");
		action.addParam("username", username);
		action.addParam("answer", answer);
		action.setMethod("POST");
		action.setPath("/v1/user/anwerverify.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(AnswerQuestionResultDto.class);
		return action;
	}

	/**
	 * 用户名密码找回
	 * 
	 * @param userId
	 * @param answer
	 * @param code
	 * @param password
	 */
	public static final Action userNameSetPassword(String userId,
			String answer, String code, String password) {
		// Resets a password using userId, the security answer and a code. Only the new password is
		// encoded. The reply is a LoginDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/usernamesetpassword.json");
		action.addParam("userId", userId);
		action.addParam("answer", answer);
		action.addParam("code", code);
		action.addParam("password", StringFormats.encode(password, ""));
		action.setMethod("POST");
		action.setPath("/v1/user/usernamesetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 手机验证找回密码
	 * 
	 * @param userId
	 * @param mobile
	 * @param code
	 * @param password
	 */
	public static final Action mobileSetPassword(String userId,
			String mobile, String code, String password) {
		// Same shape as userNameSetPassword, but a mobile number replaces the answer. Only the
		// password is encoded, and the reply is a LoginDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/mobilesetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("password", StringFormats.encode(password, ""));
		action.setMethod("POST");
		action.setPath("/v1/user/mobilesetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 第三方绑定用户手机重置密码
	 * 
	 * @param userId
	 * @param mobile
	 * @param code
	 * @param password
	 */
	public static final Action mobileSetPasswordApi(String userId,
			String mobile, String code, String password, String openId,
			String secret, String token, String source, String apiNickName) {
		// Combines the mobileSetPassword parameters with the third-party fields and nickname used
		// by apiUserBind, so a single request both resets the password and carries the external
		// identity. Only the password is encoded.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/mobileApisetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("password", StringFormats.encode(password, ""));
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("apiNickName", apiNickName);
		action.setMethod("POST");
		action.setPath("/v1/user/mobileApisetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 手机登陆找回密码
	 */
	public static final Action mobileLoginSetPassword(String userId,
			String mobile, String code, String password) {
		// Sends exactly the same four parameters as mobileSetPassword, with the password encoded.
		// Only the endpoint differs, so the caller picks the flow by choosing the method.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/mobileloginsetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("password", StringFormats.encode(password, ""));
		action.setMethod("POST");
		action.setPath("/v1/user/mobileloginsetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * 用户修改密码
	 * 
	 * @param userId
	 * @param oldPassword
	 * @param newPassword
	 */
	public static final Action editPassword(String userId,
			String oldPassword, String newPassword) {
		// Both the old and the new password go through the same StringFormats.encode call before
		// being added. No response class is set, so only the BEAN response type describes the
		// reply.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/editpassword.json");
		action.addParam("userId", userId);
		action.addParam("oldPassword",
				StringFormats.encode(oldPassword, ""));
		action.addParam("newPassword",
				StringFormats.encode(newPassword, ""));
		action.setMethod("POST");
		action.setPath("/v1/user/editpassword.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 导入登陆站点
	 * 
	 * @param siteCode
	 * @param account
	 * @param password
	 * @param userId
	 * @param key
	 */
	public static final Action getImportResumes(
			String siteCode, String account, String password, String userId,
			String key, String vcode) {
		// Sends six values for an account on another site: siteCode, account, password, userId,
		// key and vcode. key and vcode are passed through unchanged. The reply is a
		// GetImportResumeListResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/getimportresumes.json");
		action.addParam("siteCode", siteCode);
		action.addParam("account", account);
		action.addParam("password", password);
		action.addParam("userId", userId);
		action.addParam("key", key);
		action.addParam("vcode", vcode);
		action.setMethod("POST");
		action.setPath("/v1/user/getimportresumes.json");
		action.setResponseClass(GetImportResumeListResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 导入简历
	 * 
	 * @param resumeUrl
	 * @param title
	 * @param key
	 * @param siteCode
	 * @param isAttachment
	 * @param userId
	 */
	public static final Action importResume(
			String resumeUrl, String title, String key, String siteCode,
			String isAttachment, String userId) {
		// isAttachment is a String and is sent as given, with no conversion or check. The reply is
		// parsed as an ImportResumeResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/importresume.json");
		action.addParam("resumeUrl", resumeUrl);
		action.addParam("title", title);
		action.addParam("key", key);
		action.addParam("siteCode", siteCode);
		action.addParam("isAttachment", isAttachment);
		action.addParam("userId", userId);
		action.setMethod("POST");
		action.setPath("/v1/user/importresume.json");
		action.setResponseClass(ImportResumeResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 创建简历
	 * 
	 * @param userId
	 * @param type
	 * @param identity
	 */
	public static final Action addResume(String userId,
			String type, String identity) {
		// Sends userId, type and identity, and parses the reply into CreateResumeResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/addresume.json");
		action.addParam("userId", userId);
		action.addParam("type", type);
		action.addParam("identity", identity);
		action.setPath("/v1/user/addresume.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CreateResumeResultDto.class);
		return action;
	}

	/**
	 * 设置用户身份
	 * 
	 * @param userId
	 * @param identity
	 */
	public static final Action setIdentity(String userId, String identity) {
		// Sends userId and identity. No response class is set, only the BEAN response type.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/setidentity.json");
		action.addParam("userId", userId);
		action.addParam("identity", identity);
		action.setPath("/v1/user/setidentity.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取用户的简历列表
	 * 
	 * @param userId
	 */
	public static final Action getUserResumeList(
			String userId) {
		// The response type is LIST, so the reply is read as a list of ResumeListDto. copyResume
		// and moveResume read the same class as a single bean.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/userresumelist.json");
		action.addParam("userId", userId);
		action.setMethod("POST");
		action.setPath("/v1/user/userresumelist.json");
		action.setResponseType(ResponseType.LIST);
		action.setResponseClass(ResumeListDto.class);
		return action;
	}

	/**
	 * 获取简历详情
	 */
	public static final Action getResumeDetail(
			String resumeId, String language, String source) {
		// In the signature, language comes before source, while renameResume and most other resume
		// builders take source second. Callers must pass the arguments in this method's order. The
		// reply is a ResumeDetailDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumedetail.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.setPath("/v1/user/resumedetail.json");
		action.setMethod("POST");
		action.setResponseClass(ResumeDetailDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 重命名简历
	 */
	public static final Action renameResume(String resumeId,
			String source, String name) {
		// Sends resumeId, source and the new name. No response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/renameresume.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("name", name);
		action.setMethod("POST");
		action.setPath("/v1/user/renameresume.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 刷新简历
	 */
	public static final Action refreshResume(String resumeId,
			String source) {
		// Sends resumeId and source. The reply is parsed into a RefreshResumeDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumerefresh.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setMethod("POST");
		action.setPath("/v1/user/resumerefresh.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(RefreshResumeDto.class);
		return action;
	}

	/**
	 * 复制简历
	 * 
	 * @param resumeId
	 */
	public static final Action copyResume(String resumeId,
			String source) {
		// Sends the same two parameters as refreshResume. The reply is parsed as a single
		// ResumeListDto bean, not a list.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumecopy.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setPath("/v1/user/resumecopy.json");
		action.setMethod("POST");
		action.setResponseClass(ResumeListDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 删除简历
	 * 
	 * @param resumeId
	 */
	public static final Action deleteResume(String resumeId,
			String source) {
		// Sends resumeId and source. Only the BEAN response type is set, with no class.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumedelete.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setPath("/v1/user/resumedelete.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 移动简历
	 * 
	 * @param identity
	 * @param userId
	 * @param email
	 * @param mobile
	 */
	public static final Action moveResume(String identity,
			String userId, String email, String mobile) {
		// Sends no resumeId. The request is identified only by identity, userId, email and mobile.
		// The reply is read as a single ResumeListDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/moveresume.json");
		action.addParam("identity", identity);
		action.addParam("userId", userId);
		action.addParam("email", email);
		action.addParam("mobile", mobile);
		action.setPath("/v1/user/moveresume.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ResumeListDto.class);
		return action;
	}

	/**
	 * 下载简历
	 * 
	 * @param resumeId
	 * @param source
	 * @param language
	 * @param type
	 */
	public static final Action downloadResume(String resumeId,
			String source, String language, String type) {
		// The response type is FILE and no class is set, so the reply is handled as a file
		// download, not parsed into a DTO. language and type are passed through as given.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/downresume.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("type", type);
		action.setMethod("POST");
		action.setPath("/v1/user/downresume.json");
		action.setResponseType(ResponseType.FILE);
		return action;
	}

	/**
	 * 简历隐私设置
	 * 
	 * @param resumeId
	 * @param privateSet
	 * @param privateSetLang
	 * @param source
	 */
	public static final Action setResumePrivacy(
			String resumeId, String privateSet, String privateSetLang,
			String source) {
		// Sends privateSet and privateSetLang as separate strings next to resumeId and source. The
		// reply is parsed into ResumePrivacyDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumeprivacy.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("privateSet", privateSet);
		action.addParam("privateSetLang", privateSetLang);
		action.setMethod("POST");
		action.setPath("/v1/user/resumeprivacy.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ResumePrivacyDto.class);

		return action;
	}

	/**
	 * 简历设置为默认
	 * 
	 * @param resumeId
	 * @param isDefault
	 * @param source
	 */
	public static final Action setDefaultResume(String resumeId,
			String language, String isDefault, String source) {
		// language is the second argument here, and isDefault is sent as the string given. No
		// response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/setresumedefault.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("isDefault", isDefault);
		action.setPath("/v1/user/setresumedefault.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 删除简历中的一项（type 1：工作经验，2：教育背景，3：语言能力）
	 * 
	 * @param resumeId
	 * @param source
	 */
	public static final Action deleteResumePart(String resumeId,
			String source, String repeatId, String type) {
		// type is not a body parameter. It is appended to the query string of both the tag and the
		// path, so "2" gives an endpoint ending in "?type=2".
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/delresumepart.json?type=" + type);
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("repeatId", repeatId);
		action.setPath("/v1/user/delresumepart.json?type=" + type);
		action.setMethod("POST");
		// Integer.valueOf throws NumberFormatException for a null or non-numeric type, so no
		// Action is returned. For example, "1" selects WorkExperienceUpdateResultDto and "3"
		// selects LanguageUpdateResultDto. Any other number, such as 4, leaves the response class
		// unset.
		switch (Integer.valueOf(type)) {
		case 1:
			action.setResponseClass(WorkExperienceUpdateResultDto.class);
			break;
		case 2:
			action.setResponseClass(EducationUpdateResultDto.class);
			break;
		case 3:
			action.setResponseClass(LanguageUpdateResultDto.class);
			break;
		default:
			break;
		}

		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改粘贴简历
	 * 
	 * @param resumeId
	 * @param source
	 */
	public static final Action updatePastResume(String resumeId,
			String source, String language, ResumePastDto pastResume) {
		// Each update builder from here to updateLanguage shares one shape: resumeId, source and
		// language, plus one serialized DTO under a section-specific key. Only the field value in
		// the query string changes. The tag and the path must carry the same field value.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=13");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		// DtoSerializer turns the whole ResumePastDto into one parameter value, so the server
		// receives the section as a single string.
		action.addParam("pastResume",
				DtoSerializer.serialize(pastResume));
		action.setPath("/v1/user/updateResume.json?field=13");
		action.setMethod("POST");
		action.setResponseClass(ResumeCopyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改个人信息
	 * 
	 * @param resumeId
	 * @param source
	 * @param personalInfo
	 */
	public static final Action updatePersonalInfo(
			String resumeId, String source, String language,
			PersonalInfoDto personalInfo) {
		// Sends the serialized PersonalInfoDto under the key personalInformation, with its own
		// field value in the tag and path. The reply is parsed into PersonalUpdateResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=1");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("personalInformation",
				DtoSerializer.serialize(personalInfo));
		action.setPath("/v1/user/updateResume.json?field=1");
		action.setMethod("POST");
		action.setResponseClass(PersonalUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改自我评价
	 * 
	 * @param resumeId
	 * @param source
	 * @param selfAss
	 */
	public static final Action updateSelfAssessment(
			String resumeId, String source, String language, SelfAssDto selfAss) {
		// The serialized SelfAssDto goes under the key selfAssessment. The reply class is
		// SelfAssessmentUpdateResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=2");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("selfAssessment", DtoSerializer.serialize(selfAss));
		action.setPath("/v1/user/updateResume.json?field=2");
		action.setMethod("POST");
		action.setResponseClass(SelfAssessmentUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改目标职位
	 * 
	 * @param resumeId
	 * @param source
	 * @param targetJob
	 */
	public static final Action updateTargetJob(
			String resumeId, String source, String language, TargetJob targetJob) {
		// The serialized TargetJob goes under the key targetJob. The reply class is
		// TargetJobUpdateResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=3");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("targetJob",
				DtoSerializer.serialize(targetJob));
		action.setPath("/v1/user/updateResume.json?field=3");
		action.setMethod("POST");
		action.setResponseClass(TargetJobUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改工作经验
	 * 
	 * @param resumeId
	 * @param source
	 * @param workExp
	 */
	public static final Action updateWorkExperience(
			String resumeId, String source, String language, WorkExpDto workExp) {
		// The serialized WorkExpDto goes under the key workExperience. The reply uses
		// WorkExperienceUpdateResultDto, the same class deleteResumePart picks for type 1.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=4");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("workExperience",
				DtoSerializer.serialize(workExp));
		action.setPath("/v1/user/updateResume.json?field=4");
		action.setMethod("POST");
		action.setResponseClass(WorkExperienceUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改教育背景
	 * 
	 * @param resumeId
	 * @param source
	 * @param edu
	 */
	public static final Action updateEducation(
			String resumeId, String source, String language, EducationDto edu) {
		// The serialized EducationDto goes under the key educationBackground. The reply uses
		// EducationUpdateResultDto, which matches deleteResumePart type 2.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=5");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("educationBackground", DtoSerializer.serialize(edu));
		action.setPath("/v1/user/updateResume.json?field=5");
		action.setMethod("POST");
		action.setResponseClass(EducationUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 修改语言技能
	 * 
	 * @param resumeId
	 * @param source
	 * @param lang
	 */
	public static final Action updateLanguage(
			String resumeId, String source, String language,
			LanguageCapabilityDto lang) {
		// The serialized LanguageCapabilityDto goes under the key languageCapability. The reply
		// uses LanguageUpdateResultDto, which matches deleteResumePart type 3.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updateResume.json?field=6");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("languageCapability",
				DtoSerializer.serialize(lang));
		action.setPath("/v1/user/updateResume.json?field=6");
		action.setMethod("POST");
		action.setResponseClass(LanguageUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 上传附件
	 * 
	 * @param files
	 * @param type
	 * @param userId
	 * @param resumeId
	 * @param source
	 */
	public static final Action uploadFile(FilePart[] files,
			String type, String userId, String resumeId, String source) {
		// The FilePart array is attached to the Action as given, next to four string parameters,
		// so one request carries both the files and their metadata. The reply is an
		// UploadFileResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/uploadfile.json");
		action.setFiles(files);
		action.addParam("type", type);
		action.addParam("userId", userId);
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setMethod("POST");
		action.setPath("/v1/user/uploadfile.json");
		action.setResponseClass(UploadFileResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 删除附件
	 * 
	 * @param fileId
	 * @param type
	 * @param resumeId
	 * @param source
	 */
	public static final Action deleteFile(String fileId, String type,
			String resumeId, String source) {
		// Sends fileId, type, resumeId and source. No response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/delfile.json");
		action.addParam("fileId", fileId);
		action.addParam("type", type);
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setMethod("POST");
		action.setPath("/v1/user/delfile.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 保存工作
	 * 
	 * @param userId
	 * @param jobIds
	 */
	public static final Action saveJobs(String userId,
			List<String> jobIds) {
		// The whole jobIds list is serialized into one parameter value, so any number of ids goes
		// in a single request.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/savejoblist.json");
		action.addParam("userId", userId);
		action.addParam("jobIds", DtoSerializer.serialize(jobIds));
		action.setMethod("POST");
		action.setPath("/v1/job/savejoblist.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 删除保存的工作
	 * 
	 * @param userId
	 * @param jobIds
	 */
	public static final Action cancelSavedJobs(String userId,
			List<String> jobIds) {
		// Sends the same userId and serialized jobIds as saveJobs. Only the endpoint differs.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/cancelsavejoblist.json");
		action.addParam("userId", userId);
		action.addParam("jobIds", DtoSerializer.serialize(jobIds));
		action.setMethod("POST");
		action.setPath("/v1/job/cancelsavejoblist.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 更改文件名
	 * 
	 * @param fileId
	 * @param fileName
	 * @param type
	 */
	public static final Action updateFileName(String fileId,
			String fileName, String type, String resumeId, String source) {
		// The source argument is sent under the key resumeSource, not source as in the other
		// resume builders. The server key has to stay as written.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/updatefilename.json");
		action.addParam("fileId", fileId);
		action.addParam("fileName", fileName);
		action.addParam("type", type);
		action.addParam("resumeId", resumeId);
		action.addParam("resumeSource", source);
		action.setMethod("POST");
		action.setPath("/v1/user/updatefilename.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取 附件文件
	 * 
	 * @param fileId
	 * @param isPhoto
	 */
	public static final Action getFile(String fileId, String isPhoto) {
		// Sends fileId and isPhoto. The response type depends on isPhoto, and no response class is
		// set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/getfile.json");
		action.addParam("fileId", fileId);
		action.addParam("isPhoto", isPhoto);
		action.setMethod("POST");
		action.setPath("/v1/user/getfile.json");
		// equals is called on isPhoto, so a null value throws NullPointerException. A value equal
		// to FilterConstants.IS_PHOTO reads the reply as IMAGE_HEAD. Anything else reads it as
		// FILE.
		if (isPhoto.equals(FilterConstants.IS_PHOTO)) {
			action.setResponseType(ResponseType.IMAGE_HEAD);
		} else {
			action.setResponseType(ResponseType.FILE);
		}
		return action;
	}

	/**
	 * 发送邮件
	 * 
	 * @param resumeId
	 * @param language
	 * @param fromEmail
	 * @param toEmails
	 * @param title
	 */
	public static final Action sendResumeByMail(String resumeId,
			String language, String fromEmail, List<String> toEmails,
			String title, String source) {
		// The email keys here are lowercase, fromemail and toemail, while sendJobs uses fromEmail
		// and toEmails. The list of recipients is serialized into one value.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/resumesendmail.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("fromemail", fromEmail);
		action.addParam("toemail", DtoSerializer.serialize(toEmails));
		action.addParam("title", title);
		action.setPath("/v1/user/resumesendmail.json");
		action.setMethod("POST");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 用户反馈
	 * 
	 * @param email
	 * @param qq
	 * @param content
	 * @param userId
	 */
	public static final Action addAdvice(String email, String qq,
			String content, String userId) {
		// Sends email, qq, content and userId as given. No response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/user/addadvice.json");
		action.addParam("email", email);
		action.addParam("qq", qq);
		action.addParam("content", content);
		action.addParam("userId", userId);
		action.setMethod("POST");
		action.setPath("/v1/user/addadvice.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取保存的职位列表
	 * 
	 * @param userId
	 * @param currentPage
	 * @param pageSize
	 * @param saveId
	 */
	public static final Action getSavedJobs(String userId,
			int currentPage, int pageSize, String saveId) {
		// Takes currentPage before pageSize, unlike getViewedJobs and getAppliedJobs. Both ints
		// become text, for example page 3 with size 20 gives "3" and "20". The reply is a
		// JobResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getsavedlist.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", String.valueOf(currentPage));
		action.addParam("pageSize", String.valueOf(pageSize));
		action.addParam("saveId", saveId);
		Log.e("aa", "userId : " + userId);
		Log.e("aa", "currentPage : " + String.valueOf(currentPage));
		Log.e("aa", "pageSize : " + String.valueOf(pageSize));
		Log.e("aa", "saveId : " + saveId);
		action.setMethod("POST");
		action.setPath("/v1/job/getsavedlist.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * 未注册用户投递简历
	 * 
	 * @param type
	 * @param fileId
	 * @param unRegUserId
	 * @param jobIds
	 * @param email
	 * @param mobile
	 * @param pastContent
	 */
	public static final Action applyUnreg(String type, String fileId,
			String unRegUserId, List<String> jobIds, String email,
			String mobile, String pastContent) {
		// The unregistered-user apply request sends type, fileId, unRegUserId, the serialized
		// jobIds list, email, mobile and pastContent. No response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/unregapply.json");
		action.addParam("type", type);
		action.addParam("fileId", fileId);
		action.addParam("unRegUserId", unRegUserId);
		action.addParam("jobIds", DtoSerializer.serialize(jobIds));
		action.addParam("email", email);
		action.addParam("mobile", mobile);
		action.addParam("pastContent", pastContent);
		action.setMethod("POST");
		action.setPath("/v1/job/unregapply.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 用户使用简历投递
	 * 
	 * @param userId
	 * @param resumeId
	 * @param jobIds
	 * @param language
	 * @param source
	 */
	public static final Action applyWithResume(String userId,
			String resumeId, List<String> jobIds, String language, String source) {
		// Applies with a stored resume: userId and resumeId, the serialized jobIds list, language
		// and source. No response class is set.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/applywithresume.json");
		action.addParam("userId", userId);
		action.addParam("resumeId", resumeId);
		action.addParam("jobIds", DtoSerializer.serialize(jobIds));
		action.addParam("language", language);
		action.addParam("source", source);
		action.setMethod("POST");
		action.setPath("/v1/job/applywithresume.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取查看过的职位列表
	 * 
	 * @param userId
	 * @param pageSize
	 * @param currentPage
	 */
	public static final Action getViewedJobs(String userId,
			int pageSize, int currentPage) {
		// The signature takes pageSize before currentPage, the reverse of getSavedJobs, so swapped
		// arguments would request the wrong page. Both are converted with String.valueOf.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getviewjoblist.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", String.valueOf(currentPage));
		action.addParam("pageSize", String.valueOf(pageSize));
		action.setMethod("POST");
		action.setPath("/v1/job/getviewjoblist.json");
		action.setResponseClass(JobResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取投递的职位列表
	 * 
	 * @param userId
	 * @param pageSize
	 * @param currentPage
	 */
	public static final Action getAppliedJobs(String userId,
			int pageSize, int currentPage) {
		// Uses the same argument order and page conversion as getViewedJobs. The reply is a
		// JobResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getapplyjob.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", String.valueOf(currentPage));
		action.addParam("pageSize", String.valueOf(pageSize));
		action.setMethod("POST");
		action.setPath("/v1/job/getapplyjob.json");
		action.setResponseClass(JobResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取职位详情
	 * 
	 * @param jobId
	 * @param userId
	 */
	public static final Action getJobDetail(String jobId,
			String userId) {
		// Sends jobId together with userId. The reply is parsed into JobDetailDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/jobdetail.json");
		action.addParam("jobId", jobId);
		action.addParam("userId", userId);
		action.setMethod("POST");
		action.setPath("/v1/job/jobdetail.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobDetailDto.class);
		return action;
	}

	/**
	 * 获取公司资料详情
	 * 
	 * @param companyId
	 */
	public static final Action getCompanyDetail(
			String companyId) {
		// Sends only companyId. The reply is parsed into CompanyDetailDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/comdetail.json");
		action.addParam("companyId", companyId);
		action.setMethod("POST");
		action.setPath("/v1/job/comdetail.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CompanyDetailDto.class);
		return action;
	}

	/**
	 * 获取相似的一组职位
	 * 
	 * @param jobIds
	 */
	public static final Action getSimilarJobs(List<String> jobIds) {
		// The only input is the serialized jobIds list. The reply uses the same JobResultDto as
		// the other job-list builders.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getsimilarjobs.json");
		action.addParam("jobIds", DtoSerializer.serialize(jobIds));
		action.setMethod("POST");
		action.setPath("/v1/job/getsimilarjobs.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * 搜索企业或职位
	 * 
	 * @param currentPage
	 * @param pageSize
	 * @param order
	 * @param condition
	 */
	public static final Action searchJobs(int currentPage,
			int pageSize, SearchOrderDto order, SearchConditionDto condition) {
		// order and condition are serialized separately into two parameters, and the page numbers
		// are converted with String.valueOf. The reply is a JobResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/search.json");
		action.addParam("currentPage", String.valueOf(currentPage));
		action.addParam("pageSize", String.valueOf(pageSize));
		action.addParam("order", DtoSerializer.serialize(order));
		action.addParam("condition", DtoSerializer.serialize(condition));
		action.setMethod("POST");
		action.setPath("/v1/job/search.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * 工作推荐
	 * 
	 * @param jobId
	 * @param userId
	 * @param fromEmail
	 * @param toEmails
	 */
	public static final Action sendJobs(String jobId, String userId,
			String fromEmail, List<String> toEmails) {
		// Sends one jobId, with the recipients serialized under toEmails. The key spelling differs
		// from sendResumeByMail.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/send.json");
		action.addParam("jobId", jobId);
		action.addParam("userId", userId);
		action.addParam("fromEmail", fromEmail);
		action.addParam("toEmails", DtoSerializer.serialize(toEmails));
		action.setMethod("POST");
		action.setPath("/v1/job/send.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * 获取符合条件的总数
	 * 
	 * @param list
	 */
	public static final Action getAddCount(List<ConditionsDto> list) {
		// The list of ConditionsDto is serialized into one conditions value. The response type is
		// LIST, so the reply is read as a list of AddCountDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getaddcount.json");
		action.addParam("conditions", DtoSerializer.serialize(list));
		action.setMethod("POST");
		action.setPath("/v1/job/getaddcount.json");
		action.setResponseClass(AddCountDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * 获取企业中正在招聘的职位
	 * 
	 * @param companyId
	 * @param currentPage
	 * @param pageSize
	 */
	public static final Action getCompanyJobs(
			String companyId, int currentPage, int pageSize) {
		// Pages through one company's jobs with currentPage before pageSize. The reply is parsed
		// into CompanyJobResultDto.
		Action action = new Action<>();
		action.setTag("http://api.jobsite.example/v1/job/getcomjobs.json");
		action.addParam("companyId", companyId);
		action.addParam("currentPage", String.valueOf(currentPage));
		action.addParam("pageSize", String.valueOf(pageSize));
		action.setMethod("POST");
		action.setPath("/v1/job/getcomjobs.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CompanyJobResultDto.class);
		return action;
	}

}
