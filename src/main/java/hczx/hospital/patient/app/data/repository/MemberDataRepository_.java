/*
 * Supplies the single MemberDataRepository instance. The first call builds it around the
 * application context, assigns the inherited context field and calls the inherited init while the
 * view-change notifier is cleared, then restores the notifier; later calls return that object
 * unchanged and ignore their context argument.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberDataRepository_
    extends MemberDataRepository
{

    private static MemberDataRepository_ instance_;

    private Context context_;

    private MemberDataRepository_(Context context) {
        context_ = context;
    }

    public static MemberDataRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MemberDataRepository_(context.getApplicationContext());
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
