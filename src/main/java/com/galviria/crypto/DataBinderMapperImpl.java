/*
 * Resolves the generated binding class for five coin screens from a layout resource id and the
 * root view's tag string. A static block fills INTERNAL_LAYOUT_ID_LOOKUP with each resource id
 * mapped to a local code from 1 to 5. getDataBinder switches on that code and then demands that
 * the tag equal the matching "layout/<name>_0" string, throwing if it does not. getLayoutId runs
 * the reverse path through InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, whose
 * keys match BR, and collectDependencies returns the mappers of three other modules.
 */
package com.galviria.crypto;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galviria.crypto.databinding.FragmentCoinDetailAppbarBindingImpl;
import com.galviria.crypto.databinding.FragmentCoinDetailBindingImpl;
import com.galviria.crypto.databinding.FragmentCoinDetailFundamentsBindingImpl;
import com.galviria.crypto.databinding.FragmentCoinListBindingImpl;
import com.galviria.crypto.databinding.FragmentCoinListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not handled here.
     */
    private static final int LAYOUT_FRAGMENTCOINDETAIL = 1;
    private static final int LAYOUT_FRAGMENTCOINDETAILAPPBAR = 2;
    private static final int LAYOUT_FRAGMENTCOINDETAILFUNDAMENTS = 3;
    private static final int LAYOUT_FRAGMENTCOINLIST = 4;
    private static final int LAYOUT_FRAGMENTCOINLISTITEM = 5;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the static block yields 0, and the method returns null instead
        // of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout with an untagged view is treated as an error rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            default:
                return null;
            case LAYOUT_FRAGMENTCOINDETAIL:
                // equals is called on the literal, so a tag that is not a String fails the check
                // and reaches the exception.
                if ("layout/fragment_coin_detail_0".equals(tag)) {
                    return new FragmentCoinDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOINDETAILAPPBAR:
                if ("layout/fragment_coin_detail_appbar_0".equals(tag)) {
                    return new FragmentCoinDetailAppbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_detail_appbar is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOINDETAILFUNDAMENTS:
                if ("layout/fragment_coin_detail_fundaments_0".equals(tag)) {
                    return new FragmentCoinDetailFundamentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_detail_fundaments is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOINLIST:
                if ("layout/fragment_coin_list_0".equals(tag)) {
                    return new FragmentCoinListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOINLISTITEM:
                if ("layout/fragment_coin_list_item_0".equals(tag)) {
                    return new FragmentCoinListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_list_item is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This variant never builds a binding: it returns null for an empty array, an unknown
        // layout or a tagged first view, and throws only when the first view has no tag.
        if (view == null || view.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The stored Integer is unboxed, so "layout/fragment_coin_list_0" returns
        // R.layout.fragment_coin_list.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so an id such as 4 converts to null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.soldevia.adapter.DataBinderMapperImpl());
        result.add(new org.soldevia.arch.DataBinderMapperImpl());
        return result;
    }

    static {
        // The field initializer above runs first in textual order, so the array exists when this
        // block fills it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_detail, LAYOUT_FRAGMENTCOINDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_detail_appbar, LAYOUT_FRAGMENTCOINDETAILAPPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_detail_fundaments, LAYOUT_FRAGMENTCOINDETAILFUNDAMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_list, LAYOUT_FRAGMENTCOINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_list_item, LAYOUT_FRAGMENTCOINLISTITEM);
    }

    /**
     * A nested class is initialized on first use, so each table is built the first time
     * convertBrIdToString or getLayoutId reads it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // These keys equal BR's constants, so a BR id converts back to its field name.
            sKeys.put(0, "_all");
            sKeys.put(1, "view");
            sKeys.put(2, "data");
            sKeys.put(3, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            // The keys are the same tag strings that getDataBinder accepts for each layout, so the
            // two directions stay consistent.
            sKeys.put("layout/fragment_coin_detail_0", R.layout.fragment_coin_detail);
            sKeys.put("layout/fragment_coin_detail_appbar_0", R.layout.fragment_coin_detail_appbar);
            sKeys.put("layout/fragment_coin_detail_fundaments_0", R.layout.fragment_coin_detail_fundaments);
            sKeys.put("layout/fragment_coin_list_0", R.layout.fragment_coin_list);
            sKeys.put("layout/fragment_coin_list_item_0", R.layout.fragment_coin_list_item);
        }
    }
}
