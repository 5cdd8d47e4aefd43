package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings in the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quamelia.evritix.DataBinderMapperImpl());
  }
}
