/*
 * Each constant supplies the Bundle key used for one event parameter.
 */
package unnamed;

public enum EventParam {
    SECTION_CONTEXT("SectionContext"),
    SEARCH_QUERY("SearchQuery");

    final String paramName;

    EventParam(String actionParam)
    {
        this.paramName = actionParam;
    }
}
