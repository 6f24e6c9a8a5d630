/*
 * Stand-in for the Android data binding runtime library (com.android.databinding:library /
 * :adapters), which is not served here. Base of the generated mappers from layout ids to binding
 * classes; a mapper names the mappers of the modules it depends on in collectDependencies().
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** A mapper of a module without binding layouts finds no binding. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
