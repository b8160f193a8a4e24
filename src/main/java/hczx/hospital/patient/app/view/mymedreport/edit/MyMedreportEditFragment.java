/*
 * Lets the user change a medical report's clinic type, record type, remark and photos, then submit
 * it through the presenter. initViews fills the form from the report passed as argument and seeds
 * the upload list with the ids of the photos it already has. Tapping a type label asks the
 * presenter for options, which come back to myMedreportTypes and myMedreportDetailTypes and open
 * single-choice dialogs. Photos returned with request code 233 are encoded and appended to the
 * same upload list that deletePicture removes from and submit sends. The presenter is started in
 * onResume and stopped in onPause.
 */
package hczx.hospital.patient.app.view.mymedreport.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MedreportClinicTypeModel;
import hczx.hospital.patient.app.data.models.MedreportDetailModel;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypeModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.MedreportUploadPhotoModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.photopicker.PhotoPicker;
import hczx.hospital.patient.app.util.BitmapUtils;
import hczx.hospital.patient.app.util.FileUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_myrecord_edit)
public class MyMedreportEditFragment extends BaseFragment implements MyMedreportEditContract.View {
    /**
     * Assigned only in setPresenter; initViews, the click handlers and the lifecycle methods use
     * it without a null check.
     */
    MyMedreportEditContract.Presenter mPresenter;

    /**
     * Checked positions of the two dialogs, used as the initial selection when a dialog reopens;
     * both start at 0, so the first option is checked on first open even if the report's own type
     * is elsewhere in the list.
     */
    private int mTypeIndex = 0;
    private int mDetailTypeIndex = 0;
    /**
     * Both stay null until the user picks in a dialog, and submit then falls back to the report's
     * own type ids.
     */
    private MedreportClinicTypeModel mTypeModel;
    private MedreportTypeModel mDetailTypeModel;
    /**
     * Photos to upload: existing ones carry only their id, newly picked ones a name, Base64 image
     * data and a local path.
     */
    private List<MedreportUploadPhotoModel> photos = Lists.newArrayList();

    @ViewById(R.id.tv_clinic_type)
    TextView clinicTypeTv;

    @ViewById(R.id.tv_record_type)
    TextView recordTypeTv;

    @ViewById(R.id.et_remark)
    EditText remarkEt;

    @ViewById(R.id.tv_count)
    TextView countTv;

    @ViewById(R.id.lv_record_picture)
    RecyclerView recordPictureLv;

    @FragmentArg
    @InstanceState
    MedreportDetailModel medreportModel;

    /**
     * The report goes into the fragment's arguments, which the subclass reads back in onCreate.
     */
    public static MyMedreportEditFragment newInstance(MedreportDetailModel medreportModel) {
        return MyMedreportEditFragment_
                .builder()
                .medreportModel(medreportModel)
                .build();
    }

