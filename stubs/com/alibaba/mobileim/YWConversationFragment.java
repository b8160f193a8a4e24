/*
 * onCreate finds the kit from the "user_context" argument and makes each bound advice class,
 * falling back to an empty anonymous subclass with the default answers when none is bound.
 * onCreateView builds the title and list in code and registers a change listener that
 * onDestroyView removes. Between those two calls, every kit change makes the adapter re-read the
 * kit's listed conversations and redraw.
 */
package com.alibaba.mobileim;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMContactsOperation;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Alibaba IM SDK stand-in (com.alibaba.mobileim): the kit's conversation list fragment
 * (YWIMKit.getConversationFragment / getConversationFragmentClass; argument "user_context"). A ListView of the
 * account's conversations, latest first, each with a head, the shown name and the latest text; it follows the
 * account's changes. The app's classes bound with AdviceBinder (CONVERSATION_FRAGMENT_UI_POINTCUT,
 * CONVERSATION_FRAGMENT_OPERATION_POINTCUT, CONTACTS_OP_POINTCUT) are asked as their methods describe; a tap on a P2P
 * conversation that the app does not take opens its chat in place of the list (Back returns to the list).
 */
public class YWConversationFragment extends Fragment {

    private YWIMKit mKit;
    private IMConversationListUI mUI;
    private IMConversationListOperation mOperation;
    private IMContactsOperation mContactsOperation;
    private ConversationAdapter mAdapter;

    private final Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            mAdapter.refresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKit = YWIMKit.fromArguments(getArguments());
        mUI = AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, IMConversationListUI.class);
        if (mUI == null) {
            mUI = new IMConversationListUI(new Pointcut(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT)) {
            };
        }
        mOperation = AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
                IMConversationListOperation.class);
        if (mOperation == null) {
            mOperation = new IMConversationListOperation(
                    new Pointcut(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT)) {
            };
        }
        mContactsOperation = AdviceBinder.newAdvice(PointCutEnum.CONTACTS_OP_POINTCUT, IMContactsOperation.class);
        if (mContactsOperation == null) {
            mContactsOperation = new IMContactsOperation(new Pointcut(PointCutEnum.CONTACTS_OP_POINTCUT)) {
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (!mUI.needHideTitleView(this)) {
            TextView title = new TextView(getContext());
            title.setText("消息");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.BLACK);
            int pad = dp(12);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView list = new ListView(getContext());
        mAdapter = new ConversationAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onConversationClick(mAdapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return mOperation.onConversationItemLongClick(YWConversationFragment.this, mAdapter.getItem(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mKit.addChangeListener(mChangeListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        mKit.removeChangeListener(mChangeListener);
        super.onDestroyView();
    }

    private void onConversationClick(YWIMKit.Conversation conversation) {
        if (mOperation.onItemClick(this, conversation)) {
            return;
        }
        if (conversation.getConversationType() == YWConversationType.P2P && getFragmentManager() != null) {
            getFragmentManager().beginTransaction()
                    .replace(getId(), mKit.getChattingFragment(conversation.getConversationId(), conversation.getAppKey()))
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void onHeadClick(YWIMKit.Conversation conversation) {
        IYWContactHeadClickListener listener = mKit.getHeadClickListener();
        if (listener == null) {
            return;
        }
        if (conversation.getConversationType() == YWConversationType.Custom) {
            listener.onCustomHeadClick(this, conversation);
        } else if (conversation.getConversationType() == YWConversationType.P2P) {
            listener.onUserHeadClick(this, conversation, conversation.getConversationId(), conversation.getAppKey(), true);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ConversationAdapter extends BaseAdapter {

        private final YWContactHeadLoadHelper mHeadLoadHelper = new YWContactHeadLoadHelper();
        private List<YWIMKit.Conversation> mItems = new ArrayList<>();

        ConversationAdapter() {
            mItems = mKit.listedConversations();
        }

        void refresh() {
            mItems = mKit.listedConversations();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public YWIMKit.Conversation getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + mUI.getCustomItemViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return 1 + mUI.getCustomItemViewType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YWIMKit.Conversation conversation = getItem(position);
            View custom = mUI.getCustomItemView(YWConversationFragment.this, conversation, convertView, position,
                    mHeadLoadHelper, parent);
            if (custom != null) {
                return custom;
            }
            ItemHolder holder;
            if (convertView != null && convertView.getTag() instanceof ItemHolder) {
                holder = (ItemHolder) convertView.getTag();
            } else {
                holder = new ItemHolder();
            }
            holder.bind(conversation);
            return holder.root;
        }
    }

    private class ItemHolder {

        final LinearLayout root;
        final ImageView head;
        final TextView name;
        final TextView content;

        ItemHolder() {
            int pad = dp(12);
            root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            head = new ImageView(getContext());
            head.setImageResource(android.R.drawable.sym_def_app_icon);
            LinearLayout.LayoutParams headLp = new LinearLayout.LayoutParams(dp(40), dp(40));
            headLp.rightMargin = pad;
            root.addView(head, headLp);
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.BLACK);
            texts.addView(name);
            content = new TextView(getContext());
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setTextColor(Color.GRAY);
            content.setSingleLine(true);
            texts.addView(content);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.setTag(this);
        }

        void bind(final YWIMKit.Conversation conversation) {
            String shown;
            if (conversation.getConversationType() == YWConversationType.P2P) {
                shown = mKit.showName(conversation.getConversationId(), conversation.getAppKey());
                if (mContactsOperation.enableSyncContactOnlineStatus(YWConversationFragment.this, getContext())) {
                    boolean online = YWAPI.getLoginAccountList().contains(conversation.getConversationId());
                    shown += online ? " [在线]" : " [离线]";
                }
            } else {
                shown = conversation.getConversationId();
            }
            name.setText(shown);
            content.setText(conversation.getLatestContent());
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadClick(conversation);
                }
            });
        }
    }
}
