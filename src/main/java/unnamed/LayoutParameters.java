package unnamed;

/**
 * Layout parameters of a DynamicPageItem, read from "layout_parameters". The values come from the
 * server and the code names none of them; ItemDeserializer leaves the field unset for a value not
 * listed here.
 */
public enum LayoutParameters {
}
