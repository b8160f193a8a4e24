/*
 * Builds the server base URL from the user's IP and port and hands the same string to the member,
 * introduce and exam repositories. The view registers with this presenter in the constructor, and
 * start lazily fetches each repository from the view's context, so setRootUrl must not run before
 * start.
 */
package hczx.hospital.patient.app.view.ip;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.IntroduceRepository;
import hczx.hospital.patient.app.data.repository.IntroduceRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class SettingIpPresenterImpl extends BasePresenterClass implements SettingIpContract.Presenter {
    private MemberDataRepository mRepository;

    private ExamDataRepository mExamDataRepository;
    private IntroduceRepository mIntroduceRepository;
    SettingIpContract.View mView;

    SettingIpPresenterImpl(@NonNull SettingIpContract.View view) {
        // checkNotNull throws on a null view; the view is then given this presenter so that its
        // lifecycle callbacks and clicks can reach it.
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Each repository is fetched only once and kept across later start calls.
        if (mRepository==null){
            mRepository=MemberDataRepository_.getInstance_(mView.getContext());
        }
        if (mIntroduceRepository==null){
            mIntroduceRepository = IntroduceRepository_.getInstance_(mView.getContext());
        }
        if (mExamDataRepository==null){
            mExamDataRepository=ExamDataRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public void setRootUrl(String ip,String port) {
        StringBuffer sb=new StringBuffer("");
        sb.append("http://");
        sb.append(ip);
        if (!TextUtils.isEmpty(port)){
            sb.append(":");
            sb.append(port);
        }
        sb.append("/mv2");
        mRepository.setRootUrl(sb.toString());
        mIntroduceRepository.setRootUrl(sb.toString());
        mExamDataRepository.setRootUrl(sb.toString());
    }
}
