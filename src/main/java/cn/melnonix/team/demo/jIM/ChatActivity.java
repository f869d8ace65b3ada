/*
 * Opens a one-to-one JMessage conversation from the intent extras, lists its stored messages as
 * plain text lines, and appends each text the user sends. The list is a simple ArrayAdapter of
 * strings held by the activity, and the request-driven hooks of BaseActivity are left empty.
 */
package cn.melnonix.team.demo.jIM;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Chat with an agent: extras "conv_title" (shown as the title), "targetId" and "targetAppKey"
 * pick the conversation. There is no presenter.
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.lv_msg)
    ListView lvMsg;
    @BindView(R.id.et_msg)
    EditText etMsg;
    private Conversation conversation;
    private ArrayAdapter<String> adapter;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // The base layout's loading view would otherwise stay over the chat, since no request runs
        // here to hide it.
        hideLoading();
        String title = getIntent().getStringExtra("conv_title");
        String targetId = getIntent().getStringExtra("targetId");
        // A missing or empty conv_title falls back to the targetId.
        setTitlebarText(TextUtils.isEmpty(title) ? targetId : title);
        conversation = JMessageClient.getSingleConversation(targetId, getIntent().getStringExtra("targetAppKey"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        // Each stored message is shown as its text after the "我：" prefix.
        for (Message message : conversation.getAllMessage()) {
            adapter.add("我：" + message.getText());
        }
        lvMsg.setAdapter(adapter);
    }

    @OnClick(R.id.tv_send)
    public void onSend() {
        String text = etMsg.getText().toString();
        // Whitespace-only input is rejected, but accepted text is sent untrimmed, surrounding
        // spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            getvDelegate().toastShort("不能发送空消息");
            return;
        }
        // sendText returns the sent message and its text is appended; the input is then cleared
        // and the list scrolls to the new last row.
        adapter.add("我：" + conversation.sendText(text).getText());
        etMsg.setText("");
        lvMsg.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int code, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }
}
