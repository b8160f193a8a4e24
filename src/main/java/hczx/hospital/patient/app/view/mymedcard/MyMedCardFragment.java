/*
 * Lists the patient's medical cards in a RecyclerView whose adapter the presenter supplies for the
 * launch type. Each onResume starts the presenter, enables events and reloads the cards for the
 * current type, and onPause stops them again. The add menu opens the add screen with the type and
 * the help addresses saved by the last finishView. An OK result from that screen replaces type,
 * intentSave and isSave, and the next onResume reloads with them. Unbinding asks for confirmation
 * first, while picking a card ends the screen with that card as its result.
 */
package hczx.hospital.patient.app.view.mymedcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.view.mymedcard.add.MyMedCardAddActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.menu_add)
@EFragment(R.layout.fragment_rv)
public class MyMedCardFragment extends BaseFragment implements MyMedCardContract.View {

    MyMedCardContract.Presenter mPresenter;

    @ViewById(R.id.rv)
    RecyclerView rv;

    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;
    @FragmentArg
    @InstanceState
    String type;
    @FragmentArg
    @InstanceState
    boolean isSave;
    @FragmentArg
    @InstanceState
    String intentSave;
    @FragmentArg
    @InstanceState
    OfficeModel officeModel;
    @FragmentArg
    @InstanceState
    String tage;

    @FragmentArg
    @InstanceState
    String Name;
    @FragmentArg
    @InstanceState
    String Relation;
    @FragmentArg
    @InstanceState
    String IdCard;
    @FragmentArg
    @InstanceState
    String CardNo;
    @FragmentArg
    @InstanceState
    String Vacancy;
    @FragmentArg
    @InstanceState
    String BindTime;
    @FragmentArg
    @InstanceState
    String BindType;
    @FragmentArg
    @InstanceState
    String HangNum;
    @FragmentArg
    @InstanceState
    String PayTotal;

    /**
     * Tags the add screen's launch so onActivityResult can recognise its reply.
     */
    public static final int REQUEST_CODE_CHANGE = 10002;

    /**
     * Stays null until finishView runs, and the add menu passes whatever value is current.
     */
    String newCardHelpUrl;//新卡帮助文件地址

    String bindCardHelpUrl;//确认绑定说明文档地址

    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is chosen once from the launch type, so a later type change only affects the
        // reload in onResume.
        rv.setAdapter(mPresenter.getAdapter(type));
    }

    @OptionsItem(R.id.action_add)
    void add() {
        MyMedCardAddActivity_.intent(mActivity)
                .type(type)
                .newCardHelpUrl(newCardHelpUrl)
                .bindCardHelpUrl(bindCardHelpUrl)
                .startForResult(REQUEST_CODE_CHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only when both the result code and the request code match. A missing string
        // extra becomes null and a missing isSave becomes true. Android delivers this before
        // onResume, so the reload there already uses the new type.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE){
            type = data.getStringExtra("type");
            intentSave = data.getStringExtra("intentSave");
            isSave = data.getBooleanExtra("isSave",true);
        }

    }

    @Override
    public void empty(boolean empty) {
        // GONE also removes the empty view's space when cards exist.
        emptyLL.setVisibility(empty ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void medCardUnbind(final String cardNo) {
        // The presenter unbinds only on the positive button, and the negative button just closes
        // the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle("解绑提示")
                .setMessage("是否确定解绑该就诊卡？")
                .setPositiveButton("确定", (dialog, which) -> mPresenter.medCardUnbind(cardNo))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void medCardDefaulSave(String cardNo) {
        // Setting the default card goes straight to the presenter with no confirmation.
        mPresenter.medCardDefaulSave(cardNo);
    }


    @Override
    public void finish(MedCardModel medCardModel) {
        Intent intent = new Intent();
        // The caller reads the picked card under the key "medCardModel".
        intent.putExtra("medCardModel",medCardModel);
        mActivity.setResult(Activity.RESULT_OK,intent);
        mActivity.finish();
    }

    @Override
    public void getDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage("未绑定身份证的就诊卡无法设置为默认");
        builder.setPositiveButton(getString(R.string.confirm),
                (dialog, which) -> {
                    dialog.dismiss();
                    dialog.cancel();
                });
        // With cancel disabled, only the confirm button closes the warning.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Reloading on every resume refreshes the list after returning from the add screen.
        mPresenter.myMedCards(type);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyMedCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView(MyMedCardModel myMedCardModel) {
        // Only the help addresses are kept, for the next time the add menu is used.
        newCardHelpUrl = myMedCardModel.getNewCardHelpUrl();
        bindCardHelpUrl = myMedCardModel.getBindCardHelpUrl();
    }
}
