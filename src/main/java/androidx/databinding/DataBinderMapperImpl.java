package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler normally generates
 * it; it joins the app's mapper and the one of the data-binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.garlania.almerioV2.DataBinderMapperImpl());
    }
}
