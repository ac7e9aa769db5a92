/*
 * Runs one of two pages, chosen by the position argument that onCreate reads and that must be set
 * before onCreateView: page 0 is a feedback form with contact, type, content and one screenshot,
 * and page 1 is an expandable list of past feedback and replies. On page 0, changes to the contact
 * and type fields call refreshSubmitButton. Its saveAndValidate both writes a draft to
 * ImPreferences and decides whether submit is enabled, and initReadyView restores that draft when
 * the view is built again. A picked image goes from onActivityResult through handleSelectedImage
 * toward uploadPicture. showPreview records its local URI in pictureUrls, and UploadImageCallback
 * later stores the server URL in picturePaths. submitComment sends the form through
 * FileUploadHelper, and SubmitAdviseCallback clears it on success.
 */
package com.lanveria.customer.service.comments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.adapter.CommentExpandableAdapter;
import com.lanveria.customer.service.adapter.ReportPagerAdapter;
import com.lanveria.customer.service.entity.AdviceRecord;
import com.lanveria.customer.service.bean.AdviceReport;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFragment extends Fragment implements View.OnTouchListener, LanveriaValiditedItemLayout.InputListener{
    /**
     * Log tag, the same string the callback classes in this package log under, so one filter shows
     * the whole form flow.
     */
    private static final String TAG_COMMENT = "MenuFragment";
    /**
     * Argument key written by newInstance and read in onCreate into pagePosition.
     */
    private static final String PARAM_POSITION = "position";
    //requestCode
    private static final int REQUEST_CODE_PICK_IMAGE = 99;
    /**
     * Draft model that saveAndValidate fills field by field and serializes into preferences. It is
     * kept between calls, so a field one call leaves unset, such as an invalid contact, keeps its
     * earlier value until resetForm replaces the object.
     */
    private AdviceReport commentRequest;
    private ExpandableListView responseList = null;
    Button submitButton;

    // 页面位置，0-提交页面，1-回复页面
    private int pagePosition = 0;

    /**
     * picturePanel holds the chosen picture and screenshotLayout the pick button; the code
     * switches them as a pair, and saveAndValidate uses picturePanel's visibility to decide
     * whether pictures go into the draft.
     */
    RelativeLayout picturePanel;
    RelativeLayout screenshotLayout;

    private LanveriaValiditedItemLayout contactItem;
    /**
     * Package-private because TypeSelectionHandler writes the chosen label straight into its
     * EditText.
     */
    LanveriaValiditedItemLayout typeItem;

    private EditText contentEdit;
    private View commentLayout;

    //第一个view
    private View readyView;
    //第二个view
    private View responseView;

    private String pictureUri;
    private ImageView pictureView;

    CommentExpandableAdapter adapter;
    private FileUploadHelper requestService;

    /**
     * Server URLs of the uploaded picture, at most one entry, set by UploadImageCallback or
     * restored from the draft's advise_pics; submitComment sends this list. It is created only on
     * page 0 and stays null on page 1.
     */
    List<String> picturePaths = null;
    /**
     * Local content URIs of the previewed picture, at most one entry, written by showPreview and
     * saved through setTmpPictures so the preview can be rebuilt from advise_tmp_pics.
     */
    private List<String> pictureUrls = null;
    private String fileUrl;
    /**
     * Set once in onCreate by checkLoginType; decides whether the contact field is stored and sent
     * as phone or as mail.
     */
    private boolean phoneLogin = false;
    private ImageButton pickPictureButton;

    private View.OnClickListener clickListener = new CommentClickListener(this);

    private void checkLoginType() {
        phoneLogin = "phone".equals(ChatSession.getInstance().getUserConfig().getLoginType());
    }

    private boolean isContactEnabled() {
        return ChatSession.getInstance().getUserConfig().isContactEnabled();
    }

    /**
     * Wires the page 0 views and then restores the saved draft, if there is one. The contact is
     * first filled from mail and then overwritten with phone when phoneLogin is true. Each
     * advise_tmp_pics URI is rebuilt into a preview only if its file still exists; a missing file,
     * or any parse error caught below, brings back the pick button.
     */
    private void initReadyView() {
        commentLayout = readyView.findViewById(R.id.lanveria_kefu_id_comment_layout);
        contactItem = (LanveriaValiditedItemLayout) commentLayout.findViewById(R.id.bvitem_control_id);
        if (!isContactEnabled()) {
            contactItem.setVisibility(View.GONE);
        }
        typeItem = (LanveriaValiditedItemLayout) commentLayout
                .findViewById(R.id.bvitem_type_id);
        contentEdit = (EditText) commentLayout
                .findViewById(R.id.lanveria_kefu_id_content_value);
        screenshotLayout = (RelativeLayout) readyView.findViewById(R.id.lanveria_kefu_id_screenshot_comment);
        pickPictureButton = (ImageButton) readyView.findViewById(R.id.lanveria_kefu_id_pick_picture_btn_comment);
        picturePanel = (RelativeLayout) readyView.findViewById(R.id.lanveria_kefu_id_screenshot_picture_comment);
        pictureView = (ImageView) readyView.findViewById(R.id.lanveria_kefu_id_picture_show_comment);
        submitButton = (Button) readyView
                .findViewById(R.id.lanveria_kefu_id_comment_submit);
        submitButton.setEnabled(false);
        contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        contactItem.setInputListener(this);
        typeItem.getEditText().setOnTouchListener(this);
        pickPictureButton.setOnClickListener(clickListener);
        pictureView.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        TextWatcher textWatcher = new SubmitTextWatcher(this);
        contentEdit.addTextChangedListener(textWatcher);
        commentRequest = new AdviceReport();
        String history = ImPreferences.getTmpCommentHistory(getActivity());
        Log.d(TAG_COMMENT, "----------reset value is history:"+history);
        if (!TextUtils.isEmpty(history)) {
            try {
                JSONObject json = new JSONObject(history);
                String content = json.optString("content");
                String phone = json.optString("phone");
                int adviceTypeInt = json.optInt("advise_type");
                String contact = json.optString("mail");
                contactItem.setEditText(contact);
                if (phoneLogin) {
                    contactItem.setEditText(phone);
                }
                String pictures = json.optString("advise_pics");
                String tmpPictures = json.optString("advise_tmp_pics");
                AdviceType adviceType = AdviceType.fromCode(adviceTypeInt);
                // For EXCEPTION the label goes in only as a hint, so the field's text stays empty.
                if (adviceType == AdviceType.EXCEPTION) {
                    typeItem.getEditText().setHint(adviceType.toString());
                } else {
                    typeItem.setEditText(adviceType.toString());
                }
                contentEdit.setText(content);
                if (!TextUtils.isEmpty(tmpPictures)) {
                    JSONArray urlArray = new JSONArray(tmpPictures);
                    int size = urlArray.length();
                    // Only the first uploaded URL is restored, matching the one-entry rule of
                    // setPicturePath.
                    setPicturePath(new JSONArray(pictures).optString(0));
                    screenshotLayout.setVisibility(View.GONE);
                    picturePanel.setVisibility(View.VISIBLE);
                    for (int i = 0; i < size; i++) {
                        String uri = urlArray.getString(i);
                        Uri localUri = Uri.parse(uri);
                        File imageFile = ImageUtils.getFileFromUri(getContext(), localUri);
                        if (imageFile == null || !imageFile.exists()) {
                            screenshotLayout.setVisibility(View.VISIBLE);
                            picturePanel.setVisibility(View.GONE);
                        } else {
                            showPreview(localUri, imageFile);
                        }
                    }
                } else {
                    screenshotLayout.setVisibility(View.VISIBLE);
                    picturePanel.setVisibility(View.GONE);
                }
                if (saveAndValidate()) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
                }
            } catch (Exception e) {
                screenshotLayout.setVisibility(View.VISIBLE);
                picturePanel.setVisibility(View.GONE);
                Log.d(TAG_COMMENT, "----------reset value is error:"+e.getMessage());
            }
        }
    }

    /**
     * 构建申请请求数据，并且保存到历史数据中
     * @return 当前数据是否可提交
     */
    final boolean saveAndValidate() {
        // touched records that some field was copied into commentRequest, and change that the
        // pictures were; either one rewrites the draft. Example: contact empty, no type chosen,
        // content "hi" gives validContact true, validType false and validContent true, so the
        // draft is saved but the method returns false and submit stays off.
        boolean change = false;
        boolean touched = false;
        boolean validContact = true;
        // 联系方式为空也视为有效，只有非空且格式不正确时无效
        if (!TextUtils.isEmpty(contactItem.getText()) && !contactItem.validate()) {
            validContact = false;
        } else {
            if (phoneLogin) {
                commentRequest.setPhone(contactItem.getText().toString().trim());
            } else {
                commentRequest.setMail(contactItem.getText().toString().trim());
            }
            touched = true;
        }
        boolean validType = true;
        if (!typeItem.validate()) {
            validType = false;
        } else {
            // Stores the code of the label the picker wrote, mapped back through
            // AdviceType.fromName.
            commentRequest.setAdviseType(AdviceType.fromName(typeItem.getEditText().getText().toString()).getCode());
            touched = true;
        }

        boolean validContent = true;
        if (TextUtils.isEmpty(contentEdit.getText())) {
            validContent = false;
            // Empty content is still written as "" so the draft does not keep older text.
            commentRequest.setContent("");
        } else {
            commentRequest.setContent(contentEdit.getText().toString().trim());
            touched = true;
        }

        // Both lists are written as JSON array strings; while the panel is hidden, the draft keeps
        // whatever pictures it held before.
        if (picturePanel.getVisibility() == View.VISIBLE) {
            JSONArray urlArray = new JSONArray(pictureUrls);
            commentRequest.setTmpPictures(urlArray.toString());
            JSONArray pathArray = new JSONArray(picturePaths);
            commentRequest.setPictures(pathArray.toString());
            change = true;
        }
        // The draft is written through getActivity(), so the write is skipped when it is null.
        if ((change || touched) && getActivity() != null) {
            ImPreferences.setTmpCommentHistory(getActivity(), commentRequest.toString());
        }
        return validContact && validType && validContent;
    }

    private void initResponseView() {
        responseList = (ExpandableListView) responseView.findViewById(R.id.lanveria_kefu_id_inform_listview);
        responseList.setEmptyView(responseView.findViewById(R.id.layout_show_upfloor));
        responseList.setGroupIndicator(null);
        // Page 1. The adapter starts with no data, and fetchResponses fills it through
        // HistoryCallback. The host must be both a LanveriaKefuCommentsActivity and a
        // BaseComponentActivity, or these casts throw.
        adapter = new CommentExpandableAdapter(this, null, null, (LanveriaKefuCommentsActivity)getActivity(), phoneLogin);
        responseList.setAdapter(adapter);
        fetchResponses(false);
        ((BaseComponentActivity)getActivity()).addPageListener(new PageChangeListener(this));
        responseList.setOnGroupClickListener(new GroupClickListener(this));
    }

    /**
     * 选择照片
     */
    final void pickPictureFromGallery() {
        // Opens the gallery for images under the same request code as pickPictureWithPermission,
        // so onActivityResult handles both alike; this path asks for no permission.
        Log.d("examplesoft_kefu", "showPictureForQ ");
        Intent picturePickerIntent = new Intent(Intent.ACTION_PICK);
        picturePickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picturePickerIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 判断权限并选择照片
     */
    final void pickPictureWithPermission() {
        // Permissions.requestPermissionFromFragment gets this fragment and
        // REQUEST_CODE_PICK_IMAGE; when it returns false, no picker starts in this call.
        boolean granted = Permissions.requestPermissionFromFragment(getActivity(), this, "android.permission.READ_EXTERNAL_STORAGE", REQUEST_CODE_PICK_IMAGE);
        if (!granted) {
            return;
        }
        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK);
        contentSelectionIntent.setType("image/*");
        // resolveActivity returns null when no app handles the pick intent, and starting the
        // intent anyway would throw ActivityNotFoundException.
        if (contentSelectionIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(contentSelectionIntent, REQUEST_CODE_PICK_IMAGE);
        }
    }

    /**
     * 提交意见反馈表单
     */
    final void submitComment() {
        // A fresh report, not the commentRequest draft field, so only the fields set here are
        // sent. Its pictures are the uploaded URLs in picturePaths, not the local URIs, and the
        // unused contact channel is sent as "".
        AdviceReport commentRequest = new AdviceReport();
        String content = contentEdit.getText().toString().trim();
        commentRequest.setContent(content);
        commentRequest.setAdviseType(AdviceType.fromName(typeItem.getEditText().getText().toString()).getCode());
        if (phoneLogin) {
            commentRequest.setPhone(contactItem.getText().toString().trim());
            commentRequest.setMail("");
        } else {
            commentRequest.setMail(contactItem.getText().toString().trim());
            commentRequest.setPhone("");
        }
        JSONArray urlArray = new JSONArray(picturePaths);
        commentRequest.setPictures(urlArray.toString());
        // Indeterminate and not cancelable by the user; SubmitAdviseCallback dismisses it on both
        // error and response.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "",
                getString(R.string.lanveria_kefu_submiting), true, false);
        requestService.submitUserAdvise(commentRequest, new SubmitAdviseCallback(this, dialog), getActivity());
    }

    /**
     * 重置意见反馈的表单内容
     */
    final void resetForm() {
        // Called after a successful submit and needs the page 0 views and lists. Writing "" as the
        // draft makes initReadyView's isEmpty check skip the restore next time.
        contentEdit.setText("");
        typeItem.setEditText("");
        contactItem.setEditText("");
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
        picturePanel.setVisibility(View.GONE);
        screenshotLayout.setVisibility(View.VISIBLE);
        picturePaths.clear();
        pictureUrls.clear();
        commentRequest = new AdviceReport();
        if (getActivity() != null) {
            Log.d(TAG_COMMENT, "----------clearState comment history:");
            ImPreferences.setTmpCommentHistory(getActivity(), "");
        }
    }

    /**
     * Stores position as the argument onCreate reads to pick page 0 (form) or page 1 (responses).
     */
    public static CommentFragment newInstance(int position, int current, ReportPagerAdapter adapter) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When Permissions.isAndroidQ() is true, the file is obtained asynchronously through
     * FileDownloader with a UriCallback; otherwise it is resolved from the URI at once and handed
     * to uploadPicture.
     */
    private void handleSelectedImage(Uri pickedUri) {
        if (Permissions.isAndroidQ()) {
            FileDownloader.loadFileFromUri(getContext(), pickedUri, new UriCallback(this, pickedUri));
        } else {
            File pictureCache = ImageUtils.getFileFromUri(getContext(), pickedUri);
            uploadPicture(pickedUri, pictureCache);
        }
    }

    /**
     * 上传图片
     */
    void uploadPicture(Uri uri, File file) {
        // Needs an existing file and the helper created in onCreate(). Otherwise nothing is uploaded and
        // the placeholder icon is loaded into pictureView. The preview is shown as soon as the
        // upload starts, before any response.
        if(file != null && file.exists() && requestService != null) {
            ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getActivity().getResources()
                    .getString(R.string.lanveria_kefu_submiting), true, false);
            requestService.uploadAvatarImage(file, new UploadImageCallback(this, dialog));
            showPreview(uri, file);
        } else {
            //没找到文件或已经删了
            Picasso.with(getActivity()).load(R.drawable.lanveria_kefu_panel_pic_icon).into(pictureView);
            screenshotLayout.setVisibility(View.VISIBLE);
            picturePanel.setVisibility(View.GONE);
        }
    }

    private boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Re-runs saveAndValidate, so each call also rewrites the draft, and mirrors its result in the
     * button's enabled state and background. It is called on contact input, type selection and
     * upload success.
     */
    public void refreshSubmitButton() {
        if (saveAndValidate()) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pagePosition is assigned in onCreate() and is 0 until then. Any value other than 0 or 1 returns
        // readyView as it stands.
        Log.d("examplesoft_kefu", "onCreateView go in pagePosition="+pagePosition+";this="+this);
        View layout = null;
        switch (pagePosition) {
            case 0:
                // The lists are created before initReadyView because its draft restore fills them
                // through setPicturePath and addPictureUrl, which do nothing on a null list.
                picturePaths = new ArrayList<String>();
                pictureUrls = new ArrayList<String>();
                readyView = inflater.inflate(R.layout.lanveria_kefu_ready_comments, null);
                layout = readyView;
                initReadyView();
                break;
            case 1:
                responseView = inflater.inflate(R.layout.lanveria_kefu_response_listview, null);
                layout = responseView;
                initResponseView();
                break;
            default:
                layout = readyView;
                break;
        }
        return layout;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG_COMMENT, "onActivityResult ---------requestCode="+requestCode+"; "+(data != null ? data.getData() : null));
        // The preview panel is shown before the file is resolved; uploadPicture switches back to
        // the pick button if no file is found.
        if(requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            screenshotLayout.setVisibility(View.GONE);
            picturePanel.setVisibility(View.VISIBLE);
            handleSelectedImage(data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示图片预览
     */
    public void showPreview(Uri localPictureUri,File uploadFile) {
        // Decodes only the image bounds (inJustDecodeBounds), so no bitmap is held here, and
        // Picasso loads the URI itself. If calculateInSampleSize returns 4 for a 1200x900 image,
        // Picasso resizes it to 300x225 and rotates it by the EXIF angle of uploadFile. Needs a
        // non-null uploadFile and an attached activity.
        InputStream imageStream = null;
        try {
            imageStream = getActivity().getContentResolver().openInputStream(localPictureUri);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(imageStream, null, options);
            final int sampleSize = ImageUtils.calculateInSampleSize(options, 300, 300);
            int degree = ImageUtils.readExifRotation(uploadFile.getAbsolutePath());
            RequestCreator request = Picasso.with(getActivity()).load(localPictureUri);
            request.placeholder(R.drawable.lanveria_kefu_panel_pic_icon);
            request.resize(options.outWidth / sampleSize, options.outHeight / sampleSize);
            request.rotate((float) degree);
            // Skips Picasso's memory cache for both reading and storing, so a new pick at the same
            // URI is decoded fresh.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.into(pictureView);
            // Reached only when the stream opened; after a FileNotFoundException nothing is
            // recorded in pictureUrls.
            setPictureUri(localPictureUri.toString());
            addPictureUrl(localPictureUri.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setPictureUri(String pictureUri) {
        this.pictureUri = pictureUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so uploadPicture and fetchResponses can reach the server only after
        // onCreate; pagePosition set below also selects the layout in onCreateView.
        requestService = new FileUploadHelper(getActivity());
        pagePosition = getArguments().getInt(PARAM_POSITION);
        checkLoginType();
        Log.d("examplesoft_kefu", "onCreate go in pagePosition="+pagePosition);
    }

    public void addPictureUrl(String localPictureUri) {
        // Holds at most one entry, like picturePaths: each preview replaces the previous one.
        if (pictureUrls != null && !TextUtils.isEmpty(localPictureUri)) {
            pictureUrls.clear();
            pictureUrls.add(localPictureUri);
        }
    }

    /**
     * Uploaded URLs keep the same one-entry rule; a null list on page 1 or an empty URL changes
     * nothing.
     */
    public void setPicturePath(String pictureUrl) {
        if (picturePaths != null && !TextUtils.isEmpty(pictureUrl)) {
            picturePaths.clear();
            picturePaths.add(pictureUrl);
        }
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void onTextChanged(Editable s) {
        refreshSubmitButton();
    }

    public void showResponses(List<AdviceRecord> listDatas) {
        // Builds one group and one child per record, in the same order, so index i in both lists
        // refers to the same feedback, with its replies, contact and unread state. An empty reply
        // shows the default text.
        List<CommentGroup> groupList = new ArrayList<CommentGroup>();
        List<ExpandedChildEntity> childList = new ArrayList<ExpandedChildEntity>();
        for (AdviceRecord advice : listDatas) {
            CommentGroup groupItem = new CommentGroup();
            ExpandedChildEntity childItem = new ExpandedChildEntity();
            groupItem.setContent(advice.getContent());
            childItem.setId(advice.getId());
            childItem.setCreateTime(advice.getCreateTime() + "");
            childItem.setContent(advice.getContent());
            childItem.setReplyTime(advice.getReplyTime());
            childItem.setAdviseType(advice.getAdviseType());
            childItem.setPictures(advice.getPictures());
            childItem.setAddtionalDomain(advice.getReplies());
            childItem.setShowEmail(advice.getMail());
            childItem.setShowPhoneNum(advice.getPhone());
            String reply = advice.getReply();
            if (TextUtils.isEmpty(reply)) {
                reply = getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
            }
            childItem.setReply(reply);
            if (!TextUtils.isEmpty(advice.getScore())) {
                groupItem.setScore(advice.getScore());
            }
            groupItem.setStatus(advice.getStatus());
            groupList.add(groupItem);
            childList.add(childItem);
        }
        adapter.updateData(groupList, childList, false);
    }

    public boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9._%+-]+@(?!.*\\.\\..*)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    /**
     * Eleven digits, starting with 13, 15, 17 or 18: "13812345678" passes, while "12812345678" and
     * any ten-digit number fail.
     */
    public boolean isValidPhone(String phone) {
        String regex = "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    /**
     * Asks FileUploadHelper for the advice history with arguments 0 and 50; directDownload is only
     * passed on to HistoryCallback.
     */
    public void fetchResponses(boolean directDownload) {
        requestService.fetchUserAdviceHistory(0, 50, new HistoryCallback(this, directDownload));
    }


    @Override
    public boolean checkInput(int resId, String text) {
        // The contact must pass isValidPhone or isValidEmail, except when UrlConfig.abroad,
        // where any text passes. Content must be non-empty, and other ids always pass.
        if (resId == R.id.bvitem_control_id) {
            if (UrlConfig.abroad) {
                return true;
            }
            if (isValidPhone(text) || isValidEmail(text)) {
                return true;
            }
            return false;
        }
        if (resId == R.id.lanveria_kefu_id_content_value) {
            return isNotEmpty(text);
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Acts only on ACTION_UP, so one tap opens one dialog, and only for the type field's id.
     * Returning false leaves the event to the EditText as well.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (view.getId() == R.id.lanveria_kefu_id_comment_type_value) {
            TypePickerDialog dialog = new TypePickerDialog(getActivity(), new TypeSelectionHandler(this));
            dialog.show();
        }
        return false;
    }
}
