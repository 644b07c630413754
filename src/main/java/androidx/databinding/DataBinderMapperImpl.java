package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: it merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fendavio.app.DataBinderMapperImpl());
  }
}
