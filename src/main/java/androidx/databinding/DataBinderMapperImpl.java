package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads. It starts from the app module's mapper; the
 * library mappers come in through that mapper's collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.selrabex.DataBinderMapperImpl());
  }
}
