// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.game.core.DataBinderMapperImpl());
    }
}
