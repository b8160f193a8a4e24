/*
 * Supplies the single IntroduceRepository instance. The first getInstance_ call builds it around
 * the application context, with the view-change notifier cleared meanwhile, then sets the context
 * field and runs init; every later call returns that same object and ignores its argument.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntroduceRepository_
    extends IntroduceRepository
{

    private static IntroduceRepository_ instance_;

    private Context context_;

    private IntroduceRepository_(Context context) {
        context_ = context;
    }

    public static IntroduceRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IntroduceRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        init();
    }

}
