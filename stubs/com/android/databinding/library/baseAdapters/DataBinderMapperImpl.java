/*
 * Stand-in for the Android data binding runtime library (com.android.databinding:library /
 * :adapters), which is not served here. The mapper of the adapters library: it has no layouts and only
 * the binding id _all.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
