/*
 * Fills both fields of the self-evaluation editor (hub field 4) of a new standard resume, saves,
 * and checks the server copy and the hub's optional-sections list. The editor's result is handed
 * back to the hub before the list is read, so the hub can show the section's new state.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.SelfAssDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;

@RunWith(RobolectricTestRunner.class)
public class SelfEvaluationActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	@Test
	public void savesTheSelfEvaluation() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditResumeActivity hub = ResumeFixture.openHub(resume);
		SelfEvaluationActivity editor = ResumeFixture.openSection(hub, 4);
		((EditText) editor.findViewById(R.id.self_evaluation_edit)).setText("踏实肯干，善于沟通。");
		((EditText) editor.findViewById(R.id.career_goals_edit)).setText("三年内成为技术负责人。");
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);
		ResumeFixture.returnTo(hub, editor);

		SelfAssDto saved = ResumeFixture.detail(resume).getCn().getSelfAssessment();
		assertEquals("踏实肯干，善于沟通。", saved.getAssessment());
		assertEquals("三年内成为技术负责人。", saved.getCareerObjective());
		// Each optional row shows a section and its state. After the result is returned, only the
		// self-evaluation row reads 已完善, while the language and attachment rows stay 未完善.
		assertEquals("自我评价 | 已完善 / 语言能力 | 未完善 / 其他附件 | 未完善 /",
				ResumeFixture.rows((android.widget.ListView) hub.findViewById(R.id.optional_list)));
	}
}
