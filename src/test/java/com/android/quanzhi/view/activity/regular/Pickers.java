package com.android.quanzhi.view.activity.regular;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.view.widgets.MyViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test support for the dictionary pickers: opens one as the app does, taps its rows, reads what it returns. */
final class Pickers {

	private Pickers() {
	}

	/** A preselected entry as the calling screens build it (a new instance, not the dictionary's own). */
	static RegularDto dto(String value, String name) {
		RegularDto dto = new RegularDto();
		dto.setDataValue(value);
		dto.setDataName(name);
		// The English name gets the same text, so the entry reads the same in either language.
		dto.setDataNameEn(name);
		return dto;
	}

	/** Opens the picker with the intent the calling screens give and waits for its dictionary. */
	static <T extends Activity> T open(Class<T> cls, int flags, Integer max, List<RegularDto> selected, String language) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		intent.setFlags(flags);
		if (max != null) {
			intent.putExtra("TOTAL_COUNT", max.intValue());
		}
		if (selected != null) {
			// Copied into an ArrayList so the extra is Serializable whatever list type the caller
			// passed.
			intent.putExtra("select_list", (Serializable) new ArrayList<RegularDto>(selected));
		}
		if (language != null) {
			intent.putExtra("language", language);
		}
		// setup() only brings the activity to resumed; the dictionary adapter is set later, so
		// rows can't be clicked until it appears.
		final T activity = Robolectric.buildActivity(cls, intent).setup().get();
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return groups(activity).getExpandableListAdapter() != null;
			}
		});
		return activity;
	}

	static ExpandableListView groups(Activity activity) {
		return (ExpandableListView) activity.findViewById(R.id.expand_list_view);
	}

	static ListView children(Activity activity) {
		return (ListView) activity.findViewById(R.id.child_listView);
	}

	static void clickGroup(Activity activity, int group) {
		ExpandableListView list = groups(activity);
		// performItemClick takes a flat position, so the packed group position is converted;
		// expanded groups above it shift that index.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
	}

	static void clickChild(Activity activity, int group, int child) {
		ExpandableListView list = groups(activity);
		list.performItemClick(null,
				list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
	}

	/** A row of the third-level list (with the header row, if any, at 0). */
	static void clickRow(Activity activity, int position) {
		ListView list = children(activity);
		// The row is built from the adapter, so a row that was never laid out can still be tapped.
		View row = list.getAdapter().getView(position, null, list);
		// A header row is tapped through its own click listener; other rows go through the list's
		// item click, with the position also passed as the id.
		if (position < list.getHeaderViewsCount()) {
			row.performClick();
		} else {
			list.performItemClick(row, position, position);
		}
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
	}

	/** Taps the title and returns the tags that the popup of selected entries shows. */
	static List<TextView> tags(Activity activity) {
		activity.findViewById(R.id.title_text).performClick();
		// Each title tap opens a new popup, so only the latest one holds the current tags.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		MyViewGroup group = find(popup.getContentView());
		List<TextView> tags = new ArrayList<TextView>();
		for (int i = 0; i < group.getChildCount(); i++) {
			tags.add((TextView) group.getChildAt(i));
		}
		return tags;
	}

	static List<String> texts(List<TextView> views) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : views) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/**
	 * Depth-first search that returns the first MyViewGroup in the tree, or null when there is
	 * none.
	 */
	private static MyViewGroup find(View view) {
		if (view instanceof MyViewGroup) {
			return (MyViewGroup) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				MyViewGroup found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The codes of the "select_list" the picker returned. */
	@SuppressWarnings("unchecked")
	static List<String> returned(Activity activity) {
		Intent result = shadowOf(activity).getResultIntent();
		List<String> values = new ArrayList<String>();
		// Expects the picker to have set a result carrying "select_list"; with none, this throws.
		for (RegularDto dto : (List<RegularDto>) result.getSerializableExtra("select_list")) {
			values.add(dto.getDataValue());
		}
		return values;
	}

	/** Taps OK and returns the codes handed back. */
	static List<String> confirm(Activity activity) {
		activity.findViewById(R.id.ok_btn).performClick();
		return returned(activity);
	}
}
