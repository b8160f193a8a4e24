/*
 * Drives the medical-card list screen. The repository is fetched lazily in start, and one card
 * adapter is built whose click handlers read cards from the shared mList. List, unbind and
 * set-default requests go out through the repository, and success callbacks marked with
 * OnApiSuccess come back into this presenter. The list callback refills mList and the adapter. The
 * unbind and set-default callbacks request the list again with the type saved by the last
 * myMedCards call. start must run before any request, since mRepository stays null until then.
 */
package hczx.hospital.patient.app.view.mymedcard;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MedCardAdapter;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;

import java.util.List;

public class MyMedCardPresenterImpl extends BasePresenterClass implements MyMedCardContract.Presenter{

    private MemberDataRepository mRepository;
    private MedCardAdapter mAdapter;
    MyMedCardContract.View mView;
    /**
     * Backing list handed to the adapter. Every click handler looks up the card at the clicked
     * position here, so positions match only while this list holds what the adapter shows.
     */
    private List<MedCardModel> mList = Lists.newArrayList();
    /**
     * Card type from the last myMedCards(String) call, reused when an unbind or set-default
     * success reloads the list. It is null before the first request.
     */
    String type;

    MyMedCardPresenterImpl(@NonNull MyMedCardContract.View view) {
        // Rejects a null view and registers this presenter with it, so the view can call back
        // without extra wiring by the caller.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once and kept across later start calls. Every request method
        // dereferences it, so none may run before start.
        if (mRepository == null){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MedCardAdapter getAdapter(String type) {
        // The adapter is built only on the first call. Later calls return it unchanged and ignore
        // their type argument, so the click behaviour chosen here lasts for the presenter's life.
        if (mAdapter == null ){
            mAdapter = new MedCardAdapter(mView.getContext(),type);
            // For type "1", a tap hands the chosen card back through mView.finish. Any other type
            // opens the barcode screen for that card number with type "0".
            if (type.equals("1")){
                mAdapter.setOnItemClickListener((v, position, obj) -> {
                    mView.finish(mList.get(position));
                });
            }else {
                mAdapter.setOnItemClickListener((v, position, obj) -> {
                    BarcodeActivity_.intent(mView.getContext()).code(mList.get(position).getCardNo()).type("0").start();
                });
            }
            mAdapter.setOnUnbindClickListener((v, position ,obj)->{
                mView.medCardUnbind(mList.get(position).getCardNo());
            });
            // A checkbox tap sets the card as default only when it has an ID card number.
            // Otherwise the view is asked for its dialog and no request is sent.
            mAdapter.setOnItemCheckBoxClickListener((v, position ,obj)->{
                if (!TextUtils.isEmpty(mList.get(position).getIdCard())) {
                    mView.medCardDefaulSave(mList.get(position).getCardNo());
                }else {
                    mView.getDialog();
                }
            });
        }
        return mAdapter;
    }

    /**
     * 获取就诊卡列表
     */
    @Override
    public void myMedCards(String type) {
        // Remembered so the refresh after an unbind or set-default asks for the same card type.
        this.type = type;
        mRepository.myMedCards(this, type);
    }

    /**
     * 获取就诊卡列表 回调
     * @param MyMedCardModel 就诊卡Model
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MED_CARD)
    public void myMedCards(MyMedCardModel MyMedCardModel){
        // Cleared first, so a null card list leaves the screen empty instead of still showing the
        // previous cards.
        mList.clear();
        if (MyMedCardModel.getCards() != null ){
            mList.addAll(MyMedCardModel.getCards());
            // Passes true only for an empty list. For example, zero cards gives empty(true) and
            // three cards gives empty(false).
            mView.empty(!(MyMedCardModel.getCards().size() != 0));
        }else {
            mView.empty(true);
        }
        // Needs getAdapter to have run before this response arrives, because mAdapter is created
        // only there.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        mView.finishView(MyMedCardModel);
    }


    /**
     * 解除绑定就诊卡
     * @param cardNo 就诊卡号
     */
    @Override
    public void medCardUnbind(String cardNo) {
        mRepository.medCardUnbind(this, new RequestCardNoModel(cardNo));
    }


    /**
     * 解除绑定就诊卡 回调
     * @param resultModel 结果Model
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_CARD_UNBIND)
    public void medCardUnbind(ResultModel resultModel){
        Toast.makeText(mView.getContext(),"解除绑定成功",Toast.LENGTH_SHORT).show();
        // Reloads the list with the saved type, so the unbound card drops off the screen.
        mRepository.myMedCards(this, type);
    }


    /**
     * 就诊卡设置默认
     * @param cardNo 就诊卡号
     */
    @Override
    public void medCardDefaulSave(String cardNo) {
        mRepository.medCardDefaulSave(this, new RequestDefaulCardNoModel(cardNo));
    }



    /**
     * 就诊卡设置默认 回调
     * @param resultModel 结果Model
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_CARD_DEFAULT)
    public void medCardDefaulSave(ResultModel resultModel){
        // Reloads the list so the new default shows. Unlike unbind, no message is displayed.
        mRepository.myMedCards(this, type);
    }


}
