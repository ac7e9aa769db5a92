/*
 * Runs one page of an inform screen, picked by the "position" argument: position 0 builds a report
 * form, position 1 builds a list of earlier reports fetched through FileUploadHelper. On the form,
 * each edit, picked value or picture change ends in updateSubmitButton, which checks the fields
 * through checkAndSaveForm and also saves any entered values as a JSON draft in ImPreferences.
 * initInformView reads that draft back the next time the form is built. A picked image goes from
 * onActivityResult through pickImage and uploadPicture to PictureUploadCallback, which records the
 * uploaded path, while displayImage shows a local preview and records the local uri. clearState
 * empties the form and the saved draft.
 */
package com.lanveria.customer.service.inform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.torveto.R;
import com.lanveria.customer.service.adapter.FeedbackExpandableAdapter;
import com.lanveria.customer.service.complain.DateTimePickerDialog;
import com.lanveria.customer.service.domain.InformData;
import com.lanveria.customer.service.domain.InformRecord;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.FeatureSwitch;
import com.lanveria.customer.service.util.FileDownloader;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.ImPreferences;
import com.lanveria.customer.service.util.ImageUtils;
import com.lanveria.customer.service.util.Permissions;
import com.lanveria.customer.service.widget.LanveriaValiditedItemLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformFragment extends Fragment implements View.OnTouchListener, LanveriaValiditedItemLayout.InputListener {

    private static final String TAG = "MenuFragment";
    private View readyView;
    private View responseView;
    /**
     * These package-visible fields let the listener and callback classes of this package, such as
     * PictureUploadCallback, change the form directly.
     */
    LanveriaValiditedItemLayout idItem;
    LanveriaValiditedItemLayout typeItem;
    LanveriaValiditedItemLayout timeItem;
    RelativeLayout screenshotLayout;
    RelativeLayout screenshotPictureLayout;
    EditText contentEdit;
    private ImageButton pickPictureButton;
    private ImageView pictureShow;
    private TextView pickPictureTip;
    private Button submitButton;
    private String reportData;
    /**
     * Selects which page onCreateView inflates; onCreate sets it from the "position" argument, and
     * onCreate runs before onCreateView.
     */
    private int tabPosition = 0;
    private InformData informData;
    private FileUploadHelper informApi;
    private ExpandableListView groupList = null;
    FeedbackExpandableAdapter replyAdapter;
    /**
     * checkInput parses the time field with this pattern, so a time is only accepted down to the
     * minute, in year-month-day hour:minute form.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds at most one uploaded picture path, because setPicPath clears the list before adding.
     * It stays null until onCreateView builds the form page, so the list page never has it.
     */
    List<String> picPaths = null;
    /**
     * Holds the local uris of every picture previewed through displayImage, appended in order. The
     * draft saves it as report_tmp_pics, next to picPaths saved as report_pics.
     */
    private List<String> picUrls = null;
    private String reportMid;

    /**
     * Read from the arguments Bundle, so each instance keeps its own value, also when recreated.
     */
    private int kefuType;

    /**
     * Puts the page index and kefuType into the arguments, which onCreate reads back; position 0
     * gives the form page and 1 gives the records page.
     */
    public static InformFragment newInstance(int position,int kefuType) {
        InformFragment f = new InformFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("kefu_type", kefuType);
        f.setArguments(b);
        return f;
    }

    /**
     * 初始化GroupList
     */
    private void initResponseView() {
        groupList = (ExpandableListView) responseView.findViewById(R.id.lanveria_kefu_id_inform_listview);
        // Removes the default expand arrow from each group row.
        groupList.setGroupIndicator(null);
        replyAdapter = new FeedbackExpandableAdapter(getActivity(),null,null,kefuType);
        groupList.setAdapter(replyAdapter);
        // Starts the history fetch with refresh false. informApi already exists at this point
        // because onCreate creates it before onCreateView runs.
        loadRecords(false);
        ((LanveriaKefuInformActivity)getActivity()).addPageListener(new InformPageChangeListener(this));
        groupList.setOnGroupClickListener(new InformGroupClickListener(this));
    }

    /**
     * 初始化表单视图
     */
    private void initInformView() {
        View informContainer = readyView.findViewById(R.id.lanveria_kefu_inform_item);
        idItem = (LanveriaValiditedItemLayout) informContainer.findViewById(R.id.lanveria_kefu_id_inform_id_value);
        typeItem = (LanveriaValiditedItemLayout) informContainer.findViewById(R.id.lanveria_kefu_id_inform_type_select_layout);
        timeItem = (LanveriaValiditedItemLayout) informContainer.findViewById(R.id.lanveria_kefu_id_inform_time_value);

        screenshotPictureLayout = (RelativeLayout) readyView.findViewById(R.id.lanveria_kefu_id_screenshot_picture);
        contentEdit = (EditText) readyView.findViewById(R.id.lanveria_kefu_id_inform_content);

        screenshotLayout = (RelativeLayout) readyView.findViewById(R.id.lanveria_kefu_id_screenshot);
        pickPictureButton = (ImageButton) readyView.findViewById(R.id.lanveria_kefu_id_pick_picture_btn);
        pictureShow = (ImageView) readyView.findViewById(R.id.lanveria_kefu_id_picture_show);
        submitButton = (Button) readyView.findViewById(R.id.lanveria_kefu_id_inform_submit);
        pickPictureTip = (TextView) readyView.findViewById(R.id.lanveria_kefu_id_pick_picture_tip);
        contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        pickPictureTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        pickPictureButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        pictureShow.setOnClickListener(clickListener);

        // Registers this fragment as the InputListener of the id and time items, which routes
        // their checks to checkInput and their edits to onTextChanged. The type and time edit
        // texts also get onTouch, which opens their pickers.
        idItem.setInputListener(this);
        typeItem.getEditText().setOnTouchListener(this);
        timeItem.setInputListener(this);
        timeItem.getEditText().setOnTouchListener(this);
        contentEdit.addTextChangedListener(new InformTextWatcher(this));

        // When FeatureSwitch is on, the picture tip is hidden; the try keeps a failure of this
        // check from stopping the rest of the form setup.
        try {
            if(FeatureSwitch.isEnabled(getActivity())){
                pickPictureTip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts an empty draft object, which checkAndSaveForm fills field by field.
        informData = new InformData();
        String tmpHistory = ImPreferences.getTmpInformHistory(getActivity());
        //有 缓存数据，就进行重置数据操作
        Log.d(TAG,"-------inform---reset value is history:"+tmpHistory);
        // An empty string means there is no draft, and it is also what clearState writes.
        if (!TextUtils.isEmpty(tmpHistory)) {
            try {
                JSONObject jsonObject = new JSONObject(tmpHistory);
                // optString and optInt give an empty string or zero for a missing key, so a
                // partial draft still restores without error.
                String mid = jsonObject.optString("report_mid");
                String data = jsonObject.optString("report_data");
                int type = jsonObject.optInt("report_type");
                String content = jsonObject.optString("report_content");
                String pics = jsonObject.optString("report_pics");
                String tmpFilePath = jsonObject.optString("report_tmp_pics");
                idItem.setEditText(mid);
                timeItem.setEditText(data);
                InformType informType = InformType.fromCode(type);
                // For OTHER, the type name goes in only as a hint, so the field text itself stays
                // empty.
                if(informType == InformType.OTHER){
                    typeItem.getEditText().setHint(informType.toString());
                }else{
                    typeItem.setEditText(informType.toString());
                }
                contentEdit.setText(content);
                // report_tmp_pics holds the local uris of the previews, and report_pics holds
                // uploaded paths; only the first uploaded path is restored into picPaths.
                if (!TextUtils.isEmpty(tmpFilePath)) {
                    JSONArray array = new JSONArray(tmpFilePath);
                    int alen = array.length();
                    setPicPath(new JSONArray(pics).optString(0));
                    screenshotLayout.setVisibility(View.GONE);
                    screenshotPictureLayout.setVisibility(View.VISIBLE);
                    // Each local file that still exists is previewed again, and displayImage also
                    // appends its uri to picUrls. A missing file switches the form back to the
                    // empty picker. A later file that exists does not switch it back, because
                    // displayImage leaves visibility alone.
                    for (int i = 0; i < alen; i++) {
                        Uri pathUri = Uri.parse(array.getString(i));
                        File file = ImageUtils.getFileFromUri(getContext(), pathUri);
                        if (file != null && file.exists()) {
                            displayImage(pathUri,file);
                        } else {
                            screenshotLayout.setVisibility(View.VISIBLE);
                            screenshotPictureLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    screenshotLayout.setVisibility(View.VISIBLE);
                    screenshotPictureLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any parse or file error falls back to the empty picker, while the text fields
                // restored so far stay as they were set.
                screenshotLayout.setVisibility(View.VISIBLE);
                screenshotPictureLayout.setVisibility(View.GONE);
                Log.d(TAG, "-----inform-----reset value is error:" + e.getMessage());
            }
        }
        // Recomputes the button state; this also saves the restored draft again when any field has
        // a value.
        updateSubmitButton();
    }

    /**
     * Opens the image picker on the external media store without asking for storage permission.
     * Its result arrives in onActivityResult under the same request code.
     */
    final void openGallery() {
        Log.d("lanveria_kefu", "showPictureForQ ");
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_READ_EXTERNAL);
    }

    /**
     * When requestPermissionFromFragment returns true, the picker opens at once. Otherwise, the
     * outcome of the request comes back in onRequestPermissionsResult with the same request code.
     */
    final void openGalleryWithPermission() {
        if (Permissions.requestPermissionFromFragment(getActivity(),
                this, "android.permission.READ_EXTERNAL_STORAGE", REQUEST_CODE_READ_EXTERNAL)) {
            Intent intent;
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Starts the picker only if some activity can handle the intent; with none, nothing
            // happens.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CODE_READ_EXTERNAL);
            }
        }
    }

    /**
     * Built when the fragment is constructed, before initInformView attaches it to the pick
     * button, the preview and the submit button.
     */
    private View.OnClickListener clickListener = new InformClickListener(this);

    /**
     * 清空表单数据
     */
    final void clearState() {
        // The time field is not cleared here, so its text carries over into the next draft.
        idItem.setEditText("");
        typeItem.setEditText("");
        submitButton.setEnabled(false);
        contentEdit.setText("");
        submitButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
        screenshotLayout.setVisibility(View.VISIBLE);
        screenshotPictureLayout.setVisibility(View.GONE);
        // Both lists must already exist, so the form page must have been created before this runs.
        picPaths.clear();
        picUrls.clear();
        // A fresh draft, so no value of the sent report is saved with the next one.
        informData = new InformData();
        Activity activity = getActivity();
        if (activity != null) {
            Log.d(TAG, "----------clearState inform history:");
            // With an empty draft stored, initInformView restores nothing the next time.
            ImPreferences.setTmpInformHistory(activity, "");
        }
    }

    /**
     * 检查必填项 如果全部填写,即可提交
     * @return 是否可以提交
     */
    private boolean checkAndSaveForm() {
        // endAble tracks whether every required field is valid. hasValue tracks whether at least
        // one field was written into the draft.
        boolean endAble = true;
        boolean hasValue = false;
        if(!typeItem.validate()){
            endAble = false;
        }else{
            hasValue = true;
            // The chosen display text is mapped back to its numeric code through InformType.
            informData.setReportType(InformType.fromText(typeItem.getText().toString()).getCode());
        }
        // With the switch off, the id is required, and so is a picture when the type equals
        // getInformTypeOne. With the switch on, the time is required instead.
        if (!FeatureSwitch.isEnabled(getActivity())) {
            if(!idItem.validate()){
                endAble = false;
            }else{
                hasValue = true;
                informData.setReportMid(idItem.getText().toString());
            }
            // Example: with the switch off, that first type picked and no picture shown, the form
            // stays unsubmittable even when the id and content are filled.
            if (((LanveriaKefuInformActivity) getActivity()).getInformTypeOne().equals(typeItem.getText().toString())
                    && screenshotPictureLayout.getVisibility() != View.VISIBLE) {
                endAble = false;
            }
        }else{
            if(!timeItem.validate()){
                endAble = false;
            }else{
                hasValue = true;
                informData.setReportData(timeItem.getText());
            }
        }
        // Whether a picture is present is judged only by this layout's visibility, which the
        // picker, restore, upload and error paths all set.
        if(screenshotPictureLayout.getVisibility() == View.VISIBLE){
            hasValue = true;
            informData.setReportTmpPics(new JSONArray(picUrls).toString());
            informData.setReportPics(new JSONArray(picPaths).toString());
        }
        if(!TextUtils.isEmpty(contentEdit.getText().toString())){
            informData.setReportContent(contentEdit.getText().toString());
            hasValue = true;
        }else{
            endAble = false;
        }

        // Example: type picked and content empty gives endAble false but hasValue true, so the
        // draft is saved while the button stays disabled. A field only writes into informData
        // while it is valid, so a field that turns invalid keeps its last valid value there until
        // clearState replaces the object.
        if(hasValue){
            Activity activity = getActivity();
            if (activity != null) {
                ImPreferences.setTmpInformHistory(activity, informData.toString());
            }
        }
        return endAble;
    }

    @Override
    public View onCreateView(LayoutInflater infater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, no page is built and null is returned.
        if (getActivity() == null) {
            Log.d(TAG, "inform onCreateView view is null=");
            return null;
        }
        // Any position other than 0 or 1 returns readyView as it currently stands.
        switch (tabPosition) {
            case 0:
                readyView = infater.inflate(R.layout.lanveria_kefu_ready_inform, null);
                // The lists are created before initInformView because restoring a draft calls
                // setPicPath, which does nothing while picPaths is null.
                picPaths = new ArrayList<>();
                picUrls = new ArrayList<>();
                initInformView();
                // The switch decides whether the id field or the time field is shown, matching the
                // field that checkAndSaveForm requires.
                if(FeatureSwitch.isEnabled(getActivity())){
                    idItem.setVisibility(View.GONE);
                    timeItem.setVisibility(View.VISIBLE);
                }else{
                    idItem.setVisibility(View.VISIBLE);
                    timeItem.setVisibility(View.GONE);
                }
                return readyView;
            case 1:
                responseView = infater.inflate(R.layout.lanveria_kefu_response_listview, null);
                initResponseView();
                return responseView;
            default:
                return readyView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because the records page starts fetching through it
        // right away.
        informApi = new FileUploadHelper(getActivity());
        tabPosition = getArguments().getInt("position");
        kefuType = getArguments().getInt("kefu_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult ---------requestCode="+requestCode);
        // Any other request, or a cancelled pick, leaves the form unchanged.
        if (requestCode == REQUEST_CODE_READ_EXTERNAL && resultCode == Activity.RESULT_OK) {
            // The picture layout is shown before the file is resolved; uploadPicture switches back
            // to the picker if no file is found.
            screenshotLayout.setVisibility(View.GONE);
            screenshotPictureLayout.setVisibility(View.VISIBLE);
            pickImage(data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // On this second call the permission check passes and the picker opens.
        if (requestCode == REQUEST_CODE_READ_EXTERNAL && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGalleryWithPermission();
        }
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    /**
     * Replaces the contents rather than appending, so only one uploaded path is kept; an empty
     * path or a missing list is ignored.
     */
    public void setPicPath(String path) {
        if (picPaths == null || TextUtils.isEmpty(path)) return;
        picPaths.clear();
        picPaths.add(path);
    }

    /**
     * Appends, so every preview adds one more uri until clearState empties the list.
     */
    public void addPicUrl(String url) {
        if (picUrls == null || TextUtils.isEmpty(url)) return;
        picUrls.add(url);
    }

    public void setReportMid(String reportMid) {
        this.reportMid = reportMid;
    }

    /**
     * The storage permission request and the picker result both use this code.
     */
    private static final int REQUEST_CODE_READ_EXTERNAL = 99;

    /**
     * 根据系统版本从 Uri 取得图片文件并上传
     * @param uri 图片的Uri
     */
    private void pickImage(final Uri uri) {
        // On Android Q, the file is loaded through FileDownloader and the result is handed to
        // PictureFileCallback later. On earlier versions, the file is resolved from the uri
        // directly and uploaded at once.
        if (Permissions.isAndroidQ()) {
            FileDownloader.loadFileFromUri(getContext(), uri, new PictureFileCallback(this, uri));
        } else {
            File file = ImageUtils.getFileFromUri(getContext(), uri);
            uploadPicture(uri, file);
        }
    }

    void uploadPicture(Uri uri, File file) {
        // Needs an existing file and informApi. Otherwise, the preview is reset to the placeholder
        // icon and the empty picker returns.
        if (file != null && file.exists() && informApi != null) {
            // This progress dialog is modal and cannot be cancelled; PictureUploadCallback
            // receives it so it can dismiss it.
            ProgressDialog dialog = ProgressDialog.show(
                    getActivity(), "", getActivity().getResources().getString(R.string.lanveria_kefu_submiting), true, false);
            informApi.uploadAvatarImage(file, new PictureUploadCallback(this, dialog));
            // The preview is shown at once, without waiting for the upload result.
            displayImage(uri, file);
        } else {
            Picasso.with(getActivity())
                    .load(R.drawable.lanveria_kefu_panel_pic_icon)
                    .into(pictureShow);
            screenshotLayout.setVisibility(View.VISIBLE);
            screenshotPictureLayout.setVisibility(View.GONE);
            updateSubmitButton();
        }
    }

    public void displayImage(Uri uri, File file) {
        InputStream is = null;
        try {
            is = getActivity().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only reads the image's width and height; it allocates no bitmap and
            // consumes this stream, while Picasso loads the uri separately.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            final int width = 300;
            final int height = 300;
            // Worked example: if a 4000 by 3000 image gets a sample size of 8, it is resized to
            // 500 by 375 before display.
            int inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);
            // The rotation comes from the file's EXIF data, so the preview is turned to match how
            // the photo was taken.
            int rotation = ImageUtils.readExifRotation(file.getAbsolutePath());
            RequestCreator request = Picasso.with(getActivity()).load(uri);
            request.placeholder(R.drawable.lanveria_kefu_panel_pic_icon);
            request.resize(imageWidth / inSampleSize, imageHeight / inSampleSize);
            request.rotate((float) rotation);
            // Skips Picasso's memory cache both for reading and for storing, so each preview is
            // decoded anew.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.into(pictureShow);
            // Both calls run only when the stream opened; they store the uri string as the local
            // record of the picture.
            setReportData(uri.toString());
            addPicUrl(uri.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void loadRecords(boolean refresh) {
        // Passes 0 and 50 to the history fetch, and hands the refresh flag to
        // InformRecordsCallback.
        informApi.fetchUserInformHistory(0, 50, new InformRecordsCallback(this,refresh));
    }

    /**
     * Sends the given data behind a modal progress dialog, which is handed to
     * InformSubmitCallback.
     */
    protected void submitData(InformData data) {
        Log.d(TAG, "submitUserInformData domain=" + data);
        // With no informApi, nothing is sent and no dialog is shown.
        if (informApi != null) {
            ProgressDialog dialog = ProgressDialog.show(
                    getActivity(), "", getString(R.string.lanveria_kefu_submiting), true, false);
            informApi.submitUserReport(data, new InformSubmitCallback(this, dialog),getActivity());
        }
    }

    public void updateSubmitButton() {
        // Runs on each change, so the draft in preferences follows the form as the user edits it.
        if (checkAndSaveForm()) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
        }
    }

    @Override
    public void onTextChanged(Editable s) {
        updateSubmitButton();
    }

    @Override
    public boolean checkInput(int id, String str) {
        // With the switch on, the time must parse with timeFormat and must not lie in the future.
        // A value one minute ahead fails, the current minute passes, and unparsable text fails.
        if (FeatureSwitch.isEnabled(getActivity())){
            if (id == R.id.lanveria_kefu_id_inform_time_value) {
                try {
                    Date date = timeFormat.parse(str);
                    return !new Date().before(date);
                } catch (ParseException e) {
                }
                return false;
            }
        }
        // The id must parse as a long, and the check reads the item's current text rather than
        // str. Example: "12a", or a number too long for a long, throws NumberFormatException and
        // fails.
        if (id == R.id.lanveria_kefu_id_inform_id_value) {
            try {
                Long.parseLong(idItem.getText());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Any other field id passes.
        return true;
    }

    public void setRecords(List<InformRecord> records) {
        // groups and items stay index-aligned: record n gives group n and child n.
        List<CommentGroup> groups = new ArrayList<CommentGroup>();
        List<ExpandedChildEntity> items = new ArrayList<ExpandedChildEntity>();
        for (InformRecord record : records) {
            CommentGroup group = new CommentGroup();
            ExpandedChildEntity item = new ExpandedChildEntity();

            group.setTitle(record.getContent());
            item.setShowNum("" + record.getNum());
            item.setShowContent(record.getContent());
            item.setShowId(record.getMid());
            item.setShowType(record.getType());
            String name = record.getReply();
            // A record with no reply shows a default text instead.
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
            }
            item.setShowCallBack(name);
            // An empty time leaves the group's time unset.
            if(!TextUtils.isEmpty(record.getTime())){
                group.setTime(record.getTime());
            }
            group.setState(record.getState());
            groups.add(group);
            items.add(item);
        }
        replyAdapter.updateData(groups, items, false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift opens a picker, so one tap shows one dialog rather than one per move
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int id = v.getId();
            if (id == R.id.lanveria_kefu_id_inform_type_value) {
                TypePickerDialog dialog = new TypePickerDialog(getActivity(), new InformTypeListener(this));
                dialog.show();
            } else if (id == R.id.lanveria_kefu_inform_et_stolen_date) {
                DateTimePickerDialog dialog = new DateTimePickerDialog(getActivity(), new InformDateListener(this));
                dialog.show();
            }
        }
        // Returning false lets the edit text handle the touch as usual.
        return false;
    }

}
