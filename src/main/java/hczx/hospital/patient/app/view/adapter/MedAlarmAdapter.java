/*
 * Binds medication reminder groups to RecyclerView rows. For each group, bindData picks one of
 * three layouts by reminder mode and fills in the next due time, doses per day, dose ordinal, date
 * details and the selected medicine names. The fill helpers compare alarm times and dates with the
 * current clock, so a row reflects the moment it was bound. Taps, long presses and the on/off
 * buttons are reported by position to four listeners, which the host sets through the setters.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.AlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.AlarmMecListModel;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MedAlarmAdapter extends BaseRecyclerViewAdapter<MedAlarmAdapter.Holder, AlarmMecListModel> {
    /**
     * Receives long presses. onToggleCloseClickListener receives taps on the on button, and
     * onToggleOpenClickListener receives taps on the off button.
     */
    private OnItemClickListener onDeleteClickListener ;
    private OnItemClickListener onToggleCloseClickListener ;
    private OnItemClickListener onToggleOpenClickListener ;

    private OnItemClickListener onItemClickListener ;


    public MedAlarmAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_med_alarm, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView numsTv;
        private TextView numTv;
        private TextView dateTv;
        private TextView weekTv;
        private LinearLayout everydayll;
        private LinearLayout onedayll;
        private LinearLayout passagell;
        private TextView contentTv;
        private TextView daycountTv;
        private TextView datepassageTv;
        private TextView weekpassageTv;
        private TextView onBtn;
        private TextView offBtn;

        public Holder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            numsTv = (TextView) itemView.findViewById(R.id.tv_nums);
            numTv = (TextView) itemView.findViewById(R.id.num_tv);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date_oneday);
            weekTv = (TextView) itemView.findViewById(R.id.tv_week_oneday);
            everydayll = (LinearLayout) itemView.findViewById(R.id.ll_everyday);
            onedayll = (LinearLayout) itemView.findViewById(R.id.ll_oneday);
            passagell = (LinearLayout) itemView.findViewById(R.id.ll_passage);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            daycountTv = (TextView) itemView.findViewById(R.id.tv_day_count);
            datepassageTv = (TextView) itemView.findViewById(R.id.tv_date_passage);
            weekpassageTv = (TextView) itemView.findViewById(R.id.tv_week_passage);
            onBtn = (TextView) itemView.findViewById(R.id.btn_on);
            offBtn = (TextView) itemView.findViewById(R.id.btn_off);

        }

        public void bindData(final int position) {
            // Listeners are set again on every bind so each one captures the position bound now.
            // The callbacks pass null for the view and id, and a tap before the matching setter
            // has been called throws NullPointerException.
            itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(null, position, null);
            });

            AlarmMecListModel data = mDatas.get(position);
            //药品内容
            fillContent(data);
            //按提醒方式切换布局
            initUI(Integer.parseInt(data.getAlmStep()));
            //时间
            fillTimeTv(data);
            //一天数次
            fillnumsTv(data);
            //第几次
            fillnumTv(data);

            //1 单日
            if (data.getAlmStep().equals("1")) {
                //日期
                filldateTv(data);
                //周
                fillweekTv(data);
            }

            //2 持续多天
            if (data.getAlmStep().equals("2")) {
                //第几天
                filldaycountTv(data);
                //日期
                filldatepassageTv(data);
                //周
                fillweekpassageTv(data);
            }

            //删除
            itemView.setOnLongClickListener(v -> {
                //删除
                onDeleteClickListener.onItemClick(null, position, null);
                return true;
            });
            //开关状态
            if (data.getGrpOpenCls().equals("0")) {
                onBtn.setVisibility(View.GONE);
                offBtn.setVisibility(View.VISIBLE);
            } else {
                onBtn.setVisibility(View.VISIBLE);
                offBtn.setVisibility(View.GONE);
            }
            //开关
            onBtn.setOnClickListener(v -> {
                onToggleCloseClickListener.onItemClick(null, position, null);
            });
            //开关
            offBtn.setOnClickListener(v -> {
                onToggleOpenClickListener.onItemClick(null, position, null);
            });

        }

        //0每天 1单日 2持续多天
        private void initUI(int step) {
            // For steps 0 to 2 exactly one block is visible. Any other step leaves visibility as
            // the recycled holder had it.
            if (step == 0) {//每天
                everydayll.setVisibility(View.VISIBLE);
                onedayll.setVisibility(View.GONE);
                passagell.setVisibility(View.GONE);
            } else if (step == 1) {//单日
                everydayll.setVisibility(View.GONE);
                onedayll.setVisibility(View.VISIBLE);
                passagell.setVisibility(View.GONE);
            } else if (step == 2) {//持续多天
                everydayll.setVisibility(View.GONE);
                onedayll.setVisibility(View.GONE);
                passagell.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the first alarm later than now. If all alarms have passed, it shows the first one
         * instead; for example, with 08:00 and 18:00 at 20:00 it shows 08:00. An empty alarm list
         * makes get(0) throw.
         */
        private void fillTimeTv(AlarmMecListModel data) {

            boolean isAllBefore = true;
            for (AlarmAlarmsModel alarm : data.getAlarms()) {

                if (afterNow(alarm.getAlmTime())) {
                    timeTv.setText(alarm.getAlmTime());
                    isAllBefore = false;
                    break;
                }
            }
            if (isAllBefore) {
                timeTv.setText(data.getAlarms().get(0).getAlmTime());
            }

        }

        //是否在现在之后
        private boolean afterNow(String almTime) {
            // Removing the colon turns "08:30" into 830, and the string from
            // CalendarUtils.toHHmmString is parsed to an int the same way before comparing.
            // Because the test is strictly greater-than, an alarm whose value equals now counts as
            // past.
            int time = Integer.parseInt(almTime.replace(":", ""));

            int now = Integer.parseInt(CalendarUtils.toHHmmString(Calendar.getInstance()));

            return time > now;
        }

        private void fillnumsTv(AlarmMecListModel data) {
            if (data.getAlmStep().equals("0") || data.getAlmStep().equals("1")) {
                //一天几次
                numsTv.setText("一天" + data.getAlarms().size() + "次");
            } else if (data.getAlmStep().equals("2")) {
                //总次数/持续天数
                numsTv.setText("一天" + data.getAlarms().size() / Integer.parseInt(data.getAlmRange()) + "次");

            }

        }

        private void fillnumTv(AlarmMecListModel data) {
            //第一个未开始的
            if (data.getAlmStep().equals("0") || data.getAlmStep().equals("1")) {


                // num counts alarms up to and including the first one later than now, which relies
                // on alarms being in ascending time order. For example, 08:00, 12:00 and 18:00 at
                // 13:00 gives 3; when all have passed the row shows the first dose again.
                int num = 0;
                boolean isAllBefore = true;
                for (AlarmAlarmsModel alarm : data.getAlarms()) {
                    num++;

                    if (afterNow(alarm.getAlmTime())) {
                        isAllBefore = false;
                        break;
                    }
                }

                if (isAllBefore) {
                    numTv.setText("第1次");
                } else {
                    numTv.setText("第" + num + "次");
                }

            } else if (data.getAlmStep().equals("2")) {
                //只取与第一个日期相同的提醒
                String firstDate = data.getAlarms().get(0).getAlmDate();
                List<AlarmAlarmsModel> tempList = Lists.newArrayList();
                for (AlarmAlarmsModel alarm : data.getAlarms()) {
                    if (alarm.getAlmDate().equals(firstDate)) {
                        tempList.add(alarm);
                    }
                }


                int num = 0;
                boolean isAllBefore = true;
                for (AlarmAlarmsModel alarm : tempList) {
                    num++;

                    if (afterNow(alarm.getAlmTime())) {
                        isAllBefore = false;
                        break;
                    }
                }

                if (isAllBefore) {
                    numTv.setText("第1次");
                } else {
                    numTv.setText("第" + num + "次");
                }

            }

        }

        //日历日期对应的天序号
        private int epochDay(Calendar c) {
            // Rebuilds the calendar date at UTC midnight, so dividing by the day-length constant
            // gives a whole day number unaffected by local offset. The difference between two such
            // numbers is the number of days between the dates.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            return (int) (utc.getTimeInMillis() / Constants.MILLIS_IN_DAY);
        }

        private void filldaycountTv(AlarmMecListModel data) {
            //第_天
            //本次用药天数 = 当前日期-开始日期+1

            //方案时间
            int start = epochDay(CalendarUtils.yyyyMMddCalendar(data.getAlmDate()));

            //当前时间
            int now = epochDay(Calendar.getInstance());

            // Cleared first because holders are recycled and would otherwise keep the previous
            // group's text.
            daycountTv.setText("");
            //第几天
            if (now - start + 1 < Integer.parseInt(data.getAlmRange())) {
                daycountTv.setText("第" + (now - start + 1) + "天");
            }
        }

        private void filldatepassageTv(AlarmMecListModel data) {
            //当天日期

            //方案时间
            int start = epochDay(CalendarUtils.yyyyMMddCalendar(data.getAlmDate()));

            //当前时间
            int now = epochDay(Calendar.getInstance());

            // Uses the same day-index test as filldaycountTv: today's date appears only while the
            // index is below almRange.
            datepassageTv.setText("");
            //第几天
            if (now - start + 1 < Integer.parseInt(data.getAlmRange())) {

                datepassageTv.setText(CalendarUtils.toDataString(mContext.get(), Calendar.getInstance()));

            }

        }

        private void fillweekpassageTv(AlarmMecListModel data) {
            //当天星期

            //方案时间
            int start = epochDay(CalendarUtils.yyyyMMddCalendar(data.getAlmDate()));

            //当前时间
            int now = epochDay(Calendar.getInstance());

            // Today's weekday appears under the same day-index test.
            weekpassageTv.setText("");
            //第几天
            if (now - start + 1 < Integer.parseInt(data.getAlmRange())) {

                weekpassageTv.setText(CalendarUtils.toWeekDay(Calendar.getInstance()));
            }
        }


        private void filldateTv(AlarmMecListModel data) {

            // Expects the first alarm's date as yyyyMMdd and joins its year, month and day with
            // hyphens. A value shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            String date = data.getAlarms().get(0).getAlmDate();
            date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
            dateTv.setText(date);
        }

        private void fillweekTv(AlarmMecListModel data) {
            String date = data.getAlarms().get(0).getAlmDate();
            weekTv.setText(CalendarUtils.toWeekDay(CalendarUtils.yyyyMMddCalendar(date)));
        }

        private void fillContent(AlarmMecListModel data) {
            // Joins the names of medicines whose selected flag is "1", adding ";" and a newline
            // after each except the last list entry. An empty medicine list leaves contentTv
            // untouched.
            if (data.getMecs().size()>0) {

                StringBuffer meds = new StringBuffer("");

                for (int i = 0; i < data.getMecs().size(); i++) {
                    if (data.getMecs().get(i).getSelected().equals("1")) {

                        if (!(i == data.getMecs().size() - 1)) {
                            meds.append(data.getMecs().get(i).getMecName() + ";\n");
                        } else {
                            meds.append(data.getMecs().get(i).getMecName());
                        }
                    }
                }
                contentTv.setText(meds.toString());
            }

        }
    }

    /**
     * Each setter replaces the single listener for its event. Rows bound earlier pick up the new
     * listener because their lambdas read the field only at click time.
     */
    public void setOnDeleteClickListener(OnItemClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public void setOnToggleCloseClickListener(OnItemClickListener onToggleClickListener) {
        this.onToggleCloseClickListener = onToggleClickListener;
    }
    public void setOnToggleOpenClickListener(OnItemClickListener onToggleOpenClickListener) {
        this.onToggleOpenClickListener = onToggleOpenClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
