/*
 * Collects a card number, cardholder name and relationship and asks the presenter to save them as
 * a bound card. The number can be typed or filled from a scan result, the relationship is picked
 * from a dialog of fixed labels, and a help page opens in a web screen. On success the fragment
 * sets an OK result with extras on its activity and finishes it.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.ChoiceRelationDialogModel;
import hczx.hospital.patient.app.view.adapter.ChoiceRelationDialogAdapter;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb.MyMedVisitingCardWebActivity_;
import hczx.hospital.patient.app.view.scan.ScanActivity;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_med_visiting_card)
@OptionsMenu(R.menu.menu_scan)
public class MyMedVisitingCardFragment extends BaseFragment implements MyMedVisitingCardContract.View {

    MyMedVisitingCardContract.Presenter mPresenter;

    @ViewById(R.id.et_num)
    EditText numEt;

    @ViewById(R.id.et_cardName)
    EditText cardNameEt;

    @ViewById(R.id.et_choice_relation)
    EditText choiceRelationEt;

    @FragmentArg
    @InstanceState
    String bindCardHelpUrl;

    /**
     * Starts true and is set to false by add() before the request goes out; medCardSave copies it
     * into the result intent.
     */
    private boolean isSave = true;

    public static MyMedVisitingCardFragment newInstance() {
        return MyMedVisitingCardFragment_
                .builder()
                .build();
    }

    @OptionsItem(R.id.scan)
    void scan() {

        startActivityForResult(new Intent(mActivity, ScanActivity.class), 1);

    }

    /**
     * Only RESULT_OK fills the number, from the string extra "code"; a cancelled scan leaves the
     * field unchanged.
     */
    @OnActivityResult(1)
    void activityResult(int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra("code");
            numEt.setText(str);
        }

    }
    @Click(R.id.add_card)
    void add() {

        isSave = false;
        // Card type goes out as an empty string; the other three values are sent as typed, with no
        // checks here.
        mPresenter.medCardSave(numEt.getText().toString(),
                cardNameEt.getText().toString(),
                "",
                choiceRelationEt.getText().toString());

    }

    @Click(R.id.toWebView)
    void webView() {

            // Opens the help page with tage "绑定", which makes the web fragment load
            // bindCardHelpUrl rather than newCardHelpUrl.
            MyMedVisitingCardWebActivity_
                    .intent(mActivity)
                    .tage("绑定")
                    .bindCardHelpUrl(bindCardHelpUrl)
                    .start();

    }

    @Override
    public void medCardSave() {

        Toast.makeText(mActivity, "添加成功" , Toast.LENGTH_SHORT).show();

        // The result is set before finish() so the starting activity receives RESULT_OK with these
        // three extras.
        Intent intent =  new Intent();
        intent.putExtra("type", "0");
        intent.putExtra("intentSave", "0");
        intent.putExtra("isSave", isSave);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();

    }

    private AlertDialog dialog;
    private ChoiceRelationDialogAdapter mAdapter;
    private List<ChoiceRelationDialogModel> mList = Lists.newArrayList();
    /**
     * Fixed relationship labels; their order sets the row positions in the dialog, and the chosen
     * label is written into the relation field as is.
     */
    private String [] distances = new String[] {"本人", "爸爸", "妈妈","儿子","女儿","爷爷","奶奶"};

    @Click(R.id.choice_relation)
    void choiceRelation() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.layout_choice_relation_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        builder.setView(view);
        builder.setCancelable(true);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new ChoiceRelationDialogAdapter(mActivity);

        // 单击事件
        mAdapter.setOnItemClickListener((itemView, position, data) -> {

            // The dialog field is assigned before show(), so by the time a row can be clicked it
            // refers to this dialog.
            choiceRelationEt.setText(mList.get(position).getDistance());
            dialog.dismiss();

        });

        // Cleared before refilling because the list outlives each dialog, so reopening it still
        // shows exactly the seven labels.
        mList.clear();
        for(int i=0;i<distances.length;i++){
            mList.add(new ChoiceRelationDialogModel(distances[i]));
        }

        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // start() obtains the repository that add() relies on; onPause makes the matching stop
        // calls.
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
    public void setPresenter(MyMedVisitingCardContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
