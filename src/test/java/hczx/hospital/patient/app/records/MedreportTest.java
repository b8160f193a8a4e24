/*
 * Covers the medical records list, the upload and edit forms, the detail screen and the photo
 * viewer, using both a seeded doctor's record and records the tests upload themselves. Uploads use
 * a remark built with System.nanoTime(), so each test finds its own row in the shared server's
 * list. upload walks the form through its validation toasts in order, clinic type and then photo,
 * before submitting. addPhoto fakes the photo picker's result with a real JPEG written to the
 * cache, and detail opens a record from its row and waits for the remark to load.
 */
package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.photopicker.PhotoPicker;
import hczx.hospital.patient.app.view.mymedreport.MyMedreportActivity_;
import hczx.hospital.patient.app.view.mymedreport.detail.MyMedreportDetailActivity_;
import hczx.hospital.patient.app.view.mymedreport.edit.MyMedreportEditActivity_;
import hczx.hospital.patient.app.view.mymedreport.upload.MyMedreportUploadActivity_;
import hczx.hospital.patient.app.view.photo.PhotoActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My medical records, upload, detail, edit and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class MedreportTest {

    @Before
    public void login() {
        Session.login();
    }

    /**
     * Resolves app strings, so the assertions follow the app's resources instead of copied text.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static MyMedreportActivity_ records() {
        MyMedreportActivity_ activity = Robolectric.buildActivity(MyMedreportActivity_.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.lv_record);
        // Returns only after the server's records have reached the adapter.
        Wait.until(() -> rv.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The record row showing the remark. */
    static View record(Activity records, String remark) {
        return Ui.row(records.findViewById(R.id.lv_record), R.id.tv_remark, remark);
    }

    /** Picks the item in the single-choice dialog that is showing. */
    static void choose(String item) {
        // Waits for an AlertDialog, so the chooser the click opened is already showing; the item
        // has to equal an adapter item exactly.
        ListView list = ((AlertDialog) Wait.dialog(d -> d instanceof AlertDialog)).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // performItemClick runs the list's item click listener for that position even
                // though no view is passed.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // An item that is not offered fails the test and names the item.
        throw new AssertionError(item + " not offered");
    }

    /** Adds a picture through the form's add tile as PhotoPicker hands it back. */
    static void addPhoto(Activity form) throws IOException {
        RecyclerView strip = form.findViewById(R.id.lv_record_picture);
        // The picture strip has to be laid out before its children can be read.
        Wait.settle();
        // The last tile in the strip is the add tile, so clicking it starts the picker.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // nanoTime in the file name keeps separate calls apart, so a second photo never overwrites
        // the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 JPEG is written, so the form and the server receive an image they
            // can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the file path under PhotoPicker's key, in the same form the picker
        // returns it.
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Collections.singletonList(file.getPath())));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    /** Uploads a record (clinic type 检查报告, record type 化验单) with one photo from the records screen. */
    static void upload(String remark) throws IOException {
        MyMedreportActivity_ records = records();
        records.findViewById(R.id.upload_btn).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(MyMedreportUploadActivity_.class, intent).setup().get();

        // Submitting the empty form first hits its first rule: a clinic type is required.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(string(R.string.please_select_clinic_type), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_clinic_type).performClick();
        // The clinic-type dialog is kept so the next wait skips it and catches the record-type
        // dialog, which is a different AlertDialog.
        Dialog clinicTypes = Wait.dialog(d -> d instanceof AlertDialog);
        choose("检查报告");
        form.findViewById(R.id.tv_record_type).performClick();
        Wait.dialog(d -> d != clinicTypes && d instanceof AlertDialog);
        choose("化验单");
        ((EditText) form.findViewById(R.id.et_remark)).setText(remark);
        form.findViewById(R.id.btn_submit).performClick();
        // With both types and the remark set, the next missing piece is a photo.
        assertEquals(string(R.string.please_add_record_photo), ShadowToast.getTextOfLatestToast());

        addPhoto(form);
        // The count label reads 已添加, then the number of photos, then the page string.
        assertEquals("已添加1" + string(R.string.page), Ui.text(form, R.id.tv_add_type));
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting uploads to the server; the form finishes and shows the success toast once the
        // server answers.
        Wait.until(form::isFinishing);
        assertEquals(string(R.string.upload_success_bang), ShadowToast.getTextOfLatestToast());
    }

    /** The detail screen as a tap on the record's row opens it. */
    static Activity detail(String remark) {
        MyMedreportActivity_ records = records();
        record(records, remark).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(MyMedreportDetailActivity_.class, intent).setup().get();
        // The detail loads from the server, so the test waits for the remark before returning.
        Wait.until(() -> remark.equals(Ui.text(detail, R.id.tv_remark)));
        return detail;
    }

    @Test
    public void recordsShowThePatientAndTheDoctorsRecord() {
        MyMedreportActivity_ records = records();
        assertEquals("张三", Ui.text(records, R.id.tv_name));
        assertEquals("上呼吸道感染", Ui.text(records, R.id.tv_main_diagnose));
        View row = record(records, "上呼吸道感染，予抗感染治疗");
        // The row's type shows the clinic type and the record type joined by a hyphen, here 门诊病历
        // and 初诊.
        assertEquals("门诊病历-初诊", Ui.text(row, R.id.tv_type));

        Activity detail = detail("上呼吸道感染，予抗感染治疗");
        assertEquals("门诊病历", Ui.text(detail, R.id.tv_clinic_type));
        assertEquals("初诊", Ui.text(detail, R.id.tv_record_type));
        // A doctor's record puts the doctor's name between the by and doctor_add strings, while an
        // upload shows add_by_patient.
        assertEquals(string(R.string.by) + "王建国" + string(R.string.doctor_add), Ui.text(detail, R.id.tv_user));
    }

    @Test
    public void uploadedRecordIsListedAndItsPhotoOpensFullScreen() throws IOException {
        String remark = "上传" + System.nanoTime();
        upload(remark);
        View row = record(records(), remark);
        assertEquals("检查报告-化验单", Ui.text(row, R.id.tv_type));
        assertEquals("共1张", Ui.text(row, R.id.tv_count));

        Activity detail = detail(remark);
        assertEquals(string(R.string.add_by_patient), Ui.text(detail, R.id.tv_user));
        RecyclerView photos = detail.findViewById(R.id.lv_photo);
        // Photos load into the strip later; exactly one was uploaded.
        Wait.until(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity_.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a server file URL for the photo.
        assertTrue(viewer.getStringExtra("picUrl").contains("/page/file?id="));
        assertNotNull(Robolectric.buildActivity(PhotoActivity_.class, viewer).setup().get().findViewById(R.id.iv_photo));
    }

    @Test
    public void editedRecordShowsTheNewTypeRemarkAndPhotos() throws IOException {
        String remark = "编辑" + System.nanoTime();
        upload(remark);
        Activity detail = detail(remark);
        // The edit action on the detail screen opens the edit form, already filled in with the
        // record.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyMedreportEditActivity_.class.getName(), intent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(MyMedreportEditActivity_.class, intent).setup().get();
        assertEquals(remark, Ui.text(form, R.id.et_remark));
        // The edit form already counts the photo that was uploaded.
        assertEquals("已添加1" + string(R.string.page), Ui.text(form, R.id.tv_count));

        form.findViewById(R.id.tv_clinic_type).performClick();
        Dialog clinicTypes = Wait.dialog(d -> d instanceof AlertDialog);
        choose("处方单");
        form.findViewById(R.id.btn_submit).performClick();
        // A new clinic type leaves no record type chosen, so submitting now asks for one.
        assertEquals(string(R.string.please_select_record_type), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_record_type).performClick();
        Wait.dialog(d -> d != clinicTypes && d instanceof AlertDialog);
        choose("中药处方");
        ((EditText) form.findViewById(R.id.et_remark)).setText(remark + "改");
        addPhoto(form);
        // The new photo joins the one already saved, which makes two.
        assertEquals("已添加2" + string(R.string.page), Ui.text(form, R.id.tv_count));
        form.findViewById(R.id.btn_submit).performClick();
        Wait.until(form::isFinishing);
        assertEquals(string(R.string.save_success_bang), ShadowToast.getTextOfLatestToast());

        // The list is loaded again to show the edited remark, the new types and the photo count.
        View row = record(records(), remark + "改");
        assertEquals("处方单-中药处方", Ui.text(row, R.id.tv_type));
        assertEquals("共2张", Ui.text(row, R.id.tv_count));
    }
}
