package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper, which brings the library
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.calnoria.DataBinderMapperImpl());
    addMapper(new com.normevik.umangwebview.DataBinderMapperImpl());
  }
}
