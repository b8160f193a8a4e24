/*
 * Last welcome page: tapping its image marks the first run as over, then opens the main screen.
 */
package hczx.hospital.patient.app.view.welcome;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.view.main.MainActivity_;

public class Fragment3 extends Fragment {
    ImageView iamgeView;
    SharedPreferences mSharedPreferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome3, container, false);
         iamgeView= (ImageView) view.findViewById(R.id.iamgeView);
        // Mode 0 is private mode. The file name and key must match the ones WelcomeActivity reads,
        // or the intro is shown again.
        mSharedPreferences = getActivity().getSharedPreferences("filename", 0);
        iamgeView.setOnClickListener(v -> {
            // apply saves asynchronously. Once false is stored, later launches skip the intro.
            mSharedPreferences.edit().putBoolean(Constants.ISFIRSTRUN_KEY,false).apply();
            MainActivity_.intent(getContext()).start();
            // Finishing the welcome activity keeps the back key on the main screen from returning
            // to the intro.
            getActivity().finish();
        });
        return view;
    }

}
