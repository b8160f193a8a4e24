/*
 * Displays one user's profile in one of two layouts. For request type "1" it shows only the
 * inherited web view, which loads the doctor's home page URL; otherwise it shows the patient
 * header and a list of exam trace entries. Each resume starts the presenter, attaches its adapter
 * and requests the info again. The answer comes back through getInfoSuccess, which fills fields by
 * the user type in the response.
 */
package hczx.hospital.patient.app.view.userdetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_user_details)
public class UserDetailsFragment extends WebFragment implements UserDetailsContract.View{

    @ViewById(R.id.user_head)
    CircleImageView mUserHead;

    @ViewById(R.id.user_name)
    TextView mUserName;

    @ViewById(R.id.user_sex)
    TextView mUserSex;

    @ViewById(R.id.user_age)
    TextView mUserAge;

    @ViewById(R.id.user_sex_hint)
    TextView mUserSexHint;

    @ViewById(R.id.user_age_hint)
    TextView mUserAgeHint;

    @FragmentArg
    @InstanceState
    String userId;

    @FragmentArg
    @InstanceState
    String type;

    @ViewById(R.id.user_consulting)
    LinearLayout mUserCons;

    @ViewById(R.id.rvTrace)
    RecyclerView rvTrace;

    UserDetailsContract.Presenter mPresenter;

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start must come before getInfo, since the presenter creates its repository there on
        // first use.
        mPresenter.start();

        // Hints stay hidden until getInfoSuccess finds a non-empty sex or age.
        mUserSexHint.setVisibility(android.view.View.GONE);
        mUserAgeHint.setVisibility(android.view.View.GONE);

        rvTrace.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTrace.setAdapter(mPresenter.getAdapter());
        // type must be non-null here; any value other than "1", including "2", selects the patient
        // layout.
        if (type.equals("1")) { //如果个人信息状态是医生，则加载H5
            mUserCons.setVisibility(android.view.View.GONE);
            webview.setVisibility(android.view.View.VISIBLE);
        } else { //如果个人信息状态是病人，则显示头像信息，诊疗过程列表
            mUserCons.setVisibility(android.view.View.VISIBLE);
            webview.setVisibility(android.view.View.GONE);
        }
        // Sent on each resume, so returning to the screen fetches the data again.
        mPresenter.getInfo(userId, type);
    }

    @Override
    public void setPresenter(UserDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startReceiveDataEvent and start in onResume, undoing them in the same order.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void getInfoSuccess(UserInfoModel userInfoModel) {
        // Branches on the userType in the response, not on the request type. "2" fills the patient
        // header, and anything else, empty included, loads the doctor URL. An empty field or URL
        // leaves the current view unchanged.
        if (!TextUtils.isEmpty(userInfoModel.getUserType()) && userInfoModel.getUserType().equals("2")) {
            // 患者信息
            if (!TextUtils.isEmpty(userInfoModel.getUserPhoto())) { //病人头像
                // Memory caching is off for both reading and storing, so a changed photo at the
                // same URL is fetched again.
                Picasso.with(mActivity).load(userInfoModel.getUserPhoto()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mUserHead);
            }

            if (!TextUtils.isEmpty(userInfoModel.getUserName())) { //病人姓名
                mUserName.setText(userInfoModel.getUserName());
            }

            if (!TextUtils.isEmpty(userInfoModel.getUserSex())) { //病人性别
                mUserSexHint.setVisibility(android.view.View.VISIBLE);
                mUserSex.setText(userInfoModel.getUserSex());
            } else {
                mUserSexHint.setVisibility(android.view.View.GONE);
            }

            if (!TextUtils.isEmpty(userInfoModel.getUserAge())) { //病人年龄
                mUserAgeHint.setVisibility(android.view.View.VISIBLE);
                mUserAge.setText(userInfoModel.getUserAge());
            } else {
                mUserAgeHint.setVisibility(android.view.View.GONE);
            }
        } else {
            //医生信息
            if (!TextUtils.isEmpty(userInfoModel.getDocHomeUrl())) {
                webview.loadUrl(userInfoModel.getDocHomeUrl());
            }
        }
    }
}
