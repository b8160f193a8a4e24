/*
 * Collects one medical-record upload: the user picks a clinic type, then a detail type from
 * dialogs that the presenter fills through the View callbacks, adds photos with the photo picker,
 * and submits. The fragment keeps its own photo list with Base64 image data for the request, while
 * the presenter keeps a parallel list of paths that drives the thumbnail strip. Deletions start in
 * the presenter's adapter and come back here through deletePicture, matched by file name. The
 * presenter must be set before the views are injected, and it is started in onResume, which must
 * happen before any request is made.
 */
package hczx.hospital.patient.app.view.mymedreport.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MedreportClinicTypeModel;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypeModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.MedreportUploadPhotoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.photopicker.PhotoPicker;
import hczx.hospital.patient.app.util.BitmapUtils;
import hczx.hospital.patient.app.util.FileUtils;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 类说明：上传病历页面
 */

@EFragment(R.layout.fragment_myrecord_upload)
public class MyMedreportUploadFragment extends BaseFragment implements MyMedreportUploadContract.View {
    @ViewById(R.id.tv_clinic_type)
    TextView clinicTypeTv;

    @ViewById(R.id.tv_record_type)
    TextView recordTypeTv;

    @ViewById(R.id.et_remark)
    EditText remarkEt;

    @ViewById(R.id.lv_record_picture)
    RecyclerView recordPictureLv;

    @ViewById(R.id.tv_add_type)
    TextView addTypeTv;

    @ViewById(R.id.tv_tips)
    TextView tipsTv;

    /**
     * Selected detail type; it is only set from the detail dialog and is read in submit.
     */
    private MedreportTypeModel mDetailTypeModel;
    /**
     * Selected clinic type; while it is null, the detail-type click does nothing.
     */
    private MedreportClinicTypeModel mTypeModel;
    /**
     * Dialog rows to preselect, so each dialog reopens on the last choice, or on row 0 the first
     * time.
     */
    private int mTypeIndex = 0;
    private int mDetailTypeIndex= 0;


    /**
     * Assigned through setPresenter, which the presenter's constructor calls on this view.
     */
    MyMedreportUploadContract.Presenter mPresenter;


    public MyMedreportUploadFragment() {
        // Required empty public constructor
    }

    public static MyMedreportUploadFragment newInstance() {
        // Builds the AndroidAnnotations-generated subclass, which performs the view injection that
        // the @ViewById fields rely on.
        return MyMedreportUploadFragment_.builder().build();
    }


    /**
     * Runs after view injection, so the views are non-null here, but mPresenter must already be
     * set or getAdapter fails.
     */
    @AfterViews
    void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recordPictureLv.setLayoutManager(layoutManager);

