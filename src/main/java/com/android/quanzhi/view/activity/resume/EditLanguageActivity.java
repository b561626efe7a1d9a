/*
 * Lets the user edit one language entry of a resume: the language, a listening/speaking level, a
 * reading/writing level and a list of language tests with scores. onCreate takes the entry, the
 * enclosing capability and the field rules from the launching intent, keeps a deep copy as a
 * baseline, then binds views and fills them through initData. Each test row is an inflated item
 * view stored in itemViews under a key drawn from nextItemId, and both save paths rebuild the test
 * list by reading those views back. The OK button validates required fields and starts an update
 * task with the capability, while back writes the edits into the entry and compares it with the
 * baseline to choose between a save dialog and closing. All visible text switches between Chinese
 * and English strings according to the resume language.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.dto.LanguageCapabilityDto;
import com.android.quanzhi.controller.dto.LanguageDto;
import com.android.quanzhi.controller.dto.ResumeLanguageChildField;
import com.android.quanzhi.controller.dto.TestDto;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditLanguageActivity extends BaseActivity {

    private TextView titleText;
    private ImageButton backButton;
    private ImageButton okButton;
    private RelativeLayout languageButton;
    private RelativeLayout listenButton;
    private RelativeLayout readButton;
    private TextView languageLabel;
    private TextView listenLabel;
    private TextView readLabel;
    private TextView addTestText;

    /**
     * Per-field rules passed to isFieldRequiredAndShown; validateInput demands a value for a field
     * only when that check is true.
     */
    private ResumeLanguageChildField languageField;
    /**
     * Capability from the intent; both save paths replace its language list with a one-element
     * list holding currentLanguage.
     */
    private LanguageCapabilityDto capability;
    /**
     * Baseline copied in onCreate before any edit; saveAndExit compares currentLanguage against
     * it. It stays null if the copy throws.
     */
    private LanguageDto originalLanguage;
    /**
     * The entry being edited; never null after onCreate, because a blank LanguageDto is made when
     * the intent carries none.
     */
    private LanguageDto currentLanguage;
    private List<TestDto> testList;
    /**
     * Working values for the three pickers, seeded from currentLanguage in initData; they are
     * written back into currentLanguage only by the two save paths.
     */
    String readWrite;
    String listenSpeak;
    String languageName;
    TextView languageText;
    TextView listenText;
    TextView readText;

    private com.android.quanzhi.controller.resume2.SaveResumeDialog saveController;

    /**
     * Parent of the test rows: restored rows are inserted at their list index, new blank rows are
     * appended at the end.
     */
    LinearLayout container;

    /**
     * Source of row keys and delete-button tags; it is only ever incremented, so a key is not
     * handed out twice.
     */
    private int nextItemId = 0;

    /**
     * Row key to row view; the values are exactly the rows read back on save.
     */
    Map<Integer, View> itemViews = new HashMap<Integer, View>();

    ScrollView scrollView;

    /**
     * Placeholder shown in a picker text while its value is empty, chosen once in initData from
     * the resume language.
     */
    private String chooseHint;
    LoadingDialog loadingDialog;

    private void initDialog() {
        loadingDialog = new LoadingDialog(EditLanguageActivity.this);
    }

    /**
     * Must run after findViews, since it writes into the bound views, and after onCreate has made
     * currentLanguage non-null. Each stored code is turned into a display name in the resume
     * language; an empty one shows the hint instead, e.g. an empty listenSpeak leaves listenText
     * showing chooseHint.
     */
    private void initData() {
        saveController = new com.android.quanzhi.controller.resume2.SaveResumeDialog();
        if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
            chooseHint = getString(R.string.choose_plz);
        }else{
            chooseHint = getString(R.string.choose_plz_en);
        }
        initDialog();
        setLabels();
        languageName = currentLanguage.getLanguage();
        listenSpeak = currentLanguage.getListenSpeak();
        readWrite = currentLanguage.getReadWrite();

        if(!TextUtils.isEmpty(languageName)){
            languageText.setText(com.android.quanzhi.controller.constant.RegularManager.getLanguageName(languageName, com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage()));
        }else{
            languageText.setText(chooseHint);
        }

        if(!TextUtils.isEmpty(listenSpeak)){
            listenText.setText(com.android.quanzhi.controller.constant.RegularManager.getLanguageLevelName(listenSpeak, com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage()));
        }else{
            listenText.setText(chooseHint);
        }
        if(!TextUtils.isEmpty(readWrite)){
            readText.setText(com.android.quanzhi.controller.constant.RegularManager.getLanguageLevelName(readWrite, com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage()));
        }else{
            readText.setText(chooseHint);
        }
        addTestItems();
    }

    private void setLabels() {
        if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
            titleText.setText(getString(R.string.language_level));
            addTestText.setText(getString(R.string.add_language_test));
            languageLabel.setText(getString(R.string.language));
            listenLabel.setText(getString(R.string.listen_speek_text));
            readLabel.setText(getString(R.string.read_write_text));
        }else{
            titleText.setText(getString(R.string.language_level_en));
            addTestText.setText(getString(R.string.add_language_test_en));
            languageLabel.setText(getString(R.string.language_en));
            listenLabel.setText(getString(R.string.listen_speek_text_en));
            readLabel.setText(getString(R.string.read_write_text_en));
        }
    }

    /**
     * Builds one row per stored test, filled with its test name and score and with localized
     * labels. Because nextItemId is 0 when this runs from initData, the map key i and the delete
     * tag are equal for every restored row: the third test gets position 2, tag 2 and key 2.
     */
    private void addTestItems() {
        for (int i = 0; i < testList.size(); i++) {
            View listItem = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.v_language_test_list_item, null);
            TestDto test = testList.get(i);
            EditText languageEdit = (EditText) listItem.findViewById(R.id.language_edit);
            languageEdit.setText(test.getLanguageTest());
            EditText scoreEdit = (EditText) listItem.findViewById(R.id.score_edit);
            scoreEdit.setText(test.getScores());

            TextView languageText = (TextView) listItem.findViewById(R.id.language_test);
            TextView scoreText = (TextView) listItem.findViewById(R.id.score);
            if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
                languageText.setText(getString(R.string.language_test));
                scoreText.setText(getString(R.string.language_test_score));
            }else{
                languageText.setText(getString(R.string.language_test_en));
                scoreText.setText(getString(R.string.language_test_score_en));
            }
            Button delete = (Button) listItem.findViewById(R.id.delete_btn);
            delete.setTag(nextItemId);
            delete.setOnClickListener(new LanguageRemoveClickListener(this));
            // Inserting at index i keeps the restored rows in list order.
            container.addView(listItem, i);
            itemViews.put(i, listItem);
            nextItemId++;
        }
        // An entry with no tests still shows one blank row to type into.
        if (testList == null || testList.size() == 0) {
            addEmptyTestItem();
        }
    }

    /**
     * Appends a blank row whose key and delete tag both take the current nextItemId. Its delete
     * button uses a different listener class than the restored rows do.
     */
    private void addEmptyTestItem() {
        View listItem = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.v_language_test_list_item, null);

        TextView languageText = (TextView) listItem.findViewById(R.id.language_test);
        TextView scoreText = (TextView) listItem.findViewById(R.id.score);

        Button delete = (Button) listItem.findViewById(R.id.delete_btn);
        delete.setTag(nextItemId);
        delete.setOnClickListener(new LanguageDeleteClickListener(this));
        if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
            languageText.setText(getString(R.string.language_test));
            scoreText.setText(getString(R.string.language_test_score));
        }else{
            languageText.setText(getString(R.string.language_test_en));
            scoreText.setText(getString(R.string.language_test_score_en));
        }
        container.addView(listItem);
        itemViews.put(nextItemId, listItem);
        nextItemId++;
    }

    /**
     * Proceeds only when validateInput passes; unlike saveAndExit it keeps every row, including
     * rows with both fields empty.
     */
    final void saveLanguage() {
        if (validateInput()) {
            currentLanguage.setLanguage(languageName);
            currentLanguage.setListenSpeak(listenSpeak);
            currentLanguage.setReadWrite(readWrite);
            testList = new ArrayList<TestDto>();
            // Rows are read in the map's key iteration order, which HashMap does not tie to
            // insertion or on-screen order.
            Iterator<Integer> itr = itemViews.keySet().iterator();
            while (itr.hasNext()) {
                View view = itemViews.get(itr.next());
                EditText languageEdit = (EditText) view.findViewById(R.id.language_edit);
                EditText scoreEdit = (EditText) view.findViewById(R.id.score_edit);
                TestDto testDto = new TestDto();
                testDto.setLanguageTest(languageEdit.getText().toString());
                testDto.setScores(scoreEdit.getText().toString());
                testList.add(testDto);
            }
            currentLanguage.setTestList(testList);
            // The capability ends up holding just this one language entry.
            List<LanguageDto> languages = new ArrayList<LanguageDto>();
            languages.add(currentLanguage);
            capability.setLanguage(languages);
            submitLanguage();
        }
    }

    /**
     * Checks language, then listening/speaking, then reading/writing, and stops at the first value
     * that is empty while its field is required and shown, showing that message in the resume
     * language. For example, with the language empty but not required and listenSpeak empty and
     * required, only the listening/speaking message appears and the result is false.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(languageName) && com.android.quanzhi.controller.resume2.ResumeCompletionHelper.isFieldRequiredAndShown(languageField.getLanguage())) {
            if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
                ToastUtil.show(R.string.language_empty_error);
            }else{
                ToastUtil.show(R.string.language_empty_error_en);
            }
        } else if (TextUtils.isEmpty(listenSpeak) && com.android.quanzhi.controller.resume2.ResumeCompletionHelper.isFieldRequiredAndShown(
                languageField.getListenSpeak())) {
            if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
                ToastUtil.show(R.string.listen_speark_empty_error);
            }else{
                ToastUtil.show(R.string.listen_speark_empty_error_en);
            }
        } else if (TextUtils.isEmpty(readWrite) && com.android.quanzhi.controller.resume2.ResumeCompletionHelper.isFieldRequiredAndShown(
                languageField.getReadWrite())) {
            if(com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage().equals(com.android.quanzhi.controller.constant.FilterConstants.LANGUAGE_CHINESE)){
                ToastUtil.show(R.string.read_write_empty_error);
            }else{
                ToastUtil.show(R.string.read_write_empty_error_en);
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The loading dialog is shown before the update task starts; the task gets the resume id,
     * source and language along with the capability.
     */
    private void submitLanguage() {
        loadingDialog.show();
        TaskLauncher.startUpdateLanguage(new LanguageUpdateTask(this), com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeId(), com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeSource(),com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage(), capability);
    }

    /**
     * Runs with no validation. It keeps only rows where at least one field has text, and it
     * replaces the test list only when at least one row survives, so with no filled rows
     * currentLanguage keeps whatever list it already had.
     */
    private void saveAndExit() {
        currentLanguage.setLanguage(languageName);
        currentLanguage.setListenSpeak(listenSpeak);
        currentLanguage.setReadWrite(readWrite);
        testList = new ArrayList<TestDto>();
        Iterator<Integer> itr = itemViews.keySet().iterator();
        while (itr.hasNext()) {
            View view = itemViews.get(itr.next());
            EditText languageEdit = (EditText) view.findViewById(R.id.language_edit);
            EditText scoreEdit = (EditText) view.findViewById(R.id.score_edit);
            String languageValue = languageEdit.getText().toString();
            String scoreValue = scoreEdit.getText().toString();
            // A row with only a score or only a test name is kept; a row with both fields empty is
            // dropped.
            if (!TextUtils.isEmpty(languageValue) || !TextUtils.isEmpty(scoreValue)) {
                TestDto testDto = new TestDto();
                testDto.setLanguageTest(languageValue);
                testDto.setScores(scoreValue);
                testList.add(testDto);
            }
        }

        if (testList.size() != 0) {
            currentLanguage.setTestList(testList);
        }
        List<LanguageDto> languages = new ArrayList<LanguageDto>();
        languages.add(currentLanguage);
        capability.setLanguage(languages);
        // currentLanguage and capability are already updated before this check. A change opens the
        // save dialog with confirm and cancel listeners; no change closes the screen at once.
        if (com.android.quanzhi.controller.resume2.ResumeCompletionHelper.isDtoChanged(originalLanguage, currentLanguage)) {
            saveController.showSaveResumeDialog(EditLanguageActivity.this,
                    new LanguageDialogConfirmListener(this), new LanguageDialogCancelListener(this));
        } else {
            finish();
        }
    }

    /**
     * Must run before setListeners and initData, which dereference these views.
     */
    protected void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        container = (LinearLayout) findViewById(R.id.container);
        addTestText = (TextView) findViewById(R.id.add_language_test_btn);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        languageText = (TextView) findViewById(R.id.language_text);
        listenText = (TextView) findViewById(R.id.listen_text);
        readText = (TextView) findViewById(R.id.read_text);
        languageButton = (RelativeLayout) findViewById(R.id.language_btn);
        listenButton = (RelativeLayout) findViewById(R.id.listen_btn);
        readButton = (RelativeLayout) findViewById(R.id.read_btn);
        languageLabel = (TextView) findViewById(R.id.language);
        listenLabel = (TextView) findViewById(R.id.listen);
        readLabel = (TextView) findViewById(R.id.read);
    }

    /**
     * The activity handles every click itself and dispatches by view id in onClick.
     */
    protected void setListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addTestText.setOnClickListener(this);
        languageButton.setOnClickListener(this);
        listenButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
    }

    /**
     * System back takes the same path as the back button, so a changed entry reaches the save
     * dialog instead of the screen just closing.
     */
    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    /**
     * Each picker button logs an analytics event, then opens a single-choice picker in the resume
     * language whose callback gets this activity. The listening and reading pickers pass the same
     * list argument, and the language picker passes a different one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                saveAndExit();
                break;
            case R.id.ok_btn:
                saveLanguage();
                break;
            case R.id.language_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10106);
                RegularPicker.showSingleChoice(EditLanguageActivity.this, 15, new LanguagePickCallback(this), com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.listen_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10107);
                RegularPicker.showSingleChoice(EditLanguageActivity.this, 16, new LanguageLevelCallback(this), com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.read_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10108);
                RegularPicker.showSingleChoice(EditLanguageActivity.this, 16, new LanguageCategoryCallback(this), com.android.quanzhi.controller.resume2.ResumeCompletionHelper.getResumeLanguage());
                break;
            // Adds a blank row, then scrolls so that it comes into view.
            case R.id.add_language_test_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10110);
                addEmptyTestItem();
                // Posting runs the scroll from the message queue instead of inside this click,
                // after the new row has been added.
                scrollView.post(new LanguageScrollToBottom(this)); //将scrollview移动到底部
                break;
        }
    }

    /**
     * Reads the extras, settles currentLanguage and testList, and takes the baseline before any
     * view is touched, so the baseline reflects the entry as it was received.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_language_activity);
        Intent intent = getIntent();
        languageField = (ResumeLanguageChildField) intent.getSerializableExtra("language_field");
        capability = (LanguageCapabilityDto) intent.getSerializableExtra("language");
        currentLanguage = (LanguageDto) intent.getSerializableExtra("language_level");
        // The test list is taken from the entry only when an entry was passed. A missing list
        // becomes an empty one, so addTestItems can iterate it and add a blank row.
        if (currentLanguage != null) {
            testList = currentLanguage.getTestList();
        } else {
            currentLanguage = new LanguageDto();
        }
        if (testList == null) {
            testList = new ArrayList<TestDto>();
        }
        // A deep copy is made instead of keeping a reference, so later setter calls on
        // currentLanguage leave the baseline unchanged. If the copy throws, the stack trace is
        // printed and originalLanguage stays null.
        try {
            originalLanguage = (LanguageDto) SerializeUtil.deepCopy(currentLanguage);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        findViews();
        setListeners();
        initData();
    }
}