    @AfterViews
    void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recordPictureLv.setLayoutManager(layoutManager);
        // The listener opens the picker for up to 9 photos with a camera option; its result comes
        // back under request code 233.
        recordPictureLv.setAdapter(mPresenter.getAdapter(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(9)
                    .setShowCamera(true)
                    .setPreviewEnabled(false)
                    .start(mActivity, 233);
        }, medreportModel.getPhotos()));

        clinicTypeTv.setText(medreportModel.getTypeName());
        recordTypeTv.setText(medreportModel.getTypeDetName());
        remarkEt.setText(medreportModel.getMedMemo());

        // Existing photos are added by id alone, so a report with 3 photos shows a count of 3
        // before any new pick.
        if (medreportModel.getPhotos() != null) {
            for (PhotoModel model : medreportModel.getPhotos()) {
                photos.add(new MedreportUploadPhotoModel(model.getPhotoId()));
            }
        }
        countTv.setText("已添加" + photos.size() + getString(R.string.page));
    }

    @Click(R.id.btn_submit)
    public void submit() {
        // Validation compares the label text with the placeholder string, so the labels double as
        // selection state; the clinic type is checked first, then the record type, then that at
        // least one photo is present.
        if (clinicTypeTv.getText().toString().equals(getString(R.string.please_select))) {
            Toast.makeText(mActivity, getString(R.string.please_select_clinic_type), Toast.LENGTH_SHORT).show();
        } else if (recordTypeTv.getText().toString().equals(getString(R.string.please_select))) {
            Toast.makeText(mActivity, getString(R.string.please_select_record_type), Toast.LENGTH_SHORT).show();
        } else if (photos.size() == 0) {
            Toast.makeText(mActivity, getString(R.string.please_add_record_photo), Toast.LENGTH_SHORT).show();
        } else {
            RequestMedreportUploadModel model = new RequestMedreportUploadModel();
            model.setMedId(medreportModel.getMedId());
            // Without a dialog pick, the ids from the loaded report are sent unchanged.
            model.setTypeId(mTypeModel == null ? medreportModel.getTypeId() : mTypeModel.getTypeId());
            model.setTypeDetId(mDetailTypeModel == null ? medreportModel.getTypeDetId() : mDetailTypeModel.getTypeDetId());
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
        // Detail types are requested only after a clinic type was picked on this screen, so until
        // then tapping the record label does nothing.
        if (mTypeModel != null) {
            mPresenter.myMedreportDetailTypes(mTypeModel.getTypeId());
        }
    }

    @Override
    public void myMedreportTypes(MedreportTypesModel medreportTypesModel) {
        List<String> typeList = Lists.newArrayList();
        // Labels keep the order of getTypes, so the index the dialog returns maps back to the same
        // model.
        for (MedreportClinicTypeModel model : medreportTypesModel.getTypes()) {
            typeList.add(model.getTypeName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(typeList.toArray(new String[typeList.size()]), mTypeIndex,
                (dialogInterface, i) -> {
                    // Picking a clinic type other than the current one (the report's own before any
                    // pick) resets the record label to the placeholder, so submit is blocked until a
                    // record type is chosen again.
                    if (mTypeModel == null ? !medreportTypesModel.getTypes().get(i).getTypeId().equals(medreportModel.getTypeId()) : mTypeIndex != i) {
                        recordTypeTv.setText(getString(R.string.please_select));
                    }
                    mTypeIndex = i;
                    mTypeModel = medreportTypesModel.getTypes().get(i);
                    clinicTypeTv.setText(typeList.get(i));
                    dialogInterface.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void myMedreportDetailTypes(MedreportDetailTypesModel medreportDetailTypesModel) {
        List<String> typeList = Lists.newArrayList();
        for (MedreportTypeModel model : medreportDetailTypesModel.getTypeDetails()) {
            typeList.add(model.getTypeDetName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The checked position carries over between openings of this dialog and is not tied to the
        // clinic type.
        builder.setSingleChoiceItems(typeList.toArray(new String[typeList.size()]), mDetailTypeIndex,
                (dialogInterface, i) -> {
                    mDetailTypeIndex = i;
                    mDetailTypeModel = medreportDetailTypesModel.getTypeDetails().get(i);
                    recordTypeTv.setText(typeList.get(i));
                    dialogInterface.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void saveMedreport(ResultModel<Object> data) {
        // On success the activity closes; on failure the form stays filled so the user can submit
        // again.
        if (data.getSuccess()) {
            Toast.makeText(mActivity, getString(R.string.save_success_bang), Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }
        else {
            Toast.makeText(mActivity, getString(R.string.save_failed_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    private List<String> mPhotoPaths = Lists.newArrayList();
    private Bitmap bitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        switch (requestCode) {
            case 3: //取得图片
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        bitmap = (Bitmap) extras.getParcelable("data");
                    }
                    if (bitmap != null) {
                        setPicToView(bitmap, null);
                    }
                }
                break;
            case 2:         //拍照
                if (resultCode == Activity.RESULT_OK) {
                    String path = Environment.getExternalStorageDirectory() + "/hospital/upload/record.png";
                    Bitmap bit = BitmapFactory.decodeFile(path);
                    if (bit != null) {
                        setPicToView(bit, null);
                    }
                }
                break;
            case 1:         //从相册取图片
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    String path = FileUtils.getRealFilePath(mActivity, data.getData());
                    Bitmap bit = BitmapFactory.decodeFile(path);
                    if (bit != null) {
                        setPicToView(bit, path);
                    }
                }
                break;
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns the chosen paths under this key; the list replaces
                    // mPhotoPaths rather than adding to it.
                    mPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (String path : mPhotoPaths) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        // Each entry is named by the path from its last slash, so /sdcard/a/b.jpg
                        // gives /b.jpg, and it carries the decoded image as Base64.
                        photos.add(new MedreportUploadPhotoModel(path.substring(path.lastIndexOf("/")), BitmapUtils.BitToBase64(bitmap), path));
                    }
                    // The same paths also go to the presenter so it can add them to the shown
                    // list.
                    mPresenter.addPicture(mPhotoPaths);
                    countTv.setText("已添加" + photos.size() + getString(R.string.page));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setPicToView(Bitmap mBitmap, String path) {

    }

    @Override
    public void addPicture() {
        countTv.setText("已添加" + photos.size() + getString(R.string.page));
    }

    @Override
    public void deletePicture(PhotoModel photo) {
        // A photo matches by id when it has one, which covers photos that came with the report,
        // otherwise by local path for newly picked ones. Only the first match is removed, and a
        // photo matching neither leaves the list unchanged.
        MedreportUploadPhotoModel tempModel = null;
        for (MedreportUploadPhotoModel model : photos) {
            if (!TextUtils.isEmpty(photo.getPhotoId()) && photo.getPhotoId().equals(model.getPhotoId())) {
                tempModel = model;
                break;
            }
            else if (!TextUtils.isEmpty(photo.getPhotoPath()) && photo.getPhotoPath().equals(model.getPhotoPath())) {
                tempModel = model;
                break;
            }
        }
        if (tempModel != null) {
            photos.remove(tempModel);
        }
        countTv.setText("已添加" +photos.size()+ getString(R.string.page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter runs and receives data events only between resume and pause.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyMedreportEditContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
