/*
 * Jackson builds instances through the static create factory, which maps upper-case JSON keys to
 * parameters and rejects a missing ID or METHOD. It then returns a SmartTrackList whose first
 * argument joins the two, so an id of 12 and a method of flow give 12_flow. The abstract getters
 * define what the built object exposes.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public abstract class SmartTrackList2 {
    public abstract String getId();

    public abstract String getMethod();

    public abstract String getTitle();
    public abstract String getSubtitle();
    public abstract String getPictures();
    public abstract String getClusterNumber();

    public abstract String getContextVersion();
    public abstract String getConfigVersion();

    public abstract String getLabel();
    public abstract String getType();

    @JsonCreator
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static SmartTrackList2 create(
        @JsonProperty("ID") String id,
        @JsonProperty("METHOD") String method,
        @JsonProperty("TITLE") String title,
        @JsonProperty("SUBTITLE") String subtitle,
        @JsonProperty("PICTURES") JsonNode pictures,
        @JsonProperty("CLUSTER_NUMBER") String clusterNumber,
        @JsonProperty("CONTEXT_VERSION") String contextVersion,
        @JsonProperty("CONFIG_VERSION") String configVersion, 
        @JsonProperty("LABEL") String label) 
    {
        // Errors are collected so that a single exception names both missing fields, for example
        // "id is null, method is null, ".
        String error = "";
        if(id == null) {
            error = error + "id is null, ";
        }
        if(method == null) {
            error = error + "method is null, ";
        }
        // Only a null id or method is rejected; empty strings pass through.
        if(!error.isEmpty()) {
            throw new IllegalArgumentException("Found errors while creating SmartTrackList: " + error);
        }
        // PICTURES arrives as a raw JsonNode of any shape and is kept as a String through
        // Strings.toStringOrDefault, with null as the default.
        String picturesString = Strings.toStringOrDefault(pictures, null);
        // The first argument combines id and method into one identifier.
        return new SmartTrackList(id + "_" + method, id, method, title, subtitle, picturesString, clusterNumber, contextVersion, configVersion, label);
    }
}
