/*
 * Starts the app's background requests and hands their results to the caller's TaskListener. Most
 * start methods build an Action with ApiRequestFactory and pass it to startAction. startAction
 * runs the Action at once when a token and secret are stored. Otherwise it parks the task in two
 * parallel static lists and, if no request is already out, registers the client via
 * sendDeviceInfo. TokenSaveListener handles that reply, stores the token pair and calls
 * runPendingTask, which runs or fails the parked tasks. startRegularList and startUploadFile take
 * their own path and never wait for a token.
 */
package com.android.quanzhi.module.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.quanzhi.controller.dto.ConditionsDto;
import com.android.quanzhi.controller.dto.DeviceDto;
import com.android.quanzhi.controller.dto.EducationDto;
import com.android.quanzhi.controller.dto.LanguageCapabilityDto;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.ResumePastDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchOrderDto;
import com.android.quanzhi.controller.dto.SelfAssDto;
import com.android.quanzhi.controller.dto.TargetJob;
import com.android.quanzhi.controller.dto.WorkExpDto;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.network.Action;
import com.android.quanzhi.module.network.ApiRequestFactory;
import com.android.quanzhi.module.network.FilePart;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.common.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so the queue and the flag below are shared by every caller in the
 * process.
 */
public class TaskLauncher {

    // Tasks waiting for the client token, with their actions (one token request serves them all)
    private static final List<NetworkTask> pendingTasks = new ArrayList<NetworkTask>();

    /**
     * Holds the Action for the task at the same index in pendingTasks. The two lists are added to,
     * copied and cleared together, so their order must stay in step.
     */
    private static final List<Action> pendingActions = new ArrayList<Action>();

    /**
     * True from the moment sendDeviceInfo sends the register request until runPendingTask resets
     * it, so a burst of calls made without a token sends only one request.
     */
    private static boolean tokenRequested;

    /**
     * Goes through startAction like the rest, so this request also waits for a client token when
     * none is stored.
     */
    public static BaseTask startBasicRequest(TaskListener listener) {
        Action action = ApiRequestFactory.getUnregUserId();
        return startAction(listener, action);
    }

    /**
     * Skips the token path. RegularListTask reads a locally held list picked by type (0 to 5) and
     * builds no Action, so it starts at once even before the client is registered.
     */
    public static BaseTask startRegularList(TaskListener listener, int type) {
        RegularListTask regualrTask = new RegularListTask();
        regualrTask.setListener(listener);
        regualrTask.execute(type);
        return regualrTask;

    }

    /**
     * fromPage, pageSize, order and searchCondition go into the Action as given; nothing here
     * checks their range or null.
     */
    public static BaseTask startSearchJobs(TaskListener listener, int fromPage, int pageSize,
            SearchOrderDto order, SearchConditionDto searchCondition) {
        Action action = ApiRequestFactory.searchJobs(fromPage, pageSize,
                order, searchCondition);

        return startAction(listener, action);
    }

