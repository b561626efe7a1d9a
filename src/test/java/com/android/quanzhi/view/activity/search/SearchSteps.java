package com.android.quanzhi.view.activity.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.ResumePastDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.home.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test support for the search screens: reaching the results list from the find-job tab, and the server's answers. */
public final class SearchSteps {
	/** The seeded areas (provinces) that together hold all 31 seeded jobs. */
	public static final String[] ALL_AREAS = {"1000", "2000", "3000", "5000", "6000", "7000", "8000"};

	private SearchSteps() {
	}

	/** Find-job tab: choose the work places (as the area picker returns them), tap search, open the list and wait for page 1. */
	public static JobListActivity2 search(String... areas) {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.work_place).performClick();
		IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // answered here, so no later wait takes it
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

	/** Searches all areas and scrolls the list to its second (last) page; returns the 31 jobs. */
	public static JobListActivity2 searchTwoPages() {
		JobListActivity2 list = search(ALL_AREAS);
		shadowOf(list.listView).getOnScrollListener().onScroll(list.listView, 0, 20, 21);
		waitLoaded(list);
		return list;
	}

	public static List<JobModelsDto> jobs(JobListActivity2 list) {
		return list.jobList;
	}

	/** The map opened from the list's map button. */
	public static Intent openMap(JobListActivity2 list) {
		list.findViewById(R.id.map_btn).performClick();
		return startedForResult(list, 22).intent;
	}

	/** The map opened from the work-place button of a job's detail. */
	public static Intent openMapFromDetail(JobListActivity2 list, int row) {
		JobDetailActivity detail = JobDetailActivityTest.openRow(list, row);
		detail.findViewById(R.id.map_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return AppScreens.nextStarted();
	}

	/** Waits for the activity the screen starts for the given request code (earlier starts are passed over). */
	static IntentForResult startedForResult(final Activity screen, final int requestCode) {
		final IntentForResult[] found = new IntentForResult[1];
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				IntentForResult started;
				while (found[0] == null && (started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
					if (started.requestCode == requestCode) {
						found[0] = started;
					}
				}
				return found[0] != null;
			}
		});
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the same start, as a plain one
		return found[0];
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
	public static void check(ListView list, int... rows) {
		for (int row : rows) {
			View item = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
			item.findViewById(R.id.check).performClick();
		}
	}

	/** Registers a new white-collar account and keeps the server's login reply, as the app does after registering. */
	public static String logIn() {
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

	/** Adds a paste resume for the logged-in user, complete (name, e-mail and pasted text in Chinese) or not; returns its id. */
	public static String addPasteResume(boolean complete) {
		final String userId = UserSession.getUserId();
		final CreateResumeResultDto created = (CreateResumeResultDto) call(new Request() {
			public void start(TaskListenerAdapter<Void, Response> l) {
				TaskLauncher.startAddResume(l, userId, "1", "1");
			}
		}).getData();
		if (complete) {
			final String source = created.getCn().getSource();
			final PersonalInfoDto person = new PersonalInfoDto();
			person.setName("测试");
			person.setEmail(UserSession.getEmail());
			final ResumePastDto past = new ResumePastDto();
			past.setContent("三年Java开发经验");
			call(new Request() {
				public void start(TaskListenerAdapter<Void, Response> l) {
					TaskLauncher.startUpdatePersonalInfo(l, created.getId(), source, "0", person);
				}
			});
			call(new Request() {
				public void start(TaskListenerAdapter<Void, Response> l) {
					TaskLauncher.startUpdatePastResume(l, created.getId(), source, "0", past);
				}
			});
		}
		return created.getId();
	}

	/** The ids of the user's favourite jobs, as the server lists them. */
	public static List<String> favouriteIds(final String userId) {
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

	/** The ids of the jobs the user has applied to, newest first, as the server lists them. */
	public static List<String> appliedIds(final String userId) {
		Response reply = call(new Request() {
			public void start(TaskListenerAdapter<Void, Response> l) {
				TaskLauncher.startAppliedJobs(l, userId, 100, 1);
			}
		});
		List<String> ids = new ArrayList<String>();
		for (JobModelsDto job : ((JobResultDto) reply.getData()).getData()) {
			ids.add(job.getId());
		}
		return ids;
	}

	/** Opens the detail of a row of the results list (recording the view for a logged-in user). */
	public static void view(JobListActivity2 list, int row) {
		JobDetailActivityTest.openRow(list, row);
	}

	public static String toast() {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}
}
