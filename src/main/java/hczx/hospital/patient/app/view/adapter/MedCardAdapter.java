/*
 * Shows medical-card records in a RecyclerView, one row per MedCardModel taken by position from
 * the base adapter's data list. The type string given to the constructor decides, for every row,
 * whether a copy button or a vacancy section is shown and which tip text appears. On each bind the
 * row is colored and given a background by its bind type: "0" gets the green color and one
 * background, and any other value gets the blue colors and another. Taps on the row, long presses
 * and taps on the default marker are passed to three listeners that the caller sets through the
 * setters before the user interacts with the list.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MedCardModel;

public class MedCardAdapter extends BaseRecyclerViewAdapter<MedCardAdapter.Holder, MedCardModel> {
    private OnItemClickListener onUnbindClickListener;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemCheckBoxClickListener;

    /**
     * Row mode for the whole adapter: "1" hides the copy button, shows the vacancy block and uses
     * the "change patient" tips; any other non-empty value shows the copy button and uses the
     * "view barcode" tips.
     */
    String type;

    public MedCardAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    //创建ViewHolder
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the view itself.
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medcard, parent, false);
        return new Holder(itemLayout);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The holder reads the model from mDatas by this position and wires all listeners for the
        // row.
        holder.bindData(position);
    }

    /**
     * Called on long press only for rows whose bind type is not "0".
     */
    public void setOnUnbindClickListener(OnItemClickListener onUnbindClickListener) {
        this.onUnbindClickListener = onUnbindClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called when the tv_default marker of a row is tapped.
     */
    public void setOnItemCheckBoxClickListener(OnItemClickListener onItemCheckBoxClickListener) {
        this.onItemCheckBoxClickListener = onItemCheckBoxClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {


        private TextView numTv;
        private TextView typeTv;
        private TextView timeTv;
        private TextView copyBtn;
        private LinearLayout bodyLL;
        private TextView tipsTv;
        private TextView countTv;
        private TextView moneyTv;
        private TextView defaultTv;
        private TextView cardNameTv;
        private TextView idCardTv;
        private TextView relationTv;
        private TextView vacancyTv;
        private LinearLayout vacancyLL;

        public Holder(View itemView) {
            super(itemView);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            copyBtn = (TextView) itemView.findViewById(R.id.btn_copy);
            bodyLL = (LinearLayout) itemView.findViewById(R.id.ll_body);
            tipsTv = (TextView) itemView.findViewById(R.id.tv_tips);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
            defaultTv = (TextView) itemView.findViewById(R.id.tv_default);
            cardNameTv = (TextView) itemView.findViewById(R.id.tv_cardName);
            idCardTv = (TextView) itemView.findViewById(R.id.tv_idCard);
            relationTv = (TextView) itemView.findViewById(R.id.tv_relation);
            vacancyTv = (TextView) itemView.findViewById(R.id.tv_vacancy);
            vacancyLL = (LinearLayout) itemView.findViewById(R.id.ll_vacancy);

            // The visibility is set once per holder because type does not change after
            // construction; when type is null or empty neither view is touched, so the visibility
            // set in the layout stays.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    copyBtn.setVisibility(View.GONE);
                    vacancyLL.setVisibility(View.VISIBLE);
                } else {
                    copyBtn.setVisibility(View.VISIBLE);
                    vacancyLL.setVisibility(View.GONE);
                }
            }

        }

        public void bindData(int position) {
            // The position captured here is the one passed to every listener below, e.g. the third
            // row always reports 2.
            final MedCardModel data = mDatas.get(position);
            cardNameTv.setText(data.getCardName());
            idCardTv.setText(data.getIdCard());
            relationTv.setText(data.getRelation());
            // Bind type "0" colors the name, relation and ID card green02 and any other value
            // colors them blue01; getBindType must not return null because equals is called on it.
            cardNameTv.setTextColor(data.getBindType().equals("0")?mContext.get().getResources().getColor(R.color.green02):mContext.get().getResources().getColor(R.color.blue01));
            relationTv.setTextColor(data.getBindType().equals("0")?mContext.get().getResources().getColor(R.color.green02):mContext.get().getResources().getColor(R.color.blue01));
            idCardTv.setTextColor(data.getBindType().equals("0")?mContext.get().getResources().getColor(R.color.green02):mContext.get().getResources().getColor(R.color.blue01));
            vacancyTv.setText(data.getVacancy());

            // A null count shows as "挂号数量：0"; the total gets the 元 unit only when non-null, e.g.
            // payTotal "12.5" shows "消费总计：12.5元" while null shows "消费总计：0".
            countTv.setText(data.getHangNum()==null?"挂号数量：0":"挂号数量："+data.getHangNum());
            moneyTv.setText(data.getPayTotal()==null?"消费总计：0":"消费总计："+data.getPayTotal()+"元");
            numTv.setText("病历号：" + data.getCardNo());
            typeTv.setText("绑定来源："+data.getBindTypeName());
            timeTv.setText("绑定时间："+data.getBindTime());

            // The background follows the same bind-type split as the text colors, so a "0" row and
            // a user-bound row look different at a glance.
            bodyLL.setBackgroundResource(data.getBindType().equals("0")?R.drawable.bg_wdjzk_app:R.drawable.bg_wdjzk_user);

            // The hint follows both the bind type and the adapter type; "0" rows never mention
            // unbinding because the long-press handler ignores them. Example: bindType "2" with
            // type "1" shows "点击更换就诊人，长按解绑".
            if (data.getBindType().equals("0")){
                if ("1".equals(type)){
                    tipsTv.setText("点击更换就诊人");
                }else {
                    tipsTv.setText("点击查看条码");
                }
            }else {
                if ("1".equals(type)){
                    tipsTv.setText("点击更换就诊人，长按解绑");
                }else {
                    tipsTv.setText("点击查看条码，长按解绑");
                }
            }
            // Only a non-empty isDefault updates the marker: "1" shows checkbox_card_1, any other
            // value checkbox_card_2; an empty value leaves the drawable unchanged.
            if (!TextUtils.isEmpty(data.getIsDefault())) {
                defaultTv.setCompoundDrawablesWithIntrinsicBounds(data.getIsDefault().equals("1") ? R.drawable.checkbox_card_1 : R.drawable.checkbox_card_2,0,0,0);
            }
            // The tip uses blue04 for non-"0" rows, unlike the blue01 of the other texts.
            tipsTv.setTextColor(data.getBindType().equals("0")?mContext.get().getResources().getColor(R.color.green02):mContext.get().getResources().getColor(R.color.blue04));

            // Copies the card number as plain text to the system clipboard and confirms with a
            // short toast.
            copyBtn.setOnClickListener(v -> {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", data.getCardNo());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(mContext.get(), "已将就诊卡号复制到剪切板", Toast.LENGTH_SHORT).show();
            });
            // The checkbox listener must have been set before the user taps the marker, because it
            // is called without a null check.
            defaultTv.setOnClickListener(v -> onItemCheckBoxClickListener.onItemClick(itemView, position, data));
            // Returning true consumes the long press for every row, including "0" rows, so the
            // click listener does not also fire after a long press.
            itemView.setOnLongClickListener(v -> {
                if (!data.getBindType().equals("0")){
                    onUnbindClickListener.onItemClick(itemView, position, data);
                }
                return true;
            });
            // The item click listener must have been set before the user taps a row, because it is
            // called without a null check.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(itemView, position, data));
        }


    }
}