    // Runs the action right away when a token is stored, otherwise requests a token first
    private static final BaseTask startAction(TaskListener listener,
            Action action) {
        // A new task is made per call. It is returned even when it is only queued, so the listener
        // may fire long after this method returns.
        NetworkTask task = new NetworkTask();
        task.setListener(listener);

        // These keys must match the ones TokenSaveListener writes, or a stored token would never
        // be found and every call would queue.
        String token = PreferenceStore.getInstance().getString("token");
        String secret = PreferenceStore.getInstance().getString("secret");

        // TextUtils.isEmpty treats null and "" alike, so a token stored without its secret still
        // sends the call to the queue.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret)) {
            task.execute(action);
        } else {
            // Task and action are added back to back, so index i of one list always pairs with
            // index i of the other, which runPendingTask relies on.
            pendingTasks.add(task);
            pendingActions.add(action);
            // Only the first call that finds no token starts a request; later ones just queue and
            // are served by the same reply. Example: three calls made before any token give three
            // queued tasks and one register request.
            if (!tokenRequested) {
                // Uses the application instance as the Context, since callers of startAction pass
                // none.
                sendDeviceInfo(MApplication.getInstance());
            }
        }
        return task;
    }

    public static BaseTask startCompanyDetail(TaskListener listener, String companyId) {
        Action action = ApiRequestFactory.getCompanyDetail(companyId);
        return startAction(listener, action);
    }

    /**
     * userIdEnc and operation go into the Action unchanged; this class never reads them.
     */
    public static BaseTask startSendMobileVerify(TaskListener listener, String userIdEnc,
            int operation) {
        Action action = ApiRequestFactory.sendMobileVerify(userIdEnc, operation);
        return startAction(listener, action);
    }

    public static BaseTask startViewedJobs(TaskListener listener, String userIdEnc, int start,
            int pageSize) {
        Action action = ApiRequestFactory.getViewedJobs(userIdEnc, start, pageSize);

        return startAction(listener, action);
    }

    public static BaseTask startSavedJobs(TaskListener listener, String userIdEnc, int start,
            int pageSize, String orderField) {
        Action action = ApiRequestFactory.getSavedJobs(userIdEnc, start, pageSize, orderField);

        return startAction(listener, action);
    }

    public static BaseTask startGetFile(TaskListener listener, String userIdEnc, String businessId) {
        Action action = ApiRequestFactory.getFile(userIdEnc, businessId);
        return startAction(listener, action);
    }

    public static BaseTask startVerifyMobile(TaskListener listener, String userIdEnc, String code,
            int operation) {
        Action action = ApiRequestFactory.verifyMobile(userIdEnc, code, operation);
        return startAction(listener, action);
    }

    public static BaseTask startEditPassword(TaskListener listener, String userIdEnc, String oldPwd, String newPwd) {
       Action action = ApiRequestFactory.editPassword(userIdEnc, oldPwd, newPwd);
       return startAction(listener, action);
    }

    /**
     * The update methods from here to startUpdateWorkExperience differ only in the section object
     * they send. Each passes userIdEnc, resumeIdEnc and version through unchanged.
     */
    public static BaseTask startUpdateEducation(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, EducationDto educationDto) {
        Action action = ApiRequestFactory.updateEducation(userIdEnc, resumeIdEnc, version, educationDto);
        return startAction(listener, action);
    }

    public static BaseTask startUpdateLanguage(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, LanguageCapabilityDto languageCapabilityDto) {
        Action action = ApiRequestFactory.updateLanguage(userIdEnc, resumeIdEnc, version, languageCapabilityDto);
        return startAction(listener, action);
    }

    public static BaseTask startUpdatePersonalInfo(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, PersonalInfoDto personalInfoDto) {
        Action action = ApiRequestFactory.updatePersonalInfo(userIdEnc, resumeIdEnc, version, personalInfoDto);
        return startAction(listener, action);
    }

    public static BaseTask startUpdatePastResume(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, ResumePastDto pastDto) {
        Action action = ApiRequestFactory.updatePastResume(userIdEnc, resumeIdEnc, version, pastDto);
        return startAction(listener, action);
    }

    public static BaseTask startUpdateSelfAssessment(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, SelfAssDto selfAssDto) {
        Action action = ApiRequestFactory.updateSelfAssessment(userIdEnc, resumeIdEnc, version, selfAssDto);
        return startAction(listener, action);
    }

    public static BaseTask startUpdateTargetJob(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, TargetJob targetJob) {
        Action action = ApiRequestFactory.updateTargetJob(userIdEnc, resumeIdEnc, version, targetJob);
        return startAction(listener, action);
    }

    public static BaseTask startUpdateWorkExperience(TaskListener listener, String userIdEnc,
            String resumeIdEnc, String version, WorkExpDto workExpDto) {
        Action action = ApiRequestFactory.updateWorkExperience(userIdEnc, resumeIdEnc, version, workExpDto);
        return startAction(listener, action);
    }

    /**
     * Like the wrappers around it, this only builds the Action, so it shares the token wait and
     * queue in startAction.
     */
    public static BaseTask startAddAdvice(TaskListener listener, String userIdEnc,
            String subject, String userName, String content) {
        Action action = ApiRequestFactory.addAdvice(userIdEnc, subject, userName, content);
        return startAction(listener, action);
    }

    public static BaseTask startUpdateFileName(TaskListener listener, String userIdEnc,
            String businessId, String version, String type, String newFileName) {
        Action action = ApiRequestFactory.updateFileName(userIdEnc, businessId, version, type, newFileName);
        return startAction(listener, action);
    }

    public static BaseTask startImportResume(TaskListener listener, String dropMark,
            String otherUserName, String parseId, String resumeRow, String source, String userName) {
        Action action = ApiRequestFactory.importResume(dropMark, otherUserName, parseId, resumeRow, source, userName);
        return startAction(listener, action);
    }

    /**
     * The bind and register calls also go through startAction, so on a device with no stored token
     * they wait until the client is registered.
     */
    public static BaseTask startApiUserBind(TaskListener listener,
            String appId, String extUserId, String extUserName, String passwd, String sign,
            String source, String userName) {
        Action action = ApiRequestFactory.apiUserBind(appId, extUserId, extUserName, passwd, sign, source, userName);
        return startAction(listener, action);
    }

    public static BaseTask startApiUserRegister(TaskListener listener,
            String appId, String extUserId, String extUserName, String languageCompetence,
            String passwd, String residence, String sign, String source, String userName) {
        Action action = ApiRequestFactory.apiUserRegister(appId, extUserId, extUserName, languageCompetence, passwd, residence, sign, source, userName);
        return startAction(listener, action);
    }

    /**
     * jobIds is handed to ApiRequestFactory as given, with no copy or check made here.
     */
    public static BaseTask startSendJobs(TaskListener listener, String phone,
            String resume, String source, List<String> jobIds) {
        Action action = ApiRequestFactory.sendJobs(phone, resume, source, jobIds);
        return startAction(listener, action);
    }

    public static BaseTask startSendResumeByMail(TaskListener listener,
            String email, String sendPassword, String parseId, List<String> jobIds,
            String resumeRow, String source) {
        Action action = ApiRequestFactory.sendResumeByMail(email, sendPassword, parseId, jobIds, resumeRow, source);
        return startAction(listener, action);
    }

    public static BaseTask startApplyUnreg(TaskListener listener,
            String mobile, String resume, String source, List<String> jobIds,
            String discoverPath, String eduDegree, String lastWorkExp) {
        Action action = ApiRequestFactory.applyUnreg(mobile, resume, source, jobIds, discoverPath, eduDegree, lastWorkExp);
        return startAction(listener, action);
    }

    public static BaseTask startApplyWithResume(TaskListener listener,
            String title, String userName, List<String> jobIds, String fileName,
            String fileId) {
        Action action = ApiRequestFactory.applyWithResume(title, userName, jobIds, fileName, fileId);
        return startAction(listener, action);
    }

    public static BaseTask startSaveJobs(TaskListener listener,
            String userName, List<String> jobIds) {
        Action action = ApiRequestFactory.saveJobs(userName, jobIds);
        return startAction(listener, action);
    }

    public static BaseTask startSimilarJobs(TaskListener listener, List<String> jobIds) {
        Action action = ApiRequestFactory.getSimilarJobs(jobIds);
        return startAction(listener, action);
    }
    

    /**
     * Runs an ActionFetchTask instead of a NetworkTask and skips startAction. It neither checks
     * for a token nor joins the queue, so the upload goes out at once, even before the client is
     * registered.
     */
    public static BaseTask startUploadFile(TaskListener listener,
            FilePart[] filePart, String userName, String userIdEnc,
            String userPassword, String businessId) {

        Action action = ApiRequestFactory.uploadFile(filePart, userName, userIdEnc, userPassword, businessId);
        ActionFetchTask actionTask = new ActionFetchTask();
        actionTask.setListener(listener);
        // Returns the value of execute, which must be a BaseTask for this to compile.
        return actionTask.execute(action);

    }

    /**
     * Builds a DeviceDto from the device plus fixed fields and sends it as the client register
     * request. Its reply goes to TokenSaveListener, which stores the token and drains the queue.
     */
    public static void sendDeviceInfo(Context context) {
        DeviceDto deviceInfo = new DeviceDto();
        deviceInfo.setClientType("1");
        deviceInfo.setImei(DeviceInfo.getImei(context));
        DisplayMetrics metrics = DeviceInfo.getDisplayMetrics(context);
        // The screen size is sent as width*height, so a 1080 by 1920 display gives "1080*1920".
        deviceInfo.setDisplayMetrics(new StringBuilder().append(metrics.widthPixels).append("*").
                append(metrics.heightPixels).toString());
        deviceInfo.setNetType(DeviceInfo.getNetType(context));
        deviceInfo.setPlatform("1");
        deviceInfo.setSysVersion(DeviceInfo.getSysVersion());
        // Client type, platform, channel and version are fixed literals; the other fields come
        // from DeviceInfo.
        deviceInfo.setChannel("91");
        deviceInfo.setProduct(DeviceInfo.getProduct());
        deviceInfo.setModel(DeviceInfo.getModel());
        deviceInfo.setManuFacturer(DeviceInfo.getManufacturer());
        deviceInfo.setVersion("v1");
        Action action = ApiRequestFactory.registerClient(deviceInfo);
        // Set before the request starts, so any startAction call from here on queues its task
        // without sending another request. Calling this method directly also sets the flag, and
        // its reply drains the queue just the same.
        tokenRequested = true;
        NetworkTask activeTask = new NetworkTask();
        // TokenSaveListener is what calls runPendingTask. Without it, queued tasks would never run
        // and tokenRequested would stay true.
        activeTask.setListener(new TokenSaveListener());
        activeTask.execute(action);
    }

    // Called once the token reply is in: runs every waiting task once, or hands them the error
    static void runPendingTask(ErrorType error) {
        // Reset first, so that if a task handled below still finds no token, startAction can send
        // a fresh register request instead of queueing with nobody to drain it.
        tokenRequested = false;
        // Copy, then clear. Tasks queued while the loop runs go into the emptied lists for the
        // next reply and do not change the lists being walked.
        List<NetworkTask> tasks = new ArrayList<NetworkTask>(pendingTasks);
        List<Action> actions = new ArrayList<Action>(pendingActions);
        pendingTasks.clear();
        pendingActions.clear();
        for (int i = 0; i < tasks.size(); i++) {
            if (error == null) {
                // Each task gets the action stored at its own index. These tasks are executed
                // directly, without checking the stored token again.
                tasks.get(i).execute(actions.get(i));
            } else {
                // On error the action is never sent; the task's onError gets the error instead.
                tasks.get(i).onError(error);
            }
        }
    }

    /**
     * Sends the user's resume-list request built from userIdEnc.
     */
    public static BaseTask startQuery(TaskListener listener, String userIdEnc) {
        Action action = ApiRequestFactory.getUserResumeList(userIdEnc);
        return startAction(listener, action);
    }

    /**
     * Paging here takes a start value and a pageSize, passed through unchanged.
     */
    public static BaseTask startAppliedJobs(TaskListener listener, String userIdEnc, int start,
            int pageSize) {
        Action action = ApiRequestFactory.getAppliedJobs(userIdEnc, start, pageSize);

        return startAction(listener, action);
    }

    public static BaseTask startJobDetail(TaskListener listener,
            String userIdEnc, String jobId) {
        Action action = ApiRequestFactory.getJobDetail(userIdEnc, jobId);
        return startAction(listener, action);
    }

    public static BaseTask startRenameResume(TaskListener listener,
            String userName, String resumeRowEnc, String isActive) {
        Action action = ApiRequestFactory.renameResume(userName, resumeRowEnc, isActive);
        return startAction(listener, action);
    }

    public static BaseTask startDownloadResume(TaskListener listener,
            String userIdEnc, String userName, String resumeRowEnc, String type) {
        Action action = ApiRequestFactory.downloadResume(userIdEnc, userName, resumeRowEnc, type);
        return startAction(listener, action);
    }

    public static BaseTask startGetImportResumes(TaskListener listener,
            String dropMark, String otherUserName, String parseId, String resumeRow,
            String source, String userName) {
        Action action = ApiRequestFactory.getImportResumes(dropMark, otherUserName, parseId, resumeRow, source, userName);
        return startAction(listener, action);
    }

    public static BaseTask startMobileSetPasswordApi(TaskListener listener,
            String extUserId, String extUserName, String languageCompetence,
            String mobile, String password, String residence, String sign, String source, String userName) {
        Action action = ApiRequestFactory.mobileSetPasswordApi(extUserId, extUserName, languageCompetence, mobile, password, residence, sign, source, userName);
        return startAction(listener, action);
    }

    public static BaseTask startCancelSavedJobs(TaskListener listener,
            String userName, List<String> jobIds) {
        Action action = ApiRequestFactory.cancelSavedJobs(userName, jobIds);
        return startAction(listener, action);
    }

    public static BaseTask startAddCount(TaskListener listener,
            List<ConditionsDto> list) {
        Action action = ApiRequestFactory.getAddCount(list);
        return startAction(listener, action);
    }

    public static BaseTask startCompanyJobs(TaskListener listener,
            String companyId, int fromPage, int pageSize) {
        Action action = ApiRequestFactory.getCompanyJobs(companyId, fromPage, pageSize);
        return startAction(listener, action);
    }

    /**
     * Login also goes through startAction, so with no stored token the login request waits until
     * the client token arrives.
     */
    public static BaseTask startPersonalLogin(TaskListener listener,
            String loginName, String passWord) {
        Action action = ApiRequestFactory.personalLogin(loginName, passWord);
        return startAction(listener, action);
    }

    public static BaseTask startResumeDetail(TaskListener listener,
            String userIdEnc, String resumeRowEnc, String version) {
        Action action = ApiRequestFactory.getResumeDetail(userIdEnc, resumeRowEnc, version);
        return startAction(listener, action);
    }

    public static BaseTask startDeleteFile(TaskListener listener,
            String userName, String userPassword, String source, String resume) {
        Action action = ApiRequestFactory.deleteFile(userName, userPassword, source, resume);
        return startAction(listener, action);
    }

    /**
     * The password and sign values go into the Action as given; no hashing or checking happens in
     * this class.
     */
    public static BaseTask startPersonalRegister(TaskListener listener,
            String languageCompetence, String loginName, String passWord,
            String residence, String sign, String source) {
        Action action = ApiRequestFactory.personalRegister(languageCompetence, loginName, passWord, residence, sign, source);
        return startAction(listener, action);
    }

    public static BaseTask startSetIdentity(TaskListener listener,
            String userName, String phone) {
        Action action = ApiRequestFactory.setIdentity(userName, phone);
        return startAction(listener, action);
    }

    public static BaseTask startAddResume(TaskListener listener,
            String name, String userIdEnc, String attachment) {
        Action action = ApiRequestFactory.addResume(name, userIdEnc, attachment);
        return startAction(listener, action);
    }

    public static BaseTask startApiLogin(TaskListener listener,
            String appId, String extUserName, String passwd, String sign) {
        Action action = ApiRequestFactory.apiLogin(appId, extUserName, passwd, sign);
        return startAction(listener, action);
    }

    /**
     * forgetPassword and the verify and set-password methods below differ only in the Action they
     * build.
     */
    public static BaseTask startForgetPassword(TaskListener listener,
            String loginName, String source) {
        Action action = ApiRequestFactory.forgetPassword(loginName, source);
        return startAction(listener, action);
    }

    public static BaseTask startMoveResume(TaskListener listener,
            String resumes, String targetResume, String userIdEnc, String version) {
        Action action = ApiRequestFactory.moveResume(resumes, targetResume, userIdEnc, version);
        return startAction(listener, action);
    }

    public static BaseTask startVerifyAnswer(TaskListener listener,
            String loginName, String answer) {
        Action action = ApiRequestFactory.verifyAnswer(loginName, answer);
        return startAction(listener, action);
    }

    public static BaseTask startMobileLoginSetPassword(TaskListener listener,
            String loginName, String phone, String verifyCode, String passWord) {
        Action action = ApiRequestFactory.mobileLoginSetPassword(loginName, phone, verifyCode, passWord);
        return startAction(listener, action);
    }

    public static BaseTask startRefreshResume(TaskListener listener,
            String resumeIdEnc, String userIdEnc) {
        Action action = ApiRequestFactory.refreshResume(resumeIdEnc, userIdEnc);
        return startAction(listener, action);
    }

    public static BaseTask startUserNameSetPassword(TaskListener listener,
            String loginName, String phone, String verifyCode, String passWord) {
        Action action = ApiRequestFactory.userNameSetPassword(loginName, phone, verifyCode, passWord);
        return startAction(listener, action);
    }

    public static BaseTask startCopyResume(TaskListener listener,
            String attachment, String resume) {
        Action action = ApiRequestFactory.copyResume(attachment, resume);
        return startAction(listener, action);
    }

    public static BaseTask startMobileSetPassword(TaskListener listener,
            String loginName, String phone, String verifyCode, String passWord) {
        Action action = ApiRequestFactory.mobileSetPassword(loginName, phone, verifyCode, passWord);
        return startAction(listener, action);
    }

    public static BaseTask startDeleteResume(TaskListener listener,
            String resumeIdEnc, String userIdEnc) {
        Action action = ApiRequestFactory.deleteResume(resumeIdEnc, userIdEnc);
        return startAction(listener, action);
    }

    public static BaseTask startSetResumePrivacy(TaskListener listener,
            String attachmentResume, String privacy, String resumeIdEnc, String userIdEnc) {
        Action action = ApiRequestFactory.setResumePrivacy(attachmentResume, privacy, resumeIdEnc, userIdEnc);
        return startAction(listener, action);
    }

    /**
     * Builds the setDefaultResume action from the active flag and the resume ids.
     */
    public static BaseTask startSend(TaskListener listener, String active,
            String attachmentResume, String resumeIdEnc, String userIdEnc) {
        Action action = ApiRequestFactory.setDefaultResume(active, attachmentResume, resumeIdEnc, userIdEnc);
        return startAction(listener, action);
    }

    /**
     * Builds the deleteResumePart action for the given language and part type of the resume.
     */
    public static BaseTask startCheck(TaskListener listener, String language,
            String resumeIdEnc, String resumePartType, String userIdEnc) {
        Action action = ApiRequestFactory.deleteResumePart(language, resumeIdEnc, resumePartType, userIdEnc);
        return startAction(listener, action);
    }
}
