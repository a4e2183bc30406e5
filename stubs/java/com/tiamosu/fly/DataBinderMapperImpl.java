// Stand-in for the data-binding mapper of Fly (com.tiamosu): that library has no layouts of its own here.
package com.tiamosu.fly;

/** No layouts of its own: every lookup misses, as in the base-adapters mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
