package org.soldevia.arch;

import android.databinding.DataBinderMapper;
import android.util.SparseArray;

/**
 * Mapper of the org.soldevia.arch module. The module has no binding layouts; its binding ids are
 * the app's (see com.galviria.crypto.BR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "view");
            sKeys.put(2, "data");
            sKeys.put(3, "viewModel");
        }
    }
}
