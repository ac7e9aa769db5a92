package com.lanveria.customer.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.R;

/**
 * Chat screen for the players who are not vip. It is the vip screen with the normal title bar and
 * its own listeners; the bars keep the names its listeners use.
 */
public class NormalChatActivity extends VipChatActivity {

    RelativeLayout bottomInputBar;
    RelativeLayout bottomMenuBar;

    {
        inputWatcher = new InputTextWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomInputBar = inputBar;
        bottomMenuBar = menuBar;

        View actionbar = findViewById(R.id.lanveria_kefu_top_title_backbar);
        actionbar.setBackgroundColor(getResources().getColor(R.color.lanveria_kefu_top_bar_normal_bg));
        ImageView backBtn = (ImageView) actionbar.findViewById(R.id.lanveria_kefu_top_title_back_btn);
        backBtn.setBackgroundResource(R.drawable.lanveria_kefu_title_normal_back);
        TextView title = (TextView) actionbar.findViewById(R.id.lanveria_kefu_top_title_name);
        title.setText(getResources().getString(R.string.lanveria_kefu_chat_normal_title));

        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnTouchListener(new ChatTouchListener(this));
    }

    final void adjustInputBarHeight() {
        updateInputBarHeight();
    }

    final void refreshList() {
        reloadMessages();
    }
}
