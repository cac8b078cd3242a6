/* Stand-in for the record-view library (not served by any registry): RecordView, which shows the running recording and tells its listener. */
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class RecordView extends TextView {
    private OnRecordListener listener;
    private long startTime = -1;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows fixed text here in place of the library's running timer and slide-to-cancel hint.
        setText("Recording…");
        setVisibility(View.GONE);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    void start(long time) {
        startTime = time;
        setVisibility(View.VISIBLE);
        if (listener != null) listener.onStart();
    }

    void stop(long time) {
        if (startTime < 0) return;
        long recordTime = time - startTime;
        startTime = -1;
        setVisibility(View.GONE);
        if (listener == null) return;
        if (recordTime < 1000) listener.onLessThanSecond();
        else listener.onFinish(recordTime);
    }

    void cancel() {
        startTime = -1;
        setVisibility(View.GONE);
        if (listener != null) listener.onCancel();
    }
}
