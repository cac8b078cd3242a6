/* Stand-in for the record-view library (not served by any registry): its OnRecordListener (minified name). */
package g.g.a;

public interface g_2 {
    void onStart();

    void onCancel();

    /** Recording ended after recordTime milliseconds. */
    void onFinish(long recordTime);

    /** The press was shorter than a second. */
    void onLessThanSecond();
}
