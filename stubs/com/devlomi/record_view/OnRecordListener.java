/* Stand-in for the record-view library (not served by any registry): its OnRecordListener. */
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    /** Recording ended after recordTime milliseconds. */
    void onFinish(long recordTime);

    /** The press was shorter than a second. */
    void onLessThanSecond();
}
