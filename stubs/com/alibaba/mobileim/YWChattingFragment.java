/*
 * Builds a plain chat screen in code. onCreate reads the kit and the P2P conversation from the
 * fragment's arguments and takes the app's bound UI and operation advice, falling back to empty
 * subclasses with default behaviour. onCreateView then lays out the title, the message list and
 * the input row. A change listener on the kit, added in onCreateView and removed in onDestroyView,
 * refreshes the title and the list whenever the kit changes.
 */
package com.alibaba.mobileim;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Alibaba IM SDK stand-in (com.alibaba.mobileim): the kit's chatting fragment for a P2P conversation
 * (YWIMKit.getChattingFragment), for the app's chat activity to host. A title with the other user's shown name, the
 * conversation's messages (author and text) and a text box with a send button; a sent message is added to the
 * conversation while the account is logged in. The app's classes bound with AdviceBinder
 * (CHATTING_FRAGMENT_UI_POINTCUT, CHATTING_FRAGMENT_OPERATION_POINTCUT) are asked as their methods describe; a tap on
 * a message's author tells the app's IYWContactHeadClickListener.
 */
public class YWChattingFragment extends Fragment {

    static final String ARG_TARGET_ID = "target_id";
    static final String ARG_TARGET_APP_KEY = "target_app_key";

    private YWIMKit mKit;
    private YWIMKit.Conversation mConversation;
    private IMChattingPageUI mUI;
    private IMChattingPageOperateion mOperation;
    private MessageAdapter mAdapter;
    private TextView mDefaultTitle;

    private final Runnable mChangeListener = new Runnable() {
        @Override
        public void run() {
            if (mDefaultTitle != null) {
                mDefaultTitle.setText(showName());
            }
            mAdapter.refresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKit = YWIMKit.fromArguments(getArguments());
        mConversation = mKit.p2pConversation(getArguments().getString(ARG_TARGET_ID),
                getArguments().getString(ARG_TARGET_APP_KEY));
        mUI = AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, IMChattingPageUI.class);
        if (mUI == null) {
            mUI = new IMChattingPageUI(new Pointcut(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT)) {
            };
        }
        mOperation = AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
                IMChattingPageOperateion.class);
        if (mOperation == null) {
            mOperation = new IMChattingPageOperateion(new Pointcut(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT)) {
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        mDefaultTitle = null;
        if (!mUI.needHideTitleView(this)) {
            View title = mUI.getCustomTitleView(this, getContext(), inflater, mConversation);
            if (title == null) {
                mDefaultTitle = new TextView(getContext());
                mDefaultTitle.setText(showName());
                mDefaultTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mDefaultTitle.setTextColor(Color.BLACK);
                mDefaultTitle.setPadding(pad, pad, pad, pad);
                title = mDefaultTitle;
            }
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ListView list = new ListView(getContext());
        mAdapter = new MessageAdapter();
        list.setAdapter(mAdapter);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOperation.onMessageClick(YWChattingFragment.this, mAdapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return mOperation.onMessageLongClick(YWChattingFragment.this, mAdapter.getItem(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getContext());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        final EditText input = new EditText(getContext());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text) && mKit.sendText(mConversation, text)) {
                    input.setText("");
                }
            }
        });
        inputRow.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mKit.addChangeListener(mChangeListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        mKit.removeChangeListener(mChangeListener);
        super.onDestroyView();
    }

    private String showName() {
        return mKit.showName(mConversation.getConversationId(), mConversation.getAppKey());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class MessageAdapter extends BaseAdapter {

        private List<YWMessage> mItems = new ArrayList<>();

        MessageAdapter() {
            mItems = mConversation.getMessages();
        }

        void refresh() {
            mItems = mConversation.getMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public YWMessage getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMsgId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            TextView author;
            TextView content;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                author = (TextView) row.getChildAt(0);
                content = (TextView) row.getChildAt(1);
            } else {
                int pad = dp(12);
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                author = new TextView(getContext());
                author.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                author.setTextColor(Color.GRAY);
                row.addView(author);
                content = new TextView(getContext());
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                content.setTextColor(Color.BLACK);
                row.addView(content);
            }
            final YWMessage message = getItem(position);
            final String authorAppKey = TextUtils.equals(message.getAuthorUserId(), mKit.getUserId())
                    ? mKit.getAppKey() : mConversation.getAppKey();
            author.setText(mKit.showName(message.getAuthorUserId(), authorAppKey));
            author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IYWContactHeadClickListener listener = mKit.getHeadClickListener();
                    if (listener != null) {
                        listener.onUserHeadClick(YWChattingFragment.this, mConversation, message.getAuthorUserId(),
                                authorAppKey, false);
                    }
                }
            });
            content.setText(message.getContent());
            return row;
        }
    }
}
