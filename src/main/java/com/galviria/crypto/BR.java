/*
 * Binding variable ids, mirrored by the mapper's id-to-name lookup table.
 */
package com.galviria.crypto;

public class BR {
    public static final int _all = 0;
    public static final int data = 2;
    public static final int view = 1;
    public static final int viewModel = 3;
}
