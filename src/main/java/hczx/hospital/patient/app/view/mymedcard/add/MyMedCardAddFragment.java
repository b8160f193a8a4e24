/*
 * Collects name, ID number and relation for a new medical card and sends them to the presenter to
 * save. The ID fields can be filled from a photo: the scan button opens the ID card camera,
 * onActivityResult turns the image into Base64 for the presenter, and resolvingIdInfoSuccess
 * writes the parsed name and number back. The relation comes from a dialog of fixed choices. On
 * save success the fragment returns an OK result with extras to the calling activity and closes
 * it. The presenter is started and subscribed to data events in onResume, and released in onPause.
 */
package hczx.hospital.patient.app.view.mymedcard.add;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.wildma.idcardcamera.camera.IDCardCamera;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.ChoiceRelationDialogModel;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
import hczx.hospital.patient.app.util.BitmapUtils;
import hczx.hospital.patient.app.view.adapter.ChoiceRelationDialogAdapter;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardActivity_;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb.MyMedVisitingCardWebActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 绑定就诊卡/卡类型
 *
 */
@EFragment(R.layout.fragment_my_med_card_add)
public class MyMedCardAddFragment extends BaseFragment implements MyMedCardAddContract.View {

    @InstanceState
    @FragmentArg
    String type;
    @InstanceState
    @FragmentArg
    String newCardHelpUrl;

    @InstanceState
    @FragmentArg
    String bindCardHelpUrl;

    @ViewById(R.id.tv_memo)
    TextView memoTv;

    @ViewById(R.id.tv_visiting_card)
    TextView visitingCardTv;

    @ViewById(R.id.et_cardName)
    EditText cardNameEt;

    @ViewById(R.id.et_idCard)
    EditText idCardEt;

    @ViewById(R.id.et_choice_relation)
    EditText choiceRelationEt;

    MyMedCardAddContract.Presenter mPresenter;
    private AlertDialog dialog;

    private ChoiceRelationDialogAdapter mAdapter;

    /**
     * Starts true and is set false by add before saving. Its value is returned in the result
     * extras.
     */
    private boolean isSave = true;

    private List<ChoiceRelationDialogModel> mList = Lists.newArrayList();
    /**
     * Fixed relation options shown in the dialog, in this order. The chosen text is written into
     * the relation field as is.
     */
    private String[] distances = {
            "本人",
            "爸爸",
            "妈妈",
            "儿子",
            "女儿",
            "爷爷",
            "奶奶",
    };

    @AfterViews
    void initViews(){
        memoTv.setSelected(true);
        // The link to the visiting-card path is shown only when type is "0".
        visitingCardTv.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
    }

    /**
     * Records which camera action was started, so onActivityResult knows how to use the photo.
     * Only 1 is acted on.
     */
    private int cameraType;

    @Click(R.id.tv_shaomiao)
    void shaomiaoClick(){
        cameraType = 1;
        IDCardCamera.create(this).openCamera(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17: result code returned by the ID card camera
        if (resultCode == 17) {
            String photoPath = IDCardCamera.getImagePath(data);
            // An empty path means no photo, and then nothing is sent.
            if (!TextUtils.isEmpty(photoPath)) {
                if (cameraType == 1){
                    // The photo goes out as a Base64 string, and the parsed result arrives later
                    // in resolvingIdInfoSuccess.
                    mPresenter.resolvingIdInfo(BitmapUtils.getBase64FromPath(photoPath));
                }
            }
        }
    }

    @Override
    public void resolvingIdInfoSuccess(ResolvingIdInfoModel resolvingIdInfo) {
        cardNameEt.setText(resolvingIdInfo.getName());
        idCardEt.setText(resolvingIdInfo.getNum());
    }

    @Click(R.id.btn_add)
    void add(){
        isSave = false;

        // The card number is sent empty. Name, ID number and relation are passed as typed, with no
        // checks in this method.
        mPresenter.medCardSave("",cardNameEt.getText().toString(),idCardEt.getText().toString(),choiceRelationEt.getText().toString());
    }

    @Click(R.id.tv_memo)
    void webView(){
        MyMedVisitingCardWebActivity_.intent(mActivity).tage("添加").newCardHelpUrl(newCardHelpUrl).start();
    }

    @Click(R.id.et_choice_relation)
    void choiceRelation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View rootView = View.inflate(mActivity, R.layout.layout_choice_relation_dialog,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        builder.setView(rootView);
        builder.setCancelable(true);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ChoiceRelationDialogAdapter(mActivity);
        // Reads mList at the tapped position, then dismisses the dialog held in the field. That
        // field is assigned below, before the dialog is shown, so it is set before any tap can
        // happen.
        mAdapter.setOnItemClickListener((v, position, obj) -> {
            choiceRelationEt.setText(mList.get(position).getDistance());
            dialog.dismiss();
        });
        // Rebuilt on each open, so opening the dialog again does not duplicate entries.
        mList.clear();
        for (int i = 0;i < distances.length ;i ++){
            mList.add(new ChoiceRelationDialogModel(distances[i]));
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);
        dialog = builder.create();
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Click(R.id.tv_visiting_card)
    void visttingCard(){
        // FLAG_ACTIVITY_FORWARD_RESULT passes the started screen's result to whoever started this
        // activity. Finishing right after removes the add screen from the stack.
        MyMedVisitingCardActivity_.intent(mActivity).bindCardHelpUrl(bindCardHelpUrl).flags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).start();
        mActivity.finish();
    }

    @Override
    public void medCardSave(){
        Toast.makeText(mActivity,"添加成功",Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // In the result extras, type and intentSave are always "0", and isSave carries the flag
        // set in add.
        intent.putExtra("type","0");
        intent.putExtra("intentSave","0");
        intent.putExtra("isSave",isSave);

        mActivity.setResult(Activity.RESULT_OK,intent);

        mActivity.finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts here, so its repository exists only once the fragment has resumed,
        // and requests depend on that.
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
    public void setPresenter(MyMedCardAddContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
