/*
 * Catches uncaught exceptions for the whole process once init has registered it as the default
 * handler. On a crash it fills the shared deviceInfo map with package and device details plus the
 * full stack trace. If external storage is mounted, it appends the map's text to a timestamped
 * file in the log directory. It then waits one second, finishes all activities and kills the
 * process.
 */
package com.android.quanzhi.module.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.android.quanzhi.common.AppExitManager;
import com.android.quanzhi.common.DeviceInfo;
import com.android.quanzhi.common.LogUtils;
import com.android.quanzhi.module.storage.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序崩溃异常类: 用于捕获系统异常
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{

	private static final String logTag = LogUtils.makeLogTag(CrashHandler.class, true);

	private static CrashHandler instance; // UncaughtException处理类,使用单例模式
	/**
	 * Names have one-second resolution. Two crashes in the same second share one file, and
	 * writeToFile appends to it rather than overwriting.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Set when the class loads. Calling FileStorage.getInstance here also creates the app's root
	 * directories.
	 */
	private static String logDirectory = FileStorage.getInstance().getRootPath() + "/quanzhi_err_log"; // log文件目录

	/**
	 * One map shared across calls. Later crashes overwrite the same keys instead of starting a
	 * fresh map.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();

	private Context context;

	private String reportFilePath; // 错误报告保存到路径

	private String fileName;

	private CrashHandler()
	{
	}

	public static CrashHandler getInstance()
	{
		if (instance == null)
		{
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param info
	 * @return 返回文件名称
	 */
	private String writeToFile(String info)
	{
		String ret = null;
		try
		{
			// Opens the file in append mode at the path saveCrashReport set just before, so
			// saveCrashReport must run first.
			FileOutputStream trace = new FileOutputStream(reportFilePath, true);
			PrintWriter pw = new PrintWriter(trace);
			pw.print(info);
			pw.close();
			// Returns the bare file name on success, or null if the write throws IOException.
			ret = fileName;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			LogUtils.log(logTag, "an error occured while writing report file...", e);
		}
		return ret;
	}

	/**
	 * 自定义错误处理,收集错误信息并保存.
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex)
	{
		if (ex == null)
		{
			return true;
		}
		// 收集设备参数信息
		collectDeviceInfo(context);
		// 保存日志文件
		saveCrashReport(ex);

		return true;
	}

	private String saveCrashReport(Throwable ex)
	{
		// 获取存储状态
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		// The file name is built before the storage check, so it is updated even when nothing gets
		// written.
		Calendar c = Calendar.getInstance();
		fileName = "crash-" + dateFormat.format(c.getTime()) + "";
		// 文件写入SD卡
		if (sdCardExist)
		{
			reportFilePath = logDirectory + File.separator + fileName;
			File file = new File(reportFilePath);
			if (!file.getParentFile().exists())
			{
				// mkdir creates only one level, which is enough here because FileStorage has
				// already created the root directory.
				file.getParentFile().mkdir();
			}
			try
			{
				LogUtils.log(logTag, buildStackTraceString(ex));
				// The trace is stored as one more map entry, so the file holds the map's toString
				// with the trace inside it.
				deviceInfo.put("exception_info", buildStackTraceString(ex));
			}
			catch (Exception e)
			{
				LogUtils.log(logTag, "getStackTrace error!");
			}
			writeToFile(deviceInfo.toString());
		}
		return null;
	}

	/**
	 * 构建堆栈信息。
	 * 
	 * @param ex
	 * @return
	 */
	private String buildStackTraceString(Throwable ex)
	{
		StringBuilder sb = new StringBuilder();
		// Falls back to toString when the localized message is null or empty.
		String message = TextUtils.isEmpty(ex.getLocalizedMessage()) ? ex.toString() : ex.getLocalizedMessage();
		sb.append(getClass().getName()).append(":").append(message).append("\n");
		StackTraceElement[] trace = ex.getStackTrace();
		if (trace != null)
		{
			for (int i = 0; i < trace.length; i++)
			{
				sb.append("").append(trace[i].toString()).append("\n");
			}
		}
		Throwable cause = ex.getCause();
		if (cause != null)
		{
			// Recurses down the cause chain. An exception with one cause gives two blocks, the
			// outer trace followed by the cause's trace.
			sb.append(buildStackTraceString(cause));
		}
		return sb.toString();
	}

	/**
	 * 初始化，注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
	 * 
	 * @param ctx
	 */
	public void init(Context ctx)
	{
		context = ctx;
		// Saves the previous default handler before replacing it, so uncaughtException can still
		// pass exceptions on to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx)
	{
		try
		{
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null)
			{
				// A missing versionName is recorded as "not set", and versionCode is turned into a
				// string.
				deviceInfo.put("versionName", pi.versionName == null ? "not set" : pi.versionName);
				deviceInfo.put("versionCode", "" + pi.versionCode);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			LogUtils.log(logTag, "Error while collect package info", e);
		}
		deviceInfo.put("manufacturer", DeviceInfo.getManufacturer()); // 厂商
		deviceInfo.put("sys_version", "" + DeviceInfo.getSystemVersion()); // Android版本号
		deviceInfo.put("imei", DeviceInfo.getImei(context)); // IMEI
		deviceInfo.put("model", DeviceInfo.getModel()); // 手机型号
		deviceInfo.put("", "" + DeviceInfo.getExtraInfo(context));
		deviceInfo.put("connect_type", DeviceInfo.getConnectType(context));
		deviceInfo.put("channel", "000");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		ex.printStackTrace();
		// handleException returns true in every path, so execution goes to the shutdown branch.
		if (!handleException(ex) && defaultHandler != null)
		{
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		}
		else
		{
			// Sleep一会后结束程序
			try
			{
				// The one-second pause comes before the activities are finished and the process is
				// killed. System.exit(10) runs only if killProcess returns.
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				LogUtils.log(logTag, "Error : ", e);
			}
			AppExitManager.finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}
}
