/*
 * Stand-in for the Android data binding runtime library (com.android.databinding:library /
 * :adapters), which is not served here. Keeps ObservableList.OnListChangedCallback instances and
 * tells them which range of a list was inserted or removed.
 */
package android.databinding;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {

    private static final int RANGE_INSERTED = 0;
    private static final int RANGE_REMOVED = 1;

    /** The argument is {start, count}. */
    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>
            NOTIFIER = new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback,
                        ObservableList sender, int kind, int[] range) {
                    if (kind == RANGE_INSERTED) {
                        callback.onItemRangeInserted(sender, range[0], range[1]);
                    } else {
                        callback.onItemRangeRemoved(sender, range[0], range[1]);
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_INSERTED, new int[] {start, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_REMOVED, new int[] {start, count});
    }
}
