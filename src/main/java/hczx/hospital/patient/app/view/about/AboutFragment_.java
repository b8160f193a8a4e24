/*
 * Subclass of AboutFragment that carries out the view binding and click wiring its annotations
 * declare. onCreate registers this fragment with its own notifier. onCreateView keeps the root
 * view. onViewCreated fires the notifier, which calls onViewChanged to find views, attach click
 * listeners and finally run initViews. onDestroyView drops the stored views, so lookups return
 * null until a new view exists. Instances come from the nested builder.
 */
package hczx.hospital.patient.app.view.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutFragment_
    extends AboutFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in so that the registration in init_ lands on
        // onViewChangedNotifier_. The previous notifier is put back afterwards, so other
        // components created later register with their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Between onDestroyView and the next onCreateView this returns null, so no lookup reaches
        // a destroyed view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the about layout is inflated without attaching it;
        // the container only supplies layout parameters.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_about, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared so the fragment does not hold a destroyed view hierarchy
        // while it lives on without one.
        contentView_ = null;
        versionTv = null;
        versionCodeTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutFragment_.FragmentBuilder_ builder() {
        return new AboutFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        versionTv = ((TextView) hasViews.internalFindViewById(R.id.tv_version));
        versionCodeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_version_code));
        View view_logo = hasViews.internalFindViewById(R.id.logo);
        View view_btn_service = hasViews.internalFindViewById(R.id.btn_service);
        View view_btn_pol = hasViews.internalFindViewById(R.id.btn_pol);
        View view_btn_permiss = hasViews.internalFindViewById(R.id.btn_permiss);
        // Each listener is attached only if its view exists in the inflated layout; a missing id
        // is skipped without error.
        if (view_logo!= null) {
            view_logo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutFragment_.this.egg();
                }

            });
        }
        if (view_btn_service!= null) {
            view_btn_service.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutFragment_.this.service();
                }

            });
        }
        if (view_btn_pol!= null) {
            view_btn_pol.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutFragment_.this.pol();
                }

            });
        }
        if (view_btn_permiss!= null) {
            view_btn_permiss.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutFragment_.this.permiss();
                }

            });
        }
        // initViews runs last because it writes to versionCodeTv, which is bound only a few lines
        // above.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AboutFragment_.FragmentBuilder_, AboutFragment>
    {


        @Override
        public AboutFragment build() {
            AboutFragment_ fragment_ = new AboutFragment_();
            // Hands the builder's argument bundle to the new fragment before returning it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
