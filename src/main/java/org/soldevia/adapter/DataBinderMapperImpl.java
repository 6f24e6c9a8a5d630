package org.soldevia.adapter;

/**
 * Mapper of the org.soldevia.adapter module. Like org.soldevia.arch, the module has no binding
 * layouts and its binding ids are the app's (see com.galviria.crypto.BR).
 */
public class DataBinderMapperImpl extends org.soldevia.arch.DataBinderMapperImpl {
}