        // Clicking the adapter's footer opens the picker for up to 9 photos with a camera option;
        // the selection comes back to onActivityResult under request code 233.
        recordPictureLv.setAdapter(mPresenter.getAdapter(v -> {
            PhotoPicker.builder()
                    .setPhotoCount(9)
                    .setShowCamera(true)
                    .setPreviewEnabled(false)
                    .start(mActivity, 233);
        }));
    }

    // 提交
    @Click(R.id.btn_submit)
    public void submit() {
        // Checks run in order: clinic type, record type, then at least one photo. Only the first
        // failing check shows a message. An unselected field is detected by its text still
        // equalling the placeholder string.
        if (clinicTypeTv.getText().toString().equals(getString(R.string.please_select))){
            Toast.makeText(mActivity,getString(R.string.please_select_clinic_type),Toast.LENGTH_SHORT).show();

        }else if(recordTypeTv.getText().toString().equals(getString(R.string.please_select))){
            Toast.makeText(mActivity,getString(R.string.please_select_record_type),Toast.LENGTH_SHORT).show();

        }else if(photos.size() == 0){
            Toast.makeText(mActivity,getString(R.string.please_add_record_photo),Toast.LENGTH_SHORT).show();
        }else {
            // Both models are non-null here, because a label only leaves the placeholder after a
            // selection. Changing the clinic type resets the record label, which forces a fresh
            // detail choice that matches the new clinic type.
            RequestMedreportUploadModel model = new RequestMedreportUploadModel();
            model.setTypeId(mTypeModel.getTypeId());
            model.setTypeDetId(mDetailTypeModel.getTypeDetId());
            model.setRemark(remarkEt.getText().toString());
            model.setPhotos(photos);
            mPresenter.saveMedreport(model);
        }

    }

    @Click(R.id.tv_clinic_type)
    public void clinicTypeTvClick() {
        mPresenter.myMedreportTypes();
    }

    @Click(R.id.tv_record_type)
    public void recordTypeTvClick() {
        // Detail types depend on the clinic type id, so nothing is requested until a clinic type
        // has been chosen.
        if (mTypeModel != null){
            mPresenter.myMedreportDetailTypes(mTypeModel.getTypeId());
        }

    }

    @Override
    public void myMedreportTypes(MedreportTypesModel medreportTypesModel) {
        List<String> typeList = Lists.newArrayList();
        for (MedreportClinicTypeModel model :medreportTypesModel.getTypes()){
            typeList.add(model.getTypeName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(typeList.toArray(new String[typeList.size()]), mTypeIndex, (d,which)->{
            // 当选择就诊类型不同时, recordTypeTv 置为 默认状态
            if (mTypeIndex != which) recordTypeTv.setText(getString(R.string.please_select));

            // The model is taken from the same list position as the label text, so the label and
            // mTypeModel stay in step.
            mTypeIndex = which;
            mTypeModel = medreportTypesModel.getTypes().get(which);
            clinicTypeTv.setText(typeList.get(which));
            tipsTv.setVisibility(View.INVISIBLE);
            d.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void myMedreportDetailTypes(MedreportDetailTypesModel medreportDetailTypesModel) {
        List<String> typeList = Lists.newArrayList();
        for (MedreportTypeModel model :medreportDetailTypesModel.getTypeDetails()){
            typeList.add(model.getTypeDetName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Works like the clinic-type dialog, but nothing else has to be reset here.
        builder.setSingleChoiceItems(typeList.toArray(new String[typeList.size()]), mDetailTypeIndex, (d,which)->{
            mDetailTypeIndex = which;
            mDetailTypeModel = medreportDetailTypesModel.getTypeDetails().get(which);
            recordTypeTv.setText(typeList.get(which));
            tipsTv.setVisibility(View.INVISIBLE);
            d.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void saveMedreport(ResultModel<Object> data) {
        // On success the host activity closes. On failure the selections and photos stay in place
        // so the user can submit again.
        if (data.getSuccess()){
            Toast.makeText(mActivity,getString(R.string.upload_success_bang),Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }else {
            Toast.makeText(mActivity,getString(R.string.upload_failed_please_try_again),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Offers gallery (request 1) or camera (request 2). The camera writes to a fixed record.png,
     * which onActivityResult reads back from the same path.
     */
    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.dialog_select_photo, null);
        TextView tv_select_gallery = (TextView) view
                .findViewById(R.id.tv_select_gallery);
        TextView tv_select_camera = (TextView) view
                .findViewById(R.id.tv_select_camera);
        tv_select_gallery.setOnClickListener(v -> {
            Intent intent1 = new Intent(Intent.ACTION_PICK, null);
            intent1.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent1, 1);
            dialog.dismiss();
        });
        tv_select_camera.setOnClickListener(v -> {
            Intent intent2 = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory()
                            + "/hospital/upload/", "record.png")));
            startActivityForResult(intent2, 2);
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
        // The width is applied after show(), when the window exists, at 60% of the display. For
        // example, a 1080 px display gives 648.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.6);
        dialogWindow.setAttributes(p);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is gallery, 2 is camera, 3 is crop and 233 is the multi-photo picker.
        switch (requestCode) {
            case 1:// from gallery
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    String path = FileUtils.getRealFilePath(mActivity, data.getData());
                    Bitmap bit = BitmapFactory.decodeFile(path);
                    if (bit != null) {
                        setPicToView(bit, path);
                    }
                }
                break;
            case 2:// from camera
                if (resultCode == Activity.RESULT_OK) {
                    // This path must match the EXTRA_OUTPUT file passed to the camera in
                    // showTypeDialog.
                    String path = Environment
                            .getExternalStorageDirectory()
                            + "/hospital/upload/"
                            + "record.png";
                    Bitmap bit = BitmapFactory.decodeFile(path);
                    if (bit != null) {
                        setPicToView(bit, null);
                    }
                }
                break;
            case 3:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop intent sets return-data, so the cropped image arrives as a
                        // Bitmap under the "data" extra.
                        bitmap = extras.getParcelable("data");
                    }
                    if (bitmap != null) {
                        setPicToView(bitmap, null);
                    }
                }
                break;

            case 233:// from photo picker
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // Each pick replaces mPhotoPaths, but photos accumulates across picks.
                    mPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    List<String> addedPaths = Lists.newArrayList();
                    // Paths that fail to decode are skipped and are not forwarded to the
                    // presenter. This keeps the fragment's list and the presenter's list the same
                    // length.
                    for (String path : mPhotoPaths){
                        Bitmap bit = BitmapFactory.decodeFile(path);
                        if (bit == null) {
                            continue;
                        }
                        // The name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives
                        // "a.jpg". deletePicture later matches on this same name.
                        photos.add(new MedreportUploadPhotoModel(path.substring(path.lastIndexOf("/") + 1), BitmapUtils.BitToBase64(bit),path));
                        addedPaths.add(path);
                    }
                    // The label shows the running total across all picks, not only this batch.
                    addTypeTv.setText("已添加" + photos.size() + getString(R.string.page));
                    mPresenter.addPicture(addedPaths);
                }
                break;
        }

        // The superclass still receives every result, including the request codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setPicToView(Bitmap mBitmap, String path) {
    }

    /**
     * Asks the system crop activity for a 1:1 square scaled to 100×100, returned inline and
     * handled under request code 3.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 在intent里面设置裁剪Parameters
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 调整/改变 裁剪框
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 调整/改变 输出图片大小
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private Bitmap bitmap;

    /**
     * The photos sent on submit. Each entry holds a file name, Base64 image data and the source
     * path.
     */
    private List<MedreportUploadPhotoModel> photos= Lists.newArrayList();

    private List<String> mPhotoPaths = Lists.newArrayList();

    @Override
    public void deletePicture(String name) {
        // The loop keeps the last match, so if two photos share a file name, one call removes only
        // the later of them.
        MedreportUploadPhotoModel tempModel = null;
        for (MedreportUploadPhotoModel model : photos){
            if (model.getPhoto().equals(name)){
                tempModel = model;
            }
        }

        if (tempModel != null){
            photos.remove(tempModel);
        }

        // The count is refreshed even when no entry matched.
        addTypeTv.setText("已添加" + photos.size() + getString(R.string.page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() creates the repository, so it has to run before any click sends a request.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping in onPause means callbacks are not delivered to the fragment while it is
        // paused.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
    @Override
    public void setPresenter(MyMedreportUploadContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
