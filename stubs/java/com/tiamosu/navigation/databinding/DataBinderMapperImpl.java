// Stand-in for the data-binding mapper of Fly's navigation module (com.tiamosu): that library has no layouts of its own here.
package com.tiamosu.navigation.databinding;

/** No layouts of its own: every lookup misses, as in the base-adapters mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
