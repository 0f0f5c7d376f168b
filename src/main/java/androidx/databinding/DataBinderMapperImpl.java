package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for the binding of each inflated layout: it hands on to the app
 * module's mapper, which adds the mappers of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briretia.paylater.DataBinderMapperImpl());
    }
}
