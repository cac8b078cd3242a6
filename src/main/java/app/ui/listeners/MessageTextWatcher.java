package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;

public class MessageTextWatcher implements TextWatcher {
    public final ChatRoomActivity activity;

    public MessageTextWatcher(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String msg=s.toString();
        // Send and record take turns: send shows only when the text is non-empty, so an empty box
        // offers recording.
        if(! msg.isEmpty()){
            activity.recordButton.setVisibility(View.INVISIBLE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }else{
            activity.recordButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.INVISIBLE);
        }
    }
}
