/*
 * Supplies the single ExamDataRepository instance. The first getInstance_ call builds it on the
 * application context, clears the view-change notifier meanwhile, sets the context field and runs
 * init; later calls return the same object whatever context they pass.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamDataRepository_
    extends ExamDataRepository
{

    private static ExamDataRepository_ instance_;

    private Context context_;

    private ExamDataRepository_(Context context) {
        context_ = context;
    }

    public static ExamDataRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ExamDataRepository_(context.getApplicationContext());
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
