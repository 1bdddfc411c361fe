package androidx.databinding;

/**
 * The app's binder mapper that the Android build generates and DataBindingUtil loads by this
 * name: it merges the mapper of each module that holds data-binding layouts (com.pelronix.base,
 * whose mapper adds the base adapters' one as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelronix.base.DataBinderMapperImpl());
    }
}
