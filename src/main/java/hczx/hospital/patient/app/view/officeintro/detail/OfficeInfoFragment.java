/*
 * Web fragment for an office introduction that adds a register menu item. Each time it resumes it
 * starts the presenter and loads its URL; each pause stops the presenter. The presenter must be
 * set before the first resume.
 */
package hczx.hospital.patient.app.view.officeintro.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.webview.WebCFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EFragment(R.layout.fragment_webview)
@OptionsMenu(R.menu.menu_examination_register)
public class OfficeInfoFragment extends WebCFragment implements OfficeInfoContract.View {

    OfficeInfoContract.Presenter mPresenter;

    @OptionsItem(R.id.examination_register)
    void register() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Runs on every resume, so returning to the screen reloads the page.
        webview.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
