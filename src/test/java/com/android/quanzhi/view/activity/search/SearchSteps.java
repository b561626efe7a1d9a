package com.android.quanzhi.view.activity.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.home.MainActivity;

import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test support for the search screens: reaching the results list from the find-job tab, and the server's answers. */
final class SearchSteps {
	/** The seeded areas (provinces) that together hold all 31 seeded jobs. */
	static final String[] ALL_AREAS = {"1000", "2000", "3000", "5000", "6000", "7000", "8000"};

	private SearchSteps() {
	}

	/** Find-job tab: choose the work places (as the area picker returns them), tap search, open the list and wait for page 1. */
	static JobListActivity2 search(String... areas) {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.work_place).performClick();
		IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		List<RegularDto> chosen = new ArrayList<RegularDto>();
		for (String code : areas) {
			RegularDto area = new RegularDto();
			area.setDataValue(code);
			area.setDataName(code);
			chosen.add(area);
		}
		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) chosen));
		main.findViewById(R.id.search_btn).performClick();
		JobListActivity2 list = AppScreens.open(AppScreens.nextStarted());
		waitLoaded(list);
		return list;
	}

	/** The activity the screen started for the given request code (earlier starts are passed over). */
	static IntentForResult startedForResult(Activity screen, int requestCode) {
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult started;
		while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
			if (started.requestCode == requestCode) {
				return started;
			}
		}
		throw new AssertionError("nothing started for request " + requestCode);
	}

	static void waitLoaded(final JobListActivity2 list) {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !list.isLoading;
			}
		});
	}

	/** Ticks the check box of the given rows. */
	static void check(ListView list, int... rows) {
		for (int row : rows) {
			View item = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
			item.findViewById(R.id.check).performClick();
		}
	}

	/** Registers a new white-collar account and keeps the server's login reply, as the app does after registering. */
	static String logIn() {
		Response reply = call(new Request() {
			public void start(TaskListenerAdapter<Void, Response> l) {
				TaskLauncher.startPersonalRegister(l, "1", "", "0", AppScreens.newEmail(), "abc123456", "");
			}
		});
		UserSession.saveLoginInfo((LoginDto) reply.getData());
		return UserSession.getUserId();
	}

	interface Request {
		void start(TaskListenerAdapter<Void, Response> l);
	}

	/** Runs one of the app's requests and waits for the reply. */
	static Response call(Request request) {
		final Response[] reply = new Response[1];
		request.start(new TaskListenerAdapter<Void, Response>() {
			@Override
			public void onPostExecute(Response result) {
				reply[0] = result;
			}
		});
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return reply[0] != null;
			}
		});
		return reply[0];
	}

	/** The ids of the user's favourite jobs, as the server lists them. */
	static List<String> favouriteIds(final String userId) {
		Response reply = call(new Request() {
			public void start(TaskListenerAdapter<Void, Response> l) {
				TaskLauncher.startSavedJobs(l, userId, 1, 100, "");
			}
		});
		List<String> ids = new ArrayList<String>();
		for (JobModelsDto job : ((JobResultDto) reply.getData()).getData()) {
			ids.add(job.getId());
		}
		return ids;
	}

	static String toast() {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}
}
